/*
 * Hosts a draggable grid screen. On first creation it adds a view-less fragment under the tag
 * "data provider" and the grid fragment into the container. getDataProvider finds the data
 * fragment by that same tag and returns its item list.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.advrecyclerview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import video.videoeditor.slideshow.withmusicvideo.DraggableGridFragment;
import video.videoeditor.slideshow.withmusicvideo.DraggableItemList;
import video.videoeditor.slideshow.withmusicvideo.RetainedItemListFragment;

public class DraggableGridActivity extends AppCompatActivity {
    public DraggableItemList getDataProvider() {
        return ((RetainedItemListFragment) getSupportFragmentManager().findFragmentByTag("data provider")).getItemList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // Runs only on a fresh start, because after recreation the fragment manager restores both
        // fragments and adding them again would create duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(new RetainedItemListFragment(), "data provider").commit();
            getSupportFragmentManager().beginTransaction().add(R.id.container, new DraggableGridFragment(), "list view").commit();
        }
    }
}
