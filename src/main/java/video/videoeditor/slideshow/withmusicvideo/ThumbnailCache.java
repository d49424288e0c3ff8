/*
 * Caches scaled-down bitmaps by file path and loads missing ones on the shared thread pool.
 * getThumbnail returns the cached bitmap or null, and on a miss starts one load for that path. The
 * load task stores its result under the same lock, so a later call for that path finds it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

public class ThumbnailCache {


	private Bitmap bitmap;

	private final int thumbSize = 96;
	private HashMap<String,Bitmap> bitmapCache = new HashMap<String,Bitmap>();
	/**
	 * Paths with a load in flight, so repeated requests for the same path start only one task.
	 */
	private HashSet<String> pendingPaths = new HashSet<String>();
	
	private final Object lock = new Object();
	
	private static ThumbnailCache instance;
	
	public ThumbnailCache(){

	}
	
	public static ThumbnailCache getInstance(){
		if (instance == null){
			instance = new ThumbnailCache();
		}
		return instance;
	}
	
	



	public Bitmap getThumbnail(String path){
		synchronized (lock){
			Log.d("NK:-",path);
			bitmap = bitmapCache.get(path);
			// A recycled bitmap counts as missing and triggers a reload. While that load runs,
			// callers keep getting null or the recycled bitmap.
			if ((bitmap ==null || bitmap.isRecycled()) && !pendingPaths.contains(path)){

				pendingPaths.add(path);
				ThumbnailLoadTask task = new ThumbnailLoadTask();
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{path});
			} 

			return bitmap;
		}
	}
	
	
	/**
	 * Recycles every cached bitmap, so views still holding one must not draw it afterward.
	 */
	public void clear(){
		synchronized (lock){
			for (String path : bitmapCache.keySet()){
				Bitmap p = bitmapCache.get(path);
				if (p != null && !p.isRecycled()){
					p.recycle();
				}
			}
			bitmapCache.clear();
			pendingPaths.clear();
			
		}
	}




	class ThumbnailLoadTask extends AsyncTask {

		private String path;

		private ThumbnailLoadTask(){}

		protected Bitmap loadThumbnail(String...args){
			// The path is saved here so deliverThumbnail, which runs after this, can key the
			// result.
			path = args[0];
			return BitmapUtils.decodeScaled(args[0], thumbSize);
		}



		protected void deliverThumbnail(Bitmap result){
			synchronized (lock){
				if (result != null){
					bitmapCache.put(path, result);
				}
				// A failed decode still clears the pending mark, so the next getThumbnail retries.
				pendingPaths.remove(path);
			}
			super.onPostExecute(result);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadThumbnail((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			deliverThumbnail((Bitmap) result);
		}
	}



}
