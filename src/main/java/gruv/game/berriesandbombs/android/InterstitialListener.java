/*
 * Reloads the interstitial each time one is closed, so a later show request can find a loaded ad.
 */
package gruv.game.berriesandbombs.android;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
    final AndroidLauncher launcher;

    InterstitialListener(AndroidLauncher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void onAdClosed() {
        launcher.loadInterstitial();
    }
}
