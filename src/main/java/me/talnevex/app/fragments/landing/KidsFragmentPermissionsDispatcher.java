/*
 * Makes showAvatarChooseDialog run only when WRITE_EXTERNAL_STORAGE is held.
 * showAvatarChooseDialogWithCheck calls it at once if the permission is present. Otherwise it
 * stores a pending request with the kid id in a static field and has the fragment request the
 * permission. The fragment passes the result to onRequestPermissionsResult, which runs the pending
 * request on a grant and clears it either way.
 */
package me.talnevex.app.fragments.landing;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class KidsFragmentPermissionsDispatcher {
    /**
     * Results carrying any other request code fall to the default branch and are ignored.
     */
    private static final int REQUEST_SHOWAVATARCHOOSEDIALOG = 0;

    private static final String[] PERMISSION_SHOWAVATARCHOOSEDIALOG = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Only one request can be pending at a time; a second call made while a request is outstanding
     * replaces the first, and its kid id wins.
     */
    private static GrantableRequest PENDING_SHOWAVATARCHOOSEDIALOG;

    private KidsFragmentPermissionsDispatcher() { }

    static void showAvatarChooseDialogWithCheck(KidsFragment target, int kidID) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWAVATARCHOOSEDIALOG)) {
            target.showAvatarChooseDialog(kidID);
        } else {
            PENDING_SHOWAVATARCHOOSEDIALOG = new ShowAvatarChooseDialogPermissionRequest(target, kidID);
            target.requestPermissions(PERMISSION_SHOWAVATARCHOOSEDIALOG, REQUEST_SHOWAVATARCHOOSEDIALOG);
        }
    }

    static void onRequestPermissionsResult(KidsFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWAVATARCHOOSEDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHOWAVATARCHOOSEDIALOG != null) {
                        PENDING_SHOWAVATARCHOOSEDIALOG.grant();
                    }
                }
                // Cleared on both grant and denial, so a later result cannot replay an old
                // request.
                PENDING_SHOWAVATARCHOOSEDIALOG = null;
                break;
            default:
                break;
        }
    }

    private static final class ShowAvatarChooseDialogPermissionRequest implements GrantableRequest {
        /**
         * The fragment is held weakly so a pending request does not keep it alive; grant and
         * proceed do nothing once it has been collected.
         */
        private final WeakReference<KidsFragment> weakTarget;

        private final int kidID;

        private ShowAvatarChooseDialogPermissionRequest(KidsFragment target, int kidID) {
            this.weakTarget = new WeakReference<KidsFragment>(target);
            this.kidID = kidID;
        }

        @Override
        public void grant() {
            KidsFragment target = weakTarget.get();
            if (target == null) return;
            target.showAvatarChooseDialog(kidID);
        }

        @Override
        public void proceed() {
            KidsFragment target = weakTarget.get();
            if (target == null) return;
            // Asks for the permission again with the same request code, so the result comes back
            // through the same switch case.
            target.requestPermissions(PERMISSION_SHOWAVATARCHOOSEDIALOG, REQUEST_SHOWAVATARCHOOSEDIALOG);
        }

        @Override
        public void cancel() {
        }
    }
}
