// Stand-in for the Fabric SDK: starting it with its kits is logged to Logcat.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private final String mAppIdentifier;
    private final Kit[] mKits;

    private Fabric(String appIdentifier, Kit[] kits) {
        mAppIdentifier = appIdentifier;
        mKits = kits;
    }

    /**
     * Only logs the kits' class names; unlike the library, no kit is initialized.
     */
    public static Fabric with(Fabric fabric) {
        StringBuilder kits = new StringBuilder();
        for (Kit kit : fabric.mKits) {
            kits.append(' ').append(kit.getClass().getSimpleName());
        }
        Log.i("Fabric", "Initializing Fabric for " + fabric.mAppIdentifier + " with kits:" + kits);
        return fabric;
    }

    public static class Builder {
        private String mAppIdentifier;
        private Kit[] mKits = new Kit[0];

        /**
         * The context is ignored.
         */
        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            mKits = kits;
            return this;
        }

        public Builder appIdentifier(String appIdentifier) {
            mAppIdentifier = appIdentifier;
            return this;
        }

        public Fabric build() {
            return new Fabric(mAppIdentifier, mKits);
        }
    }
}
