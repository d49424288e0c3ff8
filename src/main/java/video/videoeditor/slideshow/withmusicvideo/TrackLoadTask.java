/*
 * Fetches a track list for one collection on a background thread and returns it to a listener.
 * When needed, it first refreshes the loader's local copy from the network. onPreExecute calls
 * onLoadStart and onPostExecute passes the list to onLoadComplete.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public class TrackLoadTask extends AsyncTask{
	
	public interface TrackLoadListener {
		void onLoadStart();
		void onLoadComplete(ArrayList<MusicTrack> results);
	}

	private Context context;
	private TrackLoadListener listener;


	public TrackLoadTask(Context c, TrackLoadListener listener){
		
		this.context = c;
		this.listener = listener;
		
	}

	protected ArrayList<MusicTrack> loadTracks(Integer... params){
		// Expects two parameters: the collection id, and a flag where 1 forces a download even
		// when the loader reports no update is due.
		int collectionId = params[0];
		int forceUpdate = params[1];

		TrackListLoader loader = null;
		try {
			loader = new TrackListLoader(context, collectionId);
			if (loader.isUpdatable() || forceUpdate==1){
				HttpGetRequest.Response response = TrackApi.fetchTracks(collectionId, 50);
				// The local copy is overwritten only on HTTP 200; loader.load runs afterward
				// whether or not a download happened or succeeded.
				if (response != null && response.getStatusCode() == 200){
					loader.save(response.getStream());
				}
			}
			return loader.load(context);
		} catch (Exception e){
			// Any failure yields null, which is passed to the listener unchanged.
			return null;
		}



	}

	protected void reportProgress(String... values){
		
	}
	
	protected void deliverTracks(ArrayList<MusicTrack> result){
		if (listener != null){
			listener.onLoadComplete(result);
		}
		 super.onPostExecute(result);
	}



	@Override
	protected void onPreExecute() {

		if (listener != null){
			listener.onLoadStart();
		}
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadTracks((Integer[]) params);
	}

	@Override
	protected void onCancelled() {
		
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverTracks((ArrayList<MusicTrack>) result);
		
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		reportProgress((String[])values);
		
	}

}
