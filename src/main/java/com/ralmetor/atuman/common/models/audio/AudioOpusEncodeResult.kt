package com.ralmetor.atuman.common.models.audio

/**
 * One recorded frame: its Opus packet and its 16-bit little-endian PCM bytes.
 */
class AudioOpusEncodeResult(val opusData: ByteArray, val pcmData: ByteArray)
