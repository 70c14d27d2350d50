/*
 * Fills the adProvider field of a SplashActivity from a Provider that is set at construction.
 * injectMembers fetches one AdProvider on each call and passes it to the static injectAdProvider,
 * which other code can also call directly.
 */
package com.bravaro.read_text.ui.splash;

import com.bravaro.read_text.utils.AdProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdProvider> adProvider;

  public SplashActivity_MembersInjector(Provider<AdProvider> adProvider) {
    this.adProvider = adProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AdProvider> adProvider) {
    return new SplashActivity_MembersInjector(adProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() runs on every injection, so the provider decides whether activities share an
    // AdProvider.
    injectAdProvider(instance, adProvider.get());
  }

  public static void injectAdProvider(SplashActivity instance, AdProvider adProvider) {
    // The field is assigned directly, so it must not be private to SplashActivity.
    instance.adProvider = adProvider;
  }
}
