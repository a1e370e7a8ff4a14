package gruv.game.berriesandbombs;

import com.badlogic.gdx.math.MathUtils;

/**
 * Walls, rows of laneCount cells, fall towards the plate at bottomY. A tap takes a cell: a berry
 * (kind 2) scores 1, the gold bonus (kind 3) scores 5, a bomb (kind 1) costs a life. The level is
 * won at WIN_SCORE (state 1). It is lost when the last life goes (state 3), when a wall reaches the
 * plate with a berry on it (state 4) or with its bonus (state 5).
 */
public class GameWorld {
	public static final int WIN_SCORE = 20;
	public static final int START_LIVES = 3;
	/** Pixels per second, raised by SPEED_STEP for every berry or bonus taken. */
	public static final float START_SPEED = 100.0f;
	public static final float SPEED_STEP = 2.5f;

	public int state;
	public int score;
	public int lives;
	public float speed;
	/** Below 0 until the tap that starts; the title lines show from 0 to 2, then play begins. */
	public float timer;
	public boolean hasBonus;
	public float scrollY;
	public float stateTime;
	/** Seconds since play began or the last cell was selected; -1 while not playing. */
	public float updateTime;
	public int laneCount;
	public int wallCount;
	public FallingItem[][] walls;
	/** The cell under the finger, or -1. */
	public int selectedLane;
	public int selectedColumn;
	public float bottomY = 240.0f;
	public float cellSize;

	private final GameListener listener;

	public GameWorld(GameListener listener) {
		this.listener = listener;
		reset();
	}

	/** A new board for LevelState.selectedLevel, walls above the plate two cells apart. */
	public void reset() {
		laneCount = LevelState.levelSizes[LevelState.selectedLevel];
		cellSize = 256.0f * BoardRenderer.PULSE_SCALES[LevelState.selectedLevel];
		wallCount = (int) ((1280.0f - bottomY) / (2.0f * cellSize)) + 1;
		walls = new FallingItem[wallCount][laneCount];
		for (int j = 0; j < wallCount; j++) {
			for (int i = 0; i < laneCount; i++) {
				walls[j][i] = new FallingItem(360.0f + (i - 0.5f * (laneCount - 1)) * cellSize, 0, cellSize, cellSize);
			}
			fillWall(j, bottomY + (3 + 2 * j) * cellSize);
		}
		state = 0;
		score = 0;
		lives = START_LIVES;
		speed = START_SPEED;
		timer = -1.0f;
		hasBonus = false;
		scrollY = 0;
		stateTime = 0;
		updateTime = -1.0f;
		selectedLane = -1;
		selectedColumn = -1;
		listener.onReset();
	}

	/** Half the cells are berries, a third bombs, the rest empty; one wall in ten has a bonus. */
	private void fillWall(int j, float y) {
		for (int i = 0; i < laneCount; i++) {
			float r = MathUtils.random();
			int kind = r < 0.5f ? 2 : (r < 0.83f ? 1 : 0);
			walls[j][i].setTypeAndBounds(kind, MathUtils.random(1), walls[j][i].position.x, y, cellSize, cellSize);
		}
		if (MathUtils.random() < 0.1f) {
			FallingItem cell = walls[j][MathUtils.random(laneCount - 1)];
			cell.setTypeAndBounds(3, 0, cell.position.x, y, cellSize, cellSize);
		}
	}

	public void update(float delta) {
		if (timer < 0) {
			return;
		}
		timer += delta;
		if (timer < 2.0f) {
			return;
		}
		if (updateTime < 0) {
			updateTime = 0;
		}
		advanceTime(delta);
	}

	/**
	 * Moves the walls; one that reaches the plate is judged while the level is played, then goes
	 * back to the top with new cells.
	 */
	public void advanceTime(float delta) {
		stateTime += delta;
		if (updateTime >= 0) {
			updateTime += delta;
		}
		scrollY -= speed * delta;
		for (int j = 0; j < wallCount; j++) {
			for (FallingItem cell : walls[j]) {
				cell.moveUp(-speed * delta);
			}
			float y = walls[j][0].position.y;
			if (y - 0.5f * cellSize <= bottomY) {
				if (state == 0) {
					reachPlate(walls[j]);
				}
				fillWall(j, y + wallCount * 2.0f * cellSize);
				if (selectedColumn == j) {
					selectedLane = -1;
					selectedColumn = -1;
				}
			}
		}
	}

	private void reachPlate(FallingItem[] wall) {
		int kinds = 0;
		for (FallingItem cell : wall) {
			kinds |= 1 << cell.kind;
		}
		if ((kinds & 1 << 3) != 0) {
			end(5);
		} else if ((kinds & 1 << 2) != 0) {
			end(4);
		}
	}

	private void end(int endState) {
		state = endState;
		updateTime = -1.0f;
		listener.onComplete();
	}

	/** The first tap starts the level; later presses select the cell under the finger. */
	public void onTouch(float x, float y) {
		if (timer < 0) {
			timer = 0;
			return;
		}
		inputPattern(x, y);
	}

	public void inputPattern(float x, float y) {
		for (int j = 0; j < wallCount; j++) {
			for (int i = 0; i < laneCount; i++) {
				if (walls[j][i].kind != 0 && walls[j][i].bounds.contains(x, y) && (i != selectedLane || j != selectedColumn)) {
					selectedLane = i;
					selectedColumn = j;
					if (updateTime >= 0) {
						updateTime = 0;
					}
				}
			}
		}
	}

	/** A release on a cell takes it once play has begun. */
	public void onTouchUp(float x, float y) {
		selectedLane = -1;
		selectedColumn = -1;
		if (timer < 2.0f || state != 0) {
			return;
		}
		for (FallingItem[] wall : walls) {
			for (FallingItem cell : wall) {
				if (cell.kind != 0 && cell.bounds.contains(x, y)) {
					take(cell);
					return;
				}
			}
		}
	}

	private void take(FallingItem cell) {
		if (cell.kind == 1) {
			lives--;
			listener.onExplode();
			if (lives == 0) {
				end(3);
			}
		} else {
			score += cell.kind == 3 ? 5 : 1;
			hasBonus |= cell.kind == 3;
			speed += SPEED_STEP;
			listener.onCollect();
			if (score >= WIN_SCORE) {
				end(1);
			}
		}
		cell.setType(0);
	}
}
