/*
 * Base class for a MediaCodec encoder that feeds a MediaMuxer track. A subclass's configure must
 * put a codec in the codec field, and start then caches that codec's input and output buffer
 * arrays. drain handles at most one output buffer per call, registers the track with the muxer
 * when the output format arrives, writes encoded samples to it, and returns false once end of
 * stream is seen. isTrackAdded tells callers when the muxer track exists, getProgress reads the
 * protected processed and total counters, and release stops and frees the codec.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class MediaEncoder {

    /**
     * Wait of 1000 microseconds (1 ms) per dequeueOutputBuffer call, so each drain call waits only
     * about a millisecond for output.
     */
    protected static final int TIMEOUT_USEC=1000;
    protected MediaFormat format;
    protected MediaCodec codec;
    protected MediaCodec.BufferInfo bufferInfo;
    protected ByteBuffer[] outputBuffers;
    protected ByteBuffer[] inputBuffers;

    protected boolean stopped;
    protected boolean endOfStream;
    private boolean trackAdded = false;

    protected int processed = 0;
    protected int total = 0;


    private int trackIndex;



    public MediaEncoder() {
        bufferInfo = new MediaCodec.BufferInfo();
        trackIndex=0;
        stopped = false;
        endOfStream = false;
    }

    /**
     * Float division does not throw: with total at 0 this gives NaN (0/0) or Infinity. For
     * example, 30 of 120 gives 0.25.
     */
    public float getProgress() {
        return ((float) processed / (float) total);
    }

    public abstract void configure() throws IOException ;


    public boolean isEndOfStream() {
        return endOfStream;
    }

    /**
     * Handles one dequeue result per call. Returns true while more output is expected and false
     * once end of stream has been seen, whether now or on an earlier call. Info codes refresh the
     * buffer array or register the output format as a muxer track; real buffers are written at
     * trackIndex and released back to the codec.
     */
    public boolean drain(MediaMuxer mMediaMuxer) {
        String status=null;
        if (!isEndOfStream()) {
            int outBufferIndex = codec.dequeueOutputBuffer(bufferInfo,TIMEOUT_USEC);
            // On a timeout there is nothing to handle, so control goes straight to the
            // end-of-stream test below.
            if(outBufferIndex!=MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers=codec.getOutputBuffers();
                } else if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer assigns the index used by every later writeSampleData; until this
                    // code arrives, trackIndex is 0 and trackAdded is false.
                    trackIndex=mMediaMuxer.addTrack(codec.getOutputFormat());
                    trackAdded = true;
                } else if (outBufferIndex < 0 || bufferInfo.size <= 0 || bufferInfo.presentationTimeUs < 0) {
                    if (outBufferIndex < 0) {
                        status = "MediaEncoder outBufferIndex < 0";
                    } else {
                        Logger2.debug("?MediaEncoder Exception Status");
                        Logger2.debug("?index = " + outBufferIndex);
                        Logger2.debug("?size  = " + bufferInfo.size);
                        status = "?presentationTimeUs = " + bufferInfo.presentationTimeUs;
                        codec.releaseOutputBuffer(outBufferIndex, false);
                    }
                    Logger2.debug(status);
                } else {
                    // Codec-config buffers are not written as samples. Zeroing size skips the
                    // write, but the buffer is still released below.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        Logger2.debug("MediaEncoder codec config rev");
                        bufferInfo.size = 0;
                    }
                    if (bufferInfo.size > 0) {
                        mMediaMuxer.writeSampleData(trackIndex, outputBuffers[outBufferIndex], bufferInfo);
                        outputBuffers[outBufferIndex].clear();
                    }
                    codec.releaseOutputBuffer(outBufferIndex, false);
                }
            }

            // Checked after every dequeue path, so an end-of-stream buffer is written and released
            // before drain reports false.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                endOfStream = true;
                status="MediaEncoder Pop BUFFER_FLAG_END_OF_STREAM";
            } else {
                return true;
            }
        } else {
            status="Output Buffer Null";
        }
        Logger2.log(status);
        return false;
    }

    public boolean isTrackAdded() {
        return trackAdded;
    }

    public void release() {
        if (codec!=null) {
            // Nulling codec afterwards makes repeat calls do nothing.
            codec.stop();
            codec.release();
            codec = null;

        }

    }

    public void start() throws IOException {
        // configure must leave a non-null codec. The buffer arrays are fetched only after it,
        // because drain indexes outputBuffers by the dequeued index.
        configure();
        outputBuffers = codec.getOutputBuffers();
        inputBuffers = codec.getInputBuffers();
    }

}
