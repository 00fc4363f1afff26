/*
 * Wraps one native Opus encoder and one decoder, both mono at AudioConfig.SAMPLE_RATE, behind
 * byte-array calls. decode turns a packet into little-endian 16-bit PCM and, if asked, floats;
 * encode turns one frame of shorts into a packet. Each call reuses one fixed buffer but returns
 * freshly allocated arrays, so a result stays valid after later calls. The handles stay live until
 * onDestroy frees them.
 */
package com.ralmetor.atuman.ability.audio;

import com.ralmetor.atuman.common.models.audio.AudioOpusDecodeResult;

import vip.inode.demo.opusaudiodemo.utils.OpusUtils;

public class AudioCodecManager {
    private long encoderHandle;
    private long decoderHandle;
    private final short[] decodedBuffer;
    private final byte[] encodedBuffer;

    public AudioCodecManager() {
        encoderHandle = OpusUtils.getInstance().createEncoder(
                AudioConfig.SAMPLE_RATE,
                1,
                32000
        );

        decoderHandle = OpusUtils.getInstance().createDecoder(
                AudioConfig.SAMPLE_RATE,
                1
        );

        // One frame is 16000 * 60 / 1000 = 960 samples; the encode output buffer gets 1920 bytes.
        decodedBuffer = new short[AudioConfig.OPUS_FRAME_SIZE];
        encodedBuffer = new byte[AudioConfig.OPUS_FRAME_SIZE * 2];
    }

    public AudioOpusDecodeResult decode(byte[] encodedData, boolean isNeedFloat) {
        int decodedLength = OpusUtils.getInstance().decode(decoderHandle, encodedData, decodedBuffer);
        if (decodedLength <= 0) {
            return null;
        }

        // Little-endian split, low byte first: sample -2 (0xFFFE) becomes bytes 0xFE, 0xFF.
        byte[] pcmData = new byte[decodedLength * 2];
        for (int i = 0; i < decodedLength; i++) {
            int shortValue = decodedBuffer[i];
            pcmData[i * 2] = (byte) (shortValue & 0xFF);
            pcmData[i * 2 + 1] = (byte) ((shortValue >> 8) & 0xFF);
        }

        // Always allocated with decodedLength entries and left all zero when isNeedFloat is false;
        // otherwise 16384 maps to 0.5.
        float[] floats = new float[decodedLength];
        if (isNeedFloat) {
            for (int i = 0; i < decodedLength; i++) {
                floats[i] = decodedBuffer[i] / 32768.0f;
            }
        }

        return new AudioOpusDecodeResult(pcmData, floats);
    }

    public byte[] encode(short[] pcmData) {
        int encodedLength = OpusUtils.getInstance().encode(encoderHandle, pcmData, 0, encodedBuffer);
        // Zero or negative lengths from the native encoder are reported as null.
        if (encodedLength <= 0) {
            return null;
        }

        byte[] result = new byte[encodedLength];
        System.arraycopy(encodedBuffer, 0, result, 0, encodedLength);

        return result;
    }

    /**
     * Zero marks a freed handle, so a second onDestroy does nothing.
     */
    public void onDestroy() {
        if (encoderHandle != 0) {
            OpusUtils.getInstance().destroyEncoder(encoderHandle);
            encoderHandle = 0;
        }

        if (decoderHandle != 0) {
            OpusUtils.getInstance().destroyDecoder(decoderHandle);
            decoderHandle = 0;
        }
    }
}
