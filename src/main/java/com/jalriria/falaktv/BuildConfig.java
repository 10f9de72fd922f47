package com.jalriria.falaktv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vod.falak.tv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "falak";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BASE_URL = System.getProperty("falak.base_url", "https://api.streaming.example");
  public static final String DEFAULT_LANGUAGE = "ar";
}
