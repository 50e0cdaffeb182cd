/*
 * Binding adapter for the el_expanded attribute that sets an ExpandableLayout's expanded state.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableLayoutBindingAdapters {
    private ExpandableLayoutBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("el_expanded")
    public static void setExpanded(ExpandableLayout layout, boolean expanded) {
        // false skips the animation, so the layout jumps straight to its new state when bound.
        layout.setExpanded(expanded, false);
    }
}
