/*
 * Describes one download and never changes: FileDownloadManager builds it from its arguments, uses
 * key in its running-download map, fetches url and writes into file. id is passed through
 * unchanged.
 */
package com.huage.http.download.file.core;

import java.io.File;

/**
 * What one download fetches and where it goes.
 */
public class FileDownloadInfo {

    private final int id;
    private final String key;
    private final String url;
    private final File file;

    public FileDownloadInfo(int id, String key, String url, File file) {
        this.id = id;
        this.key = key;
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
