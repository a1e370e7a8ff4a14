/*
 * Makes the banner visible; showBanner runs it on the UI thread, and it expects setupBanner to
 * have created bannerView.
 */
package gruv.game.berriesandbombs.android;

import android.view.View;

/**
 *
 * Shows banner ad on the UI thread.
 */
class BannerShowTask implements Runnable {
    final AndroidLauncher launcher;

    BannerShowTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.bannerView.setVisibility(View.VISIBLE);
    }
}
