/*
 * Compile-time constants describing this library's build: a release build type with DEBUG false,
 * no flavor, and version name 1.0.5 with version code 5.
 */
package com.minovik.lib_interface;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.minovik.lib_interface";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.0.5";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5;
}
