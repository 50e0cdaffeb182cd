/*
 * Shows a fixed progress layout and holds no state.
 */
package me.talnevex.app.fragments.redesign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.talnevex.app.R;

public class ProgressFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the container argument is ignored and the layout's root is
        // not attached here.
        return View.inflate(getContext(), R.layout.fragment_progress, null);
    }
}
