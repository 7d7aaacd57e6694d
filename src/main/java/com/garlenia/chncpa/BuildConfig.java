package com.garlenia.chncpa;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.brilerio";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 81;

  public static final String VERSION_NAME = "3.3.0";
}
