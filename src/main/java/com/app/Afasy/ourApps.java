/*
 * Lists apps stored under the Firebase node Data, each row showing a title, an image and a star
 * rating, and opens a row's url when it is tapped. onCreate shows a three-second loading dialog
 * when online, loads a banner and an interstitial, and sets the shared font and the database
 * reference. onStart binds a FirebaseRecyclerAdapter over that reference to the RecyclerView, and
 * onStop shuts it down. BlogViewHolder fills each row; on a tap it stores the row position in the
 * static p, which openAppUrl reads to fetch that row's url with a one-time Firebase read.
 */
package com.app.Afasy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ourApps extends BaseActivity {
    private RecyclerView mBlogList;

    /**
     * Set by each row as it binds, so this field holds the view of the row bound most recently.
     */
    public static TextView post_title;

    /**
     * Adapter position of the last tapped row, passed from the click listener to openAppUrl.
     */
    static int p;

    ProgressDialog dialog;

    Toast t;
    private static Firebase firebaseRef;
    DatabaseReference myRef;
    FirebaseDatabase database;
    FirebaseRecyclerAdapter<ModelClass, BlogViewHolder> firebaseRecyclerAdapter;
    public static RatingBar post_rating;
    public InterstitialAd mInterstitialAd;
    /**
     * Font shared by all rows; it is set in onCreate before onStart binds any row.
     */
    static Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_apps);

        getSupportActionBar().setIcon(R.drawable.logo);
        getSupportActionBar().setTitle("تطبيقاتنا");


        /*Progress Bar*/

        if(isOnline()){

            // The dialog closes after a fixed 3000 ms, whether or not the list has loaded by then.
            dialog = ProgressDialog.show(ourApps.this, "", "جار التحميل... يرجى الإنتظار", true);
            dialog.show();

            final Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 3000);

        }else
        {
            Toast.makeText(ourApps.this,"يرجى التحقق من الإتصال بالإنترنت",Toast.LENGTH_LONG).show();
        }

        /*Adv    */


        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));

        //real
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // Each time an interstitial is closed, a new one is requested so that another is ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // Begin loading your interstitial.
        requestNewInterstitial();


        //Custom Font
        String fontPath = "fonts/cocon_light.ttf";
        tf = Typeface.createFromAsset(getAssets(), fontPath);



        mBlogList = (RecyclerView) findViewById(R.id.list);
        mBlogList.setHasFixedSize(true);

        mBlogList.setLayoutManager(new LinearLayoutManager(this));

        // The legacy Firebase client needs its Android context set before openAppUrl uses it.
        Firebase.setAndroidContext(this);
        database = FirebaseDatabase.getInstance();

        // myRef must exist before onStart builds the adapter over it.
        myRef = database.getReference("Data");

    }

    @Override
    protected void onStart() {
        super.onStart();



        // A new adapter is built on each start; it maps each child of Data to a ModelClass and
        // inflates design_row for its row.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<ModelClass, BlogViewHolder>(

                ModelClass.class,
                R.layout.design_row,
                BlogViewHolder.class,
                myRef

        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, ModelClass model, int position) {

                viewHolder.setTitle(model.getTitle());
                viewHolder.setImage(getApplicationContext(),model.getImage());
                viewHolder.setRate(model.getRate());



            }
        };

        mBlogList.setAdapter(firebaseRecyclerAdapter);



    }

    // The adapter stops listening to "Data" when the screen stops.
    @Override
    protected void onStop() {
        super.onStop();
        // cleanup removes the adapter's listeners from Data, and the next onStart builds a new
        // adapter.
        firebaseRecyclerAdapter.cleanup();
    }




    // Sends an interstitial request to AdMob
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }




    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network it returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }






    /**
     * Holds one row view; populateViewHolder calls its setters, and the listener set in the
     * constructor handles taps.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        View mView;

        public BlogViewHolder(final View itemView) {
            super(itemView);

            mView = itemView;



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is the child key that openAppUrl reads the url from.
                    p =   getAdapterPosition();

                    ConnectivityManager cm =
                            (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);


                    // A tap opens a url only when the device reports a connection; otherwise a
                    // toast asks the user to check it.
                    if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {

                        final ProgressDialog dialog2 = ProgressDialog.show(mView.getContext(), "", "إعادة توجيه...", true);
                        dialog2.show();
                        final Handler handler = new Handler();
                        // The redirect dialog closes after 2000 ms, while openAppUrl runs at once
                        // without waiting for it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog2.dismiss();
                            }
                        }, 2000); openAppUrl();


                    }


                    else
                    {

                        Toast.makeText(v.getContext(),"يرجى التحقق من الإنترنت",Toast.LENGTH_SHORT).show();

                    }

                }
            });

        }


        public void setTitle(String title) {

            post_title = mView.findViewById(R.id.titleText);

            post_title.setText(title);
            post_title.setTypeface(tf);
        }

        /**
         * Glide loads the url into a SimpleTarget, so the bitmap is placed in the ImageView by
         * hand instead of by Glide.
         */
        public void setImage(final Context ctx, String image) {

            final ImageView post_image = mView.findViewById(R.id.imageViewy);
            final ProgressBar progressBar = mView.findViewById(R.id.progressBar);

            // The progress bar is hidden when the bitmap loads or fails to.
            Glide.with(ctx).load(image).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    post_image.setImageBitmap(resource);
                    progressBar.setVisibility(View.GONE);


                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    progressBar.setVisibility(View.GONE);
                }
            });

        }


        /**
         * Float.parseFloat turns "3.5" into three and a half stars; null throws
         * NullPointerException and text such as "abc" throws NumberFormatException.
         */
        public void setRate( String rate) {

            post_rating = mView.findViewById(R.id.rating);

            // A rate that is missing or not a number shows no stars.
            try {
                post_rating.setRating(Float.parseFloat(rate));
            } catch (NullPointerException | NumberFormatException e) {
                post_rating.setRating(0);
            }


        }



        public void openAppUrl()
        {

            // p is copied to a local variable so the callback uses the position that was tapped,
            // even if another tap changes p before the data arrives.
            final int position = p;

            // Each call makes a new reference to the Data path and reads it once; a single-value
            // listener is removed after its first callback.
            firebaseRef = new Firebase("https://sample-project.example/Data");


            // Attach an listener to read the data at our posts reference
            firebaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    //The firebase value, null when the child has no url
                    Object url = snapshot.child(position+"/url").getValue();



                    // Children of Data are keyed by row position, so tapping the third row reads
                    // Data/2/url; when that value exists, its text is opened with an ACTION_VIEW
                    // intent.
                    if (url != null) {
                        mView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))));
                    }



                }

                // A cancelled read is ignored, so the tap then opens nothing.
                @Override public void onCancelled(FirebaseError firebaseError) { }
            });

        }




    }

}
