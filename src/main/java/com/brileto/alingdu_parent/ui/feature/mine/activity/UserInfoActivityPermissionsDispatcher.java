/*
 * Runs UserInfoActivity.changeHeader only once storage and camera permissions are held.
 * changeHeaderWithCheck calls it straight away when both are granted. Otherwise it stores a
 * pending request and asks the system. The activity forwards the answer to
 * onRequestPermissionsResult, which runs the pending request only if every permission was granted,
 * and then clears it.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CHANGEHEADER = 0;

    /**
     * Static, so a second tap before the answer arrives replaces the earlier pending request.
     */
    private static GrantableRequest PENDING_CHANGEHEADER;

    private static final String[] PERMISSION_CHANGEHEADER = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private UserInfoActivityPermissionsDispatcher() {
    }

    static void changeHeaderWithCheck(UserInfoActivity target, View view) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
            target.changeHeader(view);
        } else {
            // Stored before the request is made, so the result handler can find it.
            PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, view);
            ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
        }
    }

    static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHANGEHEADER:
                // For apps targeting below API 23, the permissions themselves are rechecked. If
                // they are still missing it returns here, leaving the pending request in place.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEADER)) {
                    return;
                }
                // Denial skips the grant but still clears the pending request below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CHANGEHEADER != null) {
                        PENDING_CHANGEHEADER.grant();
                    }
                }
                PENDING_CHANGEHEADER = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity through a weak reference, so the static pending field does not keep a
     * destroyed activity alive. The tapped view is held strongly.
     */
    private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
        private final WeakReference<UserInfoActivity> weakTarget;
        private final View view;

        private ChangeHeaderPermissionRequest(UserInfoActivity target, View view) {
            this.weakTarget = new WeakReference(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            // A cleared reference means the activity is gone, so there is nothing to ask on behalf
            // of.
            UserInfoActivity target = (UserInfoActivity) this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            // Runs changeHeader with the view from the original tap, unless the activity has been
            // collected.
            UserInfoActivity target = (UserInfoActivity) this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.changeHeader(view);
        }
    }
}
