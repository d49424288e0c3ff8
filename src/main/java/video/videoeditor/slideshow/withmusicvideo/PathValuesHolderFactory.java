/*
 * Abstracts building a PropertyValuesHolder that animates a PointF property along a Path.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PathValuesHolderFactory {

    PropertyValuesHolder createValuesHolder(Property<?, PointF> property, Path path);
}
