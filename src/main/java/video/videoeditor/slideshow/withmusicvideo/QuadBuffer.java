package video.videoeditor.slideshow.withmusicvideo;

import android.opengl.GLES20;

/**
 * A filled quad in one colour: either a rectangle of setSize around setOffset (translate moves
 * it, same sign convention as BaseItem), or four corners written into getVertices after
 * setVertices(null). The colour passes through the colour matrix before drawing.
 */
public class QuadBuffer {

    private final float[] vertices = new float[8];
    private float width;
    private float height;
    private float offsetX;
    private float offsetY;
    private int color = 0xFFFFFFFF;
    private int mode = GLES20.GL_TRIANGLE_STRIP;
    private float[] colorMatrix = GlRenderer.colorMatrix(1, 0, 1, 0, 0);

    /**
     * See GlRenderer.colorMatrix: contrast, brightness, saturation, hue (degrees), alpha offset.
     */
    public void setColorMatrix(float contrast, float brightness, float saturation, float hue, float alpha) {
        colorMatrix = GlRenderer.colorMatrix(contrast, brightness, saturation, hue, alpha);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        updateRect();
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        updateRect();
    }

    public void translate(float dx, float dy) {
        offsetX -= dx;
        offsetY -= dy;
        updateRect();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Copies the corners in (triangle-strip order); null clears them for writing through
     * getVertices.
     */
    public void setVertices(float[] values) {
        java.util.Arrays.fill(vertices, 0);
        if (values != null) {
            System.arraycopy(values, 0, vertices, 0, Math.min(values.length, vertices.length));
        }
    }

    public float[] getVertices() {
        return vertices;
    }

    int getMode() {
        return mode;
    }

    /**
     * The colour after the colour matrix, as premultiplication-free r, g, b, a in 0..1.
     */
    float[] getColor() {
        return GlRenderer.applyColorMatrix(colorMatrix, color);
    }

    private void updateRect() {
        float l = offsetX - width / 2, r = offsetX + width / 2;
        float t = offsetY - height / 2, b = offsetY + height / 2;
        float[] v = {l, t, l, b, r, t, r, b};
        System.arraycopy(v, 0, vertices, 0, 8);
    }
}
