/*
 * Resolves the app's storage locations and caches them in static fields shared by the whole
 * process. The files and cache roots use the external app-specific directories when external
 * storage is mounted and the internal ones otherwise, and they are recomputed on every call.
 * Subdirectories and file paths are built from those roots on first use and then reused, even if
 * the mount state changes later. Directory getters create their folder on demand and fall back to
 * the parent folder when mkdirs fails, so callers always get a usable directory rather than null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppStorage {
    private static File filesRoot;
    private static File cacheRoot;
    private static File projectDir;
    private static File fmaDir;
    private static File textureMapFile;
    private static File audioTempFile;
    private static File slideMessageDir;

    /**
     * Returns a "Slide Message" folder inside the shared public Movies directory. If the folder
     * cannot be created, the Movies directory itself is cached and returned instead.
     */
    public static File getSlideMessageDir() {
        File movies = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
        );
        // The path is built only once; later calls reuse the cached File and only re-check that it
        // exists.
        if (slideMessageDir == null) {
            slideMessageDir = new File(
                    movies.getPath() + "/Slide Message"
            );
        }
        if (!slideMessageDir.exists()) {
            if (!slideMessageDir.mkdirs()) {
                // After this fallback the cached field points at Movies, which exists, so later
                // calls return Movies without retrying the subfolder.
                slideMessageDir = movies;
            }
        }
        return slideMessageDir;
    }

    /**
     * The field is overwritten on each call, so the result follows the current mount state.
     * getProjectDir and getFmaDir only use it while their own cached path is still null.
     */
    public static File getFilesRoot(Context context) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            filesRoot = context.getExternalFilesDir(null);
        } else {
            filesRoot = context.getFilesDir();
        }

        return filesRoot;
    }
    /**
     * Same mounted/unmounted choice as getFilesRoot, but between the external and internal cache
     * directories.
     */
    public static File getCacheRoot(Context context) {
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state)){
            cacheRoot = context.getExternalCacheDir();
        } else {
            cacheRoot = context.getCacheDir();
        }
        return cacheRoot;
    }

    /**
     * Returns filesRoot/project and creates it if needed. Once cached, the path stays fixed even
     * if a later getFilesRoot call returns a different root.
     */
    public static File getProjectDir(Context context) {
        File filesRoot = getFilesRoot(context);
        if (projectDir == null) {
            projectDir = new File(filesRoot.getPath() + "/project");
        }
        if (!projectDir.exists()) {
            if (!projectDir.mkdirs()) {
                // If the folder cannot be made, project data goes straight into the files root.
                projectDir = filesRoot;
            }
        }

        return projectDir;
    }

    /**
     * Same create-or-fall-back pattern as getProjectDir, for the "fma" subfolder.
     */
    public static File getFmaDir(Context context) {
        File filesRoot = getFilesRoot(context);
        if (fmaDir == null) {
            fmaDir = new File(filesRoot.getPath() + "/fma");
        }
        if (!fmaDir.exists()) {
            if (!fmaDir.mkdirs()) {
                fmaDir = filesRoot;
            }
        }

        return fmaDir;
    }

    /**
     * Only builds the File path under the files root; it neither creates nor checks the file.
     */
    public static File getTextureMapFile(Context context) {
        if (textureMapFile == null) {
            textureMapFile = new File(
                    getFilesRoot(context), "texturemap.dat"
            );
        }

        return textureMapFile;
    }
    /**
     * Temporary audio path under the cache root, so the system may clear it along with the cache.
     */
    public static File getAudioTempFile(Context context) {
        if (audioTempFile == null) {
            audioTempFile = new File(getCacheRoot(context),"audio_temp.dat");
        }

        return audioTempFile;
    }

    /**
     * Public and mutable; the temp file name is this value plus ".dat", giving "_tempdata_.dat".
     */
    public static String tempDataSuffix = "_tempdata_";
    /**
     * Resolves the temp data file inside the project directory, falling back to the files root
     * when that folder cannot be created.
     */
    public static File getTempDataFile(Context context) {
        File filesRoot = getFilesRoot(context);
        if (projectDir == null) {
            projectDir = new File(filesRoot.getPath() + "/project");
        }
        if (!projectDir.exists()) {
            if (!projectDir.mkdirs()) {
                projectDir = filesRoot;
            }
        }
        // This local shadows the static field; getProjectDir repeats the existence check and
        // returns the same cached directory.
        File projectDir = getProjectDir(context);
        return new File(projectDir, tempDataSuffix + ".dat");
    }
}
