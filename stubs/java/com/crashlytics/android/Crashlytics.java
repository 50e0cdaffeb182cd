// Stand-in for the Crashlytics kit of Fabric: crash reporting is not rebuilt.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
