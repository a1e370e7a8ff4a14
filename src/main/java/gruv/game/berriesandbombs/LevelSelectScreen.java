/*
 * Lists four level buttons with their high scores, plus back, clear-history and day-mode buttons,
 * and a confirm dialog that wipes saved data. update reads the press and release state from
 * BaseScreen. A press sets selected, so that draw shrinks that control, and a completed click acts
 * on it. While confirming is true, the dialog takes every press and release, and the controls
 * under it are ignored, the swipe included. A chosen level is written to LevelState.selectedLevel
 * before the game screen is created. Settings are loaded on show and resume and saved on hide and
 * pause.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class LevelSelectScreen extends BaseScreen {
	/**
	 * Set by a click on clearButton and cleared by the next release of any kind, so the dialog
	 * handles exactly one press-and-release.
	 */
	private boolean confirming;
	/**
	 * The codes are 0 for none, 1 back, 2 toggle, 3 clearButton, 4 confirm, 5 cancel, and 10 + i
	 * for level button i; draw shrinks the matching panel.
	 */
	private int selected;
	private Rectangle backButton;
	private Rectangle confirmButton;
	private Rectangle dayModeButton;
	private Rectangle clearButton;
	/**
	 * Level button i is a 504x192 rect centred on (buttonX[i], buttonY[i]), the same point draw
	 * uses for its panel. For example, level 0 spans x 108 to 612 and y 928 to 1120.
	 */
	private Rectangle[] levelButtons;
	private float[] buttonX;
	private float[] buttonY;

	public LevelSelectScreen(MainGame game) {
		this.confirming = false;
		this.selected = 0;
		this.game = game;
		this.levelButtons = new Rectangle[4];
		this.buttonX = new float[4];
		this.buttonY = new float[4];
		this.buttonX[0] = 360.0f;
		this.buttonX[1] = 360.0f;
		this.buttonX[2] = 360.0f;
		this.buttonX[3] = 360.0f;
		this.buttonY[0] = 1024.0f;
		this.buttonY[1] = 793.6f;
		this.buttonY[2] = 563.2f;
		this.buttonY[3] = 332.8f;
		for (int i = 0; i < 4; ++i) {
			this.levelButtons[i] = new Rectangle(this.buttonX[i] - 252.0f,
					this.buttonY[i] - 96.0f, 504.0f, 192.0f);
		}
		// The back and day-mode rects are centred at (79.2, 81.28) and (640.8, 81.28), matching their
		// sprites.
		this.backButton = new Rectangle(30.239994f, 32.319996f, 97.920006f, 97.920006f);
		this.dayModeButton = new Rectangle(591.83997f, 32.319996f, 97.920006f, 97.920006f);
		// panelWide must already be set when this constructor runs, since its region size gives
		// these bounds. getRegionWidth returns an int, so the halving is integer division: a width
		// of 505 gives an offset of 252, not 252.5.
		this.clearButton = new Rectangle(360.0f - Assets.panelWide.getRegionWidth() / 2, 81.28f - Assets.panelWide.getRegionHeight() / 2, Assets.panelWide.getRegionWidth(), Assets.panelWide.getRegionHeight());
		// Centred at (360, 614.4), the spot where drawConfirmDialog draws the delete panel.
		this.confirmButton = new Rectangle(360.0f - Assets.panelWide.getRegionWidth() / 2, 614.39996f - Assets.panelWide.getRegionHeight() / 2, Assets.panelWide.getRegionWidth(), Assets.panelWide.getRegionHeight());
	}

	/**
	 * Drawn at 0.96 scale while selected is 2, otherwise at full size. The sprite is the day or
	 * night one, picked by SaveManager.dayMode.
	 */
	private void drawDayModeIcon() {
		if (this.selected == 2) {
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
	 * The cancel panel at y 409.6 has no rect of its own. Any press outside confirmButton
	 * highlights it, and any release outside confirmButton acts as cancel.
	 */
	private void drawConfirmDialog() {
		if (SaveManager.dayMode)
			this.renderer.drawRegionCentered(Assets.backgroundLeft, 360.0f, 704.0f);
		else
			this.renderer.drawRegionCentered(Assets.backgroundRight, 360.0f, 704.0f);
		if (this.selected == 4) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(Assets.panelWide,
						360.0f, 614.39996f, 0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(Assets.panelWide2,
						360.0f, 614.39996f, 0.96f * Assets.panelWide2.getRegionWidth(),
						0.96f * Assets.panelWide2.getRegionHeight());
		} else if (SaveManager.dayMode)
			this.renderer.drawRegionCentered(Assets.panelWide, 360.0f, 614.39996f);
		else
			this.renderer.drawRegionCentered(Assets.panelWide2, 360.0f, 614.39996f);
		if (this.selected == 5) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(Assets.panelWide,
						360.0f, 409.59998f, 0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(Assets.panelWide2,
						360.0f, 409.59998f, 0.96f * Assets.panelWide2.getRegionWidth(),
						0.96f * Assets.panelWide2.getRegionHeight());
		} else {
			if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(Assets.panelWide, 360.0f, 409.59998f);
			else
				this.renderer.drawRegionCentered(Assets.panelWide2, 360.0f, 409.59998f);
		}
		Assets.confirmDeleteInfoText.drawScaled(this.renderer, 1.0f,
				360.0f, 921.60004f, false);
		Assets.deleteHistoryText.drawScaled(this.renderer, 1.0f,
				360.0f, 614.39996f, false);
		Assets.cancelText2.drawScaled(this.renderer, 1.0f, 360.0f,
				409.59998f, false);
	}

	/**
	 * Writes settings, which is how a toggled dayMode is kept.
	 */
	private void saveSettings() {
		SaveManager.saveSettings();
	}

	private void loadSettings() {
		SaveManager.load();
	}

	/**
	 * Press (state 1) sets only the highlight. Controls are tested in the order back, clear, day
	 * mode, then levels 0 to 3, and the first hit wins. Release (state 3) tests the same order for
	 * a full click.
	 */
	public void update() {
		if (this.inputState == 1) {
			// With the dialog open, a press anywhere outside confirmButton highlights cancel (5),
			// so some control is always highlighted.
			if (this.confirming) {
				if (isPressedIn(this.confirmButton)) {
					this.selected = 4;
				} else
					this.selected = 5;
				return;
			}
			if (isPressedIn(this.backButton)) {
				this.selected = 1;
				return;
			}
			if (isPressedIn(this.clearButton)) {
				this.selected = 3;
				return;
			}
			if (isPressedIn(this.dayModeButton)) {
				this.selected = 2;
				return;
			}
			for (int i = 0; i < 4; ++i) {
				if (isPressedIn(this.levelButtons[i])) {
					this.selected = i + 10;
					return;
				}
			}
		}
		// Each action calls resetTouch first, because inputState stays 3 until the next press, and
		// without it the same release would fire again on the next frame.
		if (this.inputState == 3) {
			this.selected = 0;
			// Any state-3 input closes the dialog with a click. Saved data is cleared only when
			// both the press point and the release point are inside confirmButton.
			if (this.confirming) {
				Assets.playSound(Assets.clickSound);
				if (isClicked(this.confirmButton)) {
					SaveManager.clearAll();
				}
				this.confirming = false;
				resetTouch();
				return;
			}
			if (isClicked(this.backButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(new MainMenuScreen(this.game), 1, 3);
				return;
			}
			if (isClicked(this.dayModeButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// Only the static flag flips here; it reaches storage when saveSettings runs on
				// hide or pause.
				SaveManager.dayMode = (!SaveManager.dayMode);
				return;
			}
			if (isClicked(this.clearButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.confirming = true;
				return;
			}
			for (int i = 0; i < 4; ++i) {
				if (isClicked(this.levelButtons[i])) {
					Assets.playSound(Assets.clickSound);
					resetTouch();
					// Stores the index 0 to 3 before GameScreen is created, and MainGame then
					// becomes the input processor.
					LevelState.selectedLevel = i;
					this.game.switchScreen(new GameScreen(
							this.game), 2, 3);
					Gdx.input.setInputProcessor(this.game);
					return;
				}
			}
		}
		// a long swipe to the right goes back to the main menu
		if (!this.confirming && this.touchPos.x >= 0.0f
				&& this.touchPos.y >= 0.0f && releasePos.x >= 0.0f
				&& !((this.touchPos.x - releasePos.x) > 108.00001f)
				&& (releasePos.x - this.touchPos.x) > 108.00001f) {
			// Reached only when no click above returned. touchPos >= 0 means a press is recorded
			// since the last resetTouch, and releasePos.x >= 0 means a release has followed it,
			// because touchDown clears releasePos. Example: a press at x 100 and a release at x
			// 250 gives 150 > 108, so it navigates; a release at x 200 gives only 100 and does
			// nothing.
			Assets.playSound(Assets.clickSound);
			resetTouch();
			this.game.switchScreen(new MainMenuScreen(this.game), 1, 3);
		}
	}

	@Override
	public boolean onKeyBack(int keycode) {
		boolean consumed = true;
		if (keycode == Keys.BACK) {
			// Goes to the same screen with the same arguments as the back button and the right
			// swipe.
			this.game.switchScreen(new MainMenuScreen(this.game), 1, 3);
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
			this.renderer.draw(Assets.backgroundRegion2, 0.0f, 0.0f, 720.0f, 1280.0f);
		else
			this.renderer.draw(Assets.backgroundRegion1, 0.0f, 0.0f, 720.0f, 1280.0f);
		this.renderer.enableBlending();
		// Each row shows a panel, shrunk to 0.96 when its code 10 + i is selected, then the level
		// number 1 to 4 left of centre, the highscore label, and SaveManager.highscores[i] at 0.62
		// scale. highscores needs at least four entries.
		for (int i = 0; i < 4; ++i) {
			if (this.selected == i + 10) {
				if (SaveManager.dayMode)
					this.renderer.drawRegionSized(Assets.panelWide,
							this.buttonX[i], this.buttonY[i],
							0.96f * Assets.panelWide.getRegionWidth(),
							0.96f * Assets.panelWide.getRegionHeight());
				else
					this.renderer.drawRegionSized(Assets.panelWide2,
							this.buttonX[i], this.buttonY[i],
							0.96f * Assets.panelWide2.getRegionWidth(),
							0.96f * Assets.panelWide2.getRegionHeight());
			} else if (SaveManager.dayMode)
				this.renderer.drawRegionCentered(Assets.panelWide,
						this.buttonX[i], this.buttonY[i]);
			else
				this.renderer.drawRegionCentered(Assets.panelWide2,
						this.buttonX[i], this.buttonY[i]);
			this.renderer.drawNumber(this.buttonX[i] - 108.00001f,
					this.buttonY[i], 1.0f, i + 1);
			Assets.highscoreText.drawScaled(this.renderer, 0.62f, this.buttonX[i]
					+ 43.2f, this.buttonY[i], true);
			this.renderer.drawNumber(this.buttonX[i] + 151.2f,
					this.buttonY[i], 0.62f, SaveManager.highscores[i]);
		}
		if (this.selected == 1) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionScaled(Assets.backIconDay, 79.2f,
						81.28f, 0.96f);
			else
				this.renderer.drawRegionScaled(Assets.backIconNight, 79.2f,
						81.28f, 0.96f);
		} else if (SaveManager.dayMode)
			this.renderer.drawRegion(Assets.backIconDay, 79.2f, 81.28f);
		else
			this.renderer.drawRegion(Assets.backIconNight, 79.2f, 81.28f);
		// The clear panel shares the bottom row with the back and day-mode icons, centred at x
		// 360.
		if (this.selected == 3) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionSized(Assets.panelWide, 360.0f,
						81.28f, 0.96f * Assets.panelWide.getRegionWidth(),
						0.96f * Assets.panelWide.getRegionHeight());
			else
				this.renderer.drawRegionSized(Assets.panelWide2, 360.0f,
						81.28f, 0.96f * Assets.panelWide2.getRegionWidth(),
						0.96f * Assets.panelWide2.getRegionHeight());
		} else if (SaveManager.dayMode)
			this.renderer.drawRegionCentered(Assets.panelWide, 360.0f,
					81.28f);
		else
			this.renderer.drawRegionCentered(Assets.panelWide2, 360.0f,
					81.28f);
		Assets.clearText.drawScaled(this.renderer, 1.0f, 360.0f,
				81.28f, false);
		drawDayModeIcon();
		// Drawn after every other control, so the dialog covers the list and the buttons.
		if (this.confirming)
			drawConfirmDialog();
		this.renderer.end();
	}

	@Override
	public void show() {
		// Reloads saved data each time the screen is shown, before its first render.
		loadSettings();
	}

	@Override
	public void hide() {
		// Saves settings, which keeps a dayMode toggled on this screen.
		saveSettings();
	}

	@Override
	public void resume() {
		loadSettings();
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
