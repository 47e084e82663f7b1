// Stand-in of the iFlytek speech SDK (needs the vendor's cloud): speaks each phrase through Android's TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One phrase at a time: a new phrase or stopSpeaking cuts the current one off without onCompleted.
 * A phrase that ends (done or failed) gets onCompleted on the main thread; when the engine is
 * missing or failed to start it ends at once with an error. A phrase asked for while the engine is
 * still binding waits for it.
 */
public class SpeechSynthesizer {
    private static final int ENGINE_PENDING = 0, ENGINE_READY = 1, ENGINE_FAILED = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final TextToSpeech tts;
    private int engine = ENGINE_PENDING;
    private int lastId;
    // The phrase in progress (null id when idle) and whether it waits for the engine.
    private String currentId, currentText;
    private SynthesizerListener currentListener;
    private boolean waitingForEngine;

    private SpeechSynthesizer(Context context, InitListener listener) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> main.post(() -> onEngineInit(status)));
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                main.post(() -> {
                    if (id.equals(currentId) && currentListener != null) {
                        currentListener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onDone(String id) {
                main.post(() -> finish(id, null));
            }

            @Override
            public void onError(String id) {
                onError(id, TextToSpeech.ERROR);
            }

            @Override
            public void onError(String id, int errorCode) {
                main.post(() -> finish(id, new SpeechError(errorCode, "speech failed")));
            }
        });
        if (listener != null) {
            main.post(() -> listener.onInit(0));
        }
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        currentId = "utterance-" + (++lastId);
        currentText = text;
        currentListener = listener;
        if (engine != ENGINE_FAILED && speakCurrent()) {
            return 0;
        }
        if (engine == ENGINE_PENDING) {
            waitingForEngine = true;
        } else {
            String id = currentId;
            main.post(() -> finish(id, new SpeechError(TextToSpeech.ERROR, "no speech engine")));
        }
        return 0;
    }

    public void stopSpeaking() {
        if (currentId != null) {
            currentId = null;
            currentListener = null;
            waitingForEngine = false;
            tts.stop();
        }
    }

    public boolean isSpeaking() {
        return currentId != null;
    }

    /** PARAMS replaces all values by the "k=v,..." given (null clears them); SPEED and PITCH (50 = normal) set the voice's rate and pitch. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key)) {
            params.clear();
            if (value != null) {
                SpeechUtility.parse(value, params);
            }
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        tts.setSpeechRate(number(SpeechConstant.SPEED, 50) / 50f);
        tts.setPitch(number(SpeechConstant.PITCH, 50) / 50f);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public boolean destroy() {
        stopSpeaking();
        tts.shutdown();
        return true;
    }

    private void onEngineInit(int status) {
        engine = status == TextToSpeech.SUCCESS ? ENGINE_READY : ENGINE_FAILED;
        if (engine == ENGINE_READY) {
            tts.setLanguage(Locale.CHINA);
        }
        if (waitingForEngine) {
            waitingForEngine = false;
            if (engine != ENGINE_READY || !speakCurrent()) {
                finish(currentId, new SpeechError(TextToSpeech.ERROR, "no speech engine"));
            }
        }
    }

    /** VOLUME is 0..100, STREAM_TYPE an AudioManager stream. */
    private boolean speakCurrent() {
        Bundle extras = new Bundle();
        extras.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, number(SpeechConstant.STREAM_TYPE, AudioManager.STREAM_MUSIC));
        extras.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number(SpeechConstant.VOLUME, 100) / 100f);
        return tts.speak(currentText, TextToSpeech.QUEUE_FLUSH, extras, currentId) == TextToSpeech.SUCCESS;
    }

    private void finish(String id, SpeechError error) {
        if (id == null || !id.equals(currentId)) {
            return;
        }
        SynthesizerListener listener = currentListener;
        currentId = null;
        currentListener = null;
        if (listener != null) {
            listener.onCompleted(error);
        }
    }

    private int number(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
