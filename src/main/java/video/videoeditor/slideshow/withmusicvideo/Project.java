/*
 * Holds the state of one slideshow project: photos, background music, stickers, text overlays, and
 * render settings such as duration, filter, border, corner, background color, scale type and
 * transition. One shared instance is reached through getInstance and replaced by createProject,
 * setInstance or checkProjectFiles, while loadProject returns a project read from the temp data
 * file without installing it. Lists are created lazily by their getters, so callers get an empty
 * list rather than null. Changes to photos, stickers, letters, letter origin and scale type raise
 * the modified flag, which resetModified clears.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Project {

    /**
     * Created on the first getInstance call and replaced outright by createProject, setInstance
     * and checkProjectFiles.
     */
    private static Project instance;

    private ArrayList<PhotoItem> photos;

    private AudioClip bgm = null;
    /**
     * Packed ARGB int, unpacked to floats by getBackgroundColorArray.
     */
    private int backgroundColor = -1907998;
    private long duration = 0;
    private int filter = 0;
    private int borderSize = 0;
    private int cornerSize = 0;
    private TextOverlay letterOrigin = null;
    private ArrayList<Sticker> stickers;
    private ArrayList<LetterItem> letters;
    private boolean bgmMute = false;
    private int scaleType = 1;
    private boolean scaleChanged = false;
    private int transition = 0;
    /**
     * Starts true so a new project counts as changed until resetModified is called.
     */
    private boolean modified = true;
    private String title = null;


    public Project() {

    }


    public static Project getInstance() {
        if (instance == null) {
            instance = new Project();
        }
        return instance;
    }

    /**
     * Replaces the shared instance with an empty project each time; context is not used.
     */
    public static Project createProject(Context context) {
        instance = new Project();
        return instance;
    }

    /**
     * 프로젝트를 화일에서 적재한다.
     */
    public static boolean checkProjectFiles(Context context, String filePath){
        // Loads the file into the shared instance before any check, so the instance is replaced
        // even when photos turn out to be missing. Returns true only if the file exists and every
        // photo path exists. A music clip with no track, or whose local file is gone, is dropped
        // from the instance but does not change the result. Any exception gives false.
        try {
            ProjectLoader loader = new ProjectLoader(context);
            File f = new File(filePath);
            if(f.exists()){
                instance = loader.loadProject(filePath);
                boolean allExists = true;

                for(PhotoItem photo : instance.getPhotos()){
                    f = new File(photo.getPath());
                    if(!f.exists()){
                        allExists = false;
                        break;
                    }
                }

                AudioClip bgm = instance.getBgm();

                if(bgm == null){
                    return allExists;
                }

                MusicTrack bgmTrack = bgm.getTrack();
                if (bgmTrack == null) {
                    // remove an empty bgm reference
                    instance.setBgm((AudioClip)null);
                } else {
                    f = new File(bgmTrack.getLocalPath());
                    if(!f.exists() ){
                        // remove an empty bgm reference
                        instance.setBgm((AudioClip)null);
                    }
                }

                return allExists;
            }else{
                Logger2.warn("File not Found");
                return false;
            }
        } catch (Exception e){
            Logger2.logError(e);
            return false;
        }
    }

    /**
     * 프로젝트를 적재한다.
     *
     * @return 적재된 프로젝트Data
     */
    public static Project loadProject(Context context) throws IOException {
        // Returns null when the temp data file does not exist; unlike checkProjectFiles it leaves
        // the shared instance unchanged.
        File projectFile = AppStorage.getTempDataFile(context);
        Project project = null;
        if (projectFile.exists()) {
            ProjectLoader loader = new ProjectLoader(context);
            project = loader.loadProject(projectFile.getPath());
        }

        return project;
    }

    public static void setInstance(Project value) {
        instance = value;
    }



    public int getPhotoCount() {
        if (photos == null)
            return 0;
        return photos.size();
    }

    public int indexOfLetter(LetterItem item) {
        // Returns -1 when the item is not in the list; ArrayList.indexOf matches by equals.
        return getLetters().indexOf(item);
    }

    public long getDuration() {
        return duration;
    }

    public ArrayList<PhotoItem> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public TextOverlay getLetterOrigin() {
        return letterOrigin;
    }

    public AudioClip getBgm() {
        return bgm;
    }

    public Sticker getLastSticker() {
        if (getStickerCount() > 0) {
            return stickers.get(stickers.size() - 1);
        } else {
            return null;
        }
    }

    public LetterItem getLetter(int index) {
        ArrayList<LetterItem> letterItems = getLetters();
        // Out-of-range indexes, including negatives, return null instead of throwing.
        if (index >= 0 && index < letterItems.size()) {
            return letterItems.get(index);
        }

        return null;
    }

    public void resetModified() {
        modified = false;
        scaleChanged = false;
    }

    public void setTransition(int transition) {
        this.transition = transition;
    }

    public void insertSticker(int index, Sticker sticker) {
        if (stickers == null) {
            stickers = new ArrayList<Sticker>();
        }
        // index must lie between 0 and the current size, or ArrayList.add throws
        // IndexOutOfBoundsException.
        stickers.add(index, sticker);
        modified = true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void save(Context context, String dataname) throws IOException {
        ProjectSaver saver = new ProjectSaver(this);
        saver.save(context, dataname);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
        // Each photo gets at least 100 units: 5 photos need 500, so a duration of 300 is raised to
        // 500 while 800 stays. photos must be non-null here.
        long minimumDuration = this.photos.size() * 100;
        if (duration < minimumDuration)
            duration = minimumDuration;
        modified = true;
    }

    public void setLetterOrigin(TextOverlay letterOrigin) {
        this.letterOrigin = letterOrigin;
        modified = true;
    }

    public void setBgm(AudioClip bgm) {
        this.bgm = bgm;
    }

    public void addSticker(Sticker sticker) {
        if (stickers == null) {
            stickers = new ArrayList<Sticker>();
        }
        stickers.add(sticker);
        modified = true;
    }

    public void addLetter(LetterItem letter) {
        getLetters().add(letter);
        modified = true;
    }

    public void setBgmMute(boolean bgmMute) {
        this.bgmMute = bgmMute;
    }

    public boolean isModified() {
        return modified;
    }

    public float[] getBackgroundColorArray(float[] baNum) {
        // The 0xff mask drops the sign bits that >> copies in, so an alpha of 0x80 or more still
        // yields 0 to 255. For 0xFF336699 the result is 1.0, 0.2, 0.4, 0.6 in alpha, red, green,
        // blue order.
        int b = backgroundColor & 0xff;
        int g = backgroundColor >> 8 & 0xff;
        int r = backgroundColor >> 16 & 0xff;
        int a = backgroundColor >> 24 & 0xff;

        // Reuses the caller's array when it has at least 4 slots, otherwise allocates a new one;
        // callers should use the returned array.
        if (baNum == null || baNum.length < 4) {
            baNum = new float[4];
        }
        baNum[0] = a / 255.0f;
        baNum[1] = r / 255.0f;
        baNum[2] = g / 255.0f;
        baNum[3] = b / 255.0f;
        return baNum;
    }

    public int getTransition() {
        return transition;
    }

    public ArrayList<Sticker> getStickers() {
        if (stickers == null) {
            stickers = new ArrayList<Sticker>();
        }
        return stickers;
    }

    public void setStickers(ArrayList<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void removeSticker(Sticker sticker) {
        if (stickers != null) {
            // Marks the project modified even when the sticker was not in the list; with no list
            // yet nothing changes.
            stickers.remove(sticker);
            modified = true;
        }
    }

    public void removeLetter(LetterItem letter) {
        getLetters().remove(letter);
        modified = true;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void markModified() {
        modified = true;
    }

    public boolean isScaleChanged() {
        return scaleChanged;
    }

    public int getStickerCount() {
        if (stickers == null) {
            return 0;
        } else {
            return stickers.size();
        }
    }

    public ArrayList<LetterItem> getLetters() {
        if (letters == null) {
            letters = new ArrayList<LetterItem>();
        }
        return letters;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // Also sets scaleChanged, which stays true until resetModified.
        modified = true;
        scaleChanged = true;
    }

    public void addStickers(ArrayList<Sticker> picked) {
        if (stickers == null) {
            stickers = new ArrayList<Sticker>();
        }
        // picked must be non-null; its stickers are appended in order as the same objects.
        for (Sticker sticker : picked) {
            stickers.add(sticker);
        }
        modified = true;
    }

    public boolean isBgmMute() {
        return bgmMute;
    }

    public int getFilter() {
        return filter;
    }

    public void setLetters(ArrayList<LetterItem> letters) {
        this.letters = letters;
    }

    public void setBackgroundColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor(){
        return backgroundColor;
    }

    public int getPhotoDuration() {
        // Splits the total duration evenly with integer division: 3000 over 4 photos gives 750,
        // 1000 over 3 gives 333; with no photos it returns 1000.
        if (getPhotoCount() == 0)
            return 1000;
        return (int)(duration / getPhotoCount());
    }

    public void setBorderSize(int newBorderSize) {
        borderSize = newBorderSize;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }

    public int getBorderSize(){
        return this.borderSize;
    }

    public int getCornerSize(){
        return this.cornerSize;
    }
}
