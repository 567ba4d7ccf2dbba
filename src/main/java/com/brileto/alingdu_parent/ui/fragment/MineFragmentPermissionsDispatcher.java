/*
 * Makes changeHeader wait for the storage and camera runtime permissions. changeHeaderWithCheck
 * calls it at once when both are held; otherwise it stores a pending request in a static field and
 * asks the fragment to request them with code 1. MineFragment forwards the permission result to
 * onRequestPermissionsResult, which runs the pending request only if every result was granted.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final int REQUEST_CHANGEHEADER = 1;

  private static final String[] PERMISSION_CHANGEHEADER = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Only one pending request is kept at a time; a newer check replaces an older one.
   */
  private static GrantableRequest PENDING_CHANGEHEADER;

  private MineFragmentPermissionsDispatcher() {
  }

  static void changeHeaderWithCheck(MineFragment target, View v) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
      target.changeHeader(v);
    } else {
      PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, v);
      target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEADER:
      // On a target SDK below 23 the result codes are not relied on; the real permission state is
      // checked, and if it is missing the method returns without running or clearing the pending
      // request.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
          return;
        }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CHANGEHEADER != null) {
          PENDING_CHANGEHEADER.grant();
        }
      }
        // The pending request is cleared whether or not it was granted, so a denial needs a new
        // tap to try again.
        PENDING_CHANGEHEADER = null;
      break;
      default:
      break;
    }
  }

  private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the pending request from holding the fragment alive; grant and
     * proceed do nothing once it has been collected.
     */
    private final WeakReference<MineFragment> weakTarget;

    private final View v;

    private ChangeHeaderPermissionRequest(MineFragment target, View v) {
      this.weakTarget = new WeakReference<MineFragment>(target);
      this.v = v;
    }

    @Override
    public void proceed() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      // Asks for the same two permissions again with the same request code.
      target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.changeHeader(v);
    }
  }
}
