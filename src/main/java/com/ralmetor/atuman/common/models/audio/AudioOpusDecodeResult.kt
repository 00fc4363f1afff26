package com.ralmetor.atuman.common.models.audio

/**
 * A decoded Opus packet: 16-bit little-endian PCM bytes, and the same samples as floats in
 * [-1, 1) when they were asked for (else zeros).
 */
class AudioOpusDecodeResult(val pcmData: ByteArray, val floatData: FloatArray)
