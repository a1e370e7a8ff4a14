/*
 * Android activity that hosts the libGDX game view with an AdMob banner overlaid at the top right,
 * plus an interstitial ad. The game reaches ads only through AndroidAdController, whose calls end
 * in showBanner, hideBanner and showInterstitialAd. Those methods post Runnables to the UI thread,
 * because Android views may only be changed there. The banner's lifecycle follows the activity's
 * pause, resume and destroy.
 */
package gruv.game.berriesandbombs.android;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import gruv.game.berriesandbombs.MainGame;
import gruv.game.berriesandbombs.Platform;

public class AndroidLauncher extends AndroidApplication {
    // banner ad
    public AdView bannerView = null;
    private AdRequest adRequest = null;

    // interstitial ad
    InterstitialAd interstitialAd = null;
    private Platform adController = null;

    // interstitial ad frequency
    static int adCounter = 0;

    /**
     * Returns the installed package's versionName, or "no info" if the package lookup fails.
     */
    final String getVersionName() {
        String versionName = "no info";
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Creates the banner with a transparent background and starts loading it. The built AdRequest
     * is kept in adRequest and reused if this runs again. This must run before onCreate adds
     * bannerView to the layout.
     */
    private void setupBanner() {
        String publisherId = getContext().getString(R.string.admob_publisher_id);

        bannerView = new AdView(this);
        bannerView.setAdUnitId(publisherId);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        if (adRequest == null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequest = adRequestBuilder.build();
        }
        bannerView.loadAd(adRequest);
    }

    /**
     * Requests a new interstitial only when one exists and none is loaded yet; any exception
     * thrown by the ad library is ignored.
     */
    final void loadInterstitial() {
        if (interstitialAd != null) {
            try {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                if (!interstitialAd.isLoaded()) {
                    interstitialAd.loadAd(adRequest);
                }
            } catch (Exception e) {
            }
        }
    }

    private void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getContext().getString(R.string.admob_interstitial_publisher_id));
        loadInterstitial();
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    /**
     * Does not show the ad directly: InterstitialTask shows one only on every fifth call, counted
     * in adCounter.
     */
    public void showInterstitialAd() {
        try {
            runOnUiThread(new InterstitialTask(this));
        } catch (Exception e) {            
        }
    }

    public void showBanner() {
        runOnUiThread(new BannerShowTask(this));
    }

    public void hideBanner() {
        runOnUiThread(new BannerHideTask(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = true;
        config.useCompass = false;
        config.useWakelock = true;
        
        RelativeLayout layout = new RelativeLayout(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        adController = new AndroidAdController(this);
        // initializeForView creates the game's rendering view. The banner is added after it, so it
        // sits above the game in the RelativeLayout.
        View gameView = initializeForView(new MainGame(adController), config);
        setupBanner();
        layout.addView(gameView);

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        layout.addView(bannerView, adParams);
        setContentView(layout);
        setupInterstitial();
    }

    @Override
    public void onDestroy() {
        // bannerView stays null only if onCreate did not reach setupBanner.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }
}
