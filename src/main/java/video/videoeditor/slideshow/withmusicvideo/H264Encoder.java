/*
 * Encodes the slideshow as H.264 video by drawing each frame with a SurfaceRenderer onto the
 * encoder's input surface. configure fixes a 640x640, 25 fps format, connects the renderer to the
 * codec and computes the frame total. encodeFrame is then called repeatedly, each call rendering
 * and submitting one frame, until the total is reached and end of input is signalled.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

public class H264Encoder extends MediaEncoder {
	private SurfaceRenderer renderer;
	private Context context;
	private Project config;
	
	public H264Encoder(Context c,Project config) {
		this.context=c;
		this.config=config;
	}

	private long frameTimeMs(int index) {
		// Integer milliseconds at 25 fps: frame 3 gives 3000 / 25 = 120.
		return index * 1000 / 25;
	}
	private long frameTimeNs(int index){
		// The long literal keeps large indices from overflowing; frame 3 gives 120,000,000 ns.
		return index*1000000000L/25;
	}

	protected int computeBitrate(int width, int height, int fps){
		// One bit per pixel per frame: 640 × 640 × 25 = 10,240,000.
		return width * height * fps;
	}

	@Override
	public void configure() throws IOException {
		format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 640);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		format.setInteger(MediaFormat.KEY_BIT_RATE, computeBitrate(640,640,25));
		format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);// 1 second between I-frames

		codec=MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
		codec.configure(format,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);

		Viewport viewport=new Viewport(640, 640, 640, 640);
		// Create egl surface
		renderer=new SurfaceRenderer(context);
		// The input surface has to be created after configure and before start, which is why
		// codec.start comes last.
		renderer.setup(codec.createInputSurface(), viewport);

		renderer.setSlideshowData(config);
		renderer.setPlaying(true);
		codec.start();

		total=scaleDuration(25,config.getPhotoCount(),config.getPhotoDuration());
	}

	protected int scaleDuration(int l, int pCount, int pd){
		// Frames = fps × photo count × per-photo duration / 1000; 25, 10 photos and 3000 give 750.
		return (l*pCount*pd)/1000;
	}


	/**
	 * Feed input
	 * Using surface renderer
	 *
	 *
	 */
	public void encodeFrame() {
		if (!stopped) {
			DebugLog.log("H264Econder push count = " + processed);

			// Render the frame for the current time
			renderer.setCurrentTime(frameTimeMs(processed));
			renderer.render();
			// The encoder stamps this presentation time on the frame that swapBuffers submits.
			renderer.setPresentationTime(frameTimeNs(processed));
			// Renderer out frame
			renderer.swapBuffers();
			

			processed++;
			if( processed >= total) {
				// Clamping holds processed at total, and end of input is signalled once so the
				// codec can flush its remaining frames.
				processed=total;
				stopped=true;
				codec.signalEndOfInputStream();
			}
		}
	}


	@Override
	public void release() {
		if(renderer != null) {
			renderer.destroy();
		}
		super.release();
	}
}
