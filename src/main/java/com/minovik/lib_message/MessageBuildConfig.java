/*
 * Build constants for the message module: debug flag, package name, build type, flavor and
 * version.
 */
package com.minovik.lib_message;

public final class MessageBuildConfig {

  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.minovik.lib_message";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5";

}
