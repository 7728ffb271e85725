package com.calnotra.lib_pay;

/**
 * Build information of the library.
 */
public final class PayBuildInfo {

  /** The library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.calnotra.lib_pay";

  /** The build type used to build the library. */
  public static final String BUILD_TYPE = "release";

  /** Flavor name, empty when no flavor is set. */
  public static final String FLAVOR = "";

  /**
   * Integer build number paired with VERSION_NAME; the two should change together on each release.
   */
  public static final int VERSION_CODE = 5;

  public static final String VERSION_NAME = "1.0.5";

  /** Whether the library build type is "debug" */
  public static final boolean DEBUG = false;


}
