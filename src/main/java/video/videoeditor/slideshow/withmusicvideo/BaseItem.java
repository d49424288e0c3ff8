package video.videoeditor.slideshow.withmusicvideo;

import java.util.Locale;

/**
 * An item placed on the 640 x 640 slide: a photo, a sticker or a text. It holds the transform
 * (centre position, angle in degrees clockwise, scale per axis, alpha) and the base size that
 * loadThumbnail fits from the texture. Moves use the drag convention of the gesture detector:
 * translate(dx, dy) subtracts, so positive values move left or up.
 */
public abstract class BaseItem {

    private final String name;
    private float posX;
    private float posY;
    private float angle;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float alpha = 1.0f;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private boolean loaded;
    /**
     * True once a transform was set (from a file or by an edit), so a later fit keeps it.
     */
    private boolean placed;

    public BaseItem(String name) {
        this.name = name;
    }

    protected abstract void onReset();

    public String getName() {
        return name;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getAngle() {
        return angle;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Base width in slide units, before the scale; 0 until loadThumbnail ran.
     */
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setTransform(float alpha, float angle, float scaleX, float scaleY, float posX, float posY) {
        this.alpha = alpha;
        this.angle = angle;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.posX = posX;
        this.posY = posY;
        placed = true;
    }

    /**
     * Places the item's centre; (320, 320) is the middle of the slide.
     */
    public void setSize(float x, float y) {
        posX = x;
        posY = y;
        placed = true;
    }

    public void translate(float dx, float dy) {
        posX -= dx;
        posY -= dy;
        placed = true;
    }

    public void moveBy(float dx, float dy) {
        translate(dx, dy);
    }

    /**
     * Multiplies the scale; -1 on one axis mirrors the item on that axis.
     */
    public void scale(float sx, float sy) {
        scaleX *= sx;
        scaleY *= sy;
        placed = true;
    }

    public void rotate(float degrees) {
        angle = (angle + degrees) % 360.0f;
        placed = true;
    }

    /**
     * Back to the fit that loadThumbnail made: centred, unrotated, scale 1, opaque.
     */
    public void remove() {
        posX = originX;
        posY = originY;
        angle = 0;
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 1.0f;
        onReset();
    }

    /**
     * Fits a texture of texW x texH into a box: scale type 1 fills the box (cropping), any other
     * type fits inside it. Type 3 uses a box of size x size; the others use the viewport divided
     * by size. A restored or edited transform is kept; a new item is centred in the viewport.
     */
    public void loadThumbnail(Viewport viewport, int texW, int texH, int scaleType, int size) {
        float boxW = (scaleType == 3) ? size : viewport.getWidth() / (float) size;
        float boxH = (scaleType == 3) ? size : viewport.getHeight() / (float) size;
        float sx = boxW / Math.max(1, texW);
        float sy = boxH / Math.max(1, texH);
        float fit = (scaleType == 1) ? Math.max(sx, sy) : Math.min(sx, sy);
        width = texW * fit;
        height = texH * fit;
        originX = viewport.getCenterX();
        originY = viewport.getCenterY();
        if (!placed) {
            posX = originX;
            posY = originY;
            placed = true;
        }
        loaded = true;
    }

    public String describe() {
        return String.format(Locale.US, "%s[%s pos=(%.1f,%.1f) angle=%.1f scale=(%.2f,%.2f) alpha=%.2f size=%.0fx%.0f]",
                getClass().getSimpleName(), name, posX, posY, angle, scaleX, scaleY, alpha, width, height);
    }

    /**
     * Copies the transform, the base size and the fit state to target.
     */
    protected void copyTo(BaseItem target) {
        target.setTransform(alpha, angle, scaleX, scaleY, posX, posY);
        target.placed = placed;
        target.width = width;
        target.height = height;
        target.originX = originX;
        target.originY = originY;
        target.loaded = loaded;
    }
}
