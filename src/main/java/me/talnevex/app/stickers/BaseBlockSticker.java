/*
 * Full-screen variant of the sticker window. The inherited setContentView() calls this initView()
 * override, which builds match-parent params and hands them to initView(params) in place of the
 * base 200 dp top strip.
 */
package me.talnevex.app.stickers;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.WindowManager;

public class BaseBlockSticker extends BaseSticker {

    public BaseBlockSticker(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O; older releases use
        // TYPE_SYSTEM_ALERT here.
        int params_type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        // Unlike the base params, FLAG_NOT_TOUCHABLE is absent, so touches land on this
        // screen-sized window rather than passing through to apps beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                params_type,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Assignment replaces the constructor flags, keeping both of them and adding
            // system-bar background drawing.
            params.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        initView(params);
    }
}
