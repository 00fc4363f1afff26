package vip.inode.demo.opusaudiodemo.utils;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native Opus binding the app was written against (no registry serves it): the
 * same handle-based calls, handed on to the pure-Java Opus codec Concentus.
 */
public class OpusUtils {

    private static final OpusUtils INSTANCE = new OpusUtils();

    private final AtomicLong nextHandle = new AtomicLong(1);
    private final Map<Long, OpusEncoder> encoders = new ConcurrentHashMap<>();
    private final Map<Long, OpusDecoder> decoders = new ConcurrentHashMap<>();

    public static OpusUtils getInstance() {
        return INSTANCE;
    }

    /** Returns a handle, or 0 when the codec refuses the settings. */
    public long createEncoder(int sampleRate, int channels, int bitrate) {
        try {
            OpusEncoder encoder = new OpusEncoder(sampleRate, channels, OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setBitrate(bitrate);
            long handle = nextHandle.getAndIncrement();
            encoders.put(handle, encoder);
            return handle;
        } catch (OpusException e) {
            return 0;
        }
    }

    public long createDecoder(int sampleRate, int channels) {
        try {
            long handle = nextHandle.getAndIncrement();
            decoders.put(handle, new OpusDecoder(sampleRate, channels));
            return handle;
        } catch (OpusException e) {
            return 0;
        }
    }

    /** Encodes one frame of pcm from offset; returns the packet's length, or a negative error. */
    public int encode(long handle, short[] pcm, int offset, byte[] out) {
        OpusEncoder encoder = encoders.get(handle);
        if (encoder == null) {
            return -1;
        }
        try {
            return encoder.encode(pcm, offset, pcm.length - offset, out, 0, out.length);
        } catch (OpusException e) {
            return -1;
        }
    }

    /** Decodes one packet into out; returns the samples per channel, or a negative error. */
    public int decode(long handle, byte[] encoded, short[] out) {
        OpusDecoder decoder = decoders.get(handle);
        if (decoder == null) {
            return -1;
        }
        try {
            return decoder.decode(encoded, 0, encoded.length, out, 0, out.length, false);
        } catch (OpusException e) {
            return -1;
        }
    }

    public void destroyEncoder(long handle) {
        encoders.remove(handle);
    }

    public void destroyDecoder(long handle) {
        decoders.remove(handle);
    }
}
