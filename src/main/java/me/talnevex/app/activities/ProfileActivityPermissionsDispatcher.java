/*
 * Guards showAvatarChooseFragment behind WRITE_EXTERNAL_STORAGE. The check method shows the dialog
 * when the permission is held and otherwise requests it with request code 3.
 * onRequestPermissionsResult then shows the dialog only when that code returns with the grants
 * verified.
 */
package me.talnevex.app.activities;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ProfileActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWAVATARCHOOSEFRAGMENT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWAVATARCHOOSEFRAGMENT = 3;

  private ProfileActivityPermissionsDispatcher() {
  }

  static void showAvatarChooseFragmentWithCheck(ProfileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWAVATARCHOOSEFRAGMENT)) {
      target.showAvatarChooseFragment();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWAVATARCHOOSEFRAGMENT, REQUEST_SHOWAVATARCHOOSEFRAGMENT);
    }
  }

  static void onRequestPermissionsResult(ProfileActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWAVATARCHOOSEFRAGMENT:
      // A denial or any other request code does nothing, so the dialog stays closed.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showAvatarChooseFragment();
      }
      break;
      default:
      break;
    }
  }
}
