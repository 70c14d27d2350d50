/*
 * Declares the single method that receives a MainActivity for member injection.
 */
package com.bravaro.read_text.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
