/*
 * A horizontally scrolling menu strip whose buttons are added at run time, each tagged with an
 * integer that is reported back through EditMenuListener when clicked. The mode set by setMenuMode
 * decides whether the back frame and back button show, which background new buttons get, and which
 * entrance animation setVisibility(VISIBLE) plays. Two arrow images blink continuously beside the
 * strip. Set the mode before adding buttons and before showing the view, because both steps read
 * the mode at call time.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.BorderlessBtn;

public class EditMenuView extends LinearLayout {
    private HorizontalScrollView scrollView;
    private LinearLayout scrollContent;
    private ImageButton backButton;
    private View menuBackFrame;
    private EditMenuListener listener;
    /**
     * Starts at 0, which is MODE_DEFAULT, until setMenuMode is called.
     */
    private int mode;

    private RelativeLayout rootBack;

    private ImageView leftArrow;


    private ImageView rightArrow;

    public EditMenuView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_edit_menu, this);
        setBackgroundResource(R.color.back_menu);
        rootBack = (RelativeLayout) findViewById(R.id.root_back);
        rootBack.setBackgroundResource(R.color.back_menu);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        leftArrow = (ImageView) findViewById(R.id.left);
        rightArrow = (ImageView) findViewById(R.id.right);
        // One animation object drives both arrows in step: it fades from opaque to transparent
        // over one second and back again, endlessly.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        rightArrow.startAnimation(animation);
        leftArrow.startAnimation(animation);
        scrollContent = (LinearLayout) findViewById(R.id.scroll_content);
        backButton = (ImageButton) findViewById(R.id.menu_back);
        menuBackFrame = findViewById(R.id.menu_back_frame);
        backButton.setOnClickListener(new BackClickListener());

    }

    public void addButton(int icon, int label, final int tag) {
        final BorderlessBtn button = new BorderlessBtn(getContext());
        button.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_white_text));
        // The background is chosen from the mode at the moment of the call, so changing the mode
        // later does not restyle buttons already added.
        button.setBackgroundResource(mode == MODE_SUB_MENU ? R.drawable.selector_edit_menu_btn_image_detail : R.drawable.selector_edit_menu_btn_image);
        float dp8 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        button.setImageResource(icon);
        // Position 0 places the icon above the label, separated by 8 dp converted to pixels and
        // truncated (16 px at density 2.0).
        button.setIconPosition(0, (int) dp8);
        button.setText(label);
        // The tag holds the caller's id and is read back from the clicked view, so the listener
        // gets the same integer that was passed in here.
        button.setTag(tag);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClicked(EditMenuView.this, button, (Integer) v.getTag());
                }
            }
        });
        // Buttons fill the strip's height and take only the width they need, so a long row
        // overflows into the scroll view.
        scrollContent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getMode() {
        return mode;
    }

    public void setListener(EditMenuListener listener) {
        this.listener = listener;
    }

    /**
     * MODE_DEFAULT shows the back frame but hides the back button, MODE_DEFAULT_IMAGE shows both,
     * and MODE_SUB_MENU hides the frame. Any other value is stored but changes no views.
     */
    public void setMenuMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_DEFAULT:
                menuBackFrame.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                break;
            case MODE_DEFAULT_IMAGE:
                menuBackFrame.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                break;
            case MODE_SUB_MENU:
                menuBackFrame.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Each entrance first jumps a view by this distance and then animates it back by the same
        // amount over 500 ms, so it ends where it started. With 40 px, the scroll content starts
        // 40 px to the right at 30% opacity and slides into place fully opaque.
        int movement = getResources().getDimensionPixelSize(R.dimen.edit_menu_back_movig_dist);
        ViewPropertyAnimator animator;
        // Only a change to VISIBLE animates, and it replays even if the view is already visible.
        // Other values and unknown modes go straight to the platform call.
        switch (mode) {
            case MODE_DEFAULT:
                if (visibility == VISIBLE) {
                    setBackgroundResource(R.color.back_teal);
                    rootBack.setTranslationX(movement);
                    animator = rootBack.animate().translationXBy(-movement);
                    animator.setDuration(500);
                }
                break;
            case MODE_DEFAULT_IMAGE:
                if (visibility == VISIBLE) {
                    setBackgroundResource(R.color.back_menu);
                    // The back frame enters from the left while the button strip enters from the
                    // right.
                    menuBackFrame.setTranslationX(-movement);
                    menuBackFrame.animate().translationXBy(movement).setDuration(500);
                    scrollContent.setTranslationX(movement);
                    scrollContent.setAlpha(.3f);
                    animator = scrollContent.animate().alpha(1).translationXBy(-movement);
                    animator.setDuration(500);
                }
                break;
            case MODE_SUB_MENU:
                if (visibility == VISIBLE) {
                    setBackgroundResource(R.color.back_menu_press);
                    scrollContent.setTranslationX(movement);
                    scrollContent.setAlpha(.3f);
                    animator = scrollContent.animate().alpha(1).translationXBy(-movement);
                    animator.setDuration(500);
                }
                break;
        }
        super.setVisibility(visibility);

    }

    public interface EditMenuListener {
        public void onButtonClicked(EditMenuView menuView, BorderlessBtn clickBtn, int tag);

        public void onBackClicked(EditMenuView menuView);

    }

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SUB_MENU = 2;
    public static final int MODE_DEFAULT_IMAGE = 1;

    class BackClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBackClicked(EditMenuView.this);
            }
        }
    }
}
