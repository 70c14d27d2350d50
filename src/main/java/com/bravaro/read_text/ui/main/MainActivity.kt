/*
 * Hosts the main screen. It binds the layout to MainViewModel and a MainEventListener, and
 * forwards typed text and button taps to the view model. It then reacts to the view model's
 * LiveData with toasts, a follow-up request carrying a shortened url, and sharing of the final
 * text. Injected providers load a banner ad, record the app opening and ask for a review once the
 * view is built. Text is checked against MAX_TEXT_LENGTH before it reaches the view model, and
 * playback is cleared whenever the activity stops.
 */
package com.bravaro.read_text.ui.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bravaro.read_text.R
import com.bravaro.read_text.databinding.ActivityMainBinding
import com.bravaro.read_text.ui.main.enums.MainRequestAction
import com.bravaro.read_text.ui.main.enums.MediaPlayerAction
import com.bravaro.read_text.utils.AdProvider
import com.bravaro.read_text.utils.ReviewProvider
import com.bravaro.read_text.utils.SharedPreferenceProvider
import com.bravaro.read_text.utils.getStringSafe
import com.bravaro.read_text.utils.longToast
import com.bravaro.read_text.utils.shareText
import com.bravaro.read_text.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    //*************************************** Field - Inject ********************************************//

    @Inject
    lateinit var sharedPreferenceProvider: SharedPreferenceProvider

    @Inject
    lateinit var adProvider: AdProvider

    @Inject
    lateinit var reviewProvider: ReviewProvider

    //*************************************** Field ********************************************//
    private lateinit var binding: ActivityMainBinding
    /**
     * Created lazily on first access and scoped to this activity, so the same instance outlives
     * configuration changes.
     */
    private val viewModel by viewModels<MainViewModel>()

    //*************************************** Companion Object ********************************************//
    companion object {
        // Inclusive limit: 5000 characters are accepted, while 5001 triggers the too-long toast.
        private const val MAX_TEXT_LENGTH = 5000
    }

    //*************************************** Custom Method - Callback (start) ********************************************//

    private val callback = object : MainEventListener {

        // The four playback buttons map one-to-one onto MediaPlayerAction values, and the view
        // model decides what each one does.
        override fun listen() {
            viewModel.mediaPlayDo(MediaPlayerAction.PLAY)
        }

        override fun pause() {
            viewModel.mediaPlayDo(MediaPlayerAction.PAUSE)
        }

        override fun resume() {
            viewModel.mediaPlayDo(MediaPlayerAction.RESUME)
        }

        override fun stop() {
            viewModel.mediaPlayDo(MediaPlayerAction.STOP)
        }

        override fun copy() {
            viewModel.requestAction(MainRequestAction.COPY)
        }

        override fun delete() {
            // Clearing the field fires the text watcher, so the view model receives "" and the
            // counter resets to 0/5000.
            binding.etInput.setText("")
        }

        override fun share() {
            viewModel.requestAction(MainRequestAction.SHARE)
        }
    }

    //*************************************** Custom Method (start) ********************************************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this)
        // The layout's buttons reach the handlers above through this variable.
        binding.callback = callback
        binding.viewModel = viewModel

        subscribeUi()
        doOnTextChanged()
        adProvider.loadBannerAd(binding.adBanner)
        sharedPreferenceProvider.appOpened()
        reviewProvider.ask(this)
    }

    private fun doOnTextChanged() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Over-limit text is not trimmed. The field still shows it, but the view model and the
            // counter keep the last accepted value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                if (MAX_TEXT_LENGTH < length)
                    toast(R.string.text_too_long)
                else {
                    viewModel.changeText(s.toString())
                    // For example, 120 typed characters show as 120/5000.
                    binding.tvCountText.text = "$length/${MAX_TEXT_LENGTH}"
                }
            }
        })
    }

    private fun subscribeUi() {
        observe(viewModel.error) {
            longToast(getStringSafe(it))
        }

        observe(viewModel.toast) {
            longToast(getStringSafe(it))
        }

        // The String overload of requestAction receives the shortened url, so sharing takes a
        // second round trip through the view model.
        observe(viewModel.shortUrl) {
            viewModel.requestAction(it.url)
        }

        observe(viewModel.shareUrl) {
            if (it != null)
                this.shareText(it)
        }
    }

    //*************************************** Override Method (start) ********************************************//

    override fun onStop() {
        // CLEAR is sent before super.onStop() so playback is released whenever the screen stops
        // being visible.
        viewModel.mediaPlayDo(MediaPlayerAction.CLEAR)
        super.onStop()
    }

    // Observes with this activity as owner and skips null values
    private fun <T> observe(liveData: LiveData<T>, function: (T) -> Unit) {
        // With the activity as owner, each observer is removed automatically when the activity is
        // destroyed.
        liveData.observe(this, Observer { if (it != null) function(it) })
    }
}
