package com.huage.http.lib.net.client;

/**
 * One request made by {@link HttpManager}, numbered from 1.
 */
public class HttpRequest {

    private final int id;
    private final String url;

    HttpRequest(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
