/*
 * Looks up a drawable's resource id by name in one fixed package; getIdentifier returns 0 when no
 * drawable of that name exists.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

public class DrawableResolver {

	public DrawableResolver(){
		;
	}
	
	public static int getDrawableId(Context c,  String name){
		return c.getResources().getIdentifier(name, "drawable", "com.video.maker.videoeditor.slideshow.withmusicvideo");
	}
}
