/*
 * Maps the game's Platform callbacks onto the launcher: start and stop show and hide the banner,
 * exit asks for an interstitial, and the version comes from the package info.
 */
package gruv.game.berriesandbombs.android;

import gruv.game.berriesandbombs.Platform;

/**
 *
 * Adapter that forwards game lifecycle ad triggers to AdMob via the activity.
 */
class AndroidAdController implements Platform {
    final AndroidLauncher launcher;

    AndroidAdController(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onStart() {
        launcher.showBanner();
    }

    @Override
    public void onStop() {
        launcher.hideBanner();
    }
    
    @Override
    public void onGameReady() {
    }
    
    @Override
    public String getVersion() {
        return launcher.getVersionName();
    }
    
    @Override
    public void onExit() {
        launcher.showInterstitialAd();
    }
}
