/*
 * Checks that BadgeButton, built with XML attributes for badge text color and size, keeps its
 * badge hidden until it is enabled and then shows the icon, text and styling it was given.
 */
package com.belronor.android.framework.app.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BadgeButtonTest {

    @Test
    public void showsIconAndBadgeWithXmlAttributesApplied() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        // The attribute set mimics XML inflation: "#FF00FF00" is later expected to read back as
        // Color.GREEN, and "20px" as a text size of 20, since getTextSize reports pixels.
        final BadgeButton button = new BadgeButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.badgeTextColor, "#FF00FF00").addAttribute(R.attr.badgeTextSize, "20px").build());
        final View badge = button.findViewById(R.id.wsi_badge_button_badge_container);
        final TextView badgeText = (TextView) button.findViewById(R.id.wsi_badge_button_badge_text);
        // The badge starts out GONE, so it stays hidden until setDisplayBadgeEnabled(true) is
        // called.
        assertEquals(View.GONE, badge.getVisibility());

        button.setButtonIcon(R.drawable.menu_button);
        button.setBadgeText("3");
        button.setDisplayBadgeEnabled(true);

        // The shadow records which resource id created the drawable, so the check compares ids
        // rather than bitmaps.
        assertEquals(R.drawable.menu_button, Shadows.shadowOf(((ImageView) button.findViewById(R.id.wsi_badge_button_image))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badgeText.getText().toString());
        assertEquals(Color.GREEN, badgeText.getCurrentTextColor());
        assertEquals(20f, badgeText.getTextSize(), 0.01f);
    }
}
