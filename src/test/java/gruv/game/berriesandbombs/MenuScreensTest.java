/*
 * Drives the desktop game through its menus as a player would, chaining presses, releases, taps,
 * key presses, waits and checks on a DesktopRun that start plays. Checks read the current screen,
 * single pixels, SaveManager's static fields and the berriesandbombs Preferences store, which
 * outlasts a run. The tap at (79.2, 81.28) returns Help, About and Level Select to the main menu.
 */
package gruv.game.berriesandbombs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import org.junit.Test;

/** The menus on the desktop start, pressed and released as a player does. */
public class MenuScreensTest {
	private static final int ORANGE = 0xff8c00;

	@Test
	public void startShowsLogoAndGrowingBarThenMainMenu() {
		// A one-element array lets the waitFor lambda keep the last progress it saw, so that each
		// later loading frame must report at least as much and the bar never shrinks.
		float[] progress = {0};
		new DesktopRun()
				.check(game -> {
					assertTrue(game.getScreen() instanceof LoadingScreen);
					assertEquals(ORANGE, DesktopRun.pixel(360, 800));
				})
				.waitFor(game -> {
					// Returning false keeps waiting, and the first frame on another screen ends
					// the wait.
					if (game.getScreen() instanceof LoadingScreen) {
						float bar = game.assetManager.getProgress();
						assertTrue(bar >= progress[0]);
						progress[0] = bar;
						return false;
					}
					return true;
				})
				.check(game -> {
					assertTrue(game.getScreen() instanceof MainMenuScreen);
					assertTrue(DesktopRun.platformCalls.contains("ready"));
				})
				.start();
	}

	@Test
	public void pressShrinksAPanelAndReleaseOnItActs() {
		// x 156 lies on the edge of the Play panel, outside it once the panel shrinks.
		int[] unpressed = {0};
		DesktopRun.fresh()
				.check(game -> unpressed[0] = DesktopRun.pixel(156, 972.8f))
				.press(360, 972.8f)
				.check(game -> assertNotEquals(unpressed[0], DesktopRun.pixel(156, 972.8f)))
				.release(360, 500)
				.check(game -> {
					// Releasing at (360, 500), off the pressed panel, neither acts nor leaves it
					// shrunk: the screen stays and the edge pixel is back to its unpressed colour.
					assertTrue(game.getScreen() instanceof MainMenuScreen);
					assertEquals(unpressed[0], DesktopRun.pixel(156, 972.8f));
				})
				.tap(360, 972.8f)
				.check(game -> assertTrue(game.getScreen() instanceof LevelSelectScreen))
				.start();
	}

	@Test
	public void dayNightToggleSwitchesTheArtAndSurvivesARestart() {
		int[] day = {0};
		DesktopRun.fresh()
				.check(game -> day[0] = DesktopRun.pixel(20, 640))
				.tap(640.8f, 81.28f)
				.check(game -> {
					assertFalse(SaveManager.dayMode);
					assertNotEquals(day[0], DesktopRun.pixel(20, 640));
				})
				.tap(360, 563.2f)
				.start();
		// Set to true before the second run, so reading false there shows the night setting came
		// back from the store, not from the static field.
		SaveManager.dayMode = true;
		new DesktopRun()
				.waitFor(game -> game.getScreen() instanceof MainMenuScreen)
				.check(game -> {
					assertFalse(SaveManager.dayMode);
					assertNotEquals(day[0], DesktopRun.pixel(20, 640));
				})
				.start();
	}

	@Test
	public void helpReturnsByBackKeyAndBackButton() {
		DesktopRun.fresh()
				.tap(360, 563.2f)
				.check(game -> assertTrue(game.getScreen() instanceof HelpScreen))
				.key(4)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.tap(360, 563.2f)
				.tap(79.2f, 81.28f)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.start();
	}

	@Test
	public void aboutShowsThePlatformVersionAndReturns() {
		DesktopRun.fresh()
				.tap(360, 768)
				.check(game -> {
					assertTrue(game.getScreen() instanceof AboutScreen);
					// The labels are compared by width, within 0.01, and the expected text is the
					// bundle's version string followed by "test".
					TextLabel expected = new TextLabel(Assets.font, Assets.bundle.get("version") + "test");
					assertEquals(expected.getWidth(), Assets.versionText.getWidth(), 0.01f);
				})
				.tap(79.2f, 81.28f)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.start();
	}

	@Test
	public void exitConfirmationReturnsOpensAboutAndExitsSavingSettings() {
		// The key opens ModeSelectScreen, where (540, 640) returns and (360, 345.6) opens About;
		// after two more key presses, (180, 640) ends the game.
		DesktopRun run = DesktopRun.fresh()
				.key(4)
				.check(game -> assertTrue(game.getScreen() instanceof ModeSelectScreen))
				.tap(540, 640)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.key(4)
				.tap(360, 345.6f)
				.check(game -> assertTrue(game.getScreen() instanceof AboutScreen))
				.key(4)
				.key(4)
				.check(game -> SaveManager.dayMode = false)
				.tap(180, 640)
				.seconds(1)
				.start();
		assertTrue(run.exitedByGame);
		// The default of true means false can only come from a value written on exit, because
		// dayMode was cleared just before the last tap.
		assertFalse(Gdx.app.getPreferences("berriesandbombs").getBoolean("dayMode", true));
	}

	@Test
	public void exitPanelEndsTheApplication() {
		// (360, 358.4) on the main menu exits, while (360, 345.6) on the key's screen opens About.
		DesktopRun run = DesktopRun.fresh()
				.tap(360, 358.4f)
				.seconds(1)
				.start();
		assertTrue(run.exitedByGame);
	}

	@Test
	public void levelSelectReturnsByBackButtonBackKeyAndRightSwipe() {
		// A drag from 500 to 300 keeps Level Select open, while a rightward drag from 420 to 600
		// returns to the main menu.
		DesktopRun.fresh()
				.tap(360, 972.8f)
				.check(game -> assertTrue(game.getScreen() instanceof LevelSelectScreen))
				.tap(79.2f, 81.28f)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.tap(360, 972.8f)
				.key(4)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.tap(360, 972.8f)
				.press(500, 678)
				.release(300, 678)
				.check(game -> assertTrue(game.getScreen() instanceof LevelSelectScreen))
				.press(420, 678)
				.release(600, 678)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.start();
	}

	@Test
	public void clearHistoryAsksAndClearsOnlyOnConfirm() {
		// Level index 2 is given a score of 7 and saved; (360, 81.28) then asks, (360, 409.6)
		// declines and keeps 7, and (360, 614.4) clears both the array entry and the stored
		// highscore2 key.
		DesktopRun.fresh()
				.check(game -> {
					SaveManager.highscores[2] = 7;
					SaveManager.saveSettings();
				})
				.tap(360, 972.8f)
				.tap(360, 81.28f)
				.tap(360, 409.6f)
				.check(game -> assertEquals(7, SaveManager.highscores[2]))
				.tap(360, 81.28f)
				.tap(360, 614.4f)
				.check(game -> {
					assertEquals(0, SaveManager.highscores[2]);
					assertEquals(0, Gdx.app.getPreferences("berriesandbombs").getInteger("highscore2"));
				})
				.start();
	}
}
