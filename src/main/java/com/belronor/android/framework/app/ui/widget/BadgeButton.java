/*
 * Shows an icon button with a small rounded badge laid over it for short text, and the badge
 * starts hidden until setDisplayBadgeEnabled(true) is called. Badge text color, text size, fill
 * color and stroke color start from resource defaults that XML attributes may override, while
 * corner radius and stroke width come only from resources. The constructor reads the attributes
 * first, then inflates the layout and applies the resolved values in initContent. Attribute
 * overrides therefore have to be read before initContent runs, or the badge would keep the
 * resource defaults.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatra.android.weather.R;

public class BadgeButton extends RelativeLayout {

    /**
     * Field initializers run after the RelativeLayout constructor returns but before this
     * constructor's body, so resources are reachable here and every default below is set before
     * initFromAttributes may replace it.
     */
    private final Resources mResources = getResources();

    private View mBadgeContainer;

    private TextView mBadgeText;

    private ImageView mButtonImage;

    private int mDefaultTextColor = mResources.getColor(R.color.wsi_badge_button_badge_text_color);

    private float mDefaultTextSize = mResources.getDimension(R.dimen.wsi_badge_button_badge_text_size);

    private int mDefaultBadgeBackgroundColor = mResources.getColor(R.color.wsi_badge_button_badge_background_color);

    private int mDefaultBadgeStrokeColor = mResources.getColor(R.color.wsi_badge_button_badge_stroke_color);

    private float mDefaultBadgeBackgroundRadius = mResources
            .getDimension(R.dimen.wsi_badge_button_badge_background_radius);

    private float mDefaultBadgeStrokeWidth = mResources.getDimension(R.dimen.wsi_badge_button_badge_stroke_width);

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFromAttributes(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this attaches the layout's views as children, which is what lets
        // initContent find them by id.
        inflater.inflate(R.layout.wsi_badge_button, this);
        initContent();

        // GONE hides the badge and also removes it from layout, so the button takes no extra space
        // until the badge is enabled.
        setDisplayBadgeEnabled(false);
    }

    public void setButtonIcon(int resId) {
        mButtonImage.setImageResource(resId);
    }

    public void setBadgeText(String txt) {
        mBadgeText.setText(txt);
    }

    public void setDisplayBadgeEnabled(boolean enable) {
        if (enable) {
            mBadgeContainer.setVisibility(View.VISIBLE);
        } else {
            mBadgeContainer.setVisibility(View.GONE);
        }
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // With 0 for both the default style attribute and the default style resource, only XML and
        // theme values apply; any attribute left unset keeps the resource default passed as the
        // second argument below.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BadgeButton, 0, 0);
        // Indices follow the attribute order of the BadgeButton styleable
        mDefaultTextColor = attributes.getColor(
                0, mDefaultTextColor);
        mDefaultTextSize = attributes.getDimension(1,
                mDefaultTextSize);
        mDefaultBadgeBackgroundColor = attributes.getColor(
                2, mDefaultBadgeBackgroundColor);
        mDefaultBadgeStrokeColor = attributes.getColor(3,
                mDefaultBadgeStrokeColor);
        // Recycled after the last read; the typed array must not be touched afterwards.
        attributes.recycle();
    }

    private void initContent() {
        mButtonImage = (ImageView) findViewById(R.id.wsi_badge_button_image);
        mBadgeContainer = findViewById(R.id.wsi_badge_button_badge_container);
        mBadgeText = (TextView) findViewById(R.id.wsi_badge_button_badge_text);
        mBadgeText.setTextColor(mDefaultTextColor);
        // getDimension already returns pixels, so the size is set in px; the default sp unit would
        // scale it a second time.
        mBadgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize);
        mBadgeContainer.setBackgroundDrawable(getBadgeBackgroundShape());
    }

    /**
     * Builds the badge background as a filled rounded rectangle with a colored border, from the
     * values resolved during construction.
     */
    private Drawable getBadgeBackgroundShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mDefaultBadgeBackgroundColor);
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(mDefaultBadgeBackgroundRadius);
        // The stroke width is truncated to whole pixels, e.g. a dimension of 1.5 px gives a 1 px
        // border.
        shape.setStroke((int) mDefaultBadgeStrokeWidth, mDefaultBadgeStrokeColor);
        return shape;
    }
}
