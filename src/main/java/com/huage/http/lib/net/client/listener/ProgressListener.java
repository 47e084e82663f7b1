package com.huage.http.lib.net.client.listener;

/**
 * Upload progress in percent (0-100), on the main thread at each change; the answer is not used.
 */
public interface ProgressListener {
    boolean setProgress(int progress);
}
