/*
 * Drives the Quran screen under Robolectric by tapping rows and its Play button, then steps the
 * main looper's clock and checks which raw recording each MediaPlayer field holds and whether it
 * plays. Every recording lasts one second, so idling 1000 ms carries playback past one recording's
 * end.
 */
package com.app.Afasy;

import android.media.MediaPlayer;
import android.support.v7.app.ActionBar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {
    private ActivityController<Quran> screen;
    private Quran quran;

    @Before
    public void start() {
        // Each recording lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen = Robolectric.buildActivity(Quran.class).setup();
        quran = screen.get();
    }

    private void tap(int row) {
        // Passes a view from the list's own adapter and row as both position and id, so the list's
        // item-click listener runs for that row.
        quran.List.performItemClick(quran.List.getAdapter().getView(row, null, quran.List), row, row);
    }

    private static void idle(long ms) {
        // Advances the looper's clock by ms and runs every task due by then.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static void assertPlays(int raw, MediaPlayer player) {
        // Expects the package's android.resource URI ending in the raw resource's numeric id.
        assertEquals(DataSource.toDataSource("android.resource://com.app.Afasy/" + raw), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    private int buttonDrawable() {
        return shadowOf(quran.playButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheSurahListAndControls() {
        ListView list = quran.List;
        assertEquals(114, list.getCount());
        assertEquals("الفاتحة", list.getItemAtPosition(0));
        assertEquals("الناس", list.getItemAtPosition(113));
        assertEquals("Play", quran.playButton.getText());
        assertTrue((quran.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
        assertFalse(quran.Loop.isChecked() || quran.Mix.isChecked());
    }

    @Test
    public void tapPlaysTheRowsRecitation() {
        tap(2);
        // Rows map to recordings one place up: row 2, the third row, plays a3.
        assertPlays(R.raw.a3, quran.mpe);
        assertEquals(R.drawable.pause, buttonDrawable());
    }

    @Test
    public void tapWhilePlayingStopsThenPlaysTheTappedRowASecondLater() {
        tap(2);
        MediaPlayer first = quran.mpe;
        // Tapping during a3 stops it at once; a1 starts only a second later, and after another
        // second a2 follows.
        tap(0);
        assertFalse(first.isPlaying());
        idle(1000);
        assertPlays(R.raw.a1, quran.mpe);
        // END is the state that release leaves a player in, so stopping alone would fail here.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        idle(1000);
        assertPlays(R.raw.a2, quran.mpe);
    }

    @Test
    public void loopRestartsTheEndedRecitation() {
        quran.Loop.setChecked(true);
        tap(4);
        // 1500 ms is past a5's one-second end, so a5 playing means it restarted rather than moving
        // on.
        idle(1500);
        assertPlays(R.raw.a5, quran.mpe);
    }

    @Test
    public void withoutLoopPlayGoesOnWithTheFollowingRows() {
        tap(2);
        idle(1000);
        assertPlays(R.raw.a4, quran.mpe);
        idle(1000);
        // The later rows are expected on mpa and then mpt, not on mpe.
        assertPlays(R.raw.a5, quran.mpa);
        idle(1000);
        assertPlays(R.raw.a6, quran.mpt);
        assertEquals(R.drawable.pause, buttonDrawable());
    }

    @Test
    public void playStopsWhatPlaysThenStartsAfterTheLastTappedRow() {
        tap(6);
        quran.Play(quran.playButton);
        assertFalse(quran.mpe.isPlaying());
        assertEquals(R.drawable.play, buttonDrawable());
        quran.Play(quran.playButton);
        // Row 6 played a7; the second Play starts a8, the row after it.
        assertPlays(R.raw.a8, quran.mpe);
    }

    @Test
    public void mixDrawsOverTheWholeList() {
        // With one row the Mix draw has a single outcome, so a1 is certain.
        quran.List.setAdapter(new ArrayAdapter<>(quran, R.layout.listview_item, new String[] {"الفاتحة"}));
        quran.Mix.setChecked(true);
        quran.Play(quran.playButton);
        assertPlays(R.raw.a1, quran.mpe);
    }

    @Test
    public void backStopsPlaybackAndLeaves() {
        tap(0);
        quran.onBackPressed();
        assertFalse(quran.mpe.isPlaying());
        assertTrue(quran.isFinishing());
        screen.destroy();
        // After destroy the player must be in END, the state that release leaves it in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(quran.mpe).getState());
    }

    @Test
    public void menuItemOpensOurApps() {
        shadowOf(quran).clickMenuItem(R.id.ourApps);
        assertEquals(ourApps.class.getName(), shadowOf(quran).getNextStartedActivity().getComponent().getClassName());
    }
}
