/*
 * Gives SplashActivity its injected ad provider from the application's component before any of its
 * own onCreate code runs.
 */
package com.bravaro.read_text.ui.splash;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;

import com.bravaro.read_text.Hilt_App;

/**
 * Base of SplashActivity: injects its fields on create.
 */
public abstract class Hilt_SplashActivity extends ComponentActivity {
  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    // The flag makes inject a no-op after the first call, so the fields are set only once.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) ((Hilt_App) getApplication()).generatedComponent())
          .injectSplashActivity((SplashActivity) this);
    }
  }
}
