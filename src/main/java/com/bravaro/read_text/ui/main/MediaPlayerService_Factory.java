/*
 * Supplies MediaPlayerService objects. The factory itself is a single shared instance, created
 * when InstanceHolder is first touched, but every get() constructs a new service.
 */
package com.bravaro.read_text.ui.main;

import dagger.internal.Factory;

public final class MediaPlayerService_Factory implements Factory<MediaPlayerService> {
  @Override
  public MediaPlayerService get() {
    return newInstance();
  }

  public static MediaPlayerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaPlayerService newInstance() {
    return new MediaPlayerService();
  }

  private static final class InstanceHolder {
    private static final MediaPlayerService_Factory INSTANCE = new MediaPlayerService_Factory();
  }
}
