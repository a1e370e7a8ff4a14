/*
 * Level data shared across screens: per-level sizes and the chosen level index.
 */
package gruv.game.berriesandbombs;

public class LevelState {
	public static final int[] levelSizes = { 2, 3, 4, 5 };
	public static int selectedLevel = 0;

	public static void reset() {
	}
}
