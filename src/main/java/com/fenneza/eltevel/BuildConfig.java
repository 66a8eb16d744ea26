package com.fenneza.eltevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eltevel.puppies";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wallpapers_puppies";
  public static final int VERSION_CODE = 30000;
  public static final String VERSION_NAME = "3.0.0";
}
