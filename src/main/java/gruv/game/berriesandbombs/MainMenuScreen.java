/*
 * Shows the main menu: play, about, help and exit buttons stacked down the screen, with a day-mode
 * toggle in the corner. The constructor loads game assets through Assets.loadGameAssets and calls
 * LevelState.reset before laying out the buttons. update turns a press into a menuState code,
 * which draw uses to shrink that panel and its label. A completed click opens another screen,
 * exits, or flips SaveManager.dayMode. Saved data is reloaded on show and resume, and settings are
 * written on hide and pause.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class MainMenuScreen extends BaseScreen {
	/**
	 * 0 none, 1 play, 2 about, 5 help, 3 exit, 4 day mode. It is set on a press and cleared on any
	 * release and by reset.
	 */
	private int menuState;
	private Rectangle aboutButton;
	private Rectangle exitButton;
	private Rectangle helpButton;
	private Rectangle playButton;
	private Rectangle dayModeButton;

	public MainMenuScreen(MainGame game) {
		this.menuState = 0;
		this.game = game;
		Assets.loadGameAssets(game);
		LevelState.reset();
		// Each button is 504x192 and centred where draw puts its panel. Play is centred at (360,
		// 972.8), spanning y 876.8 to 1068.8; about, help and exit are centred at y 768, 563.2 and
		// 358.4.
		this.playButton = new Rectangle(108.0f, 876.8f, 504.0f,
				192.0f);
		this.aboutButton = new Rectangle(108.0f, 672.0f, 504.0f, 192.0f);
		this.helpButton = new Rectangle(108.0f, 467.2f, 504.0f, 192.0f);
		this.exitButton = new Rectangle(108.0f, 262.4f, 504.0f, 192.0f);
		// Centred at (640.8, 81.28), where drawDayModeIcon draws.
		this.dayModeButton = new Rectangle(591.83997f, 32.319996f, 97.920006f, 97.920006f);
	}

	private void saveSettings() {
		SaveManager.saveSettings();
	}

	/**
	 * Clears the highlight and reloads saved data; show and resume both use it.
	 */
	private void reset() {
		this.menuState = 0;
		SaveManager.load();
	}

	private void drawDayModeIcon() {
		if (this.menuState == 4) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionScaled(Assets.dayModeIconDay, 640.8f,
						81.28f, 0.96f);
			else
				this.renderer.drawRegionScaled(Assets.dayModeIconNight, 640.8f,
						81.28f, 0.96f);
		} else if (SaveManager.dayMode)
			this.renderer.drawRegion(Assets.dayModeIconDay, 640.8f, 81.28f);
		else
			this.renderer.drawRegion(Assets.dayModeIconNight, 640.8f, 81.28f);
	}

	/**
	 * On a press, buttons are tested in the order play, about, help, exit, day mode, and the first
	 * hit wins. A press outside all of them leaves menuState unchanged.
	 */
	public void update() {
		if (this.inputState == 1) {
			if (isPressedIn(this.playButton)) {
				this.menuState = 1;
				return;
			}
			if (isPressedIn(this.aboutButton)) {
				this.menuState = 2;
				return;
			}
			if (isPressedIn(this.helpButton)) {
				this.menuState = 5;
				return;
			}
			if (isPressedIn(this.exitButton)) {
				this.menuState = 3;
				return;
			}
			if (isPressedIn(this.dayModeButton)) {
				this.menuState = 4;
				return;
			}
		}
		if (this.inputState == 3) {
			// Any state-3 input clears the highlight. An action needs both the press point and the
			// release point inside the same button.
			this.menuState = 0;
			// resetTouch runs before each action, because inputState stays 3 until the next press
			// and this branch would otherwise repeat on every frame.
			if (isClicked(this.playButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(new LevelSelectScreen(
						this.game), 3, 1);
			} else if (isClicked(this.aboutButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(
						new AboutScreen(this.game), 5, 1);
			} else if (isClicked(this.helpButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(
						new HelpScreen(this.game), 6, 1);
			} else if (isClicked(this.exitButton)) {
				Assets.playSound(Assets.clickSound);
				// Gdx.app.exit only schedules shutdown, so the flag is set first and the rest of
				// this frame still runs.
				MainGame.exiting = true;
				resetTouch();
				Gdx.app.exit();
			} else if (isClicked(this.dayModeButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// Only the static flag flips here; it is written when saveSettings runs on hide or
				// pause.
				SaveManager.dayMode = !SaveManager.dayMode;
			}
		}
	}

	@Override
	public boolean onKeyBack(int keycode) {
		boolean consumed = true;
		if (keycode == Keys.BACK) {
			// The back key opens ModeSelectScreen rather than leaving the app.
			this.game.switchScreen(new ModeSelectScreen(this.game), 4, 1);
		} else
			consumed = false;
		return consumed;
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.update();
		this.renderer.setProjectionMatrix(this.camera.combined);
		this.renderer.begin();
		this.renderer.disableBlending();
		if (SaveManager.dayMode)
			this.renderer.draw(
					Assets.backgroundRegion2, 0.0f, 0.0f,
					720.0f, 1280.0f);
		else
			this.renderer.draw(
					Assets.backgroundRegion1, 0.0f, 0.0f,
					720.0f, 1280.0f);
		this.renderer.enableBlending();
		// Each of the four panels is drawn at 0.96 of its region size, with its label at 0.96,
		// while its code is in menuState; otherwise both are drawn at full size.
		if (this.menuState == 1) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(
						Assets.panelWide, 360.0f, 972.8f,
						0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(
						Assets.panelWide2, 360.0f,
						972.8f, 0.96f
								* Assets.panelWide2
										.getRegionWidth(),
						0.96f
								* Assets.panelWide2
										.getRegionHeight());
			Assets.playText.drawScaled(this.renderer, 0.96f, 360.0f,
					972.8f, true);
		} else {
			if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(
						Assets.panelWide, 360.0f, 972.8f);
			else
				this.renderer.drawRegionCentered(
						Assets.panelWide2, 360.0f, 972.8f);
			Assets.playText.drawScaled(this.renderer, 1.0f, 360.0f,
					972.8f, true);
		}
		if (this.menuState == 2) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(
						Assets.panelWide, 360.0f, 768.0f,
						0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(
						Assets.panelWide2, 360.0f,
						768.0f, 0.96f
								* Assets.panelWide2
										.getRegionWidth(),
						0.96f
								* Assets.panelWide2
										.getRegionHeight());
			Assets.aboutText.drawScaled(this.renderer, 0.96f, 360.0f,
					768.0f, true);
		} else {
			if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(
						Assets.panelWide, 360.0f, 768.0f);
			else
				this.renderer.drawRegionCentered(
						Assets.panelWide2, 360.0f, 768.0f);
			Assets.aboutText.drawScaled(this.renderer, 1.0f, 360.0f,
					768.0f, true);
		}
		if (this.menuState == 5) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(
						Assets.panelWide, 360.0f, 563.2f,
						0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(
						Assets.panelWide2, 360.0f,
						563.2f, 0.96f
								* Assets.panelWide2
										.getRegionWidth(),
						0.96f
								* Assets.panelWide2
										.getRegionHeight());
			Assets.helpText.drawScaled(this.renderer, 0.96f, 360.0f,
					563.2f, true);
		} else {
			if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(
						Assets.panelWide, 360.0f, 563.2f);
			else
				this.renderer.drawRegionCentered(
						Assets.panelWide2, 360.0f, 563.2f);
			Assets.helpText.drawScaled(this.renderer, 1.0f, 360.0f,
					563.2f, true);
		}
		if (this.menuState == 3) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(
						Assets.panelWide, 360.0f, 358.4f,
						0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(
						Assets.panelWide2, 360.0f,
						358.4f, 0.96f
								* Assets.panelWide2
										.getRegionWidth(),
						0.96f
								* Assets.panelWide2
										.getRegionHeight());
			Assets.exitText.drawScaled(this.renderer, 0.96f, 360.0f,
					358.4f, true);
		} else {
			if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(
						Assets.panelWide, 360.0f, 358.4f);
			else
				this.renderer.drawRegionCentered(
						Assets.panelWide2, 360.0f, 358.4f);
			Assets.exitText.drawScaled(this.renderer, 1.0f, 360.0f,
					358.4f, true);
		}
		// Drawn last, so the icon sits above the background.
		drawDayModeIcon();
		this.renderer.end();
	}

	@Override
	public void resume() {
		// Drops any highlight left from a press made before the pause, then reloads saved data.
		this.menuState = 0;
		reset();
	}

	@Override
	public void show() {
		// Reloads saved data each time the menu becomes the current screen.
		reset();
	}

	@Override
	public void hide() {
		// Writes settings, keeping a dayMode toggled while on this screen.
		saveSettings();
	}

	@Override
	public void pause() {
		saveSettings();
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}
}
