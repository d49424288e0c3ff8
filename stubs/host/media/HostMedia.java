// Host stand-ins for the device's media pieces that Robolectric lacks (test class path only):
// - Codec: a surface-input encoder whose input Surface, drawn through EGL, gives one output
//   sample per swapped frame at the frame's presentation time, and whose stream ends on
//   signalEndOfInputStream(); install() gives the AAC encoder and the raw PCM decoder input
//   buffers that hold a whole 1024-sample stereo frame, as a device's codecs do;
// - Extractor: reads a WAV music file as one raw PCM track (format, sample times, seeking);
// - Muxer: writes the samples into the file and lets the metadata retriever read the video's
//   duration and first frame from it.
// Tests and the start command register SHADOWS (@Config(shadows = ...)) and call install().
package media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.EGL14;
import android.view.Surface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public final class HostMedia {
    public static final Class<?>[] SHADOWS = {Codec.class, Egl.class, EglExt.class, Extractor.class, Muxer.class};

    private static final Map<Surface, MediaCodec> encoders = new ConcurrentHashMap<>();
    private static final Map<EGLSurface, Surface> windows = new ConcurrentHashMap<>();
    private static final Map<EGLSurface, Long> frameTimes = new ConcurrentHashMap<>();

    private HostMedia() {
    }

    public static void install() {
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, copy));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, new ShadowMediaCodec.CodecConfig(8192, 8192, copy));
    }

    /** Queues one input buffer holding {@code data}, or drops it when the codec holds them all. */
    private static void queue(MediaCodec codec, byte[] data, long timeUs, int flags) {
        int index = codec.dequeueInputBuffer(0);
        if (index >= 0) {
            codec.getInputBuffer(index).put(data);
            codec.queueInputBuffer(index, 0, data.length, timeUs, flags);
        }
    }

    @Implements(MediaCodec.class)
    public static class Codec extends ShadowMediaCodec {
        @RealObject
        private MediaCodec real;

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(0));
            encoders.put(surface, real);
            return surface;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            queue(real, new byte[0], 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attributes, offset);
            if (window instanceof Surface) {
                windows.put(surface, (Surface) window);
            }
            return surface;
        }

        /** A frame swapped on an encoder's input surface becomes one sample: its time, 8 bytes. */
        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Surface window = windows.get(surface);
            MediaCodec codec = window == null ? null : encoders.get(window);
            if (codec != null) {
                long timeUs = frameTimes.getOrDefault(surface, 0L) / 1000;
                queue(codec, ByteBuffer.allocate(8).putLong(timeUs).array(), timeUs, 0);
            }
            return ShadowEGL14.eglSwapBuffers(display, surface);
        }
    }

    @Implements(EGLExt.class)
    public static class EglExt {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long timeNs) {
            frameTimes.put(surface, timeNs);
            return true;
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        private MediaFormat format;
        private byte[] pcm = new byte[0];
        private int position;
        private int sampleSize;
        private int bytesPerSecond;

        /** Finds the "fmt " and "data" chunks of a RIFF/WAVE file; anything else has no track. */
        @Implementation
        protected void setDataSource(String path) throws IOException {
            byte[] file;
            try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
                file = new byte[(int) in.length()];
                in.readFully(file);
            }
            ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            if (file.length < 12 || !new String(file, 0, 4).equals("RIFF") || !new String(file, 8, 4).equals("WAVE")) {
                return;
            }
            for (int at = 12; at + 8 <= file.length; at += 8 + b.getInt(at + 4)) {
                String id = new String(file, at, 4);
                if (id.equals("fmt ")) {
                    int channels = b.getShort(at + 10);
                    int rate = b.getInt(at + 12);
                    format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels);
                    bytesPerSecond = rate * channels * 2;
                } else if (id.equals("data")) {
                    pcm = new byte[Math.min(b.getInt(at + 4), file.length - at - 8)];
                    System.arraycopy(file, at + 8, pcm, 0, pcm.length);
                }
            }
        }

        @Implementation
        protected int getTrackCount() {
            return format == null ? 0 : 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return format;
        }

        @Implementation
        protected void selectTrack(int index) {
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            position = (int) Math.min(pcm.length, timeUs * bytesPerSecond / 1000000L) & ~3;
        }

        /** One sample is 4096 bytes of PCM, or what is left; -1 at the end. */
        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            int size = Math.min(Math.min(4096, buffer.capacity() - offset), pcm.length - position);
            if (size <= 0) {
                return -1;
            }
            buffer.position(offset);
            buffer.put(pcm, position, size);
            return sampleSize = size;
        }

        @Implementation
        protected long getSampleTime() {
            return position < pcm.length ? position * 1000000L / bytesPerSecond : -1;
        }

        @Implementation
        protected boolean advance() {
            position = Math.min(pcm.length, position + sampleSize);
            return position < pcm.length;
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(MediaMuxer.class)
    public static class Muxer {
        private String path;
        private FileOutputStream out;
        private final List<MediaFormat> tracks = new ArrayList<>();
        private final List<long[]> times = new ArrayList<>();

        @Implementation
        protected void __constructor__(String path, int format) throws IOException {
            this.path = path;
            out = new FileOutputStream(path);
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            tracks.add(format);
            times.add(new long[]{-1, -1});
            return tracks.size() - 1;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
            byte[] bytes = new byte[info.size];
            data.position(info.offset);
            data.get(bytes);
            out.write(bytes);
            long[] last = times.get(track);
            last[0] = last[1];
            last[1] = info.presentationTimeUs;
        }

        /** The file lasts until the end of its longest track's last sample. */
        @Implementation
        protected void stop() throws IOException {
            out.close();
            long durationUs = 0;
            for (int i = 0; i < tracks.size(); i++) {
                long[] last = times.get(i);
                durationUs = Math.max(durationUs, last[1] + Math.max(0, last[1] - last[0]));
                if (tracks.get(i).containsKey(MediaFormat.KEY_WIDTH)) {
                    Bitmap frame = Bitmap.createBitmap(tracks.get(i).getInteger(MediaFormat.KEY_WIDTH),
                            tracks.get(i).getInteger(MediaFormat.KEY_HEIGHT), Bitmap.Config.ARGB_8888);
                    // Robolectric's getFrameAtTime() without a time asks for the frame at 1 us.
                    ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
                }
            }
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(durationUs / 1000));
        }

        @Implementation
        protected void release() {
        }
    }
}
