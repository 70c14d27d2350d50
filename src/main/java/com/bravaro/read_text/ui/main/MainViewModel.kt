/*
 * Turns the text the user enters into spoken audio and into a short link to that audio. Entered
 * text is held in _text, and playback commands go straight to MediaPlayerService. A copy or share
 * request stores its action, pushes the text into _requestText and lets the switchMap fetch a
 * short URL. Repository results flow through proceedResponse into the short URL, loading and error
 * streams, and the stored action then decides whether the URL is copied or shared.
 */
package com.bravaro.read_text.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravaro.read_text.R
import com.bravaro.read_text.network.common.Cause
import com.bravaro.read_text.network.common.Resource
import com.bravaro.read_text.network.pojo.NaverShortUrlPOJO
import com.bravaro.read_text.ui.main.enums.MainRequestAction
import com.bravaro.read_text.ui.main.enums.MediaPlayerAction
import com.bravaro.read_text.utils.Message
import com.bravaro.read_text.utils.SingleLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: MainRepository,
    private val mediaPlayerService: MediaPlayerService
) : ViewModel() {

    companion object {
        /**
         * Text is URL-encoded and appended to this prefix; both the short-URL request and
         * MediaPlayerService build the audio address from it.
         */
        const val MEDIA_BASE_URL = "https://tts-translate.kakao.com/newtone?message="
    }

    private val _text = MutableLiveData<String>()
    private val _requestText = MutableLiveData<String>()
    private val _shareUrl = SingleLiveData<String>()
    private val _shortUrl = SingleLiveData<NaverShortUrlPOJO>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Errors and toasts carry string resource ids wrapped in Message, so the view resolves the
     * wording.
     */
    private val _error = SingleLiveData<Message>()
    private val _toast = SingleLiveData<Message>()
    /**
     * Holds the copy-or-share choice from the moment of the request until its short URL arrives;
     * it has no sources and is only set and read directly.
     */
    private val _mainRequestAction = MediatorLiveData<MainRequestAction>()

    val shortUrl: LiveData<NaverShortUrlPOJO> = _shortUrl
    val shareUrl: LiveData<String> = _shareUrl
    val loading: LiveData<Boolean> = _loading
    val error: LiveData<Message> = _error
    val toast: LiveData<Message> = _toast

    /**
     * Each new request text swaps to a fresh repository LiveData, and the previous request's
     * LiveData stops being observed. Newlines become spaces and the text is URL-encoded, so
     * "a\nb&c" gives "...message=a+b%26c".
     */
    private val repoLiveData: LiveData<Resource<NaverShortUrlPOJO>> =
        Transformations.switchMap(_requestText) { text ->
            val url = MEDIA_BASE_URL + URLEncoder.encode(text.replace("\n", " "), "UTF-8")

            repository.getShortUrl(url, viewModelScope).liveData
        }

    init {
        // Attaches repoLiveData as a source of _shortUrl, so repository results are collected only
        // while _shortUrl has an active observer, and each one is routed through proceedResponse.
        observe(_shortUrl, repoLiveData, ::proceedResponse)
    }

    fun changeText(text: String) {
        // Only stores the text; nothing is fetched until requestAction, and PLAY reads this value.
        _text.value = text
    }

    fun fetchText(text: String) {
        // Each emission here reruns the switchMap function, so every call starts a new short-URL
        // request.
        _requestText.value = text
    }

    /**
     * 미디어 재생/중지/초기화 값을 받는다.
     */
    fun mediaPlayDo(action: MediaPlayerAction) {
        when (action) {
            MediaPlayerAction.PLAY -> {
                val text = _text.value
                // Null or empty text reports empty_text instead of reaching the player.
                if (text.isNullOrEmpty()) {
                    _error.value = Message(R.string.empty_text)
                    return
                }

                try {
                    mediaPlayerService.play(text)
                } catch (e: IOException) {
                    // play rethrows prepare failures, and they are shown as unreadable_text.
                    _error.value = Message(R.string.unreadable_text)
                }
            }
            MediaPlayerAction.RESUME -> mediaPlayerService.resume()
            MediaPlayerAction.STOP -> mediaPlayerService.stop()
            MediaPlayerAction.PAUSE -> mediaPlayerService.pause()
            MediaPlayerAction.CLEAR -> mediaPlayerService.clear()
            else -> {

            }
        }
    }

    /**
     * 단축URL 생성된 이후 추가 동작 복사 또는 공유 하기 위한 함수
     * @param url 단축URL
     */
    fun requestAction(url: String) {
        // Reads the action stored by requestAction(action); if no action was stored, the URL is
        // ignored.
        when (_mainRequestAction.value) {
            MainRequestAction.COPY -> copyToClipboard(url)
            MainRequestAction.SHARE -> shareText(url)

            else -> {}
        }
    }

    /**
     * 액션을 저장하고 단축URL 생성을 요청한다.
     * @param action 단축URL 생성 이후 수행할 복사 또는 공유 동작
     */
    fun requestAction(action: MainRequestAction) {
        // The action is stored before the empty check, so a rejected request still replaces the
        // previous action.
        _mainRequestAction.value = action

        val text = _text.value
        if (text.isNullOrEmpty()) {
            _error.value = Message(R.string.empty_text)
            return
        }

        // The result later arrives through proceedResponse as shortUrl, where requestAction(url)
        // can act on it.
        fetchText(text)
    }

    /**
     * 클립보드에 복사
     * @param url
     */
    private fun copyToClipboard(url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("short url", url)

        clipboard.setPrimaryClip(clip)
        _toast.value = Message(R.string.copied_media_content_paste_others)
    }

    /**
     * 텍스트 공유
     */
    private fun shareText(url: String) {
        // The actual sharing is left to whoever observes shareUrl.
        _shareUrl.value = url
    }

    private fun proceedResponse(response: Resource<NaverShortUrlPOJO>) {
        // Success publishes the data, Loading sets the progress flag from isLoading, and Error
        // maps its cause to a message.
        when (response) {
            is Resource.Success -> _shortUrl.value = response.data
            is Resource.Loading -> _loading.value = response.isLoading
            is Resource.Error -> _error.value = getErrorMessage(response)
        }
    }

    private fun getErrorMessage(response: Resource.Error) =
        when (response.cause) {
            Cause.NO_INTERNET_CONNECTION -> Message(R.string.message_error_no_internet)
            Cause.NOT_AUTHENTICATED, Cause.UNEXPECTED -> Message(R.string.error_message_unexpected_server_response)
        }

    private fun <TMediator, TResponse> observe(
        mediator: MediatorLiveData<TMediator>,
        liveData: LiveData<TResponse>,
        observeFunction: (TResponse) -> Unit
    ) {
        // Every emission of liveData is handed to observeFunction; the mediator's own value is not
        // set here, so observeFunction must set it.
        mediator.addSource(liveData) {
            observeFunction(it)
        }
    }

}
