/*
 * Holds four containers: a map from each View to its TransitionValues, plus three indexes that
 * look up a View by int id, by long item id and by name.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.transition.TransitionValues;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;

 class ViewCache {
   final ArrayMap<View, TransitionValues> viewsByKey = new ArrayMap<>();
   final SparseArray<View> viewsById = new SparseArray<>();
   final LongSparseArray<View> viewsByItemId = new LongSparseArray<>();

   final ArrayMap<String, View> viewsByName = new ArrayMap<>();
 }
