/*
 * Passes an adapter chain to advrecyclerview's WrapperAdapterUtils.releaseAll and returns whatever
 * that call gives back.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/**
 * Releases a chain of advrecyclerview wrapper adapters.
 */
public class AdapterChains {
    public static RecyclerView.Adapter unwrap(RecyclerView.Adapter adapter) {
        return WrapperAdapterUtils.releaseAll(adapter);
    }
}
