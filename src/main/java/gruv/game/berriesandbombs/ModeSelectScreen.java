/*
 * Shows an exit prompt with two buttons side by side and a wide panel below them. The left button
 * saves settings and ends the app, the right one goes to the main menu, and the panel opens the
 * about screen. Each frame, render handles touch and then draws. A press only marks a button in
 * selectedButton so that drawing shrinks it to 0.96, and the action runs on release.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class ModeSelectScreen extends BaseScreen {
	private int selectedButton = 0;

	private Rectangle leftButtonBounds;
	private Rectangle rightButtonBounds;
	private Rectangle centerButtonBounds;
	public ModeSelectScreen(MainGame game) {
		this.game = game;
		// Game assets are loaded before centerButtonBounds, which reads the panel's size from
		// them.
		Assets.loadGameAssets(game);
		// Each half is 153.6 high starting at 563.2, so it is centred at y 640, and at x 180 or
		// 540, where the buttons are drawn.
		leftButtonBounds = new Rectangle(0,563.2f,360,153.59999f);
		rightButtonBounds = new Rectangle(360,563.2f,360,153.59999f);
		// Sized to the panel and centred at 360, 345.6, where drawMenu places it.
		centerButtonBounds = new Rectangle(360-Assets.panelWide.getRegionWidth()*0.5f,345.6f-Assets.panelWide.getRegionHeight()*0.5f,Assets.panelWide.getRegionWidth(),Assets.panelWide.getRegionHeight());
		selectedButton = 0;
	}


	/**
	 * On press, the first bounds that match set selectedButton and return. On release the mark is
	 * cleared before isClicked is tested, so it goes even when the release misses every button.
	 */
	public void handleTouch() {
		if (inputState == 1) {
			if (isPressedIn(leftButtonBounds)) {
				selectedButton = 1;
				return;
			}
			if (isPressedIn(rightButtonBounds)) {
				selectedButton = 2;
				return;
			}
			if (isPressedIn(centerButtonBounds)) {
				selectedButton = 3;
				return;
			}
		}
		if (inputState == 3) {
			selectedButton = 0;
			if (isClicked(leftButtonBounds)) {

				Assets.playSound(Assets.clickSound);
				// The exit flag and settings are written before the exit request.
				MainGame.exiting = true;
				resetTouch();
				SaveManager.saveSettings();
				Gdx.app.exit();

			} else if (isClicked(rightButtonBounds)) {

				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.switchScreen(new MainMenuScreen(game),1,4);

			} else if (isClicked(centerButtonBounds)) {

				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.switchScreen(new AboutScreen(game),5,4);

			}
		}
	}

	@Override
	public boolean onKeyBack(int keycode) {
		boolean ret = true;
		// Only the back key is consumed. Any other key returns false so other handlers can take it.
		if (keycode == Keys.BACK) {
			game.switchScreen(new MainMenuScreen(game),1,4);
		} else {
			ret = false;
		}
		return ret;
	}

	public void drawMenu() {
		GL20 gl = Gdx.gl;
		// Clears to white whatever the mode; the full-screen background drawn next covers it.
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		renderer.setProjectionMatrix(camera.combined);

		renderer.begin();
		renderer.disableBlending();
		if (SaveManager.dayMode) {
			renderer.draw(Assets.backgroundRegion2, 0, 0, 720, 1280);
		} else {
			renderer.draw(Assets.backgroundRegion1, 0, 0, 720, 1280);
		}
		renderer.enableBlending();

		// A held button and its text are drawn at 0.96 scale, and otherwise at full size. Labels
		// sit at 652.8, a little above the button centre of 640.
		if (selectedButton == 1) {
			if (SaveManager.dayMode) {
				renderer.drawRegionScaled(Assets.buttonPatchSourceA, 180, 640,0.96f);
			} else {
				renderer.drawRegionScaled(Assets.buttonPatchSourceB, 180 ,640,0.96f);
			}
			Assets.yesText.drawScaled(renderer, 0.96f, 180 , 652.8f, true);
		} else {
			if (SaveManager.dayMode) {
				renderer.drawRegion(Assets.buttonPatchSourceA, 180 , 640);
			} else {
				renderer.drawRegion(Assets.buttonPatchSourceB, 180 , 640);
			}
			Assets.yesText.drawScaled(renderer, 1, 180 , 652.8f, true);
		}


		if (selectedButton == 2) {
			if (SaveManager.dayMode) {
				renderer.drawRegionScaled(Assets.buttonPatchSourceA, 540 , 640,0.96f);
			} else {
				renderer.drawRegionScaled(Assets.buttonPatchSourceB, 540 , 640,0.96f);
			}
			Assets.noText.drawScaled(renderer, 0.96f, 540 , 652.8f, true);
		} else {
			if (SaveManager.dayMode) {
				renderer.drawRegion(Assets.buttonPatchSourceA, 540 , 640);
			} else {
				renderer.drawRegion(Assets.buttonPatchSourceB, 540 , 640);
			}
			Assets.noText.drawScaled(renderer, 1, 540 , 652.8f, true);
		}

		if (selectedButton == 3) {
			if (SaveManager.dayMode) {
				renderer.drawRegionScaled(Assets.panelWide, 360 , 345.6f,0.96f);
			} else {
				renderer.drawRegionScaled(Assets.panelWide2, 360 , 345.6f,0.96f);
			}
			Assets.aboutText2.drawScaled(renderer, 0.96f, 360 , 345.6f, true);
		} else {
			if (SaveManager.dayMode) {
				renderer.drawRegion(Assets.panelWide, 360 , 345.6f);
			} else {
				renderer.drawRegion(Assets.panelWide2, 360 , 345.6f);
			}
			Assets.aboutText2.drawScaled(renderer, 1, 360 , 345.6f, true);
		}

		// Two prompt lines above the buttons, drawn with false as the last argument, unlike the
		// button labels.
		Assets.confirmExitText1.drawScaled(renderer,1,360,947.2f,false);
		Assets.confirmExitText2.drawScaled(renderer,1,360,844.80005f,false);


		renderer.end();
	}

	@Override
	public void render(float delta) {
		handleTouch();
		drawMenu();
	}
}
