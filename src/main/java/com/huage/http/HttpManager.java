package com.huage.http;

import com.google.gson.Gson;

/**
 * Holds the Gson for server JSON: a field's JSON name is its {@code @SerializedName} value, else its own name.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final Gson gson = new Gson();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
