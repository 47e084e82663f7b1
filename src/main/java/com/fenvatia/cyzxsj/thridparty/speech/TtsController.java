/*
 * Wraps one iFlytek SpeechSynthesizer, shared app-wide through a lazily created singleton.
 * Construction checks the app id, registers the SDK utility and creates the synthesizer;
 * parameters are applied only when the init listener reports code 0. The startSpeaking methods and
 * startSpeakingAnyway stop any current speech and start the new text at once. startNaviSpeaking
 * instead appends to a FIFO text queue paired with a callback queue and a speaking flag, and
 * speakQueued chains each completion to the next entry. Preference switches gate playback:
 * VOICE_ENABLE for startSpeaking, NAVI_VOICE_ENABLE for the queue, and neither for
 * startSpeakingAnyway.
 */
package com.fenvatia.cyzxsj.thridparty.speech;

import android.os.Bundle;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.huage.utils.LogUtil;
import com.huage.utils.preference.PreferenceUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.DrApp;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 功 能：语音合成控制器
 */

public class TtsController {

    /**
     * Created on first getInstance and set back to null by destroy when a synthesizer exists.
     */
    private static TtsController instance;

    /**
     * The SDK calls this when engine setup finishes; a nonzero code shows a toast and leaves every
     * synthesis parameter at the SDK's defaults.
     */
    private InitListener initListener = code -> {
        LogUtil.i("TTSController init code = " + code);
        if (code != 0) {
            ToastUtils.showLong("初始化失败,错误码：" + code);
        } else {
            // 初始化成功，设置合成参数
            applyParameters();
        }
    };

    /**
     * Assigned in init; every speaking method checks it for null and then does nothing.
     */
    private SpeechSynthesizer synthesizer;

    //语音播报队列
    private Queue<String> queue = new LinkedList<>();
    //队列中每条语音播完后的回调，与 queue 一一对应
    private Queue<TtsCallback> callbacks = new LinkedList<>();
    //是否正在播报队列中的语音
    private boolean speaking;

    /**
     * The first call constructs the controller and so initializes the SDK; later calls return the
     * same object until destroy clears it.
     */
    public static TtsController getInstance() {
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) {
                    instance = new TtsController();
                }
            }
        }
        return instance;
    }

    private TtsController() {
        init();
    }

    public void init() {
        String appKey = DrApp.getInstance().getString(R.string.app_id_iflytek);
        // The check runs before any SDK call, so with the placeholder id the constructor throws,
        // getInstance propagates it, and no instance is stored.
        if ("IFLYTEK_DEFAULT_APP_ID".equals(appKey)) {
            throw new IllegalArgumentException("你不应该用默认KEY,去讯飞官网申请吧!");
        }
        SpeechUtility.createUtility(DrApp.getInstance(), SpeechConstant.APPID + "=" + appKey);
        synthesizer = SpeechSynthesizer.createSynthesizer(DrApp.getInstance(), initListener);
    }

    /**
     * 开始合成
     */
    public void startSpeaking(String tts) {
        if (!PreferenceUtils.getInstance().getBoolean("VOICE_ENABLE", true)) {
            return;
        }
        // stopSpeaking acts only while the synthesizer reports it is speaking, so calling it when
        // idle is harmless.
        stopSpeaking(); //打断上一次的语音播报

        if (synthesizer != null) {
            // Every listener method is empty, so this overload reports neither completion nor
            // errors.
            synthesizer.startSpeaking(tts, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {
                    // 此处的函数实现用于监听开始合成或播放回调
                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {
                    // 此处的函数实现用于监听合成进度回调
                }

                @Override
                public void onSpeakPaused() {
                    // 此处的函数实现用于监听暂停回调
                }

                @Override
                public void onSpeakResumed() {
                    // 此处的函数实现用于监听播放继续回调
                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {
                    // 此处的函数实现用于监听播放进度回调
                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    // 此处的函数实现用于监听合成或播放完毕后的回调
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                    // 此处的函数实现用于监听与合成或播放无关的事件
                }
            });
        }
    }


    /**
     * 开始合成
     */
    public void startSpeaking(String tts, TtsCallback callback) {
        if (!PreferenceUtils.getInstance().getBoolean("VOICE_ENABLE", true)) {//是否关闭了语音播报
            return;
        }
        stopSpeaking(); //打断上一次的语音播报

        if (synthesizer != null) {
            synthesizer.startSpeaking(tts, new SynthesizerListener() {
                
                // Fires even when speechError is non-null, so the callback cannot tell success
                // from failure.
                @Override
                public void onCompleted(SpeechError speechError) {
                    if (callback != null) {
                        callback.onCompleted();
                    }
                }
                
                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {
                
                }

                @Override
                public void onSpeakBegin() {

                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
        }
    }


    /**
     * Clears both queues together so they stay the same length, and drops the flag so the next
     * startNaviSpeaking plays at once; audio already playing is not stopped, and its completion
     * finds an empty queue.
     */
    public void resetPlayState() {
        speaking = false;
        queue.clear();
        callbacks.clear();
    }

    /**
     * 播报一条语音，播完后继续播报队列中的下一条。
     */
    private void speakQueued(String tts, TtsCallback callback) {
        // Without a synthesizer the dequeued entry is dropped, its callback is never called, and
        // speaking stays false.
        if (synthesizer == null) {
            return;
        }
        // Set before playback starts so startNaviSpeaking calls arriving meanwhile are queued
        // instead of started.
        speaking = true;
        synthesizer.startSpeaking(tts, new SynthesizerListener() {
            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onSpeakBegin() {
                LogUtil.e("navi onSpeakBegin");
            }

            @Override
            public void onSpeakPaused() {
                LogUtil.e("navi onSpeakPaused");
                // A pause clears the flag, so the next startNaviSpeaking call starts its prompt
                // directly instead of waiting in the queue.
                speaking = false;
            }

            @Override
            public void onSpeakResumed() {
                LogUtil.e("navi onSpeakResumed");
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
                LogUtil.e("navi onSpeakProgress");
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Completion, with or without an error, tells the prompt's caller, then plays the
                // next prompt in FIFO order. The chain ends when the queue is empty.
                if (callback != null) {
                    callback.onCompleted();
                }
                if (queue.isEmpty()) {
                    speaking = false;
                    return;
                }
                // Text and callback are removed in the same step, keeping each prompt paired with
                // its own callback.
                speakQueued(queue.remove(), callbacks.remove());
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                LogUtil.e("navi onEvent");
            }
        });
    }

    /**
     * Trace: A arrives while idle and plays at once; B and C arrive during A, so the queue holds
     * [B, C]; A completes, its callback runs, then B plays; after C completes the queue is empty
     * and speaking returns to false.
     */
    public void startNaviSpeaking(String tts, TtsCallback callback) {
        if (!PreferenceUtils.getInstance().getBoolean("NAVI_VOICE_ENABLE", true)) {
            return;
        }
        // Adding before the check keeps FIFO order: if entries were left from a paused chain,
        // remove takes the oldest of them, not this one.
        queue.add(tts);
        callbacks.add(callback);
        if (!speaking) {
            speakQueued(queue.remove(), callbacks.remove());
        }
    }

    /**
     * Skips both preference switches, so this prompt plays even with voice output turned off,
     * still interrupting any current speech.
     */
    public void startSpeakingAnyway(String tts, TtsCallback callback) {
        stopSpeaking(); //打断上一次的语音播报
        if (synthesizer != null) {
            synthesizer.startSpeaking(tts, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {
                    // 此处的函数实现用于监听开始合成或播放回调
                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {
                    // 此处的函数实现用于监听合成进度回调
                }

                @Override
                public void onSpeakPaused() {
                    // 此处的函数实现用于监听暂停回调
                }

                @Override
                public void onSpeakResumed() {
                    // 此处的函数实现用于监听播放继续回调
                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {
                    // 此处的函数实现用于监听播放进度回调
                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    if (callback != null) {
                        callback.onCompleted();
                    }
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                    // 此处的函数实现用于监听与合成或播放无关的事件
                }
            });
        }
    }


    /**
     * 停止合成
     */
    public void stopSpeaking() {
        // The isSpeaking check makes this a no-op when nothing is playing or the synthesizer is
        // absent.
        if (synthesizer != null && synthesizer.isSpeaking()) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * 合成参数设置
     */
    private void applyParameters() {
        // 清空参数
        if (synthesizer != null) {
            // Resets every earlier parameter first so only the values set below apply.
            synthesizer.setParameter(SpeechConstant.PARAMS, null);
            // 使用云端合成引擎
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, PreferenceUtils.getInstance().getString("VOICE_NAME", "xiaoyan"));
            // 设置合成语速
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            // 设置合成音调
            synthesizer.setParameter(SpeechConstant.PITCH, "50");
            // 设置合成音量
            synthesizer.setParameter(SpeechConstant.VOLUME, "50");
            // 设置播放器音频流类型
            synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
            // 设置播放合成音频打断音乐播放
            synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
            // 设置音频保存格式和路径
            synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            // The synthesized audio is saved as a WAV file in the msc folder under the external
            // storage root.
            synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/tts.wav");
        }
    }

    /**
     * Re-reads only the VOICE_NAME preference, so a changed voice applies to the next prompt
     * without redoing the other parameters.
     */
    public void resetVoiceName() {
        if (synthesizer != null) {
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, PreferenceUtils.getInstance().getString("VOICE_NAME", "xiaoyan"));
        }
    }

    /**
     * Only when a synthesizer exists does this stop it, release it and clear the singleton, so the
     * next getInstance builds a fresh controller.
     */
    public void destroy() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            instance = null;
        }
    }
}
