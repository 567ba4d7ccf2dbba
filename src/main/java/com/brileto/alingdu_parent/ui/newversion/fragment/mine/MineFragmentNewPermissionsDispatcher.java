/*
 * Runs the fragment's header-change action only while both storage-write and camera runtime
 * permissions are held. changeHeaderWithCheck calls changeHeader at once when they are already
 * granted. Otherwise it parks a request object in a static slot and asks the fragment to request
 * the permissions. The fragment's permission-result callback must then pass the result to
 * onRequestPermissionsResult, which runs the parked request if every result is granted and then
 * clears the slot.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentNewPermissionsDispatcher {
  /**
   * Ties the permission request to its result; onRequestPermissionsResult ignores any other code.
   */
  private static final int REQUEST_CHANGEHEADER = 4;

  private static final String[] PERMISSION_CHANGEHEADER = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Holds at most one pending request, so a second call before the result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_CHANGEHEADER;

  private MineFragmentNewPermissionsDispatcher() {
  }

  static void changeHeaderWithCheck(MineFragmentNew target, View view) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
      target.changeHeader(view);
    } else {
      PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, view);
      target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }
  }

  static void onRequestPermissionsResult(MineFragmentNew target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEADER:
      // On a target SDK below 23 with the permissions still missing, this returns without running
      // or clearing the pending request.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CHANGEHEADER != null) {
          PENDING_CHANGEHEADER.grant();
        }
      } 
      // Cleared after both granted and denied results, so a denied request is dropped and the user
      // must tap again.
      PENDING_CHANGEHEADER = null;
        break;
      default:
        break;
    }
  }

  private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed fragment alive; grant and proceed
     * then do nothing.
     */
    private final WeakReference<MineFragmentNew> weakTarget;

    private final View view;

    private ChangeHeaderPermissionRequest(MineFragmentNew target, View view) {
      this.weakTarget = new WeakReference<MineFragmentNew>(target);
      this.view = view;
    }

    @Override
    public void proceed() {
      MineFragmentNew target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MineFragmentNew target = weakTarget.get();
      if (target == null) return;
    target.changeHeader(view);
    }
  }
}
