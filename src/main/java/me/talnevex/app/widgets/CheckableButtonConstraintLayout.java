/*
 * Makes the checkable children of a constraint layout act as a single-choice group. Every child
 * added reports its clicks to onClick here, which first tells the listener given through
 * setOnClickListener and then updates the other children. The remaining methods read or set the
 * selection by id or position without going through clicks.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckableButtonConstraintLayout extends ConstraintLayout implements View.OnClickListener {

    private OnClickListener mClickListener;
    private boolean mCanDisableAll = true;

    public CheckableButtonConstraintLayout(final Context context) {
        super(context);
    }

    public CheckableButtonConstraintLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableButtonConstraintLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void changeChildrenState(View view) {
        if (!(view instanceof Checkable))
            return;

        Checkable clickedView = (Checkable) view;

        // If the clicked view is unchecked and disabling all is not allowed, it is toggled back on
        // and the others are left as they are. Otherwise, when the clicked view is checked, every
        // other checkable child is unchecked. For example, clicking B while A is checked leaves
        // only B checked once B reports checked.
        if (!clickedView.isChecked() && !mCanDisableAll)
            clickedView.toggle();
        else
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
     * Returns 0 for a position outside 0 to childCount-1.
     */
    public int getIdByPosition(final int pos) {
        if (pos > getChildCount() - 1 || pos < 0)
            return 0;

        return getChildAt(pos).getId();
    }

    /**
     * Returns 0 when no child has the id, the same value as a match at the first child.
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
        // Replaces any click listener the child had, so the child's clicks reach onClick here.
        child.setOnClickListener(this);
    }

    public void setCheckedById(final int id) {
        final View v = findViewById(id);

        if (v != null && v instanceof Checkable) {
            clearCheck();
            ((Checkable) v).setChecked(true);
        }
    }

    /**
     * Stores the listener for child clicks instead of registering it on the layout itself.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        mClickListener = l;
    }
}
