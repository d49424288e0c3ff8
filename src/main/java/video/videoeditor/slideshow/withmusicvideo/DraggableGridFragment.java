/*
 * Shows the shared draggable item list in a three-column vertical grid whose cells can be
 * rearranged by long-press drag. onViewCreated builds a drag manager, wraps the list adapter in it
 * and attaches it to the RecyclerView, and onDestroyView undoes this in reverse and clears every
 * reference. A switch in the options menu flips both the drag manager and the adapter between
 * default move mode and swap mode. The item list comes from the hosting activity.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.advrecyclerview.DraggableGridActivity;

public class DraggableGridFragment extends Fragment {
    private RecyclerView recyclerView;
    private DraggableAdapterWrapper draggableAdapter;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private DragDropManager dragManager;

    /**
     * Passes the menu switch's checked state straight to setSwapMode.
     */
    class SwapModeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setSwapMode(isChecked);
        }
    }

    /**
     * Mode 1 is swap and mode 0 is default. The manager and the adapter are both set so the drag
     * behaviour and the adapter's data updates use the same mode. A snackbar confirms the change.
     */
    private void setSwapMode(boolean enable) {
        dragManager.setItemMoveMode(enable ? 1 : 0);
        draggableAdapter.setItemMoveMode(enable ? 1 : 0);
        Snackbar.make(getView(),
                        "Item move mode: " + (enable ? "SWAP" : "DEFAULT"),
                        Snackbar.LENGTH_SHORT)
                .show();
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The host must be a DraggableGridActivity, or the cast throws ClassCastException.
     */
    public DraggableItemList getItemList() {
        return ((DraggableGridActivity) getActivity()).getDataProvider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag onCreateOptionsMenu is never called, and the swap switch is never
        // wired.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_drag_grid, menu);

        // The switch lives inside the menu item's action view, so it is found through that view
        // and not through the menu.
        CompoundButton sw = (CompoundButton) MenuItemCompat.getActionView(menu.findItem(R.id.menu_switch_swap_mode)).findViewById(R.id.switch_view);
        sw.setOnCheckedChangeListener(new SwapModeListener());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_list_view, container, false);
    }

    @Override
    public void onDestroyView() {
        // The drag manager is released first, while the RecyclerView it is attached to still
        // exists.
        if (dragManager != null) {
            dragManager.release();
            dragManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrappedAdapter != null) {
            // Unwrapping runs after the RecyclerView has dropped the adapter, so no view still
            // uses the chain while it is taken apart.
            AdapterChains.unwrap(wrappedAdapter);
            wrappedAdapter = null;
        }

        draggableAdapter = null;
        layoutManager = null;

        super.onDestroyView();
    }
    @Override
    public void onPause() {
        // Stops any drag in progress so it does not carry on while the fragment is paused. This
        // relies on onViewCreated having already set dragManager.
        dragManager.cancelDrag();

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View rootView = getView();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);

        dragManager = new DragDropManager();
        dragManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        // A drag starts only after a 750 ms long press, not when a finger moves across an item.
        dragManager.setInitiateOnLongPress(true);
        dragManager.setInitiateOnMove(false);
        dragManager.setLongPressTimeout(750);
        final DraggableAdapterWrapper myItemAdapter = new DraggableAdapterWrapper(getItemList());
        draggableAdapter = myItemAdapter;
        // The RecyclerView gets the wrapper from the drag manager. The inner adapter is kept
        // separately so setSwapMode can reach it.
        wrappedAdapter = dragManager.createWrappedAdapter(myItemAdapter);
        final DraggableItemAnimator animator = new DraggableItemAnimator();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);

        // The result is not used.
        isLollipopOrLater();

        // The RecyclerView is attached last, after its layout manager, adapter and animator are in
        // place.
        dragManager.attachRecyclerView(recyclerView);
    }

}
