/*
 * Compile-time constants for this module's release build; as static final primitives and strings,
 * the compiler inlines them into callers.
 */
package com.minovik.module_main;

public final class AppBuildInfo {
   public static final String APPLICATION_ID = "com.minovik.module_main";
   public static final String BUILD_TYPE = "release";
   public static final String FLAVOR = "";
   public static final int VERSION_CODE = 5;
   public static final String VERSION_NAME = "1.0.5";
   public static final boolean DEBUG = false;
}
