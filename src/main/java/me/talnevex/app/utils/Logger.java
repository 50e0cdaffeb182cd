package me.talnevex.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bugfender.sdk.Bugfender;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Logger {

  private static final boolean ENABLE_LOGS = true;

  /**
   * Use to log into Bugfender, and into FireBase as well for the developer flavor.
   */
  public static void log(@Nullable Context context, String tag, String message) {

    // Every message goes to Bugfender. Firebase gets it only with a context and the developer
    // flavor.
    Bugfender.d(tag, message);

    if (context != null && FlavorsUtil.isDeveloper()) {
      Bundle bundle = new Bundle();
      bundle.putString(tag, message);
      // Event name is "LOG_" plus the tag, and the message is stored under the tag as key.
      FirebaseAnalytics.getInstance(context).logEvent("LOG_" + tag, bundle);
    }
  }
}
