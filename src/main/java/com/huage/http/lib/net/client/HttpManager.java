/*
 * Uploads one file per call as a multipart POST and reports progress and the outcome on the main
 * thread. uploadFile numbers a request, hands the work to the thread pool of OkHttp's dispatcher
 * and returns at once; upload then optionally pre-processes the file, builds the form, optionally
 * wraps it to count bytes, runs the call synchronously and parses the answer with the Gson of
 * com.huage.http.HttpManager. The one client, main-thread handler and id counter are shared by
 * every caller through the single instance.
 */
package com.huage.http.lib.net.client;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huage.http.bean.Result;
import com.huage.http.lib.net.client.callback.ResultCallback;
import com.huage.http.lib.net.client.config.UploadConfig;
import com.huage.http.lib.net.client.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads files as multipart POSTs with OkHttp on a background thread; answers arrive on the main thread.
 */
public class HttpManager {

    /** The form field that carries the file. */
    public static final String FILE_FIELD = "file";
    /** data stays a JSON tree, so its toString() is JSON text */
    private static final Type RESULT_TYPE = TypeToken.getParameterized(Result.class, JsonElement.class).getType();
    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs the file at filePath (after the config's pre-processor, if any) to url as the form field
     * {@link #FILE_FIELD}, with fileName's last path segment as its file name, and parses the answer
     * as a {@link Result}.
     *
     * @param params extra form fields, or null
     * @param mime   the type of the multipart body, e.g. multipart/form-data
     */
    public HttpRequest uploadFile(ProgressListener progressListener, Map<String, String> params, String filePath,
                                  String fileName, String mime, String url, ResultCallback<Result> callback,
                                  UploadConfig config) {
        // incrementAndGet makes ids start at 1 and stay distinct across threads.
        HttpRequest request = new HttpRequest(lastId.incrementAndGet(), url);
        // The caller gets the request before any byte is sent; every later result reaches the
        // callback only by the main handler.
        client.dispatcher().executorService().execute(() ->
                upload(request, progressListener, params, filePath, fileName, mime, callback, config));
        return request;
    }

    private void upload(HttpRequest request, ProgressListener progressListener, Map<String, String> params,
                        String filePath, String fileName, String mime, ResultCallback<Result> callback,
                        UploadConfig config) {
        try {
            File file = new File(filePath);
            if (config != null && config.getPreProcessor() != null) {
                file = config.getPreProcessor().process(file);
            }
            // Only the last path segment is sent as the file name, e.g. "photos/a.jpg" gives
            // "a.jpg".
            String name = new File(fileName).getName();
            // Guessed from the extension; null when it is unknown, and the part is then sent as
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(name);
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MediaType.parse(mime));
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    body.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            body.addFormDataPart(FILE_FIELD, name,
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            // Without a listener the body is sent as built, with no counting.
            RequestBody sent = progressListener == null ? body.build() : withProgress(body.build(), progressListener);
            // try-with-resources closes the response, and with it the body, on every path out.
            try (Response response = client.newCall(new Request.Builder().url(request.getUrl()).post(sent).build()).execute()) {
                String text = response.body().string();
                int code = response.code();
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> callback.onError(request, code, response.message()));
                    return;
                }
                // Parsing to Result with a JsonElement data; an empty body parses to null, which
                // reaches onSuccess as is.
                Result result = com.huage.http.HttpManager.getInstance().getGson().fromJson(text, RESULT_TYPE);
                mainHandler.post(() -> callback.onSuccess(request, result));
            }
        } catch (IOException | JsonParseException | IllegalArgumentException e) {
            // -1 marks that no usable answer arrived; Request.Builder.url throws
            // IllegalArgumentException for a malformed url, so that case lands here too.
            mainHandler.post(() -> callback.onError(request, -1, e.getMessage()));
        }
    }

    /**
     * The same body, reporting the share written so far to the listener at each whole percent.
     */
    private RequestBody withProgress(RequestBody body, ProgressListener listener) {
        // Type and length are passed through, so the request headers match the unwrapped body.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // For a total of 2000 bytes, 1500 written gives 1500*100/2000 = 75. An unknown
                // (-1) or zero length keeps now at -1, equal to the starting percent, so nothing
                // is reported.
                long total = contentLength();
                // Each writeTo call counts from zero; the buffered wrapper passes bytes to the
                // counting sink in chunks, so percents can be skipped.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;
                    private int percent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Counting after the write means only bytes already passed on are
                        // reported.
                        super.write(source, byteCount);
                        written += byteCount;
                        int now = total > 0 ? (int) (written * 100 / total) : -1;
                        if (now != percent) {
                            percent = now;
                            mainHandler.post(() -> listener.setProgress(now));
                        }
                    }
                });
                body.writeTo(counting);
                // Without this flush the last buffered bytes would never reach sink, and 100 would
                // not be reported.
                counting.flush();
            }
        };
    }
}
