/*
 * Shows a reward number painted onto a coin icon placed to the right of the button text. The
 * reward comes from the reward XML attribute, defaulting to 0, or from setReward. Each change
 * rebuilds the icon bitmap in drawReward, which returns early unless initDrawable has loaded the
 * vector first.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.AttributeSet;

import me.talnevex.app.R;
import me.talnevex.app.utils.ImageUtil;

public class RewardButton extends AppCompatButton {

    private int mReward;

    private Drawable mRightDrawable;

    public RewardButton(Context context) {
        super(context);
        initDrawable();
        drawReward();
    }

    public RewardButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are recycled in finally, so the TypedArray is released even if
        // reading fails.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.RewardButton);

        try {
            mReward = values.getInt(R.styleable.RewardButton_reward, 0);
        } finally {
            values.recycle();
        }

        initDrawable();
        drawReward();
    }

    private void drawReward() {
        if (mRightDrawable == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(getResources().getDimension(R.dimen.reward_button_text_size));

        Bitmap image = ImageUtil.getBitmapFromVectorDrawable(mRightDrawable);

        int diameter = (int) (paint.descent() + paint.ascent()) * 3;

        // The copy is a mutable ARGB_8888 bitmap because a Canvas can only draw onto a mutable
        // bitmap.
        image = Bitmap.createScaledBitmap(image, diameter, diameter, true).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(image);
        int x = canvas.getWidth();
        int y = canvas.getHeight();
        // Putting the baseline at half height minus half of descent plus ascent centers the glyphs
        // vertically, since ascent is negative. With a height of 60 and descent plus ascent of
        // −20, the baseline is 40.
        canvas.drawText(Integer.toString(mReward), x / 2, y / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        Drawable drawable = new BitmapDrawable(getResources(), image);
        drawable.draw(canvas);

        // Intrinsic bounds give the drawable the bitmap's own size, placed to the right of the
        // text.
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void initDrawable() {
        mRightDrawable = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.vec_coin_small);
    }

    public void setReward(int reward) {
        mReward = reward;
        drawReward();
    }
}
