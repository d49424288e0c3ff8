/*
 * Builds the built-in list of downloadable music tracks from a static table of string rows. The
 * first time getTracks is called, it turns each row into a MusicTrack through createTrack and
 * keeps the result in a static cache. Later calls return that same list instance, whatever context
 * they pass. Each track's local path is fixed at creation under the app files root, which lets
 * MusicDownloadTask reuse it and lets its finish step treat an already present file as downloaded.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class MusicLibrary {

    /**
     * Null until the first getTracks call. After that it is shared by all callers as long as the
     * class stays loaded, so changes a caller makes to the list or its tracks are seen by every
     * later caller.
     */
    private static ArrayList<MusicTrack> cachedTracks;

    /**
     * Each row has nine columns, read by position in createTrack: 0 the track Uri, 1 title, 2
     * artist, 3 license link, 4 homepage, 5 page URL, 6 download URL, 7 local file name, 8
     * duration as mm:ss. Rows become tracks in table order, so moving a row moves its track in the
     * list. A row with fewer columns would throw ArrayIndexOutOfBoundsException when its track is
     * built.
     */
    private static String [][] trackData = {
            {"http://incompetech.com/images/aa/004.jpg","We Wish you a Merry Christmas","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/We%20Wish%20You.mp3","kevin_We%20Wish%20You.mp3","02:18"},
            {"http://incompetech.com/images/aa/004.jpg","Jingle Bells","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Jingle%20Bells%203.mp3","kevin_Jingle%20Bells%203.mp3","01:42"},
            {"http://incompetech.com/images/aa/004.jpg","Deck the Halls B","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Deck%20the%20Halls%20B.mp3","kevin_Deck%20the%20Halls%20B.mp3","04:25"},
            {"http://incompetech.com/images/aa/004.jpg","Up on a Housetop","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Up%20on%20a%20Housetop.mp3","kevin_Up%20on%20a%20Housetop.mp3","01:08"},
            {"http://incompetech.com/images/aa/004.jpg","Oh, Christmas Tree","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Oh%20Xmas.mp3","kevin_Oh%20Xmas.mp3","00:49"},
            {"http://incompetech.com/images/aa/004.jpg","Silent Night","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Silent%20Night.mp3","kevin_Silent%20Night.mp3","02:11"},
            {"http://incompetech.com/images/aa/004.jpg","What Child is This?","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/What%20Child%20is%20This.mp3","kevin_What%20Child%20is%20This.mp3","02:19"},
            {"http://incompetech.com/images/aa/004.jpg","Oh, Little Town of Bethlehem","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Bethlehem.mp3","kevin_Bethlehem.mp3","01:46"},
            {"http://incompetech.com/images/aa/004.jpg","Angels We Have Heard on High","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Angels%20We%20Have%20Heard.mp3","kevin_Angels%20We%20Have%20Heard.mp3","02:25"},
            {"http://incompetech.com/images/aa/004.jpg","Christmas Rap","Kevin MacLeod (incompetech.com)","https://creativecommons.org/licenses/by/3.0/","https://incompetech.com/","http://incompetech.com/music/royalty-free/index.html?collection=4&Search=Search","http://incompetech.com/music/royalty-free/mp3-royaltyfree/Christmas%20Rap.mp3","kevin_Christmas%20Rap.mp3","03:07"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","We Wish You A Merry Christmas With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/01_We_Wish_You_A_Merry_Christmas_with_the_Swirrels_64kb.mp3","01_We_Wish_You_A_Merry_Christmas_with_the_Swirrels_64kb.mp3","02:04"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Jingle Bells With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/02_Jingle_Bells_with_the_Swirrels_64kb.mp3","02_Jingle_Bells_with_the_Swirrels_64kb.mp3","02:17"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Rudolph The Red-Nosed Reindeer With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/03_Rudolph_The_Red-Nosed_Reindeer_with_the_Swirrels_64kb.mp3","03_Rudolph_The_Red-Nosed_Reindeer_with_the_Swirrels_64kb.mp3","02:35"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Rockin' Around The Christmas Tree With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/04_Rockin_Around_The_Christmas_Tree_with_the_Swirrels_64kb.mp3","04_Rockin_Around_The_Christmas_Tree_with_the_Swirrels_64kb.mp3","03:01"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Santa Claus Is Comin' To Town With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/05_Santa_Claus_Is_Comin_To_Town_with_the_Swirrels_64kb.mp3","05_Santa_Claus_Is_Comin_To_Town_with_the_Swirrels_64kb.mp3","02:35"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Winter Wonderland With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/06_Winter_Wonderland_with_the_Swirrels_64kb.mp3","06_Winter_Wonderland_with_the_Swirrels_64kb.mp3","02:05"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Mary's Boy Child With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/07_Marys_Boy_Child_with_the_Swirrels_64kb.mp3","07_Marys_Boy_Child_with_the_Swirrels_64kb.mp3","04:13"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Grandma Got Run Over By A Reindeer With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/08_Grandma_Got_Run_Over_by_a_Reindeer_with_the_Swirrels_64kb.mp3","08_Grandma_Got_Run_Over_by_a_Reindeer_with_the_Swirrels_64kb.mp3","02:52"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Jingle Bells Spoof With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/09_Jingle_Bells_Spoof_with_the_Swirrels_64kb.mp3","09_Jingle_Bells_Spoof_with_the_Swirrels_64kb.mp3","01:12"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Deck The Halls Spoof With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/10_Deck_the_Halls_Spoof_with_the_Swirrels_64kb.mp3","10_Deck_the_Halls_Spoof_with_the_Swirrels_64kb.mp3","00:46"},
            {"https://archive.org/download/SNK013/Album_Art.jpg","Joy To The World Spoof With The Swirrels","Naomi & Shamine King","https://creativecommons.org/licenses/by-nd/2.5/","https://archive.org/details/SNK013","https://archive.org/details/SNK013","https://archive.org/download/SNK013/11_Joy_to_the_World_Spoof_with_the_Swirrels_64kb.mp3","11_Joy_to_the_World_Spoof_with_the_Swirrels_64kb.mp3","00:30"},
    };

    /**
     * Builds once, lazily: the table is converted only while the cache is null, and the cached
     * list is returned on every call.
     */
    public static ArrayList<MusicTrack> getTracks(Context context) {
        // Computed on every call but used only on the first, so later changes to the files root do
        // not move existing tracks' local paths.
        String path = AppStorage.getFilesRoot(context).getPath();
        if (cachedTracks ==null) {
            ArrayList<MusicTrack> tracks=new ArrayList<>();
            // One MusicTrack per row, in order. An exception from any row leaves the cache null,
            // so the next call retries from the start.
            for (String[] data:trackData) {
                tracks.add(createTrack(path, data));
            }
            // Assigned only after the whole table has converted, so a half-built list is never
            // cached.
            cachedTracks =tracks;
        }
        return cachedTracks;
    }

    /**
     * Maps one row to a track by fixed column positions, then fills any missing fields through
     * applyDefaults.
     */
    private static MusicTrack createTrack(String path,String[] data) {
        MusicTrack track=new MusicTrack();
        // Uri.parse does not validate its input, so a malformed value only fails where the Uri is
        // later used.
        track.setUri(Uri.parse(data[0]));
        track.setTitle(data[1]);
        track.setArtist(data[2]);
        track.setLicense( data[3]);
        track.setHomepage(data[4]);
        track.setPageUrl(data[5]);
        // Set explicitly, so MusicTrack.getDownloadUrl returns this value rather than deriving one
        // from the page URL, as long as it stays set.
        track.setDownloadUrl(data[6]);
        // The file name is appended as written, percent escapes included. For example, "a%20b.mp3"
        // becomes <root>/a%20b.mp3 on disk, not a name with a space.
        track.setLocalPath(path+ File.separator+data[7]);
        // Kept as the display string from the table; nothing here parses it into seconds.
        track.setDuration(data[8]);
        // localPath was just set, so this returns true, and its result is ignored. It changes only
        // fields a row left null.
        track.applyDefaults();
        return track;
    }

}
