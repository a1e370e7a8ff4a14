package gruv.game.berriesandbombs.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import gruv.game.berriesandbombs.MainGame;
import gruv.game.berriesandbombs.Platform;

/**
 * Hosts the game in a portrait window, the 720x1280 view shown at three quarters. The desktop has
 * no ads, so the platform hooks do nothing.
 */
public class DesktopLauncher implements Platform {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Berries and Bombs");
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new MainGame(new DesktopLauncher()), config);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onGameReady() {
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public void onExit() {
	}
}
