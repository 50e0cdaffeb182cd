/*
 * Turns the checkable children of a linear layout into a single-choice group and offers several
 * ways to pick a child. Each added child reports clicks to onClick, which calls the stored
 * listener and then runs changeChildrenState. The enableButton methods select by performing a
 * click, so the listener hears it, while setChecked and setCheckedById only change check states.
 * mCanDisableAll, set through setCanDisableAll, decides whether a click may leave no child
 * checked.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.dunst.check.CheckableButton;

public class CheckableButtonLayout extends LinearLayout implements View.OnClickListener {

    private OnClickListener mClickListener;
    private boolean mCanDisableAll = true;

    public CheckableButtonLayout(final Context context) {
        super(context);
    }

    public CheckableButtonLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableButtonLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void changeChildrenState(View view) {
        if (!(view instanceof Checkable))
            return;

        Checkable clickedView = (Checkable) view;

        // When disabling all is forbidden, a click that left the child unchecked turns it back on.
        // The loop below then runs in every case, so the others are cleared whenever the clicked
        // view ends up checked.
        if (!clickedView.isChecked() && !mCanDisableAll)
            clickedView.toggle();

        for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof Checkable))
                    continue;
                Checkable checkableChild = (Checkable) child;

                if (checkableChild != clickedView && clickedView.isChecked())
                    checkableChild.setChecked(false);
            }
    }

    public void clearCheck() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof Checkable))
                continue;
            Checkable checkableChild = (Checkable) child;
            if (checkableChild.isChecked())
                checkableChild.setChecked(false);
        }
    }

    public void enableButtonById(final int id) {
        final View v = findViewById(id);

        if (v != null && v instanceof Checkable) {
            // performClick goes through the click handling set up in onViewAdded, so the listener
            // and the group update run before the view is forced to checked.
            v.performClick();
            ((Checkable) v).setChecked(true);
        }
    }

    public void enableButtonByLabel(final String label) {
        // Clicks the first CheckableButton whose text equals label. A null or empty label, or no
        // match, falls through to clicking the first child if it is a CheckableButton.
        if (label != null && !TextUtils.isEmpty(label)) {
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);

                if (child instanceof CheckableButton) {
                    CheckableButton btn = (CheckableButton) child;

                    if (btn.getText().equals(label)) {
                        btn.performClick();
                        return;
                    }
                }
            }
        }

        final View firstChild = getChildAt(0);
        if (firstChild != null && firstChild instanceof CheckableButton)
            firstChild.performClick();
    }

    public void enableButtonByPosition(final int position) {
        final int index;

        // Any out-of-range position, such as -1 or childCount, selects the first child.
        if (position > getChildCount() - 1 || position < 0)
            index = 0;
        else
            index = position;

        final View c = getChildAt(index);
        if (c != null && c instanceof Checkable) {
            c.performClick();
            ((Checkable) c).setChecked(true);
        }
    }

    public void enableRecommendedButtonByTextId(final int textId) {
        // A textId of 0 skips the search and goes straight to the first-child fallback, which
        // clicks only a RecommendedCheckableButton.
        if (textId != 0)
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);

                if (child instanceof RecommendedCheckableButton) {
                    final RecommendedCheckableButton btn = (RecommendedCheckableButton) child;

                    if (btn.getTextResourceId() == textId) {
                        btn.performClick();
                        return;
                    }
                }
            }

        final View firstChild = getChildAt(0);
        if (firstChild != null && firstChild instanceof RecommendedCheckableButton)
            firstChild.performClick();
    }

    public View getChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (!(child instanceof Checkable))
                continue;

            Checkable checkableChild = (Checkable) child;

            if (checkableChild.isChecked())
                return child;
        }

        return null;
    }

    /**
     * Returns 0 for a position outside the children.
     */
    public int getIdByPosition(final int pos) {
        if (pos > getChildCount() - 1 || pos < 0)
            return 0;

        return getChildAt(pos).getId();
    }

    /**
     * Returns 0 when no child has the id, which cannot be told apart from a match at position 0.
     */
    public int getPositionById(final int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getId() == id)
                return i;
        }

        return 0;
    }

    @Override
    public void onClick(final View view) {
        if (mClickListener != null)
            mClickListener.onClick(view);

        changeChildrenState(view);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this);
    }

    public void setCanDisableAll(final boolean canDisableAll) {
        mCanDisableAll = canDisableAll;
    }

    /**
     * Clears all checks and checks the given view directly, without onClick, so the stored
     * listener is not called. A view that is not Checkable changes nothing.
     */
    public void setChecked(final View view) {
        if (view != null && view instanceof Checkable) {
            clearCheck();
            ((Checkable) view).setChecked(true);
        }
    }

    public void setCheckedById(final int id) {
        final View v = findViewById(id);

        if (v != null && v instanceof Checkable) {
            clearCheck();
            ((Checkable) v).setChecked(true);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        mClickListener = l;
    }
}
