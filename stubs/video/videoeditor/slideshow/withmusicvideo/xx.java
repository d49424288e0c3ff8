// Stand-in for the Google Mobile Ads request (AdRequest) and its builder, under their shrunk
// names.
package video.videoeditor.slideshow.withmusicvideo;

public class xx {
    public static class a {
        /** build() */
        public xx a() {
            return new xx();
        }
    }
}
