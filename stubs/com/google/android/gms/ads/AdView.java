// Stand-in for Google Mobile Ads' banner view com.google.android.gms.ads.AdView: a plain view that
// records its size, unit and whether an ad was loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This only sets loaded; the real AdView requests and displays an ad.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }
}
