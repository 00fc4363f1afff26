/*
 * Decodes Opus packets with the shared AudioCodecManager and writes the PCM to a track that is
 * rebuilt on demand. After the constructor, audioTrack and isAudioTrackPlaying are changed only by
 * tasks on the single executor thread. handleTTSStart rebuilds and starts the track, and play
 * decodes and writes packets in order. handleTTSStop flushes and stops, and stopCurrentAudio drops
 * buffered audio and rebuilds. The guard in every queuing method makes calls after shutdown do
 * nothing instead of throwing RejectedExecutionException.
 */
package com.ralmetor.atuman.ability.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.ralmetor.atuman.common.models.audio.AudioOpusDecodeResult;
import com.ralmetor.atuman.common.utils.system.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plays Opus packets as 16 kHz mono PCM through a streaming AudioTrack. Work queued on the
 * single-thread executor runs in submission order. Only the constructor touches the track on the
 * caller's thread; stopAudioAndReset and onDestroy queue their work on the executor too.
 */
public class AudioTrackPlayer {
    private static final String TAG = "ATU_AudioTrackPlayer";
    private AudioTrack audioTrack;
    /**
     * Whether play() has been called on the current track. handleTTSStop clears it so the next
     * packet restarts the same track.
     */
    private boolean isAudioTrackPlaying = false;
    private final AudioCodecManager mAudioCodecManager;

    private final ExecutorService audioExecutor;

    public AudioTrackPlayer(AudioCodecManager audioCodecManager) {
        this.mAudioCodecManager = audioCodecManager;
        this.audioExecutor = Executors.newSingleThreadExecutor();
        AudioTrack.getMinBufferSize(AudioConfig.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioConfig.AUDIO_FORMAT);
        try {
            // A failure here is only logged; the first play() rebuilds a null or uninitialized
            // track.
            audioTrack = createAudioTrack();
            int playerState = audioTrack.getState();
            if (playerState == AudioTrack.STATE_INITIALIZED) {
                LogManager.INSTANCE.printLogDebug(TAG, "AudioTrack初始化成功");
            } else {
                LogManager.INSTANCE.printLogDebug(TAG, "AudioTrack初始化失败: " + playerState);
            }
        } catch (Exception e) {
            LogManager.INSTANCE.printLogError(TAG, "创建AudioTrack失败:" + e);
        }
    }

    /**
     * Runs on the executor after the work already queued. With audioTrack null, the next play()
     * builds a new track.
     */
    public void stopAudioAndReset() {
        if (!audioExecutor.isShutdown() && !audioExecutor.isTerminated()) {
            audioExecutor.execute(() -> {
                if (audioTrack != null) {
                    // Any exception from stop or release is logged, and the field is still cleared
                    // afterwards.
                    try {
                        audioTrack.stop();
                        audioTrack.release();
                    } catch (Exception e) {
                        LogManager.INSTANCE.printLogError(TAG, "停止播放失败" + e);
                    }
                    audioTrack = null;
                }
            });
        }
    }

    public void handleTTSStart() {
        if (!audioExecutor.isShutdown() && !audioExecutor.isTerminated()) {
            // Replaces any existing track with a new, already playing one, discarding audio not
            // yet played.
            audioExecutor.execute(this::initAudioTrack);
        }
    }

    public void handleTTSStop() {
        if (!audioExecutor.isShutdown() && !audioExecutor.isTerminated()) {
            audioExecutor.execute(() -> {
                try {
                    if (audioTrack != null && isAudioTrackPlaying) {
                        // Flushing before stop discards queued data, so playback ends at once
                        // instead of draining the buffer.
                        audioTrack.flush();
                        audioTrack.stop();
                        isAudioTrackPlaying = false;
                    }
                } catch (Exception e) {
                    LogManager.INSTANCE.printLogError(TAG, "停止音频播放失败" + e);
                }
            });
        }
    }

    public void play(byte[] opusData, PlayCallback playCallback) {
        if (opusData == null || opusData.length == 0) {
            return;
        }
        // Copied because decoding happens later on the executor, after the caller may have reused
        // its array.
        final byte[] dataCopy = opusData.clone();
        if (!audioExecutor.isShutdown() && !audioExecutor.isTerminated()) {
            audioExecutor.execute(() -> {
                try {
                    // Rebuilds after stopAudioAndReset cleared the track or when the constructor's
                    // track failed. If the rebuild fails too, the play or write below throws and
                    // the packet is dropped with a log.
                    if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        initAudioTrack();
                    }
                    if (!isAudioTrackPlaying) {
                        audioTrack.play();
                        isAudioTrackPlaying = true;
                    }
                    // Float output is not requested, so the result passed to the callback carries
                    // an all-zero float array.
                    AudioOpusDecodeResult audioOpusDecodeResult = mAudioCodecManager.decode(dataCopy, false);
                    if (audioOpusDecodeResult == null) {
                        return;
                    }
                    // WRITE_BLOCKING waits until all bytes are queued, so the executor is paced by
                    // playback. A 960-sample packet is 1920 bytes, or 60 ms of audio.
                    int written = audioTrack.write(audioOpusDecodeResult.getPcmData(), 0, audioOpusDecodeResult.getPcmData().length, AudioTrack.WRITE_BLOCKING);
                    if (written < 0) {
                        LogManager.INSTANCE.printLogError(TAG, "音频播放失败: " + written);
                    }
                    // Runs on the executor thread, after the write, even when the write reported
                    // an error.
                    playCallback.playCallback(audioOpusDecodeResult);
                } catch (Exception e) {
                    LogManager.INSTANCE.printLogError(TAG, "处理音频数据失败" + e);
                }
            });
        }
    }

    /**
     * Runs only on the executor. The old track is stopped and released first, so at most one track
     * stays open. On failure the flag is cleared, and a track that did not initialize may be left
     * in the field.
     */
    private void initAudioTrack() {
        try {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
            }
            audioTrack = createAudioTrack();
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioTrack初始化失败");
            }
            audioTrack.play();
            isAudioTrackPlaying = true;
        } catch (Exception e) {
            LogManager.INSTANCE.printLogError(TAG, "初始化AudioTrack失败: " + e.getMessage());
            isAudioTrackPlaying = false;
        }
    }

    /**
     * flush only discards data while the track is paused or stopped, hence pause first. The
     * callback runs on the executor before the rebuild. When shouldStopAudioTrack is false,
     * nothing happens and the callback is not called.
     */
    public void stopCurrentAudio(boolean shouldStopAudioTrack, Function0<Unit> onAudioStopped) {
        if (!audioExecutor.isShutdown() && !audioExecutor.isTerminated()) {
            audioExecutor.execute(() -> {
                try {
                    if (audioTrack != null && shouldStopAudioTrack) {
                        audioTrack.pause();
                        audioTrack.flush();
                        onAudioStopped.invoke();
                        initAudioTrack();
                    }
                } catch (Exception e) {
                    LogManager.INSTANCE.printLogError(TAG, "停止音频播放失败" + e);
                }
            });
        }
    }

    /**
     * 65536 bytes hold 32768 mono 16-bit samples, about 2.05 seconds at 16 kHz.
     */
    private AudioTrack createAudioTrack() {
        return new AudioTrack.Builder()
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build()
                )
                .setAudioFormat(
                        new AudioFormat.Builder()
                                .setEncoding(AudioConfig.AUDIO_FORMAT)
                                .setSampleRate(AudioConfig.SAMPLE_RATE)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build()
                )
                .setBufferSizeInBytes(AudioConfig.PLAY_BUFFER_SIZE)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                .build();
    }

    /**
     * Read from the caller's thread without synchronization, so the executor may have just
     * replaced or cleared the track.
     */
    public AudioTrack getAudioTrack() {
        return audioTrack;
    }

    public void onDestroy() {
        // Tasks already queued still run, and the track is released after them, so none of them
        // builds a track that nothing releases. New calls are ignored once shutdown starts.
        stopAudioAndReset();
        audioExecutor.shutdown();
    }

    public interface PlayCallback {
        public void playCallback(AudioOpusDecodeResult result);
    }
}
