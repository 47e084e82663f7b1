package com.huage.http.lib.net.client.processor;

import java.io.File;
import java.io.IOException;

/**
 * Turns the file to upload into the file actually sent; runs on the upload thread.
 */
public interface PreProcessor {
    File process(File file) throws IOException;
}
