/*
 * Loads music files from the device media store on a background thread and hands them to a
 * listener. onPreExecute calls onLoadStart, and doInBackground passes the first parameter as a
 * track limit to queryLocalTracks. onPostExecute then passes a copy of the result to
 * onLoadComplete. Each row becomes a MusicTrack, which is kept only if its applyDefaults returns
 * true.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Locale;

public class LocalTrackLoadTask extends AsyncTask{
	
	public interface LocalTrackLoadListener {
		void onLoadStart();
		void onLoadComplete(ArrayList<MusicTrack> results);
	}

	private Context context;
	private LocalTrackLoadListener listener;


	public LocalTrackLoadTask(Context c, LocalTrackLoadListener listener){
		this.context = c;
		this.listener = listener;

	}
	
	/**
	 * Converts milliseconds to minutes and seconds: 185000 becomes 185.0 seconds, then 3 minutes
	 * and 5 seconds, giving "03:05". Minutes are not capped, so an hour and a half prints "90:00".
	 */
	public String formatDuration(long duration){
		float temp = duration / 1000.0f;
		int minutes =(int) (temp / 60);
		int seconds = (int) (temp % 60);
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}

	private ArrayList<MusicTrack> queryLocalTracks(int limit){
		ArrayList<MusicTrack> tracks  = new ArrayList<MusicTrack>();

		String[] projection = new String[] {
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ALBUM_ID,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.DURATION,};


		// Define where clause
		String where = 	MediaStore.Audio.Media.IS_MUSIC + "!=?";

		// Selects rows whose IS_MUSIC value is not 0.
		String[] whereVal = {"0"};


		String orderBy =  MediaStore.Audio.Media.ALBUM_ID + " ASC";

		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				projection,
				where,
				whereVal,
				orderBy);

		int resultCount = 0;
		// Rows are sorted by album id ascending but read from the last one backwards, so results
		// come out in descending album id order. An empty result goes straight to closing the
		// cursor.
		if (cursor != null && cursor.moveToLast()) {

			int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID); 	// MUSIC ID
			int albumCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID); // ALBUM ID
			int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST); // ARTIST
			int titleCol = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);  // TITLE
			int dataCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA); // MUSIC URI
			int videoFile = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
			int durationCol = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);


			do {
				MusicTrack track = new MusicTrack();
				// Album art is addressed by appending the album id to this content URI.
				Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
				
				// Each column is read only if the query returned it, and a failed read skips just
				// that setter instead of dropping the row.
				if (albumCol >= 0){
					try {
						track.setUri(ContentUris.withAppendedId(sArtworkUri,cursor.getLong(albumCol)));
					}catch (Exception e){
					}
				}
				
				if (artistCol >= 0){
					try {
						track.setArtist(cursor.getString(artistCol));
					}catch (Exception e){
					}
				}

				if (titleCol >= 0){
					try {
						track.setTitle(cursor.getString(titleCol));
					}catch (Exception e){
					}
				}
				
				
				if (dataCol >= 0){
					try {
						track.setLocalPath(cursor.getString(dataCol));
					}catch (Exception e){
					}
				}
				
				if (durationCol >= 0){
					try {
						track.setDuration(formatDuration(cursor.getLong(durationCol)));
					}catch (Exception e){
					}
				}
				
				
				
				// Only accepted tracks count toward the limit, so rejected rows don't use up
				// slots.
				if (track.applyDefaults()){
					
						tracks.add(track);
					
						
								resultCount++;
					
					
					
				}


			} while ( (limit <= 0 || resultCount != limit)  &&  cursor.moveToPrevious());

			cursor.close();



		} else if (cursor != null) {
			cursor.close();
		}
		return tracks;
	}
	
	
	/**
	 * params[0] must be present; it is the limit passed to the query.
	 */
	protected ArrayList<MusicTrack> loadTracks(Integer... params){
		int limit = params[0];
		return queryLocalTracks(limit);

	}

	protected void reportProgress(String... values){
		
	}
	
	protected void deliverTracks(ArrayList<MusicTrack> result){
		ArrayList<MusicTrack> args = new ArrayList<MusicTrack>();
		// A null or empty result still reaches the listener, as an empty list.
		if (result != null && result.size() > 0){
			for (MusicTrack m : result){
				args.add(m);
			}
		}
		
		if (listener != null){
			listener.onLoadComplete(args);
		}
		 super.onPostExecute(result);
	}



	/**
	 * Runs on the main thread before the background work starts.
	 */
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
