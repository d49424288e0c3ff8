/*
 * Read-only view of the targeting values for an ad request: birthday, age, gender, keywords and
 * location, plus test-mode and child-directed flags.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface TargetingInfo {

    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    boolean isTestMode();

    int getAge();

    boolean isChildDirected();

}
