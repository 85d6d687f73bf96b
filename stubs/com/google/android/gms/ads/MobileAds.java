// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the SDK initializes.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
