package com.huage.http.download.file.core.listener;

import com.huage.http.download.file.core.FileDownloadTask;

import java.io.File;

/**
 * How a download ended; called on the main thread.
 */
public interface OnFileDownloadStatusListener {

    /**
     * @param statusCode the HTTP status, or -1 when no answer arrived (network or file error)
     */
    void onDownloadFailed(FileDownloadTask fileDownloadTask, int statusCode, String errMsg);

    void onDownloadSucc(FileDownloadTask fileDownloadTask, File file);
}
