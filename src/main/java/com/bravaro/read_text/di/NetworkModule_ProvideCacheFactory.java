/*
 * Builds an OkHttp Cache from a Context and a File, each drawn from its own provider. get()
 * resolves both providers on every call, context first and then file, and passes them with the
 * stored NetworkModule to the static provideCache.
 */
package com.bravaro.read_text.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<File> fileProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get(), fileProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    return new NetworkModule_ProvideCacheFactory(module, contextProvider, fileProvider);
  }

  public static Cache provideCache(NetworkModule instance, Context context, File file) {
    // A null Cache from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context, file));
  }
}
