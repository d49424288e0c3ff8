/*
 * Tracks which scene is current for a root view through a view tag, and runs a scene's exit action
 * only while it is still the current one.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;
import android.view.ViewGroup;

public class Scene {

    private ViewGroup sceneRoot;
    private Runnable exitAction;

    // The current scene is kept as a tag on the view.
    static Scene getCurrentScene(View view) {
        return (Scene) view.getTag(android.support.transition.R.id.transition_current_scene);
    }

    static void setCurrentScene(View view, Scene scene) {
        view.setTag(android.support.transition.R.id.transition_current_scene, scene);
    }

    public void exit() {
        // The identity check keeps an outdated scene from running its exit action after another
        // scene has taken the root.
        if (getCurrentScene(sceneRoot) == this && exitAction != null) {
            exitAction.run();
        }
    }
}
