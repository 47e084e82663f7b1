package com.huage.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the Gson for server JSON: a field's JSON name is its {@link JsonField} value, else its own name.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonField name = field.getAnnotation(JsonField.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
