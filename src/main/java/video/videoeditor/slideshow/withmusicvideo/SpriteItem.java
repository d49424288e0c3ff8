package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.RectF;

/**
 * Draws a BaseItem as a textured quad. The item's transform places it; the sprite adds a
 * per-frame offset (translate, same sign convention as BaseItem), a uniform scale (setScaleX), an
 * alpha (setScaleY) and a rotation, all cleared by resetTransform.
 */
public class SpriteItem {

    private BaseItem item;
    private float offsetX;
    private float offsetY;
    private float spriteScale = 1.0f;
    private float spriteAlpha = 1.0f;
    private float rotation;
    private float zoom = 1.0f;
    /**
     * Texture size, used when the item has no fitted size (the handle buttons).
     */
    private float textureWidth;
    private float textureHeight;
    private final float[] vertices = new float[8];
    private final float[] texCoords = new float[]{0, 0, 0, 1, 1, 0, 1, 1};
    private final RectF bounds = new RectF();

    public SpriteItem(BaseItem item) {
        this.item = item;
    }

    public BaseItem getItem() {
        return item;
    }

    public void setItem(BaseItem item) {
        this.item = item;
    }

    public void resetTransform() {
        offsetX = 0;
        offsetY = 0;
        spriteScale = 1.0f;
        spriteAlpha = 1.0f;
        rotation = 0;
        zoom = 1.0f;
    }

    public void translate(float dx, float dy) {
        offsetX -= dx;
        offsetY -= dy;
    }

    /**
     * Puts the sprite's centre at (x, y) on the slide.
     */
    public void setPosition(float x, float y) {
        offsetX = x - item.getPosX();
        offsetY = y - item.getPosY();
    }

    /**
     * Uniform scale on top of the item's scale.
     */
    public void setScaleX(float scale) {
        spriteScale = scale;
    }

    /**
     * Alpha on top of the item's alpha.
     */
    public void setScaleY(float alpha) {
        spriteAlpha = alpha;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    float getAlpha() {
        return item.getAlpha() * spriteAlpha;
    }

    void setTextureSize(float width, float height) {
        textureWidth = width;
        textureHeight = height;
    }

    float baseWidth() {
        return item.isLoaded() ? item.getWidth() : textureWidth;
    }

    float baseHeight() {
        return item.isLoaded() ? item.getHeight() : textureHeight;
    }

    /**
     * The four corners on the slide in triangle-strip order: top-left, bottom-left, top-right,
     * bottom-right (x, y pairs).
     */
    public float[] getVertices() {
        float s = spriteScale * zoom;
        float hw = baseWidth() * item.getScaleX() * s / 2.0f;
        float hh = baseHeight() * item.getScaleY() * s / 2.0f;
        double rad = Math.toRadians(item.getAngle() + rotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float cx = item.getPosX() + offsetX;
        float cy = item.getPosY() + offsetY;
        float[] xs = {-hw, -hw, hw, hw};
        float[] ys = {-hh, hh, -hh, hh};
        for (int i = 0; i < 4; i++) {
            vertices[2 * i] = cx + xs[i] * cos - ys[i] * sin;
            vertices[2 * i + 1] = cy + xs[i] * sin + ys[i] * cos;
        }
        return vertices;
    }

    public float[] getTexCoords() {
        return texCoords;
    }

    /**
     * The axis-aligned box around the drawn quad.
     */
    public RectF getBounds() {
        float[] v = getVertices();
        bounds.set(v[0], v[1], v[0], v[1]);
        for (int i = 2; i < 8; i += 2) {
            bounds.union(v[i], v[i + 1]);
        }
        return bounds;
    }

    /**
     * True when (x, y) lies inside the drawn quad, rotation included.
     */
    public boolean hitTest(float x, float y) {
        float[] v = getVertices();
        // The point is inside when it is on the inner side of all four edges TL-BL-BR-TR.
        int[] order = {0, 1, 3, 2};
        float sign = 0;
        for (int i = 0; i < 4; i++) {
            int a = order[i] * 2;
            int b = order[(i + 1) % 4] * 2;
            float cross = (v[b] - v[a]) * (y - v[a + 1]) - (v[b + 1] - v[a + 1]) * (x - v[a]);
            if (cross == 0) {
                continue;
            }
            if (sign == 0) {
                sign = Math.signum(cross);
            } else if (Math.signum(cross) != sign) {
                return false;
            }
        }
        return sign != 0;
    }
}
