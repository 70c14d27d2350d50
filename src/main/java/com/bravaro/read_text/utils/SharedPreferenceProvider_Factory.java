/*
 * Builds SharedPreferenceProvider instances from a Context provider. Both create and the
 * constructor store that provider. get() resolves the Context, and newInstance constructs the
 * object.
 */
package com.bravaro.read_text.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceProvider_Factory implements Factory<SharedPreferenceProvider> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceProvider get() {
    // Nothing is cached here, so each get() call constructs a new SharedPreferenceProvider.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceProvider_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceProvider_Factory(contextProvider);
  }

  public static SharedPreferenceProvider newInstance(Context context) {
    return new SharedPreferenceProvider(context);
  }
}
