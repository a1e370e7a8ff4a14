/*
 * Plays one sound through Assets.playSound for each of the four events the world reports to its
 * listener; the screen is kept at construction.
 */
package gruv.game.berriesandbombs;

class GameSoundCallback implements GameListener {
	final GameScreen screen;

	GameSoundCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onReset() {
		Assets.playSound(Assets.bonusSound);
	}

	@Override
	public void onComplete() {
		Assets.playSound(Assets.loseSound);

	}

	@Override
	public void onExplode() {
		Assets.playSound(Assets.nonBonusSound);

	}

	@Override
	public void onCollect() {
		Assets.playSound(Assets.wallHitSound);
	}


}
