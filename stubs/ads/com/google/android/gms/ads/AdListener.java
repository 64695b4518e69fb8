/*
 * Stand-in for Google's ads library, which is not served here: the app overrides onAdLoaded, which
 * is never called, as no ad loads here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
