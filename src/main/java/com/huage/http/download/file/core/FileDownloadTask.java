/*
 * Holds the fixed info of one download; its package-private constructor lets only classes in this
 * package create tasks.
 */
package com.huage.http.download.file.core;

/**
 * A download started by {@link FileDownloadManager}.
 */
public class FileDownloadTask {

    private final FileDownloadInfo fileDownloadInfo;

    FileDownloadTask(FileDownloadInfo fileDownloadInfo) {
        this.fileDownloadInfo = fileDownloadInfo;
    }

    public FileDownloadInfo getFileDownloadInfo() {
        return fileDownloadInfo;
    }
}
