/*
 * Checks SaveManager against a real desktop Preferences file in a new temp directory for each
 * test. Gdx.app is swapped for a proxy that answers with one Lwjgl3Preferences on that file, and
 * calling openStore again acts as a restart, with a new Preferences object reading the same file.
 * Static fields are changed after saving, so reloaded values can only come from the file.
 */
package gruv.game.berriesandbombs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

/** Settings, high scores and saved worlds in the desktop backend's Preferences file. */
public class SaveManagerTest {
	private File store;

	@Before
	public void emptyStore() throws Exception {
		store = new File(Files.createTempDirectory("prefs").toFile(), "berriesandbombs");
		LevelState.selectedLevel = 0;
		openStore();
	}

	/** A Preferences object on the store file, as each run of the game has its own. */
	private void openStore() {
		Lwjgl3Preferences prefs = new Lwjgl3Preferences(new FileHandle(store));
		// The proxy returns prefs whatever method is called, so any getPreferences name lands on
		// the one file.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> prefs);
	}

	private static GameWorld world() {
		// onReset is emptied so the world plays no sound, since in SoundTest this callback plays
		// the bonus sound on reset.
		return new GameWorld(new GameSoundCallback(null) {
			@Override
			public void onReset() {
			}
		});
	}

	@Test
	public void anEmptyStoreGivesDefaultsAndLeavesTheWorld() {
		// Non-default values are set first so load must overwrite them: dayMode goes to true,
		// volume 3 to 100 with scale 1.0, and the score 9 to 0.
		SaveManager.dayMode = false;
		SaveManager.volume = 3;
		SaveManager.highscores[1] = 9;
		SaveManager.load();
		assertTrue(SaveManager.dayMode);
		assertEquals(100, SaveManager.volume);
		assertTrue(SaveManager.soundEnabled);
		assertEquals(1.0f, SaveManager.volumeScale, 0);
		assertEquals(0, SaveManager.highscores[1]);
		GameWorld world = world();
		world.score = 4;
		OrthographicCamera camera = new OrthographicCamera();
		camera.position.y = 700;
		// With no saved world, loadWorld leaves the score of 4 and the camera's 700 untouched.
		SaveManager.loadWorld(world, camera);
		assertEquals(4, world.score);
		assertEquals(700, camera.position.y, 0);
	}

	@Test
	public void settingsAndBetterHighScoresSurviveARestart() {
		SaveManager.load();
		SaveManager.dayMode = false;
		SaveManager.volume = 0;
		SaveManager.updateVolume();
		assertFalse(SaveManager.soundEnabled);
		LevelState.selectedLevel = 2;
		// A score of 8 and then 5 for level 2: the lower one does not replace the higher, and
		// level 0 stays 0.
		SaveManager.updateHighscore(8);
		SaveManager.updateHighscore(5);
		SaveManager.saveSettings();
		SaveManager.dayMode = true;
		SaveManager.highscores[2] = 0;
		openStore();
		SaveManager.load();
		assertFalse(SaveManager.dayMode);
		assertEquals(0, SaveManager.volume);
		assertFalse(SaveManager.soundEnabled);
		assertEquals(8, SaveManager.highscores[2]);
		assertEquals(0, SaveManager.highscores[0]);
	}

	@Test
	public void eachLevelKeepsItsOwnWorldAndCameraHeight() {
		GameWorld saved = world();
		saved.state = 4;
		saved.score = 7;
		saved.lives = 2;
		saved.timer = 3.5f;
		saved.hasBonus = true;
		// Cell [1][0] gets kind 1, variant 1, y 500 and a full cell as width, and after loading
		// its width reads half a cell.
		saved.walls[1][0].setTypeAndBounds(1, 1, saved.walls[1][0].position.x, 500, saved.cellSize, saved.cellSize);
		OrthographicCamera camera = new OrthographicCamera();
		camera.position.y = 640;
		SaveManager.saveWorld(saved, camera);

		// Level 1 has no save of its own, so its world keeps score 0, not level 0's 7.
		LevelState.selectedLevel = 1;
		GameWorld other = world();
		SaveManager.loadWorld(other, camera);
		assertEquals(0, other.score);

		LevelState.selectedLevel = 0;
		GameWorld loaded = world();
		// The camera is zeroed so that 640 must come from the save.
		camera.position.y = 0;
		SaveManager.loadWorld(loaded, camera);
		assertEquals(4, loaded.state);
		assertEquals(7, loaded.score);
		assertEquals(2, loaded.lives);
		assertEquals(3.5f, loaded.timer, 0);
		assertTrue(loaded.hasBonus);
		assertEquals(640, camera.position.y, 0);
		FallingItem cell = loaded.walls[1][0];
		assertEquals(1, cell.kind);
		assertEquals(1, cell.variant);
		assertEquals(500, cell.position.y, 0);
		assertEquals(0.5f * loaded.cellSize, cell.bounds.width, 0);
	}

	@Test
	public void clearAllEmptiesHighScoresAndSavedGames() {
		SaveManager.highscores[3] = 12;
		SaveManager.saveSettings();
		GameWorld saved = world();
		saved.score = 7;
		SaveManager.saveWorld(saved, new OrthographicCamera());
		// Clearing and then reloading shows that the level 3 high score and level 0's world are
		// both gone.
		SaveManager.clearAll();
		SaveManager.load();
		assertEquals(0, SaveManager.highscores[3]);
		GameWorld loaded = world();
		SaveManager.loadWorld(loaded, new OrthographicCamera());
		assertEquals(0, loaded.score);
	}
}
