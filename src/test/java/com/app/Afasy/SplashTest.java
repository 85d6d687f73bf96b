/*
 * Checks, under Robolectric, what the Splash screen configures for the splash library: a blue
 * background, the logo, a white title, and the title shown after the two-second reveal. A second
 * later the screen must start Quran in a new task that clears the old one.
 */
package com.app.Afasy;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void showsTheConfiguredSplashThenOpensQuranInANewTask() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Expects the content view's root layout to hold the logo at index 0 and the title at
        // index 1.
        ViewGroup background = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getResources().getColor(R.color.blue), ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(R.drawable.logointro, shadowOf(((ImageView) background.getChildAt(0)).getDrawable()).getCreatedFromResId());
        TextView title = (TextView) background.getChildAt(1);
        assertEquals(" مشاري بن راشدالعفاسي", title.getText().toString());
        assertEquals(splash.getResources().getColor(R.color.white), title.getCurrentTextColor());

        // The logo and the title follow the two-second reveal; Robolectric runs their animations' frames at once.
        assertEquals(View.INVISIBLE, title.getVisibility());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, title.getVisibility());
        // At 2000 ms the Quran intent is still to come.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second passes the hand-off, so its delay lies between 2 and 3 seconds after
        // setup.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent quran = shadowOf(splash).getNextStartedActivity();
        assertEquals(Quran.class.getName(), quran.getComponent().getClassName());
        // Comparing the whole flag set allows exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, quran.getFlags());
    }
}
