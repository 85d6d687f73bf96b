/*
 * Base screen that fills the action bar's options menu from R.menu.main and opens the ourApps
 * activity when the ourApps item is picked; any other item goes to AppCompatActivity's own
 * handling.
 */
package com.app.Afasy;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ourApps) {
            startActivity(new Intent(this, ourApps.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
