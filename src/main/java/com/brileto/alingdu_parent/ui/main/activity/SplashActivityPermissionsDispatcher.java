/*
 * Runs SplashActivity's getMd5 only when READ_PHONE_STATE is held. getMd5WithCheck either calls it
 * at once or asks for the permission. onRequestPermissionsResult, fed the activity's result, calls
 * it once the request is granted.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_GETMD5 = 0;

  private static final String[] PERMISSION_GETMD5 = new String[] {"android.permission.READ_PHONE_STATE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void getMd5WithCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETMD5)) {
      target.getMd5();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETMD5, REQUEST_GETMD5);
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETMD5:
        // Below target SDK 23 the grant array is not trusted: the live permission check decides,
        // and a missing permission ends here without calling getMd5.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETMD5)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getMd5();
        }
        break;
      default:
        break;
    }
  }
}
