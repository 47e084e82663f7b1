package com.huage.utils.takephoto.model;

/**
 * The outcome of a TakePhoto flow; the image is null when none was obtained.
 */
public class TakeResult {

    private final TImage image;

    private TakeResult(TImage image) {
        this.image = image;
    }

    public static TakeResult of(TImage image) {
        return new TakeResult(image);
    }

    public TImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "TakeResult{image=" + image + '}';
    }
}
