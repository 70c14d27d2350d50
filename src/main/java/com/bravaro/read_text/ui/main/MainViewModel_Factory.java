/*
 * Creates MainViewModel objects from a Context, a MainRepository and a MediaPlayerService, each
 * taken from its own provider. get() resolves all three providers on every call and passes them to
 * newInstance. Because newInstance always calls the constructor, each get() returns a new view
 * model.
 */
package com.bravaro.read_text.ui.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MainRepository> repositoryProvider;

  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<MainRepository> repositoryProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), mediaPlayerServiceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MainRepository> repositoryProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider) {
    return new MainViewModel_Factory(contextProvider, repositoryProvider, mediaPlayerServiceProvider);
  }

  public static MainViewModel newInstance(Context context, MainRepository repository,
      MediaPlayerService mediaPlayerService) {
    // Unlike the module-based factories, this makes no null check and simply passes the arguments
    // to the constructor in the same order.
    return new MainViewModel(context, repository, mediaPlayerService);
  }
}
