/*
 * Gives the application one lazily built object graph, which activities fetch through
 * generatedComponent.
 */
package com.bravaro.read_text;

import android.app.Application;

import androidx.annotation.CallSuper;

/**
 * Base of App: builds the app's component once, before App.onCreate goes on.
 */
public abstract class Hilt_App extends Application {
  private DaggerApp_HiltComponents_SingletonC component;

  public final DaggerApp_HiltComponents_SingletonC generatedComponent() {
    // The first call builds the component, and later calls return the same one.
    if (component == null) {
      component = DaggerApp_HiltComponents_SingletonC.create(this);
    }
    return component;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Built before Application.onCreate runs, so code in App after its super call can use the
    // graph.
    generatedComponent();
    super.onCreate();
  }
}
