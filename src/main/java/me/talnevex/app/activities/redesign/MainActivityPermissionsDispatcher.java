/*
 * Checks the storage write permission before showing the avatar chooser, asking the system for it
 * when it is missing. Meanwhile the call waits in one static pending request. A new request
 * replaces the old one, and a result for request code 2 grants it only when verifyPermissions
 * accepts the results.
 */
package me.talnevex.app.activities.redesign;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWAVATARCHOOSEFRAGMENT = 2;

  private static GrantableRequest PENDING_SHOWAVATARCHOOSEFRAGMENT;

  private static final String[] PERMISSION_SHOWAVATARCHOOSEFRAGMENT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWAVATARCHOOSEFRAGMENT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SHOWAVATARCHOOSEFRAGMENT != null) {
            PENDING_SHOWAVATARCHOOSEFRAGMENT.grant();
          }
        }
        // Cleared whether or not the permission was granted, so a denial leaves nothing pending.
        PENDING_SHOWAVATARCHOOSEFRAGMENT = null;
        break;
      default:
        break;
    }
  }

  static void showAvatarChooseFragmentWithCheck(MainActivity target, int id) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWAVATARCHOOSEFRAGMENT)) {
      target.showAvatarChooseFragment(id);
    } else  {
      PENDING_SHOWAVATARCHOOSEFRAGMENT = new ShowAvatarChooseFragmentPermissionRequest(target, id);
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWAVATARCHOOSEFRAGMENT, REQUEST_SHOWAVATARCHOOSEFRAGMENT);
    }
  }

  private static final class ShowAvatarChooseFragmentPermissionRequest implements GrantableRequest {
    /**
     * A weak reference, so the static pending request does not keep the activity alive; grant and
     * proceed do nothing once it is gone.
     */
    private final WeakReference<MainActivity> weakTarget;

    private final int id;

    private ShowAvatarChooseFragmentPermissionRequest(MainActivity target, int id) {
      this.weakTarget = new WeakReference<>(target);
      this.id = id;
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.showAvatarChooseFragment(id);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWAVATARCHOOSEFRAGMENT, REQUEST_SHOWAVATARCHOOSEFRAGMENT);
    }
  }
}
