/*
 * Checks GameWorld's rules without a window by calling onTouch, onTouchUp, update and advanceTime
 * directly and recording each listener event in order. Every test starts on level index 0 with an
 * empty event list. Helpers reduce the board to one chosen cell, start play, tap a cell, and push
 * wall 0 past the plate.
 */
package gruv.game.berriesandbombs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The rules of a level, driven through GameWorld as GameScreen drives it. */
public class GameWorldTest {
	private final List<String> events = new ArrayList<>();
	private GameWorld world;

	@Before
	public void level1() {
		LevelState.selectedLevel = 0;
		world = new GameWorld(new GameListener() {
			public void onReset() {
				events.add("reset");
			}

			public void onComplete() {
				events.add("complete");
			}

			public void onExplode() {
				events.add("explode");
			}

			public void onCollect() {
				events.add("collect");
			}
		});
		// The constructor's reset already raised onReset, so clearing the list lets each test see
		// only its own events.
		events.clear();
	}

	/** Empties every cell, then gives wall 0, lane 0 the kind asked for. */
	private FallingItem onlyCell(int kind) {
		for (FallingItem[] wall : world.walls) {
			for (FallingItem cell : wall) {
				cell.setTypeAndBounds(0, 0, cell.position.x, cell.position.y, world.cellSize, world.cellSize);
			}
		}
		FallingItem cell = world.walls[0][0];
		cell.setTypeAndBounds(kind, 0, cell.position.x, cell.position.y, world.cellSize, world.cellSize);
		return cell;
	}

	private void play() {
		// With the timer at -1, this touch only sets it to 0. update(2.0) then brings it to 2,
		// starts updateTime and moves the walls 200 px at 100 px per second.
		world.onTouch(0, 0);
		world.update(2.0f);
	}

	private void tap(FallingItem cell) {
		world.onTouch(cell.position.x, cell.position.y);
		world.onTouchUp(cell.position.x, cell.position.y);
	}

	@Test
	public void resetSizesTheBoardByLevel() {
		LevelState.selectedLevel = 3;
		world.score = 9;
		world.reset();
		assertEquals(5, world.laneCount);
		assertEquals(5, world.walls[0].length);
		// cellSize is 256 times the level's pulse scale, so 102.4 expects a scale of 0.4.
		assertEquals(102.4f, world.cellSize, 0.001f);
		assertEquals(0, world.score);
		assertEquals(GameWorld.START_LIVES, world.lives);
		assertEquals(-1, world.timer, 0);
		assertEquals("[reset]", events.toString());
	}

	@Test
	public void aTapStartsAndTheBoardMovesAfterTheTwoTitleSeconds() {
		float y = world.walls[0][0].position.y;
		world.update(1.0f);
		assertEquals(-1, world.timer, 0);
		world.onTouch(0, 0);
		world.update(1.9f);
		assertEquals(y, world.walls[0][0].position.y, 0);
		assertTrue(world.updateTime < 0);
		// The timer goes from 1.9 to 2.1, and advanceTime gets the whole 0.2 seconds rather than
		// the 0.1 past the mark, so the walls drop 20 px.
		world.update(0.2f);
		assertEquals(y - 0.2f * GameWorld.START_SPEED, world.walls[0][0].position.y, 0.001f);
		assertEquals(-0.2f * GameWorld.START_SPEED, world.scrollY, 0.001f);
		assertTrue(world.updateTime >= 0);
	}

	@Test
	public void takingCellsScoresCostsLivesAndSpeedsUp() {
		// This tap only starts the timer, and the release is ignored at timer 0; later the bonus
		// lifts the score from 1 to 6.
		tap(onlyCell(2));
		assertEquals("no cell is taken before play begins", 0, world.score);
		play();
		FallingItem berry = onlyCell(2);
		tap(berry);
		assertEquals(1, world.score);
		assertEquals(0, berry.kind);
		assertEquals(GameWorld.START_SPEED + GameWorld.SPEED_STEP, world.speed, 0.001f);
		tap(onlyCell(3));
		assertEquals(6, world.score);
		assertTrue(world.hasBonus);
		tap(onlyCell(1));
		assertEquals(GameWorld.START_LIVES - 1, world.lives);
		assertEquals("[collect, collect, explode]", events.toString());
		assertEquals(0, world.state);
	}

	@Test
	public void aBombIsHitOnlyNearItsCentre() {
		play();
		FallingItem bomb = onlyCell(1);
		// The test expects bomb bounds narrower than a berry's: a release 0.3 cells from the
		// centre misses the bomb but takes the berry, while 0.2 hits the bomb.
		float x = bomb.position.x + 0.3f * world.cellSize;
		world.onTouchUp(x, bomb.position.y);
		assertEquals(GameWorld.START_LIVES, world.lives);
		world.onTouchUp(bomb.position.x + 0.2f * world.cellSize, bomb.position.y);
		assertEquals(GameWorld.START_LIVES - 1, world.lives);
		FallingItem berry = onlyCell(2);
		world.onTouchUp(x, berry.position.y);
		assertEquals(1, world.score);
	}

	@Test
	public void dragSelectsTheCellUnderTheFingerAndReleaseClearsIt() {
		play();
		FallingItem berry = onlyCell(2);
		world.inputPattern(berry.position.x, berry.position.y);
		assertEquals(0, world.selectedLane);
		assertEquals(0, world.selectedColumn);
		// updateTime was 2 after play; selecting a new cell sets it back to 0.
		assertEquals(0, world.updateTime, 0);
		world.onTouchUp(0, 0);
		assertEquals(-1, world.selectedLane);
		assertEquals(0, world.score);
	}

	@Test
	public void theLastLifeEndsTheGame() {
		play();
		world.lives = 1;
		tap(onlyCell(1));
		assertEquals(3, world.state);
		// explode comes before complete because take reports the bomb before end runs.
		assertEquals("[explode, complete]", events.toString());
	}

	@Test
	public void reachingTheWinScoreWins() {
		play();
		world.score = GameWorld.WIN_SCORE - 1;
		tap(onlyCell(2));
		assertEquals(1, world.state);
		assertTrue(world.updateTime < 0);
	}

	/** Moves wall 0 just past the plate. */
	private void reachPlate() {
		// The gap from wall 0's lower edge to the plate, divided by speed, plus 0.01 seconds,
		// carries only that wall past bottomY, since the other walls sit two cells apart above it.
		float y = world.walls[0][0].position.y - 0.5f * world.cellSize - world.bottomY;
		world.update(y / world.speed + 0.01f);
	}

	@Test
	public void aWallReachingThePlateWithABerryOrTheBonusLoses() {
		play();
		onlyCell(2);
		reachPlate();
		assertEquals(4, world.state);
		assertEquals("[complete]", events.toString());
		world.reset();
		play();
		onlyCell(3);
		reachPlate();
		// reachPlate tests the bonus bit before the berry bit, so a wall with the bonus ends at 5.
		assertEquals(5, world.state);
	}

	@Test
	public void aWallWithOnlyBombsPassesAndComesBackAtTheTop() {
		play();
		onlyCell(1);
		reachPlate();
		assertEquals(0, world.state);
		float top = world.walls[world.wallCount - 1][0].position.y;
		// fillWall puts the wall wallCount times two cells above its old height, which is two
		// cells above the top wall.
		assertEquals(top + 2 * world.cellSize, world.walls[0][0].position.y, 0.01f);
	}

	@Test
	public void theWorldMovesOnBehindAnEndPopupWithoutJudging() {
		play();
		onlyCell(2);
		world.state = 4;
		float y = world.walls[0][0].position.y - 0.5f * world.cellSize - world.bottomY;
		// Calling advanceTime directly skips update's timer gate; with the state already 4, the
		// wall is not judged but still goes back to the top.
		world.advanceTime(y / world.speed + 0.01f);
		assertEquals(4, world.state);
		assertFalse(events.contains("complete"));
		assertTrue(world.walls[0][0].position.y > world.bottomY + world.cellSize);
	}
}
