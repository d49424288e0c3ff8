/*
 * Groups sticker drawable resource ids into nine three-frame sets, one per shape, and lists those
 * sets in two different orders. Both order arrays point at the same set arrays and do not copy
 * them, so a lookup is order[i][frame]: stateOrderA[3][0] is sticker_triangle_1 and
 * stateOrderB[3][0] is sticker_diamond_1.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class DrawableStates {
    /**
     * Each set holds frames 1, 2 and 3 of one shape in that order.
     */
    public static final int[] stateSet0 = {R.drawable.sticker_circle_1, R.drawable.sticker_circle_2, R.drawable.sticker_circle_3};
    public static final int[] stateSet1 = {R.drawable.sticker_square_1, R.drawable.sticker_square_2, R.drawable.sticker_square_3};
    public static final int[] stateSet2 = {R.drawable.sticker_triangle_1, R.drawable.sticker_triangle_2, R.drawable.sticker_triangle_3};
    public static final int[] stateSet3 = {R.drawable.sticker_diamond_1, R.drawable.sticker_diamond_2, R.drawable.sticker_diamond_3};
    public static final int[] stateSet4 = {R.drawable.sticker_ring_1, R.drawable.sticker_ring_2, R.drawable.sticker_ring_3};
    public static final int[] stateSet5 = {R.drawable.sticker_cross_1, R.drawable.sticker_cross_2, R.drawable.sticker_cross_3};
    public static final int[] stateSet6 = {R.drawable.sticker_bar_1, R.drawable.sticker_bar_2, R.drawable.sticker_bar_3};
    public static final int[] stateSet7 = {R.drawable.sticker_oval_1, R.drawable.sticker_oval_2, R.drawable.sticker_oval_3};
    public static final int[] stateSet8 = {R.drawable.sticker_heart_1, R.drawable.sticker_heart_2, R.drawable.sticker_heart_3};

    /**
     * Heart, square and cross come first, then triangle, circle, diamond, bar, ring and oval.
     */
    public static int[][] stateOrderA = {
            stateSet8,
            stateSet1,
            stateSet5,
            stateSet2,
            stateSet0,
            stateSet3,
            stateSet6,
            stateSet4,
            stateSet7,
    };

    /**
     * The first three and the seventh entry match stateOrderA. The rest run diamond, triangle,
     * circle, then oval and ring.
     */
    public static int[][] stateOrderB = {
            stateSet8,
            stateSet1,
            stateSet5,
            stateSet3,
            stateSet2,
            stateSet0,
            stateSet6,
            stateSet7,
            stateSet4,
    };
}
