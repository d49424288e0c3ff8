package video.videoeditor.slideshow.withmusicvideo;

public class DrawableStates {
    public static final int[] stateSet0 = {};
    public static final int[] stateSet1 = {};
    public static final int[] stateSet2 = {};
    public static final int[] stateSet3 = {};
    public static final int[] stateSet4 = {};
    public static final int[] stateSet5 = {};
    public static final int[] stateSet6 = {};
    public static final int[] stateSet7 = {};
    public static final int[] stateSet8 = {};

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
