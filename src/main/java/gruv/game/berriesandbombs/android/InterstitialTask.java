package gruv.game.berriesandbombs.android;

import com.google.android.gms.ads.AdRequest;

/**
 *
 * Shows the interstitial on the UI thread on every fifth request, or requests a new one if none is loaded.
 */
class InterstitialTask implements Runnable {
    final AndroidLauncher launcher;

    InterstitialTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // The counter starts at 0, so the 1st, 6th, 11th... requests try to show. It advances on
        // every run, shown or not.
        if (AndroidLauncher.adCounter % 5 == 0) {
            if (launcher.interstitialAd != null) {
                if (launcher.interstitialAd.isLoaded()) {
                    launcher.interstitialAd.show();
                }
                else {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = adRequestBuilder.build();
                    launcher.interstitialAd.loadAd(adRequest);
                }
            }
        }
        AndroidLauncher.adCounter++;
    }
}
