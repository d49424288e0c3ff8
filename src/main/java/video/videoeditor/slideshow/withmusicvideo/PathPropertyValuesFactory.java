package video.videoeditor.slideshow.withmusicvideo;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Factory that creates a Property holder for path properties.
 */
class PathPropertyValuesFactory implements PathValuesHolderFactory {

  /**
   * Creates a path property holder that drives the given property along the given path.
   *
   * @param filterNamedProperty property to drive along the path
   * @param path the path to drive the property along
   * @return the new property holder that drives the path
   */
  @Override
  public PropertyValuesHolder createValuesHolder(
      Property<?, PointF> filterNamedProperty,
      Path path) {
    PathPointProperty pathProperty = new PathPointProperty(filterNamedProperty, path);
    // Animates a float from 0 to 1 through a property built from the target property and the path.
    return PropertyValuesHolder.ofFloat(pathProperty, 0.0F, 1.0F);
  }
}
