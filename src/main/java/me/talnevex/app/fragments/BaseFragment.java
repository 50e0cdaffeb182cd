/*
 * Gives subclasses one shared, non-cancelable progress dialog held in mProgressDialog:
 * showProgress opens it, changeProgressText rewrites its message and closeProgress dismisses it.
 */
package me.talnevex.app.fragments;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected ProgressDialog mProgressDialog;

    public void changeProgressText(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
        }
    }

    public void closeProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String message) {
        // While a dialog is already showing, the call does nothing, so it neither stacks dialogs
        // nor updates the text; use changeProgressText for that.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }

    }
}
