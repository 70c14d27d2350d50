/*
 * Gives MainActivity its injected fields and a view model factory backed by the object graph the
 * application holds.
 */
package com.bravaro.read_text.ui.main;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bravaro.read_text.Hilt_App;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of MainActivity: injects its fields on create and builds its view models from the
 * component.
 */
public abstract class Hilt_MainActivity extends ComponentActivity {
  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injects before super.onCreate, so the fields are set before anything the base onCreate runs
    // can use them.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    // The flag keeps a second inject call from injecting the fields again.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) ((Hilt_App) getApplication()).generatedComponent())
          .injectMainActivity((MainActivity) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    Map<String, Provider<ViewModel>> viewModelProviders =
        ((Hilt_App) getApplication()).generatedComponent().viewModelProviders();
    ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Looked up by class name: MainViewModel comes from the component, and any other class
        // goes to the default factory. ViewModelProvider keeps the created model in the activity's
        // store, so this runs once per store and class.
        Provider<ViewModel> provider = viewModelProviders.get(modelClass.getName());
        return provider != null ? (T) provider.get() : delegate.create(modelClass);
      }
    };
  }
}
