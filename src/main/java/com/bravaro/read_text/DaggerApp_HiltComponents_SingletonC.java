/*
 * Builds the app's object graph from the application context and injects activities from it. The
 * constructor wires providers in dependency order: the cache, interceptors and OkHttp client feed
 * Retrofit together with Moshi and the base URL, Retrofit feeds the Naver API, and that API feeds
 * the repository each MainViewModel gets. Providers wrapped in DoubleCheck build their object on
 * the first get and return that same object afterwards, while the others build a new one on every
 * get. Activities reach the graph through injectMainActivity, injectSplashActivity and
 * viewModelProviders, and no provided object is built until one of them calls get.
 */
package com.bravaro.read_text;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bravaro.read_text.api.NaverApi;
import com.bravaro.read_text.di.ApiModule;
import com.bravaro.read_text.di.ApiModule_ProvideNaverApiFactory;
import com.bravaro.read_text.di.NetworkModule;
import com.bravaro.read_text.di.NetworkModule_ProvideCacheFactory;
import com.bravaro.read_text.di.NetworkModule_ProvideConnectivityInterceptorFactory;
import com.bravaro.read_text.di.NetworkModule_ProvideOkHttpClientFactory;
import com.bravaro.read_text.di.NetworkModule_ProvideRetrofitFactory;
import com.bravaro.read_text.ui.main.MainActivity;
import com.bravaro.read_text.ui.main.MainActivity_GeneratedInjector;
import com.bravaro.read_text.ui.main.MainActivity_MembersInjector;
import com.bravaro.read_text.ui.main.MainRepository;
import com.bravaro.read_text.ui.main.MainViewModel_Factory;
import com.bravaro.read_text.ui.main.MainViewModel_HiltModules;
import com.bravaro.read_text.ui.main.MediaPlayerService_Factory;
import com.bravaro.read_text.ui.splash.SplashActivity;
import com.bravaro.read_text.ui.splash.SplashActivity_GeneratedInjector;
import com.bravaro.read_text.ui.splash.SplashActivity_MembersInjector;
import com.bravaro.read_text.utils.AdProvider;
import com.bravaro.read_text.utils.AdProvider_Factory;
import com.bravaro.read_text.utils.ReviewProvider;
import com.bravaro.read_text.utils.ReviewProvider_Factory;
import com.bravaro.read_text.utils.SharedPreferenceProvider;
import com.bravaro.read_text.utils.SharedPreferenceProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The app's singleton component: builds the object graph once per application.
 */
public final class DaggerApp_HiltComponents_SingletonC implements MainActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector {
  /**
   * Holds the context passed to create, and every get returns that same object.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Memoized, so the network stack behind it is built on the first get and shared by every
   * repository.
   */
  private final Provider<NaverApi> provideNaverApiProvider;

  /**
   * Unscoped, so each activity injection gets a new AdProvider.
   */
  private final Provider<AdProvider> adProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  /**
   * Each ReviewProvider gets its own new SharedPreferenceProvider, separate from the one injected
   * into MainActivity. Both read the same preferences file, so their counts agree.
   */
  private final Provider<ReviewProvider> reviewProvider;

  /**
   * Hilt_MainActivity looks a model up here by modelClass.getName().
   */
  private final Map<String, Provider<ViewModel>> viewModelProviders;

  private DaggerApp_HiltComponents_SingletonC(Context applicationContext) {
    // A single module instance backs every network provider below.
    NetworkModule networkModule = new NetworkModule();
    this.applicationContextProvider = InstanceFactory.create(applicationContext);
    // Built inside out: the cache directory feeds the memoized Cache, which together with both
    // interceptors feeds the memoized OkHttpClient. That client, the memoized Moshi and the base
    // URL then feed Retrofit. The interceptor providers are not memoized, but the client that asks
    // for them is built once, so each interceptor is made once.
    Provider<Retrofit> provideRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvideRetrofitFactory.create(networkModule,
            DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule,
                networkModule::provideLoggingInterceptor,
                NetworkModule_ProvideConnectivityInterceptorFactory.create(networkModule, applicationContextProvider),
                DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(networkModule, applicationContextProvider,
                    () -> networkModule.provideCacheDir(applicationContextProvider.get()))))),
            DoubleCheck.provider(networkModule::provideMoshi),
            networkModule::provideBaseUrl));
    this.provideNaverApiProvider = DoubleCheck.provider(
        ApiModule_ProvideNaverApiFactory.create(new ApiModule(), provideRetrofitProvider));
    this.adProvider = AdProvider_Factory.create(applicationContextProvider);
    this.sharedPreferenceProvider = SharedPreferenceProvider_Factory.create(applicationContextProvider);
    this.reviewProvider = ReviewProvider_Factory.create(sharedPreferenceProvider);
    // Each get builds a new MainViewModel with a new MainRepository around the one shared
    // NaverApi. The ::get reference adapts the factory to Provider<ViewModel>.
    Provider<ViewModel> mainViewModelProvider = MainViewModel_Factory.create(applicationContextProvider,
        () -> new MainRepository(provideNaverApiProvider.get()), MediaPlayerService_Factory.create())::get;
    // singletonMap is immutable, so callers of viewModelProviders cannot change it.
    this.viewModelProviders = Collections.singletonMap(MainViewModel_HiltModules.KeyModule.provide(),
        mainViewModelProvider);
  }

  /**
   * Each call builds a separate graph with its own singletons, so Hilt_App calls it only once and
   * keeps the result.
   */
  public static DaggerApp_HiltComponents_SingletonC create(Context applicationContext) {
    return new DaggerApp_HiltComponents_SingletonC(applicationContext);
  }

  /**
   * View model providers keyed by the view model's class name.
   */
  public Map<String, Provider<ViewModel>> viewModelProviders() {
    return viewModelProviders;
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // A new members injector on every call, so each injection also gets new unscoped AdProvider,
    // ReviewProvider and SharedPreferenceProvider objects.
    MainActivity_MembersInjector.create(adProvider, reviewProvider, sharedPreferenceProvider)
        .injectMembers(mainActivity);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    // Only the ad provider is injected into SplashActivity.
    SplashActivity_MembersInjector.create(adProvider).injectMembers(splashActivity);
  }
}
