/*
 * A text view showing a ViewPager's current page as a one-based position over the page count, for
 * example 3/7. setViewPager reads the count and the current item once, writes the text and
 * registers a page listener. That listener rewrites the text each time a page is selected.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ViewPagerProgressIndicator extends AppCompatTextView {
    private ViewPager viewPager;
    private int currentItem = 0;
    /**
     * The count is read only in setViewPager and stays 0 if the pager has no adapter.
     */
    private int pageCount = 0;

    public ViewPagerProgressIndicator(Context context) {
        super(context);
    }

    public ViewPagerProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setVpListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index changes here; the page count stays as it was read in
                // setViewPager.
                currentItem = position;
                updateText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateText() {
        // The index is zero-based, so 1 is added: position 0 of 5 pages shows 1/5.
        setText(String.format("%s/%s", currentItem+1, pageCount));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A null pager leaves the text and listeners unchanged.
        if (this.viewPager != null) {
            if (this.viewPager.getAdapter() != null) {
                this.pageCount = this.viewPager.getAdapter().getCount();
            }
            currentItem = this.viewPager.getCurrentItem();
            updateText();
            // Each call registers one more listener on the given pager.
            setVpListener();
        }
    }
}
