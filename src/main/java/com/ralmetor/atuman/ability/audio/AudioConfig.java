/*
 * Audio constants shared by recording, playback and the codec: 16 kHz mono 16-bit PCM in 60 ms
 * Opus frames.
 */
package com.ralmetor.atuman.ability.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * 音频配置
 */
public final class AudioConfig {
    // 音频采样率
    public static final int SAMPLE_RATE = 16000;
    // 声道输入 单声道
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    // 编码格式，AudioFormat.ENCODING_PCM_16BIT 每个样本16bit，动态范围 ±32768
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    // AudioTrack 缓冲区大小
    public static final int PLAY_BUFFER_SIZE = 65536;
    // 每帧时长(ms)
    public static final int OPUS_FRAME_DURATION = 60;

    // OPUS帧大小 (60ms)
    public static final int OPUS_FRAME_SIZE = (SAMPLE_RATE * OPUS_FRAME_DURATION) / 1000;

    /**
     * Computed once when the class loads. AudioRecord.getMinBufferSize returns a negative error
     * code when the parameters are rejected.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT
    );

}
