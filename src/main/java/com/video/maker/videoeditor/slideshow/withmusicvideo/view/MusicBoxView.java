/*
 * A card that inflates a small music-list layout and shows one of three panels at a time: a
 * loading bar, an empty message with a refresh button, or a list of track rows, each followed by a
 * divider. Callers switch panels with showLoading, addItems or setItem. The more, refresh and row
 * clicks are all forwarded to one MusicBoxListener, which may be left unset.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.DisplayUtils;
import video.videoeditor.slideshow.withmusicvideo.MusicItemView;
import video.videoeditor.slideshow.withmusicvideo.MusicTrack;

public class MusicBoxView extends FrameLayout
{
  private Button moreButton;
  private ImageView icon;
  private LinearLayout contentLayout;
  private ProgressBar loadingBar;
  private MusicBoxListener listener;
  private TextView emptySubtitleView;
  private Button refreshButton;
  private LinearLayout emptyLayout;
  private TextView titleView;

  public MusicBoxView(Context context)
  {
    super(context);
    initViews();
  }

  public MusicBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MusicBoxView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Appends one clickable row for the track and then a divider, so the content layout holds item
   * and divider views in alternation.
   */
  private void addItemView(MusicTrack track)
  {
    MusicItemView itemView = new MusicItemView(getContext());
    itemView.setClickable(true);
    itemView.setItem(track);
    itemView.setListener(new ItemClickListener());
    contentLayout.addView(itemView);

    // one pixel divider below each item
    View divider = new View(getContext());
    DisplayUtils.setup(getContext(), 1);
    divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.list_dividers));
    // Width -2 is WRAP_CONTENT and height is one pixel; gravity 0 sets none.
    FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(-2, 1, 0);
    divider.setLayoutParams(dividerParams);
    contentLayout.addView(divider);
  }

  /**
   * Inflates into this view itself, so the ids below are found in the inflated layout; all three
   * panels start hidden until a show or add method is called.
   */
  private void initViews()
  {
    inflate(getContext(), R.layout.view_music_smallbox, this);
    titleView = ((TextView)findViewById(R.id.tv_title));
    emptySubtitleView = ((TextView)findViewById(R.id.empty_subtitle));
    moreButton = ((Button)findViewById(R.id.btn_more));
    refreshButton = ((Button)findViewById(R.id.empty_btn_refresh));
    loadingBar = ((ProgressBar)findViewById(R.id.pb_loading));
    emptyLayout = ((LinearLayout)findViewById(R.id.empty));
    contentLayout = ((LinearLayout)findViewById(R.id.contents));
    icon = ((ImageView)findViewById(R.id.music_smallbox_icon));
    moreButton.setOnClickListener(new MoreClickListener());
    refreshButton.setOnClickListener(new RefreshClickListener());
    emptyLayout.setVisibility(GONE);
    loadingBar.setVisibility(GONE);
    contentLayout.setVisibility(GONE);
  }

  private void showEmpty()
  {
    emptyLayout.setVisibility(VISIBLE);
    loadingBar.setVisibility(GONE);
    contentLayout.setVisibility(GONE);
  }

  private void showContent()
  {
    emptyLayout.setVisibility(GONE);
    loadingBar.setVisibility(GONE);
    contentLayout.setVisibility(VISIBLE);
  }

  public void showIcon() {
    icon.setVisibility(VISIBLE);
  }

  /**
   * Both arguments are string resource ids: the first labels the card and the second is the text
   * shown in the empty panel.
   */
  public void setTitleText(int titleRes, int subtitleRes)
  {
    titleView.setText(titleRes);
    emptySubtitleView.setText(subtitleRes);
  }

  /**
   * Unlike setItem, this does not clear earlier rows, so calling it twice appends to the list.
   */
  public void addItems(ArrayList<MusicTrack> tracks, int maxCount)
  {
    if ((tracks == null) || (tracks.size() == 0))
    {
      showEmpty();
    }
    else
    {
      int count = 0;

      for (MusicTrack track : tracks)
      {
        addItemView(track);

        // The limit is checked after adding, so at least one track is shown: with five tracks and
        // maxCount 3 the loop stops after the third, and with maxCount 0 it still adds the first.
        if (++count >= maxCount) {
          break;
        }

      }

      showContent();
    }
  }

  public void showLoading()
  {
    emptyLayout.setVisibility(GONE);
    loadingBar.setVisibility(VISIBLE);
    contentLayout.setVisibility(GONE);
  }

  /**
   * Replaces the listed items with every track, with no limit.
   */
  public void setItem(ArrayList<MusicTrack> tracks)
  {
    // Clears rows and dividers alike before choosing between the empty panel and the new list.
    contentLayout.removeAllViews();
    if ((tracks == null) || (tracks.size() == 0))
    {
      showEmpty();
      return;
    }for (MusicTrack track : tracks) {
      addItemView(track);
    }
    showContent();
  }

  public void setListener(MusicBoxListener listener)
  {
    this.listener = listener;
  }

  /**
   * Forwards the more button; clicks are dropped while no listener is set.
   */
  class MoreClickListener
    implements View.OnClickListener
  {
    MoreClickListener()
    {
    }

    @Override
    public void onClick(View view)
    {
      if (listener != null)
        listener.onMoreClick();
    }
  }

  /**
   * Same null check for the refresh button in the empty panel.
   */
  class RefreshClickListener
    implements View.OnClickListener
  {
    RefreshClickListener()
    {
    }

    @Override
    public void onClick(View view)
    {
      if (listener != null)
        listener.onRefreshClick();
    }
  }

  /**
   * Receives a row's click from MusicItemView and passes its track on to the listener.
   */
  class ItemClickListener
    implements MusicItemView.ItemClickCallback
  {
    ItemClickListener()
    {
    }

    @Override
    public void onItemClick(MusicTrack track)
    {
      if (listener != null)
        listener.onItemClick(track);
    }
  }

  /**
   * Implemented by the screen that hosts the card; each method matches one of the three click
   * sources wired above.
   */
  public static abstract interface MusicBoxListener
  {
    public abstract void onItemClick(MusicTrack track);

    public abstract void onMoreClick();

    public abstract void onRefreshClick();
  }
}
