/*
 * Maps a font display name, as held in string resources, to a preview drawable id, a loaded
 * Typeface, or, for fonts shipped separately, the file name still to be fetched. Every lookup
 * compares the name with context.getString results in a fixed if-else chain, so a name matches
 * only the current resource text and the first matching branch wins. getTypeface is the entry
 * point for typefaces: it creates the shared static cache on first use and hands misses to
 * createTypeface, which stores successful results in that cache. Built-in and asset fonts load
 * directly, while downloadable ones load only once a file with the matching name exists under
 * AppStorage.getFilesRoot, the same directory getFontFileToDownload checks.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.util.HashMap;

/**
 * Holds only static state and static methods, so nothing here needs an instance and the cache
 * lives as long as the class stays loaded.
 */
public class FontManager {

    /**
     * Last typeface built by createTypeface; each successful branch there overwrites it just
     * before it is put into the cache, and no other method reads it.
     */
    private static Typeface currentTypeface;
    /**
     * Name-to-typeface cache, keyed by the exact display name passed in. It stays null until the
     * first getTypeface call, and createTypeface writes to it without a null check, so that method
     * must only run after getTypeface has created the map. Only non-null typefaces are ever
     * stored, so a font whose file is missing is looked up again on every request.
     */
    private static HashMap<String, Typeface> typefaceCache;
    /**
     * Returns the preview drawable for a display name by walking the chain below, resolving one
     * resource string per branch until a match. Any unmatched name, including null, falls through
     * to the serif drawable at the end, so the result is always one of the drawables listed here.
     */
    public static int getFontDrawableId(Context context, String fontName) {
        context.getAssets();
        AppStorage.getFilesRoot(context);


        // The default font shares the serif preview, in line with createTypeface, which builds
        // serif normal for both names.
        if (context.getString(R.string.font_default).equals(fontName)){
            return R.drawable.font_serif;
        }
        else if (context.getString(R.string.font_serif).equals(fontName)){
            return R.drawable.font_serif;
        }
        else if (context.getString(R.string.font_serif_italic).equals(fontName)){
            return R.drawable.font_serif_italic;
        }
        else if (context.getString(R.string.font_serif_bold).equals(fontName)){
            return R.drawable.font_serif_bold;
        }
        else if (context.getString(R.string.font_serif_bold_itatic).equals(fontName)){
            return R.drawable.font_serif_bold_itatic;
        }
        else if (context.getString(R.string.font_sans_serif).equals(fontName)){
            return R.drawable.font_sans_serif;
        }
        else if (context.getString(R.string.font_sans_serif_italic).equals(fontName)){
            return R.drawable.font_sans_serif_italic;
        }
        else if (context.getString(R.string.font_sans_serif_bold).equals(fontName)){
            return R.drawable.font_sans_serif_bold;
        }
        else if (context.getString(R.string.font_sans_serif_bold_italic).equals(fontName)){
            return R.drawable.font_sans_serif_bold_italic;
        }
        else if (context.getString(R.string.font_monospace).equals(fontName)){
            return R.drawable.font_monospace;
        }
        else if (context.getString(R.string.font_monospace_italic).equals(fontName)){
            return R.drawable.font_monospace_italic;
        }
        else if (context.getString(R.string.font_monospace_bold).equals(fontName)){
            return R.drawable.font_monospace_bold;
        }
        else if (context.getString(R.string.font_monospace_bold_italic).equals(fontName)){
            return R.drawable.font_monospace_bold_italic;
        }
        else if (context.getString(R.string.font_sans_serif_condensed).equals(fontName)){
            return R.drawable.font_sans_serif_condensed;
        }
        else if (context.getString(R.string.font_sans_serif_condensed_italic).equals(fontName)){
            return R.drawable.font_sans_serif_condensed_italic;
        }
        else if (context.getString(R.string.font_sans_serif_bold_condensed).equals(fontName)){
            return R.drawable.font_sans_serif_bold_condensed;
        }
        else if (context.getString(R.string.font_sans_serif_bold_condensed_italic).equals(fontName)){
            return R.drawable.font_sans_serif_bold_condensed_italic;
        }
        else if (context.getString(R.string.font_nanum_gothic).equals(fontName)){
            return R.drawable.font_nanum_gothic;
        }
        else if (context.getString(R.string.font_nanum_gothic_light).equals(fontName)){
            return R.drawable.font_nanum_gothic_light;
        }
        else if (context.getString(R.string.font_nanum_gothic_bold).equals(fontName)){
            return R.drawable.font_nanum_gothic_bold;
        }
        else if (context.getString(R.string.font_nanum_gothic_extra_bold).equals(fontName)){
            return R.drawable.font_nanum_gothic_extra_bold;
        }
        else if (context.getString(R.string.font_nanum_barun_pen).equals(fontName)){
            return R.drawable.font_nanum_barun_pen;
        }
        else if (context.getString(R.string.font_nanum_barun_pen_bold).equals(fontName)){
            return R.drawable.font_nanum_barun_pen_bold;
        }
        else if (context.getString(R.string.font_nanum_brush).equals(fontName)){
            return R.drawable.font_nanum_brush;
        }
        else if (context.getString(R.string.font_nanum_barun_gothic).equals(fontName)){
            return R.drawable.font_nanum_barun_gothic;
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_ultra_light).equals(fontName)){
            return R.drawable.font_nanum_barun_gothic_ultra_light;
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_light).equals(fontName)){
            return R.drawable.font_nanum_barun_gothic_light;
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_bold).equals(fontName)){
            return R.drawable.font_nanum_barun_gothic_bold;
        }
        else if (context.getString(R.string.font_nanum_myeongjo).equals(fontName)){
            return R.drawable.font_nanum_myeongjo;
        }
        else if (context.getString(R.string.font_nanum_myeongjo_bold).equals(fontName)){
            return R.drawable.font_nanum_myeongjo_bold;
        }
        else if (context.getString(R.string.font_nanum_myeongjo_extra_bold).equals(fontName)){
            return R.drawable.font_nanum_myeongjo_extra_bold;
        }
        else if (context.getString(R.string.font_nanum_pen).equals(fontName)){
            return R.drawable.font_nanum_pen;
        }
        else if (context.getString(R.string.font_nanum_squre).equals(fontName)){
            return R.drawable.font_nanum_squre;
        }
        else if (context.getString(R.string.font_nanum_squre_light).equals(fontName)){
            return R.drawable.font_nanum_squre_light;
        }
        else if (context.getString(R.string.font_nanum_squre_bold).equals(fontName)){
            return R.drawable.font_nanum_squre_bold;
        }
        else if (context.getString(R.string.font_nanum_squre_extra_bold).equals(fontName)){
            return R.drawable.font_nanum_squre_extra_bold;
        }
        else if (context.getString(R.string.font_bm_dohyeon).equals(fontName)){
            return R.drawable.font_bm_dohyeon;
        }
        else if (context.getString(R.string.font_bm_hanna).equals(fontName)){
            return R.drawable.font_bm_hanna;
        }
        else if (context.getString(R.string.font_bm_jua).equals(fontName)){
            return R.drawable.font_bm_jua;
        }
        else if (context.getString(R.string.font_bm_yeonsung).equals(fontName)){
            return R.drawable.font_bm_yeonsung;
        }
        else if (context.getString(R.string.font_tvn_medium).equals(fontName)){
            return R.drawable.font_tvn_medium;
        }
        else if (context.getString(R.string.font_tvn_bold).equals(fontName)){
            return R.drawable.font_tvn_bold;
        }
        else if (context.getString(R.string.font_tvn_light).equals(fontName)){
            return R.drawable.font_tvn_light;
        }
        else if (context.getString(R.string.font_gavia_bombaram).equals(fontName)){
            return R.drawable.font_gavia_bombaram;
        }
        else if (context.getString(R.string.font_gavia_napjakblock).equals(fontName)){
            return R.drawable.font_gavia_napjakblock;
        }
        else if (context.getString(R.string.font_gavia_solmee).equals(fontName)){
            return R.drawable.font_gavia_solmee;
        }
        else if (context.getString(R.string.font_yanolja_regular).equals(fontName)){
            return R.drawable.font_yanolja_regular;
        }
        else if (context.getString(R.string.font_yanolja_bold).equals(fontName)){
            return R.drawable.font_yanolja_bold;
        }

        else if (context.getString(R.string.font_swagger).equals(fontName)){
            return R.drawable.font_swagger;
        }
        // Fallback for unknown names, null, or names that no longer equal their resource text;
        // callers get the serif preview rather than an error.
        return R.drawable.font_serif;
    }

    /**
     * Returns the typeface for a display name, or null when the name is unknown or its
     * downloadable file is not yet on disk. Example: the first request for the NanumGothicBold
     * entry before download finds no cache entry, createTypeface sees the file missing and returns
     * null without caching; once the file is in the files root, the next request builds it from
     * that file and caches it, and later requests get the same object from the map.
     */
    public static Typeface getTypeface(Context context, String fontName) {
        // Creating the map here must happen before createTypeface runs, because that method puts
        // into the map without checking it.
        if(typefaceCache == null) {
            typefaceCache = new HashMap<>();
            Logger2.log("Typeface map create");
        }
        // HashMap accepts a null key, so a null name simply misses here, then fails every branch
        // in createTypeface and yields null.
        Typeface typeface = typefaceCache.get(fontName);
        // A miss covers both a name never seen and one that failed before, since failures are not
        // stored; createTypeface adds the result to the cache itself, so nothing is put here.
        if (typeface == null) {
            typeface = createTypeface(context, fontName);
            Logger2.log("create typeface = " + fontName);
        }

        // Logged on every call, hit or miss, after any creation attempt.
        Logger2.log("memory typeface = " + fontName);
        return typeface;
    }

    /**
     * Tells the caller whether a font must be fetched before use: it returns the bare file name
     * for a downloadable font whose file is absent from the files root, and null both when that
     * file already exists and when the font is built in, bundled, or unknown. The downloaded file
     * has to be saved under AppStorage.getFilesRoot with exactly this name, because createTypeface
     * looks for the same names in the same directory.
     */
    public static String getFontFileToDownload (Context context, String fontName) {

        // Same root directory createTypeface reads downloaded fonts from; only an existence check
        // is done here, not the download itself.
        File installRoot = AppStorage.getFilesRoot(context);
        // This chain lists only the fonts that createTypeface loads with createFromFile; each pair
        // of branches uses the same file name in both methods.
        if (context.getString(R.string.font_nanum_gothic_light).equals(fontName)){
            File targetFile = new File(installRoot, "NanumGothicLight.ttf");
            // Existence is the only test, so any file with this name counts as installed and
            // suppresses the download.
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumGothicLight.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_gothic_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumGothicBold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumGothicBold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_gothic_extra_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumGothicExtraBold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumGothicExtraBold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_pen).equals(fontName)){
            File targetFile = new File(installRoot, "NanumBarunpenR.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunpenR.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_pen_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumBarunpenB.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunpenB.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_gothic).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothic.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunGothic.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_ultra_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicUltraLight.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunGothicUltraLight.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicLight.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunGothicLight.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicBold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumBarunGothicBold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }

        else if (context.getString(R.string.font_nanum_myeongjo_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumMyeongjoBold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumMyeongjoBold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_myeongjo_extra_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumMyeongjoExtraBold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumMyeongjoExtraBold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }

        else if (context.getString(R.string.font_nanum_squre_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareL.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumSquareL.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_squre_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareB.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumSquareB.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_nanum_squre_extra_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareEB.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "NanumSquareEB.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_tvn_medium).equals(fontName)){
            File targetFile =new File(installRoot, "tvn_medium.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "tvn_medium.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_tvn_light).equals(fontName)){
            File targetFile =new File(installRoot, "tvn_light.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "tvn_light.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        else if (context.getString(R.string.font_tvn_bold).equals(fontName)){
            File targetFile =new File(installRoot, "tvn_bold.ttf");
            if(targetFile.exists() == true)
            {
                return null; // 이미 다운로드되어 있는 경우
            }
            return "tvn_bold.ttf"; //다운로드 하여 설치가 되지 않은 경우
        }
        // Built-in system families, asset fonts and unrecognized names all end here with null, so
        // by the return value alone a caller cannot tell them apart from an already installed
        // download.
        return null;
    }
    /**
     * Reports whether a font is free to use; only the three tvn entries and the swagger entry
     * return false, and every other name, including unknown and null ones, returns true. It does
     * not look at whether the font file is installed.
     */
    public static boolean isFreeFont(Context context, String fontName) {
        if (context.getString(R.string.font_tvn_medium).equals(fontName))
            return false;

        else if (context.getString(R.string.font_tvn_light).equals(fontName))
            return false;


        else if (context.getString(R.string.font_tvn_bold).equals(fontName))
            return false;

        else if (context.getString(R.string.font_swagger).equals(fontName))
            return false;

            // Default for every other name, so marking another font as not free needs a new branch
            // above this line.
            return true;
    }
    /**
     * Builds the typeface for a display name from one of three sources: a system family via
     * Typeface.create, a bundled font via createFromAsset, or a downloaded file under the files
     * root via createFromFile. On success it stores the result in the shared cache and returns it;
     * a missing downloaded file or an unknown name returns null before the cache write, so nothing
     * is stored for them. Private, and reached only through getTypeface, which makes sure the map
     * exists first.
     */
    private static Typeface createTypeface(Context context, String fontName) {
        AssetManager assets = context.getAssets();
        // Resolved on every call, even when the matching branch is a system or asset font that
        // never uses it.
        File installRoot = AppStorage.getFilesRoot(context);


        // Default and serif both build serif normal but are cached under their own names, so the
        // cache can hold two entries for the same face.
        if (context.getString(R.string.font_default).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }
        else if (context.getString(R.string.font_serif).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }
        else if (context.getString(R.string.font_serif_italic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC);
        }

        else if (context.getString(R.string.font_serif_bold).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        }

        else if (context.getString(R.string.font_serif_bold_itatic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC);
        }

        else if (context.getString(R.string.font_sans_serif).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        else if (context.getString(R.string.font_sans_serif_italic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
        }
        else if (context.getString(R.string.font_sans_serif_bold).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        else if (context.getString(R.string.font_sans_serif_bold_italic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        }
        else if (context.getString(R.string.font_monospace).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
        }
        else if (context.getString(R.string.font_monospace_italic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC);
        }
        else if (context.getString(R.string.font_monospace_bold).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
        }
        else if (context.getString(R.string.font_monospace_bold_italic).equals(fontName)){
            currentTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC);
        }
        else if (context.getString(R.string.font_sans_serif_condensed).equals(fontName)){
            // The condensed styles give the family as a string, resolved through the system font
            // configuration at run time, instead of using one of the Typeface constants above.
            currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
        else if (context.getString(R.string.font_sans_serif_condensed_italic).equals(fontName)){
            currentTypeface = Typeface.create("sans-serif-condensed", Typeface.ITALIC);
        }
        else if (context.getString(R.string.font_sans_serif_bold_condensed).equals(fontName)){
            currentTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        else if (context.getString(R.string.font_sans_serif_bold_condensed_italic).equals(fontName)){
            currentTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD_ITALIC);
        }

        else if (context.getString(R.string.font_nanum_gothic).equals(fontName)){
            // Bundled fonts load straight from the APK assets with no existence check; in the
            // Gothic, Myeongjo and Square families the regular weight comes from assets while the
            // other weights are download-only.
            currentTypeface = Typeface.createFromAsset(assets, "NanumGothic.ttf");
        }
        else if (context.getString(R.string.font_nanum_gothic_light).equals(fontName)){

            // This file name must match the one getFontFileToDownload returns for the same entry,
            // or a finished download would never be found.
            File targetFile = new File(installRoot, "NanumGothicLight.ttf");
            if(targetFile.exists() == false)
            {
                // Returning here skips the cache write at the end, so the next request checks the
                // disk again instead of getting a cached null.
                return null;
            }
            // Reached only when the file exists; from then on requests are served from the cache
            // rather than reopening the file, so replacing the file on disk has no effect while
            // the cache lives.
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_gothic_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumGothicBold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_gothic_extra_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumGothicExtraBold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }

        else if (context.getString(R.string.font_nanum_barun_pen).equals(fontName)){
            File targetFile = new File(installRoot, "NanumBarunpenR.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_barun_pen_bold).equals(fontName)){
            File targetFile = new File(installRoot, "NanumBarunpenB.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_brush).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "NanumBrush.ttf");
        }

        else if (context.getString(R.string.font_nanum_barun_gothic).equals(fontName)){
            // Every Barun Gothic weight, including the regular one, is download-only, unlike the
            // Gothic, Myeongjo and Square families.
            File targetFile =new File(installRoot, "NanumBarunGothic.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_ultra_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicUltraLight.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicLight.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_barun_gothic_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumBarunGothicBold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }

        else if (context.getString(R.string.font_nanum_myeongjo).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "NanumMyeongjo.ttf");
        }
        else if (context.getString(R.string.font_nanum_myeongjo_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumMyeongjoBold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_myeongjo_extra_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumMyeongjoExtraBold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }

        else if (context.getString(R.string.font_nanum_pen).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "NanumPen.ttf");
        }

        else if (context.getString(R.string.font_nanum_squre).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "NanumSquareR.ttf");
        }
        else if (context.getString(R.string.font_nanum_squre_light).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareL.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_squre_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareB.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_nanum_squre_extra_bold).equals(fontName)){
            File targetFile =new File(installRoot, "NanumSquareEB.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }

        else if (context.getString(R.string.font_bm_dohyeon).equals(fontName)){
            // The BM fonts are OpenType files in assets, loaded by file name the same way as the
            // TrueType ones.
            currentTypeface = Typeface.createFromAsset(assets, "BMDOHYEON_otf.otf");
        }
        else if (context.getString(R.string.font_bm_hanna).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "BMHANNA_11yrs_otf.otf");
        }
        else if (context.getString(R.string.font_bm_jua).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "BMJUA_otf.otf");
        }

        else if (context.getString(R.string.font_bm_yeonsung).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "BMYEONSUNG_otf.otf");
        }
        else if (context.getString(R.string.font_gavia_bombaram).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "gabia_bombaram.ttf");
        }
        else if (context.getString(R.string.font_gavia_solmee).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "gabia_solmee.ttf");
        }
        else if (context.getString(R.string.font_gavia_napjakblock).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "gabia_napjakBlock.ttf");
        }
        else if (context.getString(R.string.font_tvn_medium).equals(fontName)){
            // The tvn fonts are downloaded like the extra Nanum weights, and isFreeFont also
            // reports them as not free.
            File targetFile =new File(installRoot, "tvn_medium.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_tvn_light).equals(fontName)){
            File targetFile =new File(installRoot, "tvn_light.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }
        else if (context.getString(R.string.font_tvn_bold).equals(fontName)){
            File targetFile =new File(installRoot, "tvn_bold.ttf");
            if(targetFile.exists() == false)
            {
                return null;
            }
            currentTypeface = Typeface.createFromFile(targetFile);
        }


        else if (context.getString(R.string.font_swagger).equals(fontName)){
            // The swagger font is bundled in assets, so it needs no download even though
            // isFreeFont reports it as not free.
            currentTypeface = Typeface.createFromAsset(assets, "SDSwaggerTTF.ttf");
        }
        else if (context.getString(R.string.font_yanolja_regular).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "yanolja_yache_regular.ttf");
        }
        else if (context.getString(R.string.font_yanolja_bold).equals(fontName)){
            currentTypeface = Typeface.createFromAsset(assets, "yanolja_yache_bold.ttf");
        }
        else
        {
            // Unknown names, including null, end here without touching the cache; each name listed
            // in getFontDrawableId has its own branch above.
            return null;
        }

        // Single write point for the cache; every branch that reaches it has set currentTypeface
        // during this call, so a value left from an earlier call is never stored under a new name.
        typefaceCache.put(fontName, currentTypeface);
        return currentTypeface;
    }
}
