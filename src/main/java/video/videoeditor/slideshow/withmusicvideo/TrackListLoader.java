/*
 * Loads the track list for one genre id from a bundled XML resource, and can store a downloaded
 * list in a per-type cache file. getXmlResId picks the resource from the GenreList ids, load
 * parses it with TrackXmlParser, and save writes a stream to the path from getCachePath.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TrackListLoader{

    private int listType;

    private long createdAt;

    private Context context;

    public TrackListLoader(Context context,int listType) {
        this.createdAt =System.currentTimeMillis();
        this.listType = listType;
        this.context=context;
    }

    /**
     * Resource names follow the genre id, e.g. R_POP (10) maps to tracks_10; -1 and any unknown id
     * fall to top. Every case returns, so where default sits in the switch changes nothing.
     */
    public int getXmlResId(){
        switch (listType){
            case GenreList.R_POP :
                return R.xml.tracks_10;

            case GenreList.R_ROCK:
                return R.xml.tracks_12;

            case -1:
            default  :
                return R.xml.top;

            case GenreList.R_BLUES:
                return R.xml.tracks_3;

            case GenreList.R_JAZZ:
                return R.xml.tracks_4;

            case GenreList.R_CLASSICAL:
                return R.xml.tracks_5;

            case GenreList.R_HISTORIC:
                return R.xml.tracks_8;

            case GenreList.R_COUNTRY:
                return R.xml.tracks_9;

            case GenreList.R_SOUL:
                return R.xml.tracks_14;

            case GenreList.R_ELECTRONIC:
                return R.xml.tracks_15;

            case GenreList.R_FOLK:
                return R.xml.tracks_17;

            case GenreList.R_SPOKEN:
                return R.xml.tracks_20;

            case GenreList.R_HIPHOP:
                return R.xml.tracks_21;

            case GenreList.R_EXPERIMENTAL:
                return R.xml.tracks_38;


            case GenreList.R_INTERNATIONAL:
                return R.xml.tracks_2;

            case GenreList.R_INSTRUMENTAL:
                return R.xml.tracks_1235;
        }

    }

    public String getCachePath() {
        // One file per list type in the project directory, e.g. type 10 gives <project
        // dir>/10_fma.xml.
        return AppStorage.getProjectDir(context).getPath()+ File.separator+listType+"_fma.xml";
    }

    /**
     * Returns null instead of throwing when parsing fails. The argument context supplies the
     * resources, while the constructor's context supplies the project directory path.
     */
    public ArrayList<MusicTrack> load(Context  context) {
        try {
            TrackXmlParser m=new TrackXmlParser(AppStorage.getProjectDir(this.context).getPath());
            return m.parse(context.getResources().getXml(getXmlResId()));

        } catch (Exception e) {
            Logger2.logException(e);
        }
        return null;
    }
    public void save(InputStream stream) throws IOException {
        FileOutputStream fout=new FileOutputStream(getCachePath());
        try {
            // The nested finally blocks close the output file even if closing the input stream
            // throws.
            StreamUtils.copy(stream, fout);
            fout.flush();
        } finally {
            try {
                stream.close();
            } finally {
                fout.close();
            }
        }
    }
    public boolean isUpdatable(){
        return false;
    }


}
