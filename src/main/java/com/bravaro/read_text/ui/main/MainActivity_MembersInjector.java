/*
 * Fills three fields of an existing MainActivity (adProvider, reviewProvider and
 * sharedPreferenceProvider) with objects from matching providers. injectMembers resolves each
 * provider once per call and writes each result through a static setter. Each setter can also be
 * called on its own to set one field with an object that already exists. The fields are assigned
 * directly, so they must be visible from this package.
 */
package com.bravaro.read_text.ui.main;

import com.bravaro.read_text.utils.AdProvider;
import com.bravaro.read_text.utils.ReviewProvider;
import com.bravaro.read_text.utils.SharedPreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdProvider> adProvider;

  private final Provider<ReviewProvider> reviewProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public MainActivity_MembersInjector(Provider<AdProvider> adProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.adProvider = adProvider;
    this.reviewProvider = reviewProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AdProvider> adProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new MainActivity_MembersInjector(adProvider, reviewProvider, sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in order: ad, then review, then shared preferences. If a provider throws,
    // that field and every field after it stay unset.
    injectAdProvider(instance, adProvider.get());
    injectReviewProvider(instance, reviewProvider.get());
    injectSharedPreferenceProvider(instance, sharedPreferenceProvider.get());
  }

  public static void injectAdProvider(MainActivity instance, AdProvider adProvider) {
    instance.adProvider = adProvider;
  }

  public static void injectReviewProvider(MainActivity instance, ReviewProvider reviewProvider) {
    instance.reviewProvider = reviewProvider;
  }

  public static void injectSharedPreferenceProvider(MainActivity instance,
      SharedPreferenceProvider sharedPreferenceProvider) {
    instance.sharedPreferenceProvider = sharedPreferenceProvider;
  }
}
