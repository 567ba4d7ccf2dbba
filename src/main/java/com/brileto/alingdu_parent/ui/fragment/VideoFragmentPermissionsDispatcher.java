/*
 * Runs VideoFragment's changeHeader and startRecord only when the storage and camera permissions
 * are held, plus audio for recording, and asks for them first when they are not. Each WithCheck
 * method either calls straight through or issues a request under code 2 or 3. VideoFragment must
 * forward its permission results to onRequestPermissionsResult, which matches the code and runs
 * the action only when every grant came back. The view argument for changeHeader is kept across
 * the request in the static PENDING_CHANGEHEADER, while startRecord takes no argument, so nothing
 * is kept for it.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.Manifest;
import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoFragmentPermissionsDispatcher {
    private static final int REQUEST_CHANGEHEADER = 2;

    private static final String[] PERMISSION_CHANGEHEADER = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Holds the deferred changeHeader call between the request and its result. Because it is
     * static, only one can wait at a time, and a new request replaces an older one.
     */
    private static GrantableRequest PENDING_CHANGEHEADER;

    private static final int REQUEST_STARTRECORD = 3;

    private static final String[] PERMISSION_STARTRECORD = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private VideoFragmentPermissionsDispatcher() {
    }

    static void changeHeaderWithCheck(VideoFragment target, View view) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
            target.changeHeader(view);
        } else {
            PENDING_CHANGEHEADER = new ChangeHeaderPermissionRequest(target, view);
            target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
        }
    }

    static void startRecordWithCheck(VideoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTRECORD)) {
            target.startRecord();
        } else {
            target.requestPermissions(PERMISSION_STARTRECORD, REQUEST_STARTRECORD);
        }
    }

    static void onRequestPermissionsResult(VideoFragment target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHANGEHEADER:
                // When the app targets an SDK below M and the permissions still check as missing,
                // it returns early: nothing runs and the pending request is not cleared.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHANGEHEADER)) {
                    return;
                }
                // verifyPermissions needs every entry to be granted; if any single one is denied,
                // the header change is dropped.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CHANGEHEADER != null) {
                        PENDING_CHANGEHEADER.grant();
                    }
                }
                // Cleared whether or not access was granted, so a later result cannot run the same
                // change again.
                PENDING_CHANGEHEADER = null;
                break;
            case REQUEST_STARTRECORD:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTRECORD)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startRecord();
                }
                break;
            default:
                break;
        }
    }

    private static final class ChangeHeaderPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so a waiting request does not keep the fragment in memory; once the
         * fragment is gone, proceed and grant do nothing.
         */
        private final WeakReference<VideoFragment> weakTarget;

        private final View view;

        private ChangeHeaderPermissionRequest(VideoFragment target, View view) {
            this.weakTarget = new WeakReference<VideoFragment>(target);
            this.view = view;
        }

        @Override
        public void proceed() {
            VideoFragment target = weakTarget.get();
            if (target == null) return;
            // Asks again under the same code 2, so the answer still reaches the
            // REQUEST_CHANGEHEADER branch.
            target.requestPermissions(PERMISSION_CHANGEHEADER, REQUEST_CHANGEHEADER);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            VideoFragment target = weakTarget.get();
            if (target == null) return;
            target.changeHeader(view);
        }
    }
}
