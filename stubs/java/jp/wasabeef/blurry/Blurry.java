// Stand-in for jp.wasabeef.blurry.Blurry (Blurry library, not served): lays a plain colour overlay, no blur.
package jp.wasabeef.blurry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * with(context).radius(r).color(c).sampling(s).onto(group) adds a view filled with colour c over
 * the whole group; delete(group) removes it. The radius and sampling of the blur are kept, unused.
 */
public class Blurry {

    private static final String TAG = Blurry.class.getSimpleName();

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static void delete(ViewGroup target) {
        View view = target.findViewWithTag(TAG);
        if (view != null) {
            target.removeView(view);
        }
    }

    public static class Composer {

        private final Context mContext;
        private int mRadius;
        private int mSampling;
        private int mColor;

        Composer(Context context) {
            mContext = context;
        }

        public Composer radius(int radius) {
            mRadius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            mSampling = sampling;
            return this;
        }

        public Composer color(int color) {
            mColor = color;
            return this;
        }

        public void onto(ViewGroup target) {
            View overlay = new View(mContext);
            overlay.setTag(TAG);
            overlay.setBackgroundColor(mColor);
            target.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
