/*
 * Plays recitation audio for a list of names loaded from a string array, with banner and
 * interstitial ads around it. Tapping a row plays the raw resource named "a" plus the row's
 * position plus one. When that track ends without Loop, Play continues through the following rows,
 * either in order or at random when Mix is on. The MediaPlayer fields mpe, mpa and mpt hand
 * playback from one to the next, and the shared playing flag decides whether a tap or Play starts
 * audio or stops it. stop and onBackPressed halt whichever players are running, and onDestroy
 * releases them.
 */
package com.app.Afasy;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Quran extends BaseActivity {
    String[] suarNames;
    Button playButton;
    ListView List;
    /**
     * True while audio started by this screen counts as playing; item clicks, Play and stop all
     * read or set it, and it matches the play/pause icon.
     */
    boolean playing;
    ArrayAdapter<String> adapter;
    /**
     * mpe plays the tapped track or the first track of a Play run, mpa the next one and mpt the
     * one after; each is released before it is replaced.
     */
    MediaPlayer mpe, mpa, mpt;
    ToggleButton Loop, Mix;
    /**
     * i is the list index of the track Play is on; Sound_id is the offset added to an index to
     * form the resource number, set to 1 in onCreate.
     */
    int i=0,Sound_id,code;
    int s, x;

    /**
     * Counts the tracks a Play run has advanced, starting from the last tapped position; the run
     * goes on only while it is below the list count.
     */
    int j=0;
    /**
     * Position of the last tapped row; because it is static, it outlives any one instance of this
     * screen.
     */
    static int m = 0;
    private static final String TAG = "Error";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);
        getSupportActionBar().setIcon(R.drawable.logo);

        // Resource numbers start at 1 while list positions start at 0, so position 0 maps to a1.
        Sound_id = 1;


        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        requestNewInterstitial();

        // The interstitial is shown as soon as it finishes loading, so it appears when the screen
        // opens.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
            }
        });


        Loop = (ToggleButton) findViewById(R.id.loop);

        Mix = (ToggleButton) findViewById(R.id.mix);

        playButton = (Button) findViewById(R.id.playButton);

        List = (ListView) findViewById(R.id.listView);


         /* Advs*/

        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));

        //real
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // The order of this array decides which audio file each row plays.
        suarNames = getResources().getStringArray(R.array.suarName);

        adapter = new ArrayAdapter<>(this,
                R.layout.listview_item, suarNames);

        List.setAdapter(adapter);



        List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {

                // With nothing playing, the tapped track starts at once; otherwise the current
                // audio is stopped first and the tapped track starts after a delay.
                if (!playing) {

                    m = position;

                    // ArrayAdapter.getItemId returns the position it is given, so p is the
                    // position plus one; tapping row 4 gives "5" and the resource a5.
                    String p = String.valueOf(List.getAdapter().getItemId(position + Sound_id));

                    view.setPressed(true);

                    // getIdentifier looks the raw resource up by name at run time and returns 0
                    // when none exists.
                    int sound = getResources().getIdentifier("a" + p, "raw", getPackageName());

                    // Releasing the previous mpe frees its native player before the field is
                    // overwritten.
                    if (mpe != null) mpe.release();

                    mpe = MediaPlayer.create(Quran.this, sound);

                    if ((mpe != null && !mpe.isPlaying()) ||
                            mpa != null && !mpa.isPlaying()) {

                        if (!playing) {

                            mpe.start();

                            playing = true;

                            playButton.setBackgroundResource(R.drawable.pause);

                        }


                    }


                    // When the track ends, Loop replays it; otherwise the flag is cleared first so
                    // that Play takes its start branch and moves on to the next row.
                    mpe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            if (Loop.isChecked()) {

                                mpe.start();

                                playing = true;

                            } else {

                                playing = false;

                                playButton.setBackgroundResource(R.drawable.play);

                                Play(view);

                            }

                        }
                    });

                }
                else if(playing)
                {

                    // Stops every running player and resets the icon and the flag before the new
                    // track is loaded.
                    stop();

                    Handler handler = new Handler();
                    // The tapped track starts after 1000 ms; the steps inside repeat the
                    // not-playing branch with the same position.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            view.setPressed(true);

                            m = position;

                            String p = String.valueOf(List.getAdapter().getItemId(position + Sound_id));

                            int sound = getResources().getIdentifier("a" + p, "raw", getPackageName());

                            if (mpe != null) mpe.release();

                            mpe = MediaPlayer.create(Quran.this, sound);

                            if ((mpe != null && !mpe.isPlaying()) ||
                                    mpa != null && !mpa.isPlaying()) {

                                    mpe.start();

                                    playing = true;

                                    playButton.setBackgroundResource(R.drawable.pause);

                            }

                            mpe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    if (Loop.isChecked()) {

                                        mpe.start();

                                        playing = true;

                                    } else {

                                        playing = false;

                                        playButton.setBackgroundResource(R.drawable.play);

                                        Play(view);

                                    }

                                }
                            });

                        }
                    }, 1000);


                }
            }
        });

    }


    public void Play(View view) {

        // Every Play call turns Loop off, so a run through the list does not repeat a single
        // track.
        Loop.setChecked(false);

        // Play works as a toggle: when something is already playing, it only stops it.
        if (!playing) {

            playing = true;


            if(Mix.isChecked())
            {
                Random rand = new Random();

                // The random index lies between 0 and the count minus one, so any row, the current
                // one included, can come next.
                i = rand.nextInt(List.getAdapter().getCount());

            }else if(!Mix.isChecked())
            {
                // Without Mix the run begins at the row after the last tapped one; after tapping
                // row 2, i is 3 and the resource a4 plays.
                i = m+1;
            }


            // j starts at the tapped position and is compared with the list count to end the run.
            j = m;

            try {

                String p = String.valueOf(List.getAdapter().getItemId(i + Sound_id));

                int sound = getResources().getIdentifier("a" + p, "raw", getPackageName());

                if (mpe != null) mpe.release();

                mpe = MediaPlayer.create(Quran.this, sound);

                mpe.start();

                playButton.setBackgroundResource(R.drawable.pause);

                // When mpe finishes, the next track goes to mpa; when mpa finishes, the one after
                // goes to mpt.
                mpe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Tracks are advanced only while j is below the list count; once it
                        // reaches the count, playback stops instead.
                        if (j < List.getCount()) {


                            if (Mix.isChecked()) {

                                Random rand = new Random();

                                i = rand.nextInt(List.getAdapter().getCount());

                                j++;

                            }else
                            {
                                i++;

                                j++;
                            }



                            try {

                                String p = String.valueOf(List.getAdapter().getItemId(i + Sound_id));

                                int sound = getResources().getIdentifier("a" + p, "raw", getPackageName());


                                if (mpa != null) mpa.release();

                                // create already returns a prepared player, so mpa starts at once.
                                mpa = MediaPlayer.create(Quran.this, sound);

                                mpa.start();

                                mpa.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mpa.start();
                                    }
                                });


                            } catch (RuntimeException e) {

                                // Any runtime failure while loading the next track is logged and
                                // ends playback through stop.
                                Log.d(TAG, "Error1");

                                stop();

                            }


                        } else {

                            stop();
                        }



                        // This runs whether a next track was started or stop was called.
                        mpe.setVolume(0, 0);

                        try {

                            // mpa's completion advances i and j the same way as above and plays
                            // the following track on mpt, releasing any earlier mpt first.
                            mpa.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {


                                    if (Mix.isChecked()) {

                                        Random rand = new Random();

                                        i = rand.nextInt(List.getAdapter().getCount());

                                        j++;

                                    }else
                                    {


                                        i++;
                                        j++;

                                    }


                                    String p = String.valueOf(List.getAdapter().getItemId(i + Sound_id));

                                    int sound = getResources().getIdentifier("a" + p, "raw", getPackageName());

                                    if (mpt != null) mpt.release();

                                    mpt = MediaPlayer.create(Quran.this, sound);

                                    mpt.start();

                                    try {

                                        mpt.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mpe.start();
                                                j++;

                                            }
                                        });

                                    } catch (RuntimeException e) {

                                        Log.d(TAG, "Error2");

                                        stop();

                                    }


                                }
                            });


                        } catch (RuntimeException e) {

                            Log.d(TAG, "Error111");

                            stop();

                        }

                    }
                });


            } catch (RuntimeException e) {

                // If the first track cannot be created or started, playback stops and the play
                // icon is restored.
                Log.d(TAG, "Error3");

                stop();


                playButton.setBackgroundResource(R.drawable.play);


            }

        } else if (playing) {

            stop();

            playButton.setBackgroundResource(R.drawable.play);

        }
    }

    /**
     * Requests an interstitial; the listener set in onCreate shows it once it has loaded.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Stops and resets only the players that are currently playing and logs for the others. It
     * then puts the button back into its play state and clears the flag, so the next tap or Play
     * call starts audio. After reset a player must be prepared again, which is why each new track
     * creates a fresh player.
     */
    public void stop() {

        if (mpe != null && mpe.isPlaying()) {

            mpe.stop();

            mpe.reset();

        } else {

            Log.d(TAG, "Error");

        }

        if (mpa != null && mpa.isPlaying()) {

            mpa.stop();

            mpa.reset();

        } else {

            Log.d(TAG, "Error");

        }

        if (mpt != null && mpt.isPlaying()) {

            mpt.stop();

            mpt.reset();

        } else {

            Log.d(TAG, "Error");

        }


        playButton.setActivated(false);

        playButton.setBackgroundResource(R.drawable.play);

        playing = false;

    }





    // to stop when close the ACT
    @Override
    public void onBackPressed() {



        // The same stops as in stop, leaving the button untouched, before super.onBackPressed
        // closes the screen.
        if (mpe != null && mpe.isPlaying()) {

            mpe.stop();

            mpe.reset();

        } else {

            Log.d(TAG, "Error");

        }

        if (mpa != null && mpa.isPlaying()) {

            mpa.stop();

            mpa.reset();

        } else {

            Log.d(TAG, "Error");

        }

        if (mpt != null && mpt.isPlaying()) {

            mpt.stop();

            mpt.reset();

        } else {

            Log.d(TAG, "Error");

        }



        super.onBackPressed();

    }

    // The players are released when the screen goes.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpe != null) mpe.release();
        if (mpa != null) mpa.release();
        if (mpt != null) mpt.release();
    }

}
