package com.example.wanos.wanosspatialaudioex;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.wanos.wanosspatialaudioex";
  public static final String BUILD_TYPE = "debug";
}
