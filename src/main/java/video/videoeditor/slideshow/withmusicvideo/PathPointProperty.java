/*
 * Float animation property that maps a fraction to a point along a Path and passes that point to a
 * PointF property of the target. get returns the last fraction set, not a value read from the
 * target.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

class PathPointProperty<T> extends Property<T, Float> {
    private float fraction;
    private final PathMeasure pathMeasure;
    private final float pathLength;
    private final Property<T, PointF> pointProperty;
    private final float[] position = new float[2];
    /**
     * The same PointF is reused on every set, so the wrapped property must copy its values rather
     * than keep the reference.
     */
    private final PointF point = new PointF();

    PathPointProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.pointProperty = pointProperty;
        this.pathMeasure = new PathMeasure(path, false);
        // Measured once, so later changes to the Path are not reflected. With forceClosed false,
        // PathMeasure measures only the first contour.
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override // android.util.Property
    public Float get(T t) {
        return Float.valueOf(this.fraction);
    }

    @Override // android.util.Property
    public void set(T t, Float f) {
        this.fraction = f.floatValue();
        // For example, a length of 200 and a fraction of 0.25 give the point 50 units along the
        // path. The tangent is not needed, so null is passed.
        this.pathMeasure.getPosTan(this.pathLength * f.floatValue(), this.position, null);
        this.point.x = this.position[0];
        this.point.y = this.position[1];
        this.pointProperty.set(t, this.point);
    }
}
