package gruv.game.berriesandbombs;

/**
 * Events the GameWorld raises while a level is played.
 */
public interface GameListener {
	public void onReset();

	public void onComplete();

	public void onExplode();

	public void onCollect();
}
