/*
 * Encodes the raw PCM file written by AudioDecoder into AAC frames. configure opens that file and
 * starts a stereo encoder. Each feedInput call reads one frame of 1024 samples, widens mono to
 * stereo when needed and queues the frame with a timestamp. When the expected sample count is used
 * up or the file ends, it queues end of stream instead.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.IOException;

public class M4aMediaEncoder extends MediaEncoder {
	private Context context;

	private final int bitRate = 128000;
	private final int channelCount=2;

	private final String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;
	private final int samplesPerFrame = 1024;

	private int sampleRate;
	private int channels;
	private int durationMs;
	private int sampleCount;
	private byte[] buffer;
	private int remainingSamples;

	FileInputStream pcmInput;

	public M4aMediaEncoder(Context c, int sampleRate, int channels, int durationSec) {
		this.context = c;
		// The value passed in is treated as milliseconds, because it is divided by 1000 below.
		this.durationMs = durationSec;
		this.sampleRate = sampleRate;
		this.channels = channels;
		// For 10000 at 44100 Hz: 10 × 44100 = 441000 samples, so total = 441000 / 1024 = 430
		// frames.
		this.sampleCount = (int) (durationSec / 1000.0f * sampleRate);
		this.total = sampleCount / samplesPerFrame;
		this.remainingSamples = sampleCount;

		DebugLog.log("M4AMediaEncoder sampleRate = " + this.sampleRate);
		DebugLog.log("M4AMediaEncoder channels = " + this.channels);
		DebugLog.log("M4AMediaEncoder numSamples = " + sampleCount);
		DebugLog.log("M4AMediaEncoder duration ms = " + durationSec);
	}

	@Override
	public void configure() throws IOException {
		pcmInput = new FileInputStream(AppStorage.getAudioTempFile(context));

		// Setup
		codec = MediaCodec.createEncoderByType(mimeType);
		// The encoder is always stereo; feedInput widens mono input to match.
		format = MediaFormat.createAudioFormat(mimeType,sampleRate, channelCount);
		format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

		codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		codec.start();
		// One frame of 16-bit stereo: 1024 samples × 2 bytes × 2 channels = 4096 bytes.
		buffer = new byte[samplesPerFrame * 2 * channelCount];
	}

	public void feedInput() throws IOException {
		// Get back buffer
		int bufferIndex = codec.dequeueInputBuffer(100);
		// Add audio sample into buffer
		if (!stopped && bufferIndex >= 0) {
			if (remainingSamples > 0) {
				inputBuffers[bufferIndex].clear();
				// Skip when a whole frame does not fit the input buffer
				if( buffer.length > inputBuffers[bufferIndex].remaining()  ) return;

				// Mono reads only half a frame, 2048 bytes; the widening loop fills the other
				// half.
				int byteCount = channels==1 ? buffer.length/2 : buffer.length;
				int read =  pcmInput.read(buffer,0,byteCount);

				/*
	             * Checks end of input clip.
	             */
				if (read >= 0) {
					// A short read near the end of the file is padded with silence so a full frame
					// is still queued.
					if (read < byteCount) {
						for (int i = read; i < byteCount; i++)
							buffer[i] = 0;
					}

				/*
				* Converts to stereo if needed.
				*/
					if(channels==1) {
						// Walks backward so each 2-byte mono sample is copied into its left and
						// right slots before those slots overwrite unread samples. Sample k moves
						// from bytes 2k..2k+1 to 4k..4k+3.
						for (int i=byteCount-1; i>=1; i-=2) {
							buffer[i*2+1] = buffer[i];
							buffer[i*2] = buffer[i-1];
							buffer[i*2-1] = buffer[i*2+1];
							buffer[i*2-2] = buffer[i*2];
						}
					}
					remainingSamples -= 1024;
				/*
                 * Processes end of data to feed last data chunk.
                 */
					if(remainingSamples >= 0)	{
						inputBuffers[bufferIndex].put(buffer);

						// Timestamp from the frame count: frame 10 at 44100 Hz is 10240 / 44100 s,
						// about 232199 µs.
						long presentationTimeUs = (long) (1000000.0 * (processed * samplesPerFrame) / (double) sampleRate );
						codec.queueInputBuffer(bufferIndex, 0, buffer.length, presentationTimeUs,0);
					}
					processed++;
				} else{
					// Reaching the end of the file before the expected count also closes the
					// input.
					codec.queueInputBuffer(bufferIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
					stopped =true;
				}
			} else {
				codec.queueInputBuffer(bufferIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				stopped =true;
			}
		}
	}

	@Override
	public void release() {
		if(pcmInput != null) {
			try {
				pcmInput.close();
			} catch (Exception e) { }
		}

		super.release();
	}
}
