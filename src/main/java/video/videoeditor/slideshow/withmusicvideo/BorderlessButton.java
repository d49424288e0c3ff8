/*
 * Composite button made of a label and an icon inflated into a RelativeLayout, styled from XML
 * attributes and arranged by setIconPosition. The three-argument constructor reads three attribute
 * groups in turn: text, then image, then the custom layout group. It finishes by placing the icon
 * above, below, left or right of the label with a padding gap. The remaining setters forward to
 * the inner label or icon view.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class BorderlessButton extends RelativeLayout {
    private TextView labelView;
    private ImageView iconView;

    public BorderlessButton(Context context) {
        this(context, null);
    }

    public BorderlessButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderlessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Uses the platform's borderless button style as the default style attribute, whatever
        // style argument is passed in.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        // Turns off clickability on the container, but attaching a click listener later makes the
        // view clickable again.
        setClickable(false);
        LayoutInflater.from(getContext()).inflate(R.layout.view_borderless_button, this);
        labelView = (TextView) findViewById(R.id.textview);
        iconView = (ImageView) findViewById(R.id.imageview);

        if (attrs != null) {
            // set default TextView attrs
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.Styleables.TextView);
            // Index 0 is read as a dimension and applied in pixels, falling back to 12 px. Index 1
            // is a color and index 2 is text, and each is applied only when present.
            float scaledDimensionLabelStartSize = typedArray.getDimension(0, 12);
            int labelIconStartTint = typedArray.getColor(1, 0xfff);
            CharSequence labelStartText = typedArray.getText(2);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledDimensionLabelStartSize);
            if (typedArray.hasValue(1)) {
                labelView.setTextColor(labelIconStartTint);
            }
            labelView.setPadding(0, 0, 0, 0);
            if (labelStartText != null) {
                labelView.setText(labelStartText);
            }
            typedArray.recycle();
            // set default ImageView attrs
            typedArray = context.obtainStyledAttributes(attrs, AttrIds.Styleables.ImageView);
            // A resource id of 0 or the -1 default means no image, so the icon keeps whatever the
            // inflated layout gave it.
            int labelImageResId = typedArray.getResourceId(0, -1);
            int imageTint = typedArray.getColor(1, 0xf0f);
            if (labelImageResId > 0) {
                iconView.setImageResource(labelImageResId);
            }
            // 0xf0f is the "no tint" marker, so a tint attribute whose value is exactly 0xf0f is
            // also skipped.
            if (imageTint != 0xf0f) {
                iconView.setColorFilter(imageTint);
            }
            typedArray.recycle();
            // init custom attrs
            typedArray = context.obtainStyledAttributes(attrs, AttrIds.Styleables.BorderlessDrawableView);
            // Position defaults to 0 (icon above label) and padding to 0 pixels when the
            // attributes are missing.
            int position = typedArray.getInt(1, 0);
            int padding = typedArray.getDimensionPixelSize(0, 0);
            setIconPosition(position, padding);
            typedArray.recycle();
        }
        // Applied whether or not attributes were given, so a button created in code keeps this
        // minimum width too.
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.boderless_button_min_width));
    }

    public void setLabelTextSize(int unit, float size) {
        labelView.setTextSize(unit, size);
    }

    /**
     * Position 0 puts the icon above the label with padding below the icon, and 1 puts the label
     * above with padding above the icon. Position 2 puts the icon left of the label with padding
     * on the icon's right, and 3 puts the label left with padding on the icon's left. Any other
     * value changes nothing. Rules are only added to the current params, so rules from an earlier
     * call stay in place.
     */
    public void setIconPosition(int position, int padding) {
        LayoutParams labelParams = (LayoutParams) labelView.getLayoutParams();
        LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        switch (position) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelParams.addRule(RelativeLayout.BELOW, iconView.getId());
                iconView.setPadding(0, 0, 0, padding);
                break;
            case 1:
                setGravity(Gravity.CENTER_VERTICAL);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconParams.addRule(RelativeLayout.BELOW, labelView.getId());
                iconView.setPadding(0, padding, 0, 0);
                break;
            case 2:
                setGravity(Gravity.CENTER_HORIZONTAL);
                labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                labelParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
                iconView.setPadding(0, 0, padding, 0);
                break;
            case 3:
                setGravity(Gravity.CENTER_HORIZONTAL);
                labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams.addRule(RelativeLayout.RIGHT_OF, labelView.getId());
                iconView.setPadding(padding, 0, 0, 0);
                break;
        }
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(int resId) {
        labelView.setText(resId);
    }

    public void setText(String text) {
        labelView.setText(text);
    }

    public void setTextColor(int color) {
        labelView.setTextColor(color);
    }
}
