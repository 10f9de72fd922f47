/*
 * Declares one method that injects dependencies into a given MainActivity instance.
 */
package com.jalriria.falaktv.presentaion;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
