/*
 * Builds HTTP GET requests for track listings and track downloads and runs them, turning any
 * failure into a null response. fetchTracks queries a fixed track-list endpoint; fetchTrack
 * fetches a track's download URL.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.net.URL;

public class TrackApi {

	public static HttpGetRequest.Response fetchTracks(int collection, int limit){
		return buildTrackRequest(collection, limit);
		
	}
	
	/**
	 * A malformed URL or a failing request returns null, so callers must check for null before
	 * reading the response.
	 */
	public static HttpGetRequest.Response fetchUrl(String url)  {
		HttpGetRequest.Response result = null;
		 try {
			HttpGetRequest request= new HttpGetRequest(new URL(url));
			 result = request.execute();

		 }
		 catch (Exception ex) {

			}
		 return result;
	}
	
	public static HttpGetRequest.Response fetchTrack(MusicTrack track) {
			return fetchUrl(track.getDownloadUrl());
	}
	
	
	private static HttpGetRequest.Response   buildTrackRequest(int genre, int limit) {
		

		try{


			HttpGetRequest request  = new HttpGetRequest(new URL("http://freemusicarchive.org/api/get/tracks.xml"));
			request.addParameter("api_key","YOUR_API_KEY");
			request.addParameter("limit", String.valueOf(limit));
			request.addParameter("page", "1");
			// Requests tracks between 15 seconds and 5 minutes long, most favorites first, from
			// page 1 only.
			request.addParameter("min_duration", "00:00:15"); 
			request.addParameter("max_duration", "00:05:00"); 
			request.addParameter("sort_by", "track_favorites"); 
			request.addParameter("sort_dir", "desc"); 
			request.addParameter("video","1");
			// The value 9998 omits the genre filter; any other value is sent as genre_id.
			if (genre != 9998){
				request.addParameter("genre_id", String.valueOf(genre));
			}
			
			return request.execute();
			
		} catch (Exception e){
			return null;
		}

	}
	
}
