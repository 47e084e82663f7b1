// Stand-in of the iFlytek speech SDK (needs the vendor's cloud): why a phrase ended without being spoken (TextToSpeech's error code).
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
