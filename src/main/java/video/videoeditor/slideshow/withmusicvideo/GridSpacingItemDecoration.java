/*
 * Adds spacing around RecyclerView items, choosing a rule by layout manager type. Grids and
 * staggered grids share one column-aware formula, while plain linear lists get fixed side padding
 * and vertical gaps. includeEdge decides whether the outer edges get spacing as well as the gaps
 * between items.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private boolean includeEdge = false;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int itemPosition = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent
                    .getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            // The column is the position modulo the span count, which assumes every item takes a
            // single span. The staggered branch asks the item's layout params for its span
            // instead.
            setGridOffsets(outRect, itemPosition, itemPosition % spanCount, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = layoutManager.getSpanCount();
            setGridOffsets(outRect, itemPosition, layoutParams.getSpanIndex(), spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            // With includeEdge, the first item gets a top gap and every item a bottom gap. Without
            // it, only items after the first get a top gap, so space appears only between items.
            if (includeEdge) {
                if (itemPosition == 0)
                    outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else
            if (itemPosition > 0)
                outRect.top = verticalSpacing;
        }
    }

    private void setGridOffsets(Rect outRect, int itemPosition, int column, int spanCount) {
        if (includeEdge) {
            // Splits the spacing so that adjacent cells' right and left insets add up to the full
            // spacing. With spacing 30 and 3 columns, columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30. The outer edges get 30 and each inner gap 10+20=30.
            outRect.left = horizontalSpacing * (spanCount - column) / spanCount;
            outRect.right = horizontalSpacing * (column + 1) / spanCount;
            if (itemPosition < spanCount)
                outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges the outer insets are zero. Spacing 30 with 3 columns gives left 0, 10,
            // 20 and right 20, 10, 0, still 30 between neighbours.
            outRect.left = horizontalSpacing * column / spanCount;
            outRect.right = horizontalSpacing * (spanCount - 1 - column) / spanCount;
            if (itemPosition >= spanCount)
                outRect.top = verticalSpacing;
        }
    }
}
