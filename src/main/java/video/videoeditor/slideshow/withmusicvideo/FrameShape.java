package video.videoeditor.slideshow.withmusicvideo;

/**
 * A filled disc used for the rounded corners of the photo frame: setBorderWidth is its radius,
 * setPosition its centre.
 */
public class FrameShape {

    private static final int SEGMENTS = 32;
    private float radius;
    private float x;
    private float y;

    public void setBorderWidth(int radius) {
        this.radius = radius;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Triangle-fan points: the centre, then the rim closed back on its first point.
     */
    float[] getPoints() {
        float[] points = new float[(SEGMENTS + 2) * 2];
        points[0] = x;
        points[1] = y;
        for (int i = 0; i <= SEGMENTS; i++) {
            double a = 2 * Math.PI * i / SEGMENTS;
            points[2 + 2 * i] = x + (float) (radius * Math.cos(a));
            points[3 + 2 * i] = y + (float) (radius * Math.sin(a));
        }
        return points;
    }
}
