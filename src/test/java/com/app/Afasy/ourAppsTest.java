package com.app.Afasy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ourAppsTest {
    /**
     * Creates a new directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void database() throws Exception {
        // Keys come in key order, not in the file's; url is a key that ModelClass lacks.
        File tree = folder.newFile("tree.json");
        Files.write(tree.toPath(), ("{\"Data\": {"
                + "\"1\": {\"title\": \"Second\", \"image\": \"src/main/res/drawable/pause.png\", \"rate\": \"2.5\", \"url\": \"https://apps.example/second\"},"
                + "\"0\": {\"title\": \"First\", \"image\": \"src/main/res/drawable/play.png\", \"rate\": \"4\", \"url\": \"https://apps.example/first\"},"
                + "\"2\": {\"title\": \"No rate\"}}}")
                .getBytes("UTF-8"));
        // Set before any screen is built; the property is process-wide, and each read opens the
        // file it names at that moment.
        System.setProperty("firebase.database", tree.getPath());
    }

    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Android reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Opens the screen and waits until the rows' images are in. */
    private static RecyclerView rows() throws InterruptedException {
        ourApps screen = Robolectric.buildActivity(ourApps.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        // Polls up to 200 times, 10 ms apart and about two seconds in all, until two rows are
        // bound and row 1's progress bar is gone; on timeout it returns anyway and the assertions
        // fail.
        for (int wait = 0; wait < 200 && (list.getChildCount() < 2 || list.getChildAt(1).findViewById(R.id.progressBar).getVisibility() != View.GONE); wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    @Test
    public void showsTheLoadingDialogForThreeSeconds() {
        Robolectric.buildActivity(ourApps.class).setup();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachChildOfDataIsARowInKeyOrder() throws Exception {
        RecyclerView list = rows();
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 2 has only a title, yet it still makes a row, and its missing rate reads as zero
        // stars.
        assertEquals(0, ((RatingBar) list.getChildAt(2).findViewById(R.id.rating)).getRating(), 0);
        View second = list.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(R.id.titleText)).getText().toString());
        // The string "2.5" becomes 2.5 stars, which float holds exactly, so a delta of 0 works.
        assertEquals(2.5f, ((RatingBar) second.findViewById(R.id.rating)).getRating(), 0);
        assertEquals(View.GONE, second.findViewById(R.id.progressBar).getVisibility());
        // A BitmapDrawable shows that the PNG at the row's path was decoded.
        assertTrue(((ImageView) second.findViewById(R.id.imageViewy)).getDrawable() instanceof BitmapDrawable);
        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void tappingARowOpensItsUrl() throws Exception {
        RecyclerView list = rows();
        list.getChildAt(1).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        // Row 1 holds key 1, so the intent must carry that child's url, although ModelClass has no
        // url field.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://apps.example/second", browser.getDataString());
    }

    @Test
    public void offlineOpeningAndTappingShowTheToasts() throws Exception {
        offline();
        RecyclerView list = rows();
        assertEquals("يرجى التحقق من الإتصال بالإنترنت", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        assertEquals("يرجى التحقق من الإنترنت", ShadowToast.getTextOfLatestToast());
    }
}
