package com.app.Afasy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: starts the manifest's launcher activity as Android would, lets each screen
 * run until it opens the next, and prints what the last one shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Each recitation lasts one second here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The first screen is the manifest's launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Each screen gets the intent that started it, as on a real launch.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("Started " + activity.getLocalClassName());
            // Ten seconds of looper time lets timed steps, such as the splash, run first.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // A null intent ends the loop; the last screen must be an AppCompatActivity holding
            // R.id.listView.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println(((AppCompatActivity) activity).getSupportActionBar().getTitle());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        for (int row = 0; row < list.getCount(); row++) {
            System.out.println((row + 1) + ". " + list.getItemAtPosition(row));
        }
    }
}
