package com.huage.http.download.file.core.listener;

import com.huage.http.download.file.core.FileDownloadTask;

/**
 * Bytes received so far; called on the main thread at each whole percent when the size is known.
 */
public interface OnFileDownloadProgressListener {
    void onFileDownloadProgress(FileDownloadTask fileDownloadTask, long current, long totalSize);
}
