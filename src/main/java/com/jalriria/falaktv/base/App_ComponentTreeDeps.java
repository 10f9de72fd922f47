/*
 * An empty final class that declares no fields or methods.
 */
package com.jalriria.falaktv.base;

public final class App_ComponentTreeDeps {
}
