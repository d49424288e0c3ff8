package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class NativeViewHolder extends BaseViewHolder implements ViewContainer {

  NativeViewHolder(Context context, ViewGroup overlay, View reference) {
    super(context, overlay, reference);
  }

  /**
   * Finds the holder for the given group.
   *
   * @param group The ViewGroup to locate the holder in.
   */
  static NativeViewHolder fromGroup(ViewGroup group) {
    // The holder found for the group must be a NativeViewHolder. Any other type throws
    // ClassCastException.
    return (NativeViewHolder) BaseViewHolder.findHolder(group);
  }

  @Override
  public void attachView(View view) {
    // Attach and detach go unchanged to the inherited container.
    container.attachView(view);
  }

  @Override
  public void detachView(View view) {
    container.detachView(view);
  }
}
