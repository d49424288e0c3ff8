/*
 * Runs a whole export into an MP4 file. setup creates the muxer and starts the video encoder; when
 * an audio clip is given, it also prepares a decoder for the part of the clip that matches the
 * project length. encodeAll first decodes that audio fully to a PCM file, then builds the audio
 * encoder. It then loops, interleaving video and audio frames into the muxer, and releases
 * everything at the end. Progress and cancellation travel through the ValueFilter given to the
 * constructor and through stop.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.media.MediaMuxer;

import java.io.IOException;

public class MediaEncodeManager {
	private Context context;

	// Manager
	private MediaMuxer muxer;
	private H264Encoder videoEncoder;
	private M4aMediaEncoder audioEncoder;
	private AudioDecoder audioDecoder;

	private volatile boolean stopRequested = false;
	private ValueFilter listener;

	/**
	 * Maps decoding progress into the first third of the overall range. It returns the manager's
	 * stop flag, so the decoder ends its loop once the export is stopped.
	 */
	class AudioProgressListener implements ValueFilter {
		@Override
		public boolean accept(float value) {
			DebugLog.log("**Decoding ... "+ (value * 100) + " %");
			notifyProgress( value / 3.0f);
			return stopRequested;
		}
	}

	private void notifyProgress(float value) {
		// Nothing is reported after a stop, and a true answer from the listener latches the stop.
		if( !stopRequested && listener != null) {
			if (listener.accept(value)) stopRequested = true;
		}
	}


	public MediaEncodeManager(Context context,ValueFilter l) {
		this.context = context;
		this.listener = l;
	}

	public void encodeAll() throws IOException {
		boolean audioEncodeFinished;
		boolean videoEncodedFinished = false;

		DebugLog.log("**********************Encode Start ************************");

		if(audioDecoder != null) {
			DebugLog.log("**Start Audio Decode");
			// Decoding has to finish before the encoder is built, because the encoder reads the
			// PCM file that decoding writes.
			audioDecoder.decodeTo(new AudioProgressListener());

			audioEncoder = new M4aMediaEncoder(context,
					audioDecoder.getSampleRate(),
					audioDecoder.getChannelCount(),
					(int) (audioDecoder.getDurationSec()));
			audioEncoder.start();
			audioEncodeFinished = false;
		} else {
			audioEncoder = null;
			DebugLog.log("**No Audio !!");
			audioEncodeFinished=true;
		}

		// Without audio, the audio track counts as already added, so video is never held back
		// waiting for it.
		boolean audioTrackAdded = audioEncodeFinished;
		boolean videoTrackAdded = false;
		boolean muxerStarted = false;

		float videoProgress;
		float audioProgress;
		float progress;

		do {
			if (!videoEncodedFinished)	{
				// Once the video track is added, wait for the audio track
				if(!videoTrackAdded || audioTrackAdded) {
					videoEncoder.encodeFrame();
					// drain returning false means this encoder is done.
					videoEncodedFinished = !videoEncoder.drain(muxer);
				}

				videoProgress = videoEncoder.getProgress();
			}
			else videoProgress=1.0f;

			if(!audioEncodeFinished) {
				// Once the audio track is added, wait for the video track
				if(videoTrackAdded || !audioTrackAdded) {
					audioEncoder.feedInput();
					audioEncodeFinished = !audioEncoder.drain(muxer);
				}

				audioProgress = audioEncoder.getProgress();
			} else audioProgress = 1.0f;

			if (!videoTrackAdded)  {
				videoTrackAdded = videoEncoder.isTrackAdded();
				if (videoTrackAdded) {
					DebugLog.log("**Add Video Track!");
				}
			}

			if(!audioTrackAdded) {
				audioTrackAdded = audioEncoder.isTrackAdded();
				if(audioTrackAdded) {
					DebugLog.log("**Add Audio Track!");
				}
			}

			// The muxer is started exactly once, as soon as both tracks exist.
			if (audioTrackAdded && videoTrackAdded && !muxerStarted) {
				muxer.start();
				DebugLog.log("**Muxer Start !!");
				muxerStarted = true;
			}


			// Break if both finished
			if (videoEncodedFinished && audioEncodeFinished) {
				DebugLog.log("**MediaEncoder Finished flag");
				progress = 1.0f;
				notifyProgress(progress);
				break;
			} else {

				// With audio, decoding counts as one finished third: audio 0.5 and video 0.25 give
				// (0.5 + 0.25 + 1) / 3 ≈ 0.58.
				if (audioEncoder != null) progress = (audioProgress + videoProgress+1.0f) / 3.0f;
				else progress = videoProgress;

				notifyProgress(progress);
				if(stopRequested) break;
			}

		} while (true);

		// Release any hold encoder
		if (videoEncoder != null) videoEncoder.release();
		if (audioEncoder != null) audioEncoder.release();

		// Mux and clear all media
		if (muxer != null) {
			// MediaMuxer.stop throws if the muxer never started, hence the check.
			if (muxerStarted) {
				muxer.stop();
			}
			muxer.release();
		}
		DebugLog.log("**********************Encode End ************************");
	}

	public void setup(Project project,String savePath, AudioClip audio) throws Exception {
		muxer = new MediaMuxer(savePath,
				MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

		videoEncoder = new H264Encoder(context, project);
		videoEncoder.start();

		if(audio != null) {
			int start = audio.getStartTime();
			// The audio span is the project duration counted from the clip start, cut off at the
			// clip end. Start 2000, duration 30000 and clip end 20000 give an end of 20000.
			int endMs = start + (int) project.getDuration();
			if(endMs > audio.getEndTime())
				endMs = audio.getEndTime();
			audioDecoder = new AudioDecoder(audio.getFilePath(), start, endMs);
			audioDecoder.prepare(context);
		}
	}

	public void stop() {
		// The stop is also forwarded to the decoder, so it takes effect during decoding too.
		stopRequested = true;
		if(audioDecoder != null) {
			audioDecoder.requestStop();
		}
	}

}
