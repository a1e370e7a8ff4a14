/*
 * Plays levels in the real game window through DesktopRun scripts, touching world points that
 * DesktopRun maps to window pixels. Each test chains taps, waits and checks, which run frame by
 * frame only once start opens the window. An assertion that fails inside a step closes the window
 * and is rethrown from start.
 */
package gruv.game.berriesandbombs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

/** A level played on the desktop start through GameScreen, its popups and its buttons. */
public class GameScreenTest {

	/** From the main menu into level 1, which opens at the pause menu, and on to play. */
	private static DesktopRun playing() {
		// From the fresh main menu, the two taps reach level index 0, whose world is expected at
		// state 2, the pause popup; the tap at 360, 896 resumes it to state 0.
		return DesktopRun.fresh()
				.tap(360, 972.8f)
				.tap(360, 1024)
				.check(game -> assertEquals(2, world(game).state))
				.tap(360, 896)
				.check(game -> assertEquals(0, world(game).state));
	}

	private static GameWorld world(DesktopRun game) {
		return game.screen(GameScreen.class).state;
	}

	/** Makes the lowest cell of lane 0 a given kind and taps it as it falls. */
	private static DesktopRun take(DesktopRun run, int kind) {
		// The cell is picked at press time because the walls keep falling; the smallest y in lane
		// 0 gives the wall nearest the plate.
		return run.tap(game -> {
			GameWorld world = world(game);
			FallingItem lowest = world.walls[0][0];
			for (FallingItem[] wall : world.walls) {
				lowest = wall[0].position.y < lowest.position.y ? wall[0] : lowest;
			}
			lowest.setTypeAndBounds(kind, 0, lowest.position.x, lowest.position.y, world.cellSize, world.cellSize);
			return new Vector2(lowest.position);
		});
	}

	private static DesktopRun started(DesktopRun run) {
		// GameWorld ignores releases until its timer reaches 2, so waiting for 2.1 leaves a
		// margin.
		return run.tap(360, 1000).waitFor(game -> world(game).timer >= 2.1f);
	}

	@Test
	public void aTapStartsTheLevelAndTakingCellsCountsScoreLivesAndSpeed() {
		float[] y = {0};
		DesktopRun run = playing()
				.check(game -> y[0] = world(game).walls[0][0].position.y)
				.seconds(0.5f)
				.check(game -> assertEquals(y[0], world(game).walls[0][0].position.y, 0))
				.check(game -> assertEquals(2, world(game).laneCount));
		// Until the start tap the walls stay put. After it, a berry gives score 1 and speed 100 +
		// 2.5 = 102.5.
		run = take(started(run).check(game -> assertTrue(world(game).walls[0][0].position.y < y[0])), 2)
				.check(game -> {
					assertEquals(1, world(game).score);
					assertEquals(GameWorld.START_SPEED + GameWorld.SPEED_STEP, world(game).speed, 0.001f);
				});
		// A bomb costs one of the 3 lives; fresh settings start in day mode, so the tap at 640.8,
		// 81.28 is expected to switch it off.
		take(run, 1)
				.check(game -> assertEquals(GameWorld.START_LIVES - 1, world(game).lives))
				.tap(640.8f, 81.28f)
				.check(game -> assertFalse(SaveManager.dayMode))
				.start();
	}

	@Test
	public void winningLeadsToTheNextLevel() {
		// With the score set to 19, one berry reaches 20 and wins; the popup tap at 360, 640 moves
		// on to level index 1, which has 3 lanes.
		take(started(playing()).check(game -> world(game).score = GameWorld.WIN_SCORE - 1), 2)
				.check(game -> assertEquals(1, world(game).state))
				.tap(360, 640)
				.check(game -> {
					assertEquals(1, LevelState.selectedLevel);
					assertEquals(3, world(game).laneCount);
					assertEquals(0, world(game).state);
					assertTrue(DesktopRun.platformCalls.contains("exit"));
				})
				.start();
	}

	@Test
	public void losingOffersARetryWhileTheWorldMovesOn() {
		float[] y = {0};
		// All cells become berries, so the first wall at the plate ends the level at state 4. The
		// walls still move behind the popup, and 360, 640 retries level 0 from a reset.
		started(playing())
				.check(game -> {
					world(game).score = 3;
					for (FallingItem[] wall : world(game).walls) {
						for (FallingItem cell : wall) {
							cell.setType(2);
						}
					}
				})
				.waitFor(game -> world(game).state == 4)
				.check(game -> y[0] = world(game).walls[0][1].position.y)
				.seconds(0.2f)
				.check(game -> assertNotEquals(y[0], world(game).walls[0][1].position.y))
				.tap(360, 640)
				.check(game -> {
					assertEquals(0, LevelState.selectedLevel);
					assertEquals(0, world(game).state);
					assertEquals(0, world(game).score);
					assertEquals(-1, world(game).timer, 0);
				})
				.start();
	}

	@Test
	public void theWebsiteStripShowsOnAPopupOnceABonusIsTaken() {
		take(started(playing()), 3)
				.check(game -> world(game).state = 3)
				.check(game -> {
					// With the bonus taken and the state forced to 3, this pixel must have green
					// above 90 and red below 40.
					int strip = DesktopRun.pixel(360, 1220);
					assertTrue(Integer.toHexString(strip), (strip >> 8 & 0xff) > 90 && (strip >> 16) < 40);
					assertTrue(DesktopRun.platformCalls.contains("stop"));
				})
				.start();
	}

	@Test
	public void pauseMenuResumesRestartsAndLeaves() {
		// The pause button gives state 2; 360, 896 resumes and keeps the score, 360, 704 restarts
		// at 0, and 360, 512 leaves for level select.
		playing()
				.check(game -> world(game).score = 5)
				.tap(79.2f, 81.28f)
				.check(game -> assertEquals(2, world(game).state))
				.tap(360, 896)
				.check(game -> assertEquals(5, world(game).score))
				.tap(79.2f, 81.28f)
				.tap(360, 704)
				.check(game -> {
					assertEquals(0, world(game).state);
					assertEquals(0, world(game).score);
				})
				.tap(79.2f, 81.28f)
				.tap(360, 512)
				.check(game -> assertTrue(game.getScreen() instanceof LevelSelectScreen))
				.tap(360, 1024)
				.tap(360, 320)
				.check(game -> assertTrue(game.getScreen() instanceof MainMenuScreen))
				.start();
	}

	@Test
	public void restartStartsTheLevelOverAndKeepsTheHighScore() {
		// The restart button at 219.6, 81.28 clears the score and timer, yet 4 stays the level's
		// high score.
		started(playing())
				.check(game -> world(game).score = 4)
				.tap(219.6f, 81.28f)
				.check(game -> {
					assertEquals(0, world(game).score);
					assertEquals(-1, world(game).timer, 0);
					assertEquals(4, SaveManager.highscores[0]);
				})
				.start();
	}

	@Test
	public void volumeSliderSetsAndSavesTheVolumeAndZeroSilences() {
		int[] on = {0};
		// A 200-unit drag down from 530.78 is expected to halve the volume from 100 to 50 and save
		// it. A drag on to 40 is expected to stop at 0, silence sound and change the icon pixel.
		// After Back (keycode 4) and reopening, the unsaved 20 is kept.
		playing()
				.check(game -> on[0] = DesktopRun.pixel(500.4f, 121))
				.tap(500.4f, 81.28f)
				.press(500.4f, 530.78f)
				.drag(500.4f, 330.78f)
				.release(500.4f, 330.78f)
				.check(game -> {
					assertEquals(50, SaveManager.volume);
					assertEquals(0.5f, SaveManager.volumeScale, 0.001f);
					assertEquals(50, Gdx.app.getPreferences("berriesandbombs").getInteger("volume"));
				})
				.tap(500.4f, 81.28f)
				.press(500.4f, 330.78f)
				.drag(500.4f, 40)
				.release(500.4f, 40)
				.check(game -> {
					assertEquals(0, SaveManager.volume);
					assertFalse(SaveManager.soundEnabled);
					assertNotEquals(on[0], DesktopRun.pixel(500.4f, 121));
				})
				.check(game -> SaveManager.volume = 20)
				.key(4)
				.tap(360, 1024)
				.check(game -> assertEquals(20, SaveManager.volume))
				.start();
	}

	@Test
	public void leavingSavesTheWorldAndHighScoreAndComingBackResumesAtThePauseMenu() {
		float[] y = {0};
		// Back records 6 as the high score. The level opened at 360, 793.6 has its own world, and
		// reopening level index 0 restores the saved pause state, score and wall height.
		started(playing())
				.check(game -> world(game).score = 6)
				.then(game -> {
					y[0] = world(game).walls[1][0].position.y;
					return game.keyDown(4);
				})
				.check(game -> {
					assertTrue(game.getScreen() instanceof LevelSelectScreen);
					assertEquals(6, SaveManager.highscores[0]);
				})
				.tap(360, 793.6f)
				.check(game -> assertEquals(0, world(game).score))
				.key(4)
				.tap(360, 1024)
				.check(game -> {
					assertEquals(2, world(game).state);
					assertEquals(6, world(game).score);
					assertEquals(y[0], world(game).walls[1][0].position.y, 0.01f);
				})
				.start();
	}
}
