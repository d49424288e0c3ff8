/*
 * Turns a track listing read through an XmlPullParser into MusicTrack objects. parse walks the
 * events and starts a new track at each "value" element at depth 3, then fills it from child
 * elements named by the keys below. At the closing tag it keeps the track only if applyDefaults
 * returns true and its page URL starts with "http". The track_file name is resolved against
 * baseDir by resolveTrackFile.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TrackXmlParser {
	private String baseDir;

	
	/**
	 * Tag names are compared ignoring case.
	 */
	private final String artistNameKey = "artist_name";
	private final String artistUrlKey = "artist_url";
	private final String trackDurationKey = "track_duration";
	private final String valueKey = "value";
	private final String licenseUrlKey = "license_url";
	private final String trackFileKey = "track_file";
	private final String trackImageFileKey = "track_image_file";
	private final String trackTitleKey = "track_title";
	private final String trackUrlKey = "track_url";

	
	public TrackXmlParser(String baseDir) {
		super();
		this.baseDir = baseDir;
	}

	
	
	public ArrayList<MusicTrack> parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		ArrayList<MusicTrack> result = new ArrayList<MusicTrack>();


		MusicTrack track = null;

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			int depth = parser.getDepth();
			// Events at any other depth are skipped, so nesting inside a field is never read. With
			// a root at depth 1 and a list element at 2, each value sits at 3 and its fields at 4.
			if (depth == 3 || depth == 4){
				switch (eventType){
				case XmlPullParser.START_TAG: 
					String tag = parser.getName();
					if (tag.equalsIgnoreCase(valueKey) && depth == 3){
						track = new MusicTrack();
					} else if (track != null){
						if (tag.equalsIgnoreCase(artistNameKey)){
							// nextText returns the element's text and leaves the parser on its end
							// tag, which the next loop step moves past.
							track.setArtist(new String(parser.nextText()));
						} else 	if (tag.equalsIgnoreCase(artistUrlKey)){
							track.setHomepage(new String(parser.nextText()));
						} 	else if (tag.equalsIgnoreCase(trackTitleKey)){
							track.setTitle(new String(parser.nextText()));
						} 	else if (tag.equalsIgnoreCase(trackUrlKey)){

							track.setPageUrl(new String(parser.nextText()));
						} else if (tag.equalsIgnoreCase(trackDurationKey)){

							track.setDuration(new String(parser.nextText()));
						} 	else if (tag.equalsIgnoreCase(licenseUrlKey)){
							track.setLicense(new String(parser.nextText()));
						} else if (tag.equalsIgnoreCase(trackImageFileKey)){
							try {
								track.setUri(Uri.parse(parser.nextText()));
							} catch (MalformedURLException e){
							}
						} else if (tag.equalsIgnoreCase(trackFileKey)){


							// A track_file that resolves outside baseDir leaves the local path
							// unset.
							String localPath = resolveTrackFile(new String(parser.nextText()));
							if (localPath != null){
								track.setLocalPath(localPath);
							}

						}
					} 


					break;
				case XmlPullParser.END_TAG:
					String curTag = parser.getName();
					if (curTag.equalsIgnoreCase(valueKey) && depth == 3){
						if (track != null && track.applyDefaults()){
							String pageUrl = track.getPageUrl();
							// A track without a page URL, or with one not starting with "http", is
							// dropped; break leaves the switch, not the loop.
							if (pageUrl == null) break;
							if (pageUrl.isEmpty() || !pageUrl.startsWith("http")) {
								Logger2.log("TrackURL is false // " + pageUrl);
								break;
							}
							result.add(track);
						}

					}
				}
			}

			eventType = parser.next();
		}


		return result;
	}

	private String resolveTrackFile(String name) {
		// For baseDir "/music" and name "../x.mp3" the canonical target is "/x.mp3", which lacks
		// the "/music/" prefix, so null is returned; "a.mp3" returns "/music/a.mp3".
		String path = baseDir + File.separator + name;
		try {
			String base = new File(baseDir + File.separator).getCanonicalPath();
			// The trailing separator stops a sibling such as "/music2" from matching the prefix
			// "/music".
			if (!base.endsWith(File.separator)) base += File.separator;
			String target = new File(path).getCanonicalPath();
			// When the check passes, the joined path is returned as built, not its canonical form.
			return target.startsWith(base) ? path : null;
		} catch (IOException e) {
			return null;
		}
	}
	
	
	

}
