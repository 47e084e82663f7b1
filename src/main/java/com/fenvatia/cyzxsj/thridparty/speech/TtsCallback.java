/*
 * Notifies a caller that one synthesized speech playback has finished.
 */
package com.fenvatia.cyzxsj.thridparty.speech;

/**
 * 功 能：语音合成回调方法
 */

public interface TtsCallback {
    void onCompleted();
}
