/*
 * Holds the main screen's views and routes its seven buttons and the loading state to the listener
 * and view model set on it. The constructor looks up the views, numbers each button and gives it a
 * click relay that reports back through _internalCallbackOnClick. Loading is observed once both a
 * view model and a lifecycle owner are set, in either order.
 */
package com.bravaro.read_text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bravaro.read_text.R;
import com.bravaro.read_text.generated.callback.OnClickListener;
import com.bravaro.read_text.ui.main.MainEventListener;
import com.bravaro.read_text.ui.main.MainViewModel;
import com.bravaro.read_text.utils.ViewBindingsKt;
import com.google.android.gms.ads.AdView;

/**
 * Binding of res/layout/activity_main.xml: each button calls its MainEventListener method, and the
 * progress view is gone unless the view model is loading.
 */
public class ActivityMainBinding implements ViewBinding, OnClickListener.Listener {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adBanner;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCountText;

  @Nullable
  private MainEventListener mCallback;

  @Nullable
  private MainViewModel mViewModel;

  @Nullable
  private LifecycleOwner mLifecycleOwner;

  /**
   * A single observer instance serves every registration, so LiveData ignores a repeated observe
   * with the same owner instead of adding it twice. A null loading value counts as not loading.
   */
  private final Observer<Boolean> mLoadingObserver;

  private ActivityMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.adBanner = rootView.findViewById(R.id.ad_banner);
    this.etInput = rootView.findViewById(R.id.et_input);
    this.pbLoading = rootView.findViewById(R.id.pb_loading);
    this.tvCountText = rootView.findViewById(R.id.tv_count_text);
    this.mLoadingObserver = loading -> ViewBindingsKt.bindIsGone(pbLoading, !Boolean.TRUE.equals(loading));
    // The order matters: the button at index i reports id i + 1, which must match the switch in
    // _internalCallbackOnClick. For example, btn_listen is 1 and btn_share is 7.
    int[] buttonIds = {R.id.btn_listen, R.id.btn_pause, R.id.btn_resume, R.id.btn_stop, R.id.btn_copy,
        R.id.btn_delete, R.id.btn_share};
    for (int i = 0; i < buttonIds.length; i++) {
      rootView.findViewById(buttonIds[i]).setOnClickListener(new OnClickListener(this, i + 1));
    }
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout params are not resolved against one here.
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public MainEventListener getCallback() {
    return mCallback;
  }

  public void setCallback(@Nullable MainEventListener callback) {
    mCallback = callback;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable MainViewModel viewModel) {
    mViewModel = viewModel;
    observeLoading();
  }

  /**
   * The view model's loading state is observed only while a lifecycle owner is set.
   */
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
    observeLoading();
  }

  private void observeLoading() {
    // Does nothing until both are set, so whichever setter runs second starts the observation.
    if (mViewModel != null && mLifecycleOwner != null) {
      mViewModel.getLoading().observe(mLifecycleOwner, mLoadingObserver);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    MainEventListener callback = mCallback;
    // Clicks that arrive before setCallback, or after it is set to null, are dropped.
    if (callback == null) {
      return;
    }
    // Ids outside 1 to 7 fall through without calling the listener.
    switch (sourceId) {
      case 1: callback.listen(); break;
      case 2: callback.pause(); break;
      case 3: callback.resume(); break;
      case 4: callback.stop(); break;
      case 5: callback.copy(); break;
      case 6: callback.delete(); break;
      case 7: callback.share(); break;
    }
  }
}
