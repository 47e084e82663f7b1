package com.huage.utils.takephoto.model;

/**
 * A picture TakePhoto produced: its file path.
 */
public class TImage {

    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "TImage{path='" + path + "'}";
    }
}
