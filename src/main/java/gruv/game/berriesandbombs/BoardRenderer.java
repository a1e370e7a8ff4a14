/*
 * Draws the grid from world, which GameScreen must set before renderBoard runs. Each cell's size
 * pulses with world.stateTime through pulseScale. Cells are drawn in passes, and the cell at
 * selectedLane and selectedColumn goes last, so it lands above every other cell and above the line
 * at world.bottomY. The batch tint is reset to white after each pass so later draws are not
 * colored.
 */
package gruv.game.berriesandbombs;

public class BoardRenderer {
    /**
     * Base scale per level, indexed by LevelState.selectedLevel, so that value must be 0 to 3.
     */
    public static final float[] PULSE_SCALES = { .9f, .7f, .5f, .4f };

    public static boolean paused = false;
    private DigitBatch batch;
    /** The world drawn, handed on by GameScreen. */
    GameWorld world;

    public BoardRenderer(DigitBatch batch) {
        this.batch = batch;
    }
    
    /**
     * Rises linearly from 1 to 1 + maxExtra as stateTime goes from 0 to 1, falls back as it goes
     * from 1 to 2, and is then multiplied by the level's base scale. While updateTime is negative
     * only the base scale remains. Example: stateTime 1.5 with maxExtra .2 gives 1.1, and times .9
     * at level 0 that is .99.
     */
    private float pulseScale(float stateTime, float maxExtra) {
        float s = 1.f;
        if (world.updateTime >= 0) {
            if (stateTime < 1.f) {
                s += stateTime * maxExtra;
            }
            else {
                s += maxExtra - ((stateTime - 1.f) * maxExtra);
            }
        }
        return s * PULSE_SCALES[LevelState.selectedLevel];
    }

    /**
     * Draw the grid in layered passes: unselected cells by kind, the separator line, then the selected cell.
     */
    public void renderBoard() {
        // Wrapping at 2 keeps the time in the rise-and-fall range that pulseScale handles.
        float st = world.stateTime % 2.f;
        float s = 0;
        
        // Within a lane, unselected cells go in kind order 2, 3, 1, so later kinds overlap earlier
        // ones; walls is indexed [column][lane].
        for (int i = 0; i < world.laneCount; i++) {
            s = pulseScale(st, .1f);
            for (int j = 0; j < world.wallCount; j++) {
                if (world.walls[j][i].kind == 2 && (i != world.selectedLane || j != world.selectedColumn)) {
                    batch.drawRegionScaled(Assets.cellTilesAlt[world.walls[j][i].variant], world.walls[j][i].position.x, world.walls[j][i].position.y, s);
                }
            }
            batch.setColor(1, 1, 1, 1);
            s = pulseScale(st, .2f);
            for (int j = 0; j < world.wallCount; j++) {
                if (world.walls[j][i].kind == 3 && (i != world.selectedLane || j != world.selectedColumn)) {
                    batch.drawRegionSized(Assets.cellSprite, world.walls[j][i].position.x, world.walls[j][i].position.y, 0, s);
                }
            }
            batch.setColor(1, 1, 1, 1);
            
            s = pulseScale(st, .05f);
            // Day mode dims kind 1 tiles to 70% grey.
            if (SaveManager.dayMode) {
                batch.setColor(.7f, .7f, .7f, 1.f);
                for (int j = 0; j < world.wallCount; j++) {
                    if (world.walls[j][i].kind == 1 && (i != world.selectedLane || j != world.selectedColumn)) {
                        batch.drawRegionScaled(Assets.cellTiles[world.walls[j][i].variant], world.walls[j][i].position.x, world.walls[j][i].position.y, s);
                    }
                }
                batch.setColor(1, 1, 1, 1);
            }
            else {
                for (int j = 0; j < world.wallCount; j++) {
                    if (world.walls[j][i].kind == 1 && (i != world.selectedLane || j != world.selectedColumn)) {
                        batch.drawRegionScaled(Assets.cellTiles[world.walls[j][i].variant], world.walls[j][i].position.x, world.walls[j][i].position.y, s);
                    }
                }
            }
        }
        
        // plate top border
        if (SaveManager.dayMode) {
            batch.setColor(.4f, .45f, .57f, 1.f);
        }
        else {
            batch.setColor(.22f, .12f, .09f, 1.f);
        }
        // Spans x from 0 to 720 at world.bottomY, drawn over every unselected cell but under the
        // selected one.
        batch.drawRegionBetween(4, 0.f, world.bottomY, 720.f, world.bottomY, Assets.dotRegion);
        batch.setColor(1, 1, 1, 1);
        
        float xOffset = 0.f;
        for (int i = 0; i < world.laneCount; i++) {
            s = pulseScale(st, .4f);
            for (int j = 0; j < world.wallCount; j++) {
                if (world.walls[j][i].kind == 2 && i == world.selectedLane && j == world.selectedColumn) {
                    batch.drawRegionScaled(Assets.cellTilesAlt[world.walls[j][i].variant], world.walls[j][i].position.x, world.walls[j][i].position.y, s);
                }
            }
            batch.setColor(1, 1, 1, 1);
            for (int j = 0; j < world.wallCount; j++) {
                if (world.walls[j][i].kind == 3) {
                    // The offset grows with updateTime, so 0.3 gives 15, and it is 0 while
                    // updateTime is negative; only the selected cell uses it.
                    xOffset = (world.updateTime >= 0) ? world.updateTime * 50 : 0;
                    if (i == world.selectedLane && j == world.selectedColumn) {
                        batch.drawRegionSized(Assets.cellSprite, world.walls[j][i].position.x, world.walls[j][i].position.y, xOffset, s);
                    }
                }
            }
            batch.setColor(1, 1, 1, 1);
            for (int j = 0; j < world.wallCount; j++) {
                if (world.walls[j][i].kind == 1 && i == world.selectedLane && j == world.selectedColumn) {
                    batch.drawRegionScaled(Assets.cellTiles[world.walls[j][i].variant], world.walls[j][i].position.x, world.walls[j][i].position.y, s);
                }
            }
        }
    }
}
