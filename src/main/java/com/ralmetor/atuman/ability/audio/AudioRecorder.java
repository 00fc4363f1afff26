/*
 * Captures the microphone one Opus frame at a time and encodes each frame with the shared
 * AudioCodecManager. It hands both the packet and the raw little-endian PCM to a callback. The
 * required order is init() returning true, then startRecording(), then repeated getAudioData()
 * calls, one frame each. onDestroy stops and releases the record so a later init() can build a new
 * one.
 */
package com.ralmetor.atuman.ability.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ralmetor.atuman.common.models.audio.AudioOpusEncodeResult;
import com.ralmetor.atuman.common.utils.system.LogManager;

import java.util.function.Function;

public class AudioRecorder {
    private static final String TAG = "ATU_AudioRecorder";
    private AudioRecord audioRecord;

    /**
     * Holds exactly one frame, 960 shorts, so each read asks for 60 ms of audio.
     */
    private final short[] recordBuffer;

    private final AudioCodecManager mAudioCodecManager;

    public AudioRecorder(AudioCodecManager audioCodecManager) {
        this.mAudioCodecManager = audioCodecManager;
        this.recordBuffer = new short[AudioConfig.OPUS_FRAME_SIZE];
    }

    /**
     * Idempotent: once a record exists, init() returns true without building another.
     */
    public boolean init() {

        if (audioRecord != null) {
            return true;
        }

        try {
            // Any exception from building the record is logged and reported as false, leaving
            // audioRecord null.
            this.audioRecord = createAudioRecord();

            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                LogManager.INSTANCE.printLogError(TAG, "AudioRecord初始化失败");
                // Released and cleared, so that a later init() builds a new record.
                audioRecord.release();
                audioRecord = null;
                return false;
            }
            LogManager.INSTANCE.printLogDebug(TAG, "AudioRecord 初始化成功，缓冲区大小: " + AudioConfig.BUFFER_SIZE);
            return true;
        } catch (Exception e) {
            LogManager.INSTANCE.printLogError(TAG, "创建AudioRecord失败" + e);
            return false;
        }
    }

    public AudioRecord createAudioRecord() {
        return new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .setAudioFormat(
                        new AudioFormat.Builder()
                                .setEncoding(AudioConfig.AUDIO_FORMAT)
                                .setSampleRate(AudioConfig.SAMPLE_RATE)
                                .setChannelMask(AudioConfig.CHANNEL_CONFIG)
                                .build()
                )
                .setBufferSizeInBytes(AudioConfig.BUFFER_SIZE)
                .build();
    }

    public void startRecording() {
        // Needs a successful init(); with audioRecord null this throws.
        audioRecord.startRecording();
        LogManager.INSTANCE.printLogError(TAG, "开始录音");
    }

    public void getAudioData(Function<AudioOpusEncodeResult, Void> onFun) {
        // read returns the number of shorts read or a negative error code; zero also falls through
        // to the sleep branch.
        int readResult = audioRecord.read(recordBuffer, 0, recordBuffer.length);
        if (readResult > 0) {
            try {
                byte[] encodedData = mAudioCodecManager.encode(recordBuffer);

                if (encodedData == null) {
                    return;
                }

                // Frames whose samples read this time are all zero are dropped even though they
                // were already encoded. The callback only sees frames with at least one nonzero
                // sample.
                boolean hasAudioData = false;

                for (int i = 0; i < readResult; i++) {
                    if (recordBuffer[i] != 0) {
                        hasAudioData = true;
                        break;
                    }
                }

                if (hasAudioData) {
                    LogManager.INSTANCE.printLogDebug(TAG, "发送音频数据: " + encodedData.length + " bytes");
                    // 将short转换为byte数组
                    byte[] byteBuffer = new byte[readResult * 2];

                    for (int i = 0; i < readResult; i++) {
                        byteBuffer[i * 2] = (byte)(recordBuffer[i] & 0xFF);
                        byteBuffer[i * 2 + 1] = (byte)((recordBuffer[i] >> 8) & 0xFF);
                    }
                    AudioOpusEncodeResult audioOpusEncodeResult = new AudioOpusEncodeResult(encodedData, byteBuffer);
                    onFun.apply(audioOpusEncodeResult);
                }
            } catch (Exception e) {
                // Exceptions from encoding or from the callback are logged and not rethrown, so a
                // capture loop keeps running.
                LogManager.INSTANCE.printLogError(TAG, "发送音频数据失败" + e);
            }
        } else {
            try {
                // The blocking read already takes one frame length; only a failed read waits one,
                // 60 ms, before the next try.
                Thread.sleep(AudioConfig.OPUS_FRAME_DURATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing the field lets a later init() create a fresh record.
     */
    public void onDestroy() {
        if (this.audioRecord != null) {
            this.audioRecord.stop();
            this.audioRecord.release();
            this.audioRecord = null;
        }
    }
}
