/*
 * Plain data holder for one music track: display fields, network links, and the local file path
 * where the audio is or will be stored. applyDefaults fills missing display fields from the local
 * path, and getDownloadUrl falls back to a URL derived from the page URL.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.net.Uri;

import java.io.File;

public class MusicTrack {

    private Uri uri;

    //Network
    private String pageUrl;
    private String downloadUrl;
    private String license;
    private String homepage;

    private String localPath;

    private int id;

    private String title;
    private String artist;
    private String duration;

    public int getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public String getArtist() {
        return artist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * Returns false and changes nothing when localPath is null. Otherwise it fills only null
     * fields: title from the path's last segment ("/x/song.mp3" gives "song.mp3"), artist "v.a"
     * and duration "00:00".
     */
    public boolean applyDefaults(){
        if (localPath==null){
            return false;
        }
        if (title==null){
            title=new File(localPath).getName();
        }
        if (artist==null){
            artist="v.a";
        }
        if (duration==null){
            duration="00:00";
        }
        return true;


    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }


    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getDownloadUrl() {
        // With no explicit download URL, /download is appended to the page URL, e.g. "page" gives
        // "page/download". If both are null, the result is null.
        if (downloadUrl==null && pageUrl!=null){
            return pageUrl+"/download";
        }
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


}
