/*
 * Builds AdProvider instances from a Context provider. get() pulls a Context on each call and
 * passes it to newInstance, which calls the AdProvider constructor. The static create method is an
 * alternative to calling the constructor.
 */
package com.bravaro.read_text.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdProvider_Factory implements Factory<AdProvider> {
  private final Provider<Context> contextProvider;

  public AdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AdProvider_Factory create(Provider<Context> contextProvider) {
    return new AdProvider_Factory(contextProvider);
  }

  public static AdProvider newInstance(Context context) {
    return new AdProvider(context);
  }
}
