/*
 * Base list screen whose subclasses supply the adapter and any extra view setup. The "list_kind"
 * argument picks a grid or list layout. onCreateView binds the views, disables pull-to-refresh,
 * hides the refresh button and then calls setUpViews. Subclasses call setupList to attach their
 * adapter, and the empty frame stands in for the list while the adapter has no items. Item clicks
 * go to an optional ItemClickCallback.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public abstract class MyAbsListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static int instanceCount;
    protected BaseAdapter adapter;
    protected ItemClickCallback itemClickCallback;
    @BindView(R.id.empty_frame)
    protected RelativeLayout mEmpty;
    @BindView(R.id.empty_subtitle)
    protected TextView mEmptySubTitle;
    @BindView(R.id.empty_title)
    protected TextView mEmptyTitle;
    @BindView(android.R.id.list)
    protected AbsListView mListView;
    @BindView(R.id.empty_btn_refresh)
    protected Button mRefreshBtn;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    private String listKind;
    private Unbinder unbinder;

    /**
     * Called from setupList, which keeps the returned adapter in the adapter field.
     */
    public abstract BaseAdapter createAdapter();

    /**
     * Called at the end of onCreateView after binding, so subclasses can use the bound fields
     * here.
     */
    public abstract void setUpViews(View view);

    class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
        RefreshHandler() {
        }

        @Override
        public void onRefresh() {
            // Pull-to-refresh is disabled in onCreateView; if a refresh fires anyway, the spinner
            // is stopped at once with no reload.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public interface ItemClickCallback {
        void onListItemClick(AdapterView<?> adapterView, View view, int i, long j);
    }

    /**
     * Must run after binding, for example from setUpViews, because the bound list view is null
     * before that.
     */
    protected void setupList() {
        adapter = createAdapter();
        // The list shows mEmpty in its place whenever the adapter has no items.
        mListView.setEmptyView(mEmpty);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments or a missing key leave listKind null, which selects the list
            // layout.
            listKind = getArguments().getString("list_kind");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the exact value "grid" selects the grid layout; null or any other value uses the
        // list layout.
        View view = inflater.inflate(listKind != null && listKind.equals("grid") ? R.layout.fragment_item_grid : R.layout.fragment_item_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshHandler());
        mRefreshBtn.setVisibility(View.GONE);
        setUpViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, so subclasses must not touch them after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while no callback has been set.
        if (itemClickCallback != null) {
            itemClickCallback.onListItemClick(parent, view, position, id);
        }
    }
}
