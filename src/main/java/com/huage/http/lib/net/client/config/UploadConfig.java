package com.huage.http.lib.net.client.config;

import com.huage.http.lib.net.client.processor.PreProcessor;

/**
 * Options of one upload; made by {@link UploadConfigBuilder}.
 */
public class UploadConfig {

    private final PreProcessor preProcessor;

    UploadConfig(PreProcessor preProcessor) {
        this.preProcessor = preProcessor;
    }

    /**
     * Applied to the file before sending; null sends the file as it is.
     */
    public PreProcessor getPreProcessor() {
        return preProcessor;
    }
}
