package com.brilerio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brilerio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tengxunyingyongbao";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "2.1.4";
  // Fields from the variant
  public static final boolean LOG_ON = false;
}
