package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;

/**
 * Settings, high scores and the saved world of each level, kept in libGDX Preferences.
 */
public class SaveManager {
	public static boolean dayMode = true;
	/** 0 to 100. */
	public static int volume = 100;
	public static boolean soundEnabled = true;
	public static float volumeScale = 1.0f;
	/** One entry per level. */
	public static int[] highscores = new int[LevelState.levelSizes.length];

	private static Preferences prefs() {
		return Gdx.app.getPreferences("berriesandbombs");
	}

	public static void load() {
		Preferences prefs = prefs();
		dayMode = prefs.getBoolean("dayMode", true);
		volume = prefs.getInteger("volume", 100);
		for (int i = 0; i < highscores.length; i++) {
			highscores[i] = prefs.getInteger("highscore" + i, 0);
		}
		updateVolume();
	}

	public static void saveSettings() {
		Preferences prefs = prefs();
		prefs.putBoolean("dayMode", dayMode);
		prefs.putInteger("volume", volume);
		for (int i = 0; i < highscores.length; i++) {
			prefs.putInteger("highscore" + i, highscores[i]);
		}
		prefs.flush();
	}

	public static void updateVolume() {
		volumeScale = volume / 100.0f;
		soundEnabled = volume > 0;
	}

	/** Keeps score as the selected level's high score when it beats the old one. */
	public static void updateHighscore(int score) {
		if (score > highscores[LevelState.selectedLevel]) {
			highscores[LevelState.selectedLevel] = score;
		}
	}

	/** Clears the high scores and the saved games. */
	public static void clearAll() {
		Preferences prefs = prefs();
		for (int i = 0; i < highscores.length; i++) {
			highscores[i] = 0;
			prefs.remove("world" + i);
		}
		saveSettings();
	}

	/** The selected level's world and camera height, as numbers separated by spaces. */
	public static void saveWorld(GameWorld world, Camera camera) {
		StringBuilder b = new StringBuilder();
		b.append(world.state).append(' ').append(world.score).append(' ').append(world.lives).append(' ')
				.append(world.speed).append(' ').append(world.timer).append(' ').append(world.hasBonus).append(' ')
				.append(world.scrollY).append(' ').append(world.stateTime).append(' ')
				.append(camera.position.y);
		for (FallingItem[] wall : world.walls) {
			for (FallingItem cell : wall) {
				b.append(' ').append(cell.kind).append(' ').append(cell.variant).append(' ').append(cell.position.y);
			}
		}
		Preferences prefs = prefs();
		prefs.putString("world" + LevelState.selectedLevel, b.toString());
		prefs.flush();
	}

	/** Leaves world and camera as they are when nothing is saved for the selected level. */
	public static void loadWorld(GameWorld world, Camera camera) {
		String saved = prefs().getString("world" + LevelState.selectedLevel, "");
		if (saved.isEmpty()) {
			return;
		}
		String[] v = saved.split(" ");
		world.state = Integer.parseInt(v[0]);
		world.score = Integer.parseInt(v[1]);
		world.lives = Integer.parseInt(v[2]);
		world.speed = Float.parseFloat(v[3]);
		world.timer = Float.parseFloat(v[4]);
		world.hasBonus = Boolean.parseBoolean(v[5]);
		world.scrollY = Float.parseFloat(v[6]);
		world.stateTime = Float.parseFloat(v[7]);
		camera.position.y = Float.parseFloat(v[8]);
		int i = 9;
		for (FallingItem[] wall : world.walls) {
			for (FallingItem cell : wall) {
				int kind = Integer.parseInt(v[i++]);
				int variant = Integer.parseInt(v[i++]);
				float y = Float.parseFloat(v[i++]);
				cell.setTypeAndBounds(kind, variant, cell.position.x, y, world.cellSize, world.cellSize);
			}
		}
	}
}
