/*
 * Builds AndroidLauncher through Robolectric and checks its banner, its interstitial ad and the
 * hooks it installs in MainGame.platform. The ad objects keep plain flags (loaded, paused,
 * destroyed) that record what the launcher asked of them. InterstitialAd.show clears loaded and
 * calls the listener's onAdClosed at once, so exits can be counted synchronously.
 */
package gruv.game.berriesandbombs.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import gruv.game.berriesandbombs.MainGame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;

	@Before
	public void start() {
		// The exit counter is static, so it is reset before each setup, or counts would carry over
		// between tests.
		AndroidLauncher.adCounter = 0;
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	@Test
	public void createsGameViewWithBannerAtTopRight() {
		View content = launcher.findViewById(android.R.id.content);
		// The launcher's layout is content's first child, and the banner is the second of its two
		// children.
		RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) content).getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertSame(launcher.bannerView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) launcher.bannerView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertTrue(launcher.bannerView.loaded);
	}

	@Test
	public void platformStartAndStopShowAndHideTheBanner() {
		MainGame.platform.onStop();
		assertEquals(View.GONE, launcher.bannerView.getVisibility());
		MainGame.platform.onStart();
		assertEquals(View.VISIBLE, launcher.bannerView.getVisibility());
	}

	@Test
	public void exitShowsTheLoadedInterstitialOnEveryFifthRequestAndLoadsTheNext() {
		int[] closed = {0};
		launcher.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Counts each close and then hands it to the launcher's own listener, which leaves
				// a new ad loaded by the end.
				closed[0]++;
				new InterstitialListener(launcher).onAdClosed();
			}
		});
		for (int request = 1; request <= 6; request++) {
			MainGame.platform.onExit();
			// With the counter reset, requests 1 and 6 show the ad and requests 2 to 5 do not, so
			// closes stay at 1 until the sixth.
			assertEquals(request == 6 ? 2 : 1, closed[0]);
		}
		assertTrue(launcher.interstitialAd.isLoaded());
	}

	@Test
	public void exitRequestsAnInterstitialWhenNoneIsLoaded() {
		launcher.interstitialAd = new InterstitialAd(launcher);
		MainGame.platform.onExit();
		// On the first request an unloaded ad is asked to load, but on the second the new ad is
		// left unloaded.
		assertTrue(launcher.interstitialAd.isLoaded());
		launcher.interstitialAd = new InterstitialAd(launcher);
		MainGame.platform.onExit();
		assertFalse(launcher.interstitialAd.isLoaded());
	}

	@Test
	public void versionIsTheManifestVersionName() {
		assertEquals("1.0", MainGame.platform.getVersion());
	}

	@Test
	public void pauseResumeAndDestroyReachTheBanner() {
		controller.pause();
		assertTrue(launcher.bannerView.paused);
		controller.resume();
		assertFalse(launcher.bannerView.paused);
		// Pause and stop come before destroy, as in the Android lifecycle.
		controller.pause().stop().destroy();
		assertTrue(launcher.bannerView.destroyed);
	}
}
