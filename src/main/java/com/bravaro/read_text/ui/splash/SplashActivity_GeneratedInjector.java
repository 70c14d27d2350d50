/*
 * Declares the one call that injects dependencies into a SplashActivity.
 */
package com.bravaro.read_text.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
