// Stand-in for the splash library's activity, which no registry here serves. It shows what initSplash
// configures: the background colour revealed from the point that the flags name (1 the left or top edge,
// 2 the middle, 3 the right or bottom edge), then the logo, then the title, each with its YoYo technique,
// and calls animationsFinished() once the title's animation ends.
package com.viksaa.sssplash.lib.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfigSplash config = new ConfigSplash();
        initSplash(config);

        final LinearLayout background = new LinearLayout(this);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setGravity(Gravity.CENTER);
        background.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        background.setVisibility(View.INVISIBLE);

        final ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        logo.setVisibility(View.INVISIBLE);
        background.addView(logo);

        final TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.getTitleFont()));
        title.setVisibility(View.INVISIBLE);
        background.addView(title);
        setContentView(background);

        background.post(() -> {
            int x = background.getWidth() * (config.getRevealFlagX() - 1) / 2;
            int y = background.getHeight() * (config.getRevealFlagY() - 1) / 2;
            float radius = (float) Math.hypot(background.getWidth(), background.getHeight());
            background.setVisibility(View.VISIBLE);
            ViewAnimationUtils.createCircularReveal(background, x, y, 0, radius)
                    .setDuration(config.getAnimCircularRevealDuration()).start();
            // The logo follows once the reveal's time is up, on hosts that draw no reveal as well.
            background.postDelayed(() -> {
                logo.setVisibility(View.VISIBLE);
                YoYo.with(config.getAnimLogoSplashTechnique()).duration(config.getAnimLogoSplashDuration())
                        .onEnd(a -> {
                            title.setVisibility(View.VISIBLE);
                            YoYo.with(config.getAnimTitleTechnique()).duration(config.getAnimTitleDuration())
                                    .onEnd(b -> animationsFinished()).playOn(title);
                        }).playOn(logo);
            }, config.getAnimCircularRevealDuration());
        });
    }
}
