/*
 * Holds one shared list of colors parsed from a raw text resource and serves them by index. Until
 * loadColors has run, colorCount is 0 and getColor returns 0. Every method reads the same static
 * list, so all callers see the same palette.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Color;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ColorPalette  {
    static List<Integer> colors = new ArrayList<>();

    public static int colorCount(){
        if (colors ==null) return 0;
        return colors.size();
    }
    
    /**
     * Out-of-range indexes return 0 instead of throwing, e.g. getColor(-1) or
     * getColor(colorCount()).
     */
    public static int getColor(int index){
        if (colors==null || index <0 || index >= colors.size()) return 0;
        return colors.get(index);
    }
    

    
    /**
     * Loads the palette colors from the raw color_pallet resource,
     * one "#RRGGBB" entry per line.
     */
    public static void loadColors(Context c) {

    	InputStream rawScheduleData = null;
    	try {
   
    	rawScheduleData = c.getResources().openRawResource(R.raw.color_pallet);
    	           
    	if (rawScheduleData != null){
            BufferedReader in = new BufferedReader(new InputStreamReader(rawScheduleData,"utf-8"));
            String line;
            // Each line must hold "#" followed by six hex digits, e.g. "red #FF0000" yields
            // 0xFFFF0000. A line without "#" makes substring throw, which ends loading and keeps
            // the colors read so far.
            while ((line = in.readLine()) != null) {
            	int index = line.indexOf("#");
            	String color = line.substring(index, index+7);
            	int result = Color.parseColor(color);
            	// Each call appends to the list without clearing it first.
            	colors.add(result);
            }
            rawScheduleData.close();
        }
    	} catch (Exception e){
    	    Logger2.logException(e);
    	} finally {
    	    if (rawScheduleData != null) {
    	        try {
    	            rawScheduleData.close();
    	        } catch (Exception ignored) {
    	        }
    	    }
    	}
    }

    
    
    public static boolean isLoaded(){
        return ((colors !=null && !colors.isEmpty()));
    }
    
    
    /**
     * Returns the position of the first exact match, or 0 when the color is absent, which is the
     * same result as a match at position 0.
     */
    public static int indexOfColor(int color){
        for (int i = 0; i < colors.size(); i++){
            if (colors.get(i) == color) return i;
        }
        return 0;
    }


}
