/*
 * loadAd ignores its request and sets fixed text, whereas the SDK fetches an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads banner view (the SDK is not served here): no ad is fetched;
 * a loaded banner shows a placeholder label, as the SDK's test ads do.
 */
public class AdView extends TextView {
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest adRequest) {
    setText("Test Ad");
  }
}
