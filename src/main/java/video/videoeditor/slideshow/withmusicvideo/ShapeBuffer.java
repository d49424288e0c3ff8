package video.videoeditor.slideshow.withmusicvideo;

import android.opengl.GLES20;

/**
 * Lines in one colour: the points in getVertices are rotated by setRotation, then moved by the
 * offset (setOffset sets it, translate moves it with BaseItem's sign convention).
 */
public class ShapeBuffer {

    private final float[] vertices;
    private int color = 0xFFFFFFFF;
    private int mode = GLES20.GL_LINE_STRIP;
    private float rotation;
    private float offsetX;
    private float offsetY;

    public ShapeBuffer(int floatCount) {
        vertices = new float[floatCount];
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Copies values into the buffer's own array; null clears it.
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

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public void translate(float dx, float dy) {
        offsetX -= dx;
        offsetY -= dy;
    }

    int getMode() {
        return mode;
    }

    int getColor() {
        return color;
    }

    /**
     * The points as drawn on the slide.
     */
    float[] getPoints() {
        float[] points = new float[vertices.length];
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            points[i] = offsetX + vertices[i] * cos - vertices[i + 1] * sin;
            points[i + 1] = offsetY + vertices[i] * sin + vertices[i + 1] * cos;
        }
        return points;
    }
}
