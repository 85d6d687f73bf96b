/*
 * Shows an animated splash screen and then opens the Quran screen. initSplash sets the background,
 * a circular reveal, the logo animation and a title in a font from assets. animationsFinished
 * waits one second and starts the Quran activity in a fresh task.
 */
package com.app.Afasy;

import android.content.Intent;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class Splash extends AwesomeSplash {
    @Override
    public void initSplash(ConfigSplash configSplash) {

        configSplash.setBackgroundColor(R.color.blue); //any color you want form colors.xml
        configSplash.setAnimCircularRevealDuration(2000); //int ms
        configSplash.setRevealFlagX(3);

        configSplash.setRevealFlagY(2);

        configSplash.setLogoSplash(R.drawable.logointro); //or any other drawable
        configSplash.setAnimLogoSplashDuration(2000); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeInDown); //choose one form Techniques

        //Customize Title
        configSplash.setTitleSplash(" مشاري بن راشدالعفاسي");
        configSplash.setTitleTextColor(R.color.white);
        configSplash.setTitleTextSize(25f); //float value
        configSplash.setAnimTitleDuration(1000);
        configSplash.setAnimTitleTechnique(Techniques.BounceInDown);
        configSplash.setTitleFont("fonts/cocon_light.ttf"); //provide string to your font located in assets/fonts/
    }

    @Override
    public void animationsFinished() {

        Handler handler = new Handler();
        // The 1000 ms delay keeps the finished splash on screen for a second before it leaves.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, Quran.class);
                // NEW_TASK together with CLEAR_TASK removes the splash from the task, so Back from
                // the Quran screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }, 1000);


    }


    }
