/*
 * Shows the project's photos in a three-column grid that the user can reorder by long-press
 * dragging. It has a button that toggles the photo scale mode and another that passes the current
 * order to the photo picker screen. The view is built in two passes: onCreateView inflates the
 * layout, adds a banner ad and binds the two buttons, then onViewCreated wires the grid, drag
 * manager, data list and adapter. The data list starts empty and is filled from the shared Project
 * singleton in onResume, so every return to this screen reloads the order from Project. onAdd
 * writes the grid's order back into Project before leaving, and onDestroyView tears the drag
 * manager, adapter chain and ad down.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.PhtsActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.AdapterChains;
import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.DraggableItemAnimator;
import video.videoeditor.slideshow.withmusicvideo.DraggableItemList;
import video.videoeditor.slideshow.withmusicvideo.DragDropManager;
import video.videoeditor.slideshow.withmusicvideo.ItemListAdapter;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.PhotoOrderAdapter;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.ShadowItemDecoration;

public class PhtOrderFragment extends Fragment {

    /**
     * Seeded from Project in onViewCreated. onScale flips it between 1 and 2, and any other
     * starting value becomes 1 on the first click.
     */
    private int scaleMode;

    private RecyclerView recyclerView;
    /**
     * The adapter chain that dragHelper.wrapAdapter builds around photoAdapter. The RecyclerView
     * holds this wrapper, not photoAdapter, and onDestroyView unwraps it.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private PhotoOrderAdapter photoAdapter;
    /**
     * Ordered list behind the grid. getPhotoData exposes it as a DraggableItemList, so callers
     * read the order as the user left it after dragging.
     */
    private ItemListAdapter photoData;
    private DragDropManager dragHelper;
    private Unbinder unbinder;
    private AdView bannerView;

    @BindView(R.id.add_btn)
    Button mAddBtn;
    @BindView(R.id.scale_btn)
    Button mScaleBtn;

    /**
     * Decides whether the drawn shadow decoration is needed; it is added only below Lollipop (API
     * 21).
     */
    private boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public DraggableItemList getPhotoData() {
        return photoData;
    }


    @OnClick(R.id.add_btn)
    void onAdd() {
        // Copies the grid's current order into a new list, from position 0 up, and stores it in
        // Project so the picker opened next sees the reordered photos. Each entry's value is cast
        // to PhotoItem, so the list must hold only PhotoItem values.
        DraggableItemList data = getPhotoData();
        int count = data.getItemCount();

        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PhotoItem item = (PhotoItem) data.getItem(i).getValue();
            photos.add(item);
        }
        Project.getInstance().setPhotos(photos);
        Intent i = new Intent(getActivity(), PhtsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("add", true);
        i.putExtras(bundle);
        startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_photoedit, container, false);

        // A new banner is made for each view. It goes into the container inside the inflated
        // layout and is destroyed in onDestroyView.
        bannerView = new AdView(getActivity(), AdManager4.fbPlacementOne, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) v.findViewById(R.id.fragment_photoedit_bc);
        // Add the ad view to the fragment layout
        adContainer.addView(bannerView);
        // Request an ad
        bannerView.loadAd();

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        bannerView.loadAd();

        // The returned Unbinder is kept so that onDestroyView can clear mAddBtn and mScaleBtn.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Teardown order: release the drag manager first, then detach the animator and adapter
        // from the RecyclerView, then unwrap the adapter chain. Nulling each field lets the next
        // onViewCreated start fresh.
        if (dragHelper != null) {
            dragHelper.release();
            dragHelper = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            AdapterChains.unwrap(adapter);
            adapter = null;
        }
        photoAdapter = null;
        layoutManager = null;
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // The binder throws IllegalStateException if it is unbound a second time.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Stops a drag that is still in progress when the fragment pauses. It needs dragHelper,
        // which onViewCreated creates.
        dragHelper.cancelDrag();
        super.onPause();

    }

    @Override
    public void onResume() {

        // The loop only logs each photo path.
        for (PhotoItem i : Project.getInstance().getPhotos()) {
            Logger2.log("onResume Photoorder data x " + " = " + i.getPath());
        }

        // Reloads the grid from Project on every resume, so changes made to Project while this
        // screen was away show up here.
        photoData.setItems(Project.getInstance().getPhotos());
        photoAdapter.notifyDataSetChanged();
        super.onResume();
    }

    private void updateScaleButton() {
        Button v = mScaleBtn;
        // Mode 1 shows the fill-scale label; any other mode shows the fit-scale label.
        int resId = (scaleMode == 1) ? R.string.edit_photo_order_fill_scale : R.string.edit_photo_order_fit_scale;
        v.setText(resId);
    }

    @OnClick(R.id.scale_btn)
    void onScale() {
        // Toggle: 1 becomes 2, while 2 (or any other value, such as 0) becomes 1. The button
        // label, the adapter's mode and every visible item are then refreshed.
        if (scaleMode == 1) {
            scaleMode = 2;
        } else {
            scaleMode = 1;
        }
        updateScaleButton();
        photoAdapter.setScaleMode(scaleMode);
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * Registered in onViewCreated as the drag manager's sort listener.
     */
    class PhotoDragListener implements DragDropManager.DragSortListener {
        @Override
        public void onDragStart(int position) {
        }

        @Override
        public void onDragMove(int fromPosition, int toPosition) {
        }

        @Override
        public void onDragEnd(int fromPosition, int toPosition, boolean inAnimation) {

        }

        @Override
        public void onItemSwapped(int fromPosition, int toPosition) {

        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        Logger2.setTag("");
        // The mode must be read before updateScaleButton. mScaleBtn is already bound by
        // onCreateView at this point.
        scaleMode = Project.getInstance().getScaleType();
        updateScaleButton();

        // getView() returns the view that onCreateView returned, the same one as v.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        // Three columns, scrolling vertically, not reversed.
        layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);

        dragHelper = new DragDropManager();

        // The cast needs the drawable resource to be a nine-patch; otherwise it throws
        // ClassCastException.
        dragHelper.setDragShadow((NinePatchDrawable)
                ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        dragHelper.setDragEnabled(true);
        dragHelper.setSwipeEnabled(false);
        // A drag starts only after a 750 ms long press. Swiping is off, so items can be moved but
        // not swiped away.
        dragHelper.setLongPressDelay(750);
        dragHelper.setDragSortListener(new PhotoDragListener());

        photoData = new ItemListAdapter();
        // photoAdapter reads photoData, which stays empty until onResume fills it.
        photoAdapter = new PhotoOrderAdapter(getContext(), photoData, scaleMode);
        // The adapter must be wrapped before setAdapter, because the RecyclerView has to hold the
        // drag manager's wrapper.
        adapter = dragHelper.wrapAdapter(photoAdapter);
        DraggableItemAnimator animator = new DraggableItemAnimator();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(animator);

        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(new ShadowItemDecoration((NinePatchDrawable)
                    ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
        }
        // attachTo comes last, after the layout manager, adapter and animator are set on the
        // RecyclerView.
        dragHelper.attachTo(recyclerView);
    }


}
