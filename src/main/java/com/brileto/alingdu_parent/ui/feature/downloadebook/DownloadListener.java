/*
 * Callbacks for a download's progress, success, failure, pause and cancellation.
 */
package com.brileto.alingdu_parent.ui.feature.downloadebook;

public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess();

    void onFailed();

    void onPaused();

    void onCanceled();
}
