package gruv.game.berriesandbombs.android;

import android.view.View;

/**
 *
 * Hides banner ad on the UI thread.
 */
class BannerHideTask implements Runnable {
    final AndroidLauncher launcher;

    BannerHideTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
        launcher.bannerView.setVisibility(View.GONE);
    }
}
