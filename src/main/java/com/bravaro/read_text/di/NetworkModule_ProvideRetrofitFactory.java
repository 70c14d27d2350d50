/*
 * Assembles a Retrofit instance from an OkHttpClient, a Moshi instance and a base URL string. All
 * three are drawn from providers when get() runs and are passed to NetworkModule.provideRetrofit.
 * Retrofit is also the type that ApiModule_ProvideNaverApiFactory takes to build a NaverApi.
 */
package com.bravaro.read_text.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The base URL comes from a plain String provider, so its value is whatever String binding the
   * graph supplies for this parameter.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, httpClientProvider.get(), moshiProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, httpClientProvider, moshiProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient httpClient,
      Moshi moshi, String baseUrl) {
    // Rejects a null Retrofit from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(httpClient, moshi, baseUrl));
  }
}
