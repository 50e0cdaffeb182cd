/*
 * Gates the avatar chooser dialog behind the external-storage write permission.
 * showAvatarChooseDialogWithCheck opens the dialog at once when the permission is already held.
 * Otherwise it saves a pending request holding the fragment and list position in a static field,
 * then asks for the permission. The fragment must forward its permission result to
 * onRequestPermissionsResult, which runs the saved request if verifyPermissions accepts the grant
 * results and clears it either way.
 */
package me.talnevex.app.fragments;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingsFragmentPermissionsDispatcher {
  /**
   * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
   * carrying this same value.
   */
  private static final int REQUEST_SHOWAVATARCHOOSEDIALOG = 1;

  private static final String[] PERMISSION_SHOWAVATARCHOOSEDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * One static slot shared by every fragment instance, so a second request made before the first
   * result arrives replaces the first.
   */
  private static GrantableRequest PENDING_SHOWAVATARCHOOSEDIALOG;

  private SettingsFragmentPermissionsDispatcher() {
  }

  static void onRequestPermissionsResult(SettingsFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWAVATARCHOOSEDIALOG:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SHOWAVATARCHOOSEDIALOG != null) {
            PENDING_SHOWAVATARCHOOSEDIALOG.grant();
          }
        }
        // Cleared on denial as well as on grant, so a later result with this code cannot replay a
        // stale position.
        PENDING_SHOWAVATARCHOOSEDIALOG = null;
        break;
      default:
        break;
    }
  }

  static void showAvatarChooseDialogWithCheck(SettingsFragment target, int position) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWAVATARCHOOSEDIALOG)) {
      target.showAvatarChooseDialog(position);
    } else {
      PENDING_SHOWAVATARCHOOSEDIALOG = new ShowAvatarChooseDialogPermissionRequest(target, position);
      target.requestPermissions(PERMISSION_SHOWAVATARCHOOSEDIALOG, REQUEST_SHOWAVATARCHOOSEDIALOG);
    }
  }

  /**
   * Keeps the fragment only weakly, so the static pending field does not hold a destroyed fragment
   * alive; grant and proceed do nothing once it has been collected.
   */
  private static final class ShowAvatarChooseDialogPermissionRequest implements GrantableRequest {
    private final WeakReference<SettingsFragment> weakTarget;

    private final int position;

    private ShowAvatarChooseDialogPermissionRequest(SettingsFragment target, int position) {
      this.weakTarget = new WeakReference<SettingsFragment>(target);
      this.position = position;
    }

    /**
     * Nothing is held that needs releasing, so cancelling is a no-op.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      SettingsFragment target = weakTarget.get();
      if (target == null) return;
      target.showAvatarChooseDialog(position);
    }

    @Override
    public void proceed() {
      SettingsFragment target = weakTarget.get();
      if (target == null) return;
      // Repeats the same permission request under the same code, so its result reaches the same
      // switch case.
      target.requestPermissions(PERMISSION_SHOWAVATARCHOOSEDIALOG, REQUEST_SHOWAVATARCHOOSEDIALOG);
    }
  }
}
