/*
 * Decodes the first audio track of a media file into raw PCM bytes written to a temporary file,
 * limited to the window between startSec and endSec. prepare opens the source, selects and seeks
 * the track, starts a decoder and opens the output, so it must run before decodeTo. decodeTo
 * loops, feeding compressed samples into the codec and writing each decoded chunk to the file. It
 * stops when both input and output have reached end of stream or a stop is requested, then
 * releases the extractor, decoder and file. Progress goes out through a ValueFilter, and a true
 * answer from it stops the loop.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AudioDecoder {
    /**
     * Window start. seekTo multiplies it by 1000 to get microseconds, and it is compared with
     * sample times, so the code treats it as milliseconds despite the name.
     */
    private int startSec;
    private int endSec;
    private MediaExtractor extractor;
    private int channelCount;
    private int sampleRate;
    private MediaFormat format;
    private String inputPath;
    private MediaCodec decoder;
    private  FileOutputStream output;
    /**
     * Volatile because requestStop may be called from another thread while decodeTo loops; the
     * flag is checked once per pass.
     */
    private volatile boolean stopRequested=false;
    private ByteBuffer inputBuffers[];
    private ByteBuffer outputBuffers[];
    private MediaCodec.BufferInfo bufferInfo;
    private boolean skipHeader;
    private boolean inputEof;
    private boolean outputEof;
    private int counter = 0;

    /**
     * Current size of outBuffer; the buffer is reallocated only when a larger decoded chunk
     * arrives.
     */
    private int maxOutSize;
    private byte outBuffer[];

    public AudioDecoder(String path, int startSec, int endSec) {
        this.startSec = startSec;
        this.endSec = endSec;
        this.inputPath = path;
    }

    /**
     * Turns a sample time into the fraction of the window covered. With start 2000, end 12000 and
     * a time of 7,000,000 µs: 7000 - 2000 = 5000, and 5000 / 10000 gives 0.5. A negative time
     * marks end of input and reports 1.0.
     */
    private void reportProgress(ValueFilter l, long presentationTimeUs) {
        float progress = 1.0f;
        if(presentationTimeUs >= 0) {
            progress = (float) ((int) (presentationTimeUs / 1000) - startSec) / getDurationSec();
        }
        if(l != null) {
            // A true answer from the listener latches a stop, which ends decodeTo after the
            // current pass.
            if (l.accept(progress)) stopRequested = true;
        }
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void requestStop() {
        stopRequested = true;
    }

    public void prepare(Context context) throws Exception {
        File tmpAudio = AppStorage.getAudioTempFile(context);

        // Removes output from an earlier run so the new PCM stream starts from an empty file.
        if(tmpAudio.exists()) tmpAudio.delete();

        extractor = new MediaExtractor();
        extractor.setDataSource(inputPath);

        int trackCount = extractor.getTrackCount();

        format = null;
        // Find audio track
        int i = 0;
        // Takes the first track whose MIME type starts with audio/. The break leaves format
        // holding that track's format, which later configures the decoder.
        for (; i < trackCount; i++) {
            format = extractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                break;
            }
        }

        // Check if found audio track or not
        if (i == trackCount) throw new Exception("No audio track found in " + inputPath);


        // Seek to  position
        extractor.seekTo(startSec * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        // Configure decoder
        decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        decoder.configure(format, null, null, 0);
        decoder.start();

        // Accessing buffers
        inputBuffers = decoder.getInputBuffers();
        outputBuffers = decoder.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();

        // Declare flags
        skipHeader = true;
        // Both end flags start false, and decodeTo keeps looping until both are true.
        inputEof = false;
        outputEof = false;
        maxOutSize = 0;

        // This stream is closed only at the end of decodeTo.
        output = new FileOutputStream(tmpAudio);
    }

    public void decodeTo(ValueFilter listener) throws IOException {

        // Each pass hands at most one sample to the codec and takes back at most one decoded
        // buffer. Both calls use a 100 µs timeout so neither side blocks the other.
        do {
            // Get media in from extractor and enqueue to decoder and handle codec config
            int inputIdx = decoder.dequeueInputBuffer(100);
            if(!inputEof && inputIdx >= 0) {
                int size = extractor.readSampleData(inputBuffers[inputIdx],0);
                // Skip a 2-byte AAC config sample at the start
                if (skipHeader==true && format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_AUDIO_AAC)
                        && size == 2) {
                    // Only the first sample read can be skipped this way, because skipHeader is
                    // cleared after any handled input buffer.
                    extractor.advance();
                }
                else {
                    // Check end of stream is reach
                    if (size >= 0 ) {
                        long presentationTimeUs = extractor.getSampleTime();
                        // Samples at or past the window end are not decoded; an empty buffer
                        // flagged end of stream closes the input instead. With end 12000, a sample
                        // at 12,000,000 µs already ends input.
                        if(presentationTimeUs < endSec*1000) {
                            decoder.queueInputBuffer(inputIdx, 0, size, presentationTimeUs, 0);
                            extractor.advance();

                            // Report run time
                            reportProgress(listener, presentationTimeUs);
                        }
                        else {
                            decoder.queueInputBuffer(inputIdx, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEof = true;
                            reportProgress(listener, -1);
                        }
                    } else {
                        // readSampleData returns a negative size when the track has no more
                        // samples, which also closes the input.
                        decoder.queueInputBuffer(inputIdx, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputEof = true;

                        reportProgress(listener, -1);
                    }
                }
                // Change flag
                skipHeader=false;
            }


            // Get media out from decoder and write to file
            if(!outputEof) {
                int outIdx = decoder.dequeueOutputBuffer(bufferInfo, 100);
                if (outIdx >= 0 && bufferInfo.size > 0) {
                    // re-allocate outbuffer if maxsize exceed

                    if (maxOutSize < bufferInfo.size) {
                        maxOutSize = bufferInfo.size;
                        outBuffer = new byte[bufferInfo.size];
                    }

                    outputBuffers[outIdx].get(outBuffer, 0, bufferInfo.size);
                    outputBuffers[outIdx].clear();

                    // The codec buffer is handed back before the file write, since its bytes are
                    // already copied into outBuffer.
                    decoder.releaseOutputBuffer(outIdx, false);

                    output.write(outBuffer, 0, bufferInfo.size);
                    output.flush();
                } else if (outIdx >= 0) {
                    // An empty buffer still has to be released so the codec can reuse it.
                    decoder.releaseOutputBuffer(outIdx, false);
                } else if (outIdx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // The codec replaced its output buffer array; without refreshing it, indices
                    // would point into the stale array.
                    outputBuffers = decoder.getOutputBuffers();
                }

                // Only the end-of-stream flag on the output side ends decoding, and it can arrive
                // on an empty buffer.
                if((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputEof = true;
                }
            }

        } while((!inputEof || !outputEof) && !stopRequested);

        // Cleanup runs whether the loop ended normally or by a stop, so the decoder cannot be used
        // again afterwards.
        if(output != null) {
            output.close();
        }
        if(extractor != null) {
            extractor.release();
        }
        if(decoder != null) {
            decoder.stop();
            decoder.release();
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Window length in the same unit as startSec and endSec; reportProgress divides by it.
     */
    public int getDurationSec() {
        return endSec - startSec;
    }

}
