/*
 * One shared instance runs each download on OkHttp's dispatcher thread pool, keyed so the same key
 * downloads only once at a time. download streams the response into the file and posts percent
 * changes to the main thread. The success, HTTP-error and caught-exception paths each end in
 * finish, which frees the key and posts one status report, so listeners run on the main thread
 * after the key is free.
 */
package com.huage.http.download.file.core;

import android.os.Handler;
import android.os.Looper;

import com.huage.http.download.file.core.listener.OnFileDownloadProgressListener;
import com.huage.http.download.file.core.listener.OnFileDownloadStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files with OkHttp on a background thread; progress and outcome arrive on the main thread.
 */
public class FileDownloadManager {

    private static final FileDownloadManager INSTANCE = new FileDownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread
     * download runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** running downloads by key */
    private final Map<String, FileDownloadTask> running = new ConcurrentHashMap<>();

    public static FileDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads url into dir/fileName; a download whose key is still running is not started again.
     */
    public void downloadFile(int id, String key, String url, String dir, String fileName,
                             OnFileDownloadStatusListener statusListener,
                             OnFileDownloadProgressListener progressListener) {
        FileDownloadTask task = new FileDownloadTask(new FileDownloadInfo(id, key, url, new File(dir, fileName)));
        // putIfAbsent is atomic: of two calls with the same key, only the one that inserts runs.
        // The other is dropped without any listener call, even if its url or dir differ.
        if (running.putIfAbsent(key, task) == null) {
            // OkHttp's own dispatcher executor serves as the worker pool; the blocking execute()
            // below runs there.
            client.dispatcher().executorService().execute(() -> download(task, statusListener, progressListener));
        }
    }

    private void download(FileDownloadTask task, OnFileDownloadStatusListener statusListener,
                          OnFileDownloadProgressListener progressListener) {
        FileDownloadInfo info = task.getFileDownloadInfo();
        File file = info.getFile();
        // try-with-resources closes the response on every exit, including the early HTTP-error
        // return.
        try (Response response = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                finish(task, () -> statusListener.onDownloadFailed(task, response.code(), response.message()));
                return;
            }
            // contentLength is -1 when the size is unknown; the total > 0 check below then
            // suppresses progress reports.
            long total = response.body().contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                long percent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Reports only when the whole percent changes. A 1000-byte file read in one
                    // 8192-byte buffer reports once, at 100; a large file gives at most 101
                    // reports, 0 through 100.
                    if (progressListener != null && total > 0 && current * 100 / total != percent) {
                        percent = current * 100 / total;
                        // Copied to an effectively final local because the lambda cannot capture
                        // the changing current.
                        long done = current;
                        mainHandler.post(() -> progressListener.onFileDownloadProgress(task, done, total));
                    }
                }
            }
            finish(task, () -> statusListener.onDownloadSucc(task, file));
        } catch (IOException | IllegalArgumentException e) {
            // Removes the partial file on errors; code -1 marks a failure with no HTTP status.
            file.delete();
            finish(task, () -> statusListener.onDownloadFailed(task, -1, e.getMessage()));
        }
    }

    private void finish(FileDownloadTask task, Runnable report) {
        // The key is freed before the report is posted, so a listener may start the same key again
        // right away.
        running.remove(task.getFileDownloadInfo().getKey());
        mainHandler.post(report);
    }
}
