/*
 * Produces the OkHttpClient from a logging interceptor, a ConnectivityInterceptor and a Cache,
 * each held behind a Provider. The constructor only stores the module and the providers, and
 * nothing is resolved until get() runs. get() then asks each provider in turn and forwards the
 * results through the static provideOkHttpClient to NetworkModule.provideOkHttpClient, and the
 * returned client is checked for null.
 */
package com.bravaro.read_text.di;

import com.bravaro.read_text.network.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  private final Provider<Cache> httpCacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<Cache> httpCacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right: the logging interceptor, then the connectivity
    // interceptor, then the cache. Whether each call yields a new or a shared instance depends on
    // the provider passed in.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), connectivityInterceptorProvider.get(), httpCacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<Cache> httpCacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, connectivityInterceptorProvider, httpCacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, ConnectivityInterceptor connectivityInterceptor,
      Cache cache) {
    // A null client from the module method becomes an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor, connectivityInterceptor, cache));
  }
}
