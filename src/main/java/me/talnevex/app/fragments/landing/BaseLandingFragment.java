/*
 * Base fragment for the landing pager that records whether it is attached and selected and passes
 * swipe and paging requests to the hosting activity. Each request is sent only when the activity
 * implements the matching interface and is otherwise ignored. onSelected is an empty hook for
 * subclasses.
 */
package me.talnevex.app.fragments.landing;

import android.content.Context;
import android.support.v4.app.Fragment;

import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.widgets.SwipeDirectionDetector;

public abstract class BaseLandingFragment extends Fragment implements BaseFragmentPagerAdapter.OnSelectListener {

    private boolean isAttached = false;
    private boolean isSelected = false;

    public void disableSwipeLeft() {
        // Passes Direction.RIGHT to the activity's controller; both swipe methods do nothing when
        // the activity is null or lacks the interface.
        if (getActivity() instanceof SwipeDirectionController) {
            ((SwipeDirectionController) getActivity()).disableSwipe(SwipeDirectionDetector.Direction.RIGHT);
        }
    }

    public void enableSwipeLeft() {
        if (getActivity() instanceof SwipeDirectionController) {
            ((SwipeDirectionController) getActivity()).enableSwipe(SwipeDirectionDetector.Direction.RIGHT);
        }
    }

    public boolean isAttached() {
        return isAttached;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag follows the framework lifecycle, set on attach and cleared on detach.
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    /**
     * Empty default, so subclasses may override it without calling super.
     */
    @Override
    public void onSelected() {}

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void swipeNext() {
        // Asks the activity to scroll to the next page; nothing happens if the activity is not a
        // NextPageScroller.
        if (getActivity() instanceof NextPageScroller) {
            ((NextPageScroller) getActivity()).scrollNext();
        }
    }
}
