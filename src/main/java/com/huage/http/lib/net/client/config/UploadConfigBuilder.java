/*
 * Collects the optional pre-processor for an UploadConfig; leaving it unset builds a config that
 * sends files unchanged.
 */
package com.huage.http.lib.net.client.config;

import com.huage.http.lib.net.client.processor.PreProcessor;

public class UploadConfigBuilder {

    private PreProcessor preProcessor;

    public UploadConfigBuilder setPreProcessor(PreProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    public UploadConfig build() {
        return new UploadConfig(preProcessor);
    }
}
