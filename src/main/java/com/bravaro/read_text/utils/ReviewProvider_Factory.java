/*
 * Builds ReviewProvider instances. Each one receives a SharedPreferenceProvider that is resolved
 * from the held provider when get() is called, not when the factory is built.
 */
package com.bravaro.read_text.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewProvider_Factory implements Factory<ReviewProvider> {
  private final Provider<SharedPreferenceProvider> prefProvider;

  public ReviewProvider_Factory(Provider<SharedPreferenceProvider> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public ReviewProvider get() {
    // This factory keeps no instance, so whether a ReviewProvider is shared depends only on the
    // code calling get().
    return newInstance(prefProvider.get());
  }

  public static ReviewProvider_Factory create(Provider<SharedPreferenceProvider> prefProvider) {
    return new ReviewProvider_Factory(prefProvider);
  }

  public static ReviewProvider newInstance(SharedPreferenceProvider prefProvider) {
    return new ReviewProvider(prefProvider);
  }
}
