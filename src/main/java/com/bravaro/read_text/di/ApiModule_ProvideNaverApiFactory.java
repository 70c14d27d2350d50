/*
 * Supplies a NaverApi by taking a Retrofit from its provider and passing it to
 * ApiModule.provideNaverApi. get() asks the provider for a Retrofit on every call and hands it to
 * the static provideNaverApi, which refuses a null result.
 */
package com.bravaro.read_text.di;

import com.bravaro.read_text.api.NaverApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNaverApiFactory implements Factory<NaverApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNaverApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NaverApi get() {
    return provideNaverApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNaverApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNaverApiFactory(module, retrofitProvider);
  }

  public static NaverApi provideNaverApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null NaverApi.
    return Preconditions.checkNotNullFromProvides(instance.provideNaverApi(retrofit));
  }
}
