package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.ScreenUtils;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import com.badlogic.gdx.math.Vector2;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Runs the real MainGame in libGDX's LWJGL3 backend, as the desktop start does, and plays a script
 * on it: after each frame the next step runs, and a condition step stays until it holds.
 */
class DesktopRun extends MainGame {
	interface Step {
		boolean run(DesktopRun game);
	}

	/** What the game asked of its platform, in order. */
	static final List<String> platformCalls = new ArrayList<>();

	private final Deque<Step> steps = new ArrayDeque<>();
	private Throwable failure;
	private float waited;
	boolean exitedByGame = true;

	DesktopRun() {
		super(new Platform() {
			public void onStart() {
				platformCalls.add("start");
			}

			public void onStop() {
				platformCalls.add("stop");
			}

			public void onGameReady() {
				platformCalls.add("ready");
			}

			public String getVersion() {
				return "test";
			}

			public void onExit() {
				platformCalls.add("exit");
			}
		});
	}

	/** Starts from empty settings and level 0. */
	static DesktopRun fresh() {
		new File(System.getProperty("user.home"), ".prefs/berriesandbombs").delete();
		LevelState.selectedLevel = 0;
		return new DesktopRun().waitFor(game -> game.getScreen() instanceof MainMenuScreen);
	}

	DesktopRun then(Step step) {
		steps.add(step);
		return this;
	}

	DesktopRun waitFor(Predicate<DesktopRun> condition) {
		return then(condition::test);
	}

	DesktopRun check(Consumer<DesktopRun> check) {
		return then(game -> {
			check.accept(game);
			return true;
		});
	}

	DesktopRun press(float x, float y) {
		return then(game -> game.touchDown(screenX(x), screenY(y), 0, 0) || true);
	}

	DesktopRun drag(float x, float y) {
		return then(game -> game.touchDragged(screenX(x), screenY(y), 0) || true);
	}

	DesktopRun release(float x, float y) {
		return then(game -> game.touchUp(screenX(x), screenY(y), 0, 0) || true);
	}

	/** A frame passes after the release, so a screen it opens has drawn before the next touch. */
	DesktopRun tap(float x, float y) {
		return press(x, y).release(x, y).then(game -> true);
	}

	/** Taps the point found when the press is made, for things that move. */
	DesktopRun tap(Function<DesktopRun, Vector2> point) {
		Vector2 at = new Vector2();
		return then(game -> game.touchDown(screenX(at.set(point.apply(game)).x), screenY(at.y), 0, 0) || true)
				.release(at).then(game -> true);
	}

	private DesktopRun release(Vector2 at) {
		return then(game -> game.touchUp(screenX(at.x), screenY(at.y), 0, 0) || true);
	}

	DesktopRun key(int keycode) {
		return then(game -> game.keyDown(keycode) || true).then(game -> true);
	}

	DesktopRun seconds(float seconds) {
		float[] left = {seconds};
		return then(game -> (left[0] -= Gdx.graphics.getDeltaTime()) <= 0);
	}

	<T> T screen(Class<T> type) {
		return type.cast(getScreen());
	}

	/** Runs the window until the game exits or the script ends; rethrows what a step threw. */
	DesktopRun start() {
		platformCalls.clear();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(360, 640);
		new Lwjgl3Application(this, config);
		if (failure instanceof Error) {
			throw (Error) failure;
		}
		if (failure != null) {
			throw new AssertionError(failure);
		}
		return this;
	}

	@Override
	public void render() {
		super.render();
		if (failure != null || !exitedByGame) {
			return;
		}
		try {
			if (steps.isEmpty()) {
				exitedByGame = false;
				Gdx.app.exit();
			} else if (steps.peek().run(this)) {
				steps.poll();
				waited = 0;
			} else if ((waited += Gdx.graphics.getDeltaTime()) > 30) {
				throw new AssertionError("a step waited 30 seconds");
			}
		} catch (Throwable t) {
			failure = t;
			Gdx.app.exit();
		}
	}

	/** The colour drawn at a world point, as 0xRRGGBB. */
	static int pixel(float x, float y) {
		int px = (int) (x * Gdx.graphics.getBackBufferWidth() / 720);
		int py = (int) (y * Gdx.graphics.getBackBufferHeight() / 1280);
		byte[] rgba = ScreenUtils.getFrameBufferPixels(px, py, 1, 1, false);
		return (rgba[0] & 0xff) << 16 | (rgba[1] & 0xff) << 8 | (rgba[2] & 0xff);
	}

	private static int screenX(float x) {
		return (int) (x * Gdx.graphics.getWidth() / 720);
	}

	private static int screenY(float y) {
		return (int) ((1280 - y) * Gdx.graphics.getHeight() / 1280);
	}
}
