/*
 * A text overlay that adds an effect number, 1 by default; setting it raises the inherited dirty
 * flag.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class LetterItem extends TextOverlay {

    private int effect = 1;


    public LetterItem(String text) {
        super(text);
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
        dirty = true;
    }
}
