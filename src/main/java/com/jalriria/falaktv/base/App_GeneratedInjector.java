/*
 * Declares the member-injection method for App, which SingletonC implements.
 */
package com.jalriria.falaktv.base;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
