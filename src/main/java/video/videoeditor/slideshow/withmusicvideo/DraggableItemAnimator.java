package video.videoeditor.slideshow.withmusicvideo;

/**
 * advrecyclerview's item animator for drag-and-drop lists.
 */
public class DraggableItemAnimator extends com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator {
}
