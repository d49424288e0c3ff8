package video.videoeditor.slideshow.withmusicvideo;

/**
 * The drawing surface in pixels and the slide space drawn into it (640 x 640 here). When the
 * surface's shape differs from the slide's, the slide space grows on one axis so that nothing is
 * stretched; getScaleX/Y tell by how much (1 for a square surface).
 */
public class Viewport {

    private final int surfaceWidth;
    private final int surfaceHeight;
    private final int width;
    private final int height;
    private final float scaleX;
    private final float scaleY;

    public Viewport(int surfaceWidth, int surfaceHeight, int width, int height) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        float surfaceAspect = surfaceHeight > 0 ? surfaceWidth / (float) surfaceHeight : 1.0f;
        float aspect = width / (float) height;
        if (surfaceAspect > aspect) {
            this.width = Math.round(height * surfaceAspect);
            this.height = height;
        } else {
            this.width = width;
            this.height = Math.round(width / surfaceAspect);
        }
        this.scaleX = this.width / (float) width;
        this.scaleY = this.height / (float) height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getCenterX() {
        return width / 2.0f;
    }

    public float getCenterY() {
        return height / 2.0f;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }
}
