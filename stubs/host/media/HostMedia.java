// Host stand-ins for the device's media pieces that Robolectric lacks (test class path only):
// - Codec: a surface-input encoder whose input Surface, drawn through EGL, gives one output
//   sample per swapped frame at the frame's presentation time, and whose stream ends on
//   signalEndOfInputStream(); install() gives the AAC encoder and the raw PCM decoder input
//   buffers that hold a whole 1024-sample stereo frame, as a device's codecs do, and an MP3
//   decoder that gives each frame's length of silence (it decodes no sound);
// - Extractor: reads a WAV or MP3 music file as one audio track (format, samples, times, seeking);
// - Muxer: writes the samples into the file and lets the metadata retriever read the video's
//   duration and first frame from it.
// Tests and the start command register SHADOWS (@Config(shadows = ...)) and call install(), which
// also puts the public folders in the external storage's root, as on a device.
package media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.EGL14;
import android.os.Environment;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowEnvironment;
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
        // As on a device, the public folders (Movies, ...) sit in the external storage's root.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        ShadowEnvironment.setExternalStorageDirectory(movies.getParentFile().toPath());
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, copy));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, new ShadowMediaCodec.CodecConfig(8192, 8192, copy));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG, new ShadowMediaCodec.CodecConfig(8192, 8192, new Mp3Decoder()));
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
        private byte[] file;
        /** Each sample's {offset, size, time in us}. */
        private final List<long[]> samples = new ArrayList<>();
        private int index;

        /** A RIFF/WAVE file gives raw PCM in 4096-byte samples, an MP3 file its frames; anything else no track. */
        @Implementation
        protected void setDataSource(String path) throws IOException {
            file = Files.readAllBytes(Paths.get(path));
            ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            if (file.length < 12 || !new String(file, 0, 4).equals("RIFF") || !new String(file, 8, 4).equals("WAVE")) {
                readMp3();
                return;
            }
            int bytesPerSecond = 0;
            for (int at = 12; at + 8 <= file.length; at += 8 + b.getInt(at + 4)) {
                String id = new String(file, at, 4);
                if (id.equals("fmt ")) {
                    int channels = b.getShort(at + 10);
                    int rate = b.getInt(at + 12);
                    format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels);
                    bytesPerSecond = rate * channels * 2;
                } else if (id.equals("data") && format != null) {
                    int end = Math.min(file.length, at + 8 + b.getInt(at + 4));
                    for (int offset = at + 8; offset < end; offset += 4096) {
                        samples.add(new long[]{offset, Math.min(4096, end - offset), (offset - at - 8) * 1000000L / bytesPerSecond});
                    }
                }
            }
        }

        /** MPEG audio layer III frames, after an ID3v2 tag if there is one. */
        private void readMp3() {
            int at = file.length > 10 && new String(file, 0, 3).equals("ID3")
                    ? 10 + ((file[6] & 0x7f) << 21 | (file[7] & 0x7f) << 14 | (file[8] & 0x7f) << 7 | file[9] & 0x7f) : 0;
            long timeUs = 0;
            int[] frame;
            while (at + 4 <= file.length && (frame = mp3Frame(file, at)) != null) {
                if (format == null) {
                    format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, frame[1], frame[2]);
                }
                samples.add(new long[]{at, Math.min(frame[0], file.length - at), timeUs});
                timeUs += frame[3] * 1000000L / frame[1];
                at += frame[0];
            }
        }

        @Implementation
        protected int getTrackCount() {
            return format == null ? 0 : 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int track) {
            return format;
        }

        @Implementation
        protected void selectTrack(int track) {
        }

        /** Every sample is a sync sample: goes to the last one starting at or before the time. */
        @Implementation
        protected void seekTo(long timeUs, int mode) {
            index = 0;
            while (index + 1 < samples.size() && samples.get(index + 1)[2] <= timeUs) {
                index++;
            }
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            if (index >= samples.size()) {
                return -1;
            }
            long[] sample = samples.get(index);
            buffer.position(offset);
            buffer.put(file, (int) sample[0], (int) sample[1]);
            return (int) sample[1];
        }

        @Implementation
        protected long getSampleTime() {
            return index < samples.size() ? samples.get(index)[2] : -1;
        }

        @Implementation
        protected boolean advance() {
            index++;
            return index < samples.size();
        }

        @Implementation
        protected void release() {
        }
    }

    /** A layer III frame header at {@code at}: {length, sample rate, channels, samples}, or null. */
    static int[] mp3Frame(byte[] data, int at) {
        int b1 = data[at + 1] & 0xff;
        int b2 = data[at + 2] & 0xff;
        int version = (b1 >> 3) & 3;
        if ((data[at] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || ((b1 >> 1) & 3) != 1 || version == 1
                || b2 >> 4 == 0 || b2 >> 4 == 15 || ((b2 >> 2) & 3) == 3) {
            return null;
        }
        boolean mpeg1 = version == 3;
        int rate = new int[]{44100, 48000, 32000}[(b2 >> 2) & 3] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int kbps = (mpeg1 ? MPEG1_KBPS : MPEG2_KBPS)[b2 >> 4];
        int samples = mpeg1 ? 1152 : 576;
        return new int[]{samples / 8 * kbps * 1000 / rate + ((b2 >> 1) & 1), rate, (data[at + 3] & 0xff) >> 6 == 3 ? 1 : 2, samples};
    }

    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** Decodes each MP3 frame to silence of the frame's length: 16-bit PCM, the track's channels. */
    private static class Mp3Decoder implements ShadowMediaCodec.CodecConfig.Codec {
        private int channels = 2;

        @Override
        public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            byte[] data = new byte[in.remaining()];
            in.get(data);
            int[] frame = data.length >= 4 ? mp3Frame(data, 0) : null;
            out.put(new byte[frame == null ? 0 : frame[3] * channels * 2]);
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
