/*
 * Supplies a ConnectivityInterceptor that NetworkModule builds from a Context taken from the
 * context provider. The work is split between get(), which resolves the provider, and the static
 * provideConnectivityInterceptor, which can also be called directly by a caller that already holds
 * a Context.
 */
package com.bravaro.read_text.di;

import android.content.Context;

import com.bravaro.read_text.network.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return provideConnectivityInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideConnectivityInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityInterceptorFactory(module, contextProvider);
  }

  public static ConnectivityInterceptor provideConnectivityInterceptor(NetworkModule instance,
      Context context) {
    // Throws instead of returning when the module yields null, so a caller can rely on getting a
    // non-null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityInterceptor(context));
  }
}
