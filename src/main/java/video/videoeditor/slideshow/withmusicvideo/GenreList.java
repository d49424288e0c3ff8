/*
 * Defines a fixed catalogue of music genres: integer ids exposed as constants, and a shared list
 * of Genre records that pairs each id with a display name and an ARGB color. The list is filled
 * once, in declaration order, when the class is first loaded, and other code can look genres up by
 * these ids.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.ArrayList;
import java.util.List;

public class GenreList {
    /**
     * Ids are not contiguous; TrackListLoader uses the same numbers to pick XML resources, e.g.
     * tracks_10 for R_POP.
     */
    public static final int R_INTERNATIONAL = 2;
    public static final int R_BLUES = 3;
    public static final int R_JAZZ = 4;
    public static final int R_CLASSICAL = 5;
    public static final int R_HISTORIC = 8;
    public static final int R_COUNTRY = 9;
    public static final int R_POP = 10;
    public static final int R_ROCK = 12;
    public static final int R_SOUL = 14;
    public static final int R_ELECTRONIC = 15;
    public static final int R_FOLK = 17;
    public static final int R_SPOKEN = 20;
    public static final int R_HIPHOP = 21;
    public static final int R_EXPERIMENTAL = 38;
    public static final int R_INSTRUMENTAL = 1235;



    public static class Genre {
        public int id;
        public String name;
        /**
         * Packed ARGB int; every entry below starts with 0xff, so all of them are fully opaque.
         */
        public int color;

        public Genre(int id, String name, int color) {
            this.id = id;
            this.name = name;
            this.color = color;
        }
    }

    private static void addGenre(Genre genre) {
        GENRES.add(genre);
    }

    /**
     * Must stay above the static block: static initializers run in text order, so moving the block
     * first would call add on a null list.
     */
    public static List<Genre> GENRES = new ArrayList<Genre>();

    static {
        addGenre(new Genre(R_INTERNATIONAL, "International", 0xffcc3300));
        addGenre(new Genre(R_BLUES, "Blues", 0xff000099));
        addGenre(new Genre(R_JAZZ, "Jazz", 0xff990099));
        addGenre(new Genre(R_CLASSICAL, "Classical", 0xff8a8a65));
        addGenre(new Genre(R_HISTORIC, "Old Time/Historic", 0xff665666));
        addGenre(new Genre(R_COUNTRY, "Country", 0xff663366));
        addGenre(new Genre(R_POP, "Pop", 0xff009900));
        addGenre(new Genre(R_ROCK, "Rock", 0xff840000));
        addGenre(new Genre(R_SOUL, "Soul RnB", 0xff330033));
        addGenre(new Genre(R_ELECTRONIC, "Electronic", 0xffFF6600));
        addGenre(new Genre(R_FOLK, "Folk", 0xff5e6d3f));
        addGenre(new Genre(R_SPOKEN, "Spoken", 0xff006699));
        addGenre(new Genre(R_HIPHOP, "Hip Hop", 0xffcc0000));
        addGenre(new Genre(R_EXPERIMENTAL, "Experimental", 0xffdddd00));
        addGenre(new Genre(R_INSTRUMENTAL, "Instrumental", 0xff000000));
    }
}
