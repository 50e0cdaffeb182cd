package me.talnevex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.talnevex.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "published";
  public static final int VERSION_CODE = 5094;
  public static final String VERSION_NAME = "1.0.190205";
}
