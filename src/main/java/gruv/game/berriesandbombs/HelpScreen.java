/*
 * Shows a help page of six text lines over the day or night background, with one back button that
 * returns to the main menu. A click on that button or the back key does this. Each frame, render
 * runs update and then draw. update reads the press and release state that BaseScreen records and
 * sets pressed, and draw shrinks the back icon while pressed is 1. A press inside the button sets
 * pressed, and any release clears it.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

public class HelpScreen extends BaseScreen {
	/**
	 * 1 while a press inside backButton has not yet been released, otherwise 0.
	 */
	private int pressed;
	private Rectangle backButton;

	public HelpScreen(MainGame game) {
		this.game = game;
		this.backButton = new Rectangle(30.239994f, 32.319996f, 97.920006f, 97.920006f);
		this.pressed = 0;
	}

	/**
	 * inputState stays at 3 until the next press, so this branch runs again on every frame after a
	 * release. resetTouch sets it to 0, so the click is acted on once and not on each later frame.
	 * A release whose press began outside backButton only clears the highlight.
	 */
	public void update() {
		if (this.inputState == 1 && isPressedIn(this.backButton))
			this.pressed = 1;
		else if (this.inputState == 3) {
			this.pressed = 0;
			if (isClicked(this.backButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(
						new MainMenuScreen(this.game), 1, 5);
			}
		}
	}

	@Override
	public boolean onKeyBack(int keycode) {
		boolean consumed = true;
		// Only Keys.BACK is consumed; any other key returns false and leaves this screen in place.
		if (keycode == Keys.BACK) {
			this.game.switchScreen(
					new MainMenuScreen(this.game), 1, 6);
		} else
			consumed = false;
		return consumed;
	}

	public void draw() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera.update();
		this.renderer.setProjectionMatrix(this.camera.combined);
		this.renderer.begin();
		// The full-screen background is drawn without blending, and blending is turned back on for
		// the icon and the text drawn over it.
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
		// A held icon is drawn at 0.96 scale around the same centre point (79.2, 81.28) as the
		// normal one.
		if (this.pressed == 1) {
			if (SaveManager.dayMode)
				this.renderer.drawRegionScaled(
						Assets.backIconDay, 79.2f,
						81.28f, 0.96f);
			else
				this.renderer.drawRegionScaled(
						Assets.backIconNight, 79.2f,
						81.28f, 0.96f);
		} else if (SaveManager.dayMode)
			this.renderer.drawRegion(Assets.backIconDay,
					79.2f, 81.28f);
		else
			this.renderer.drawRegion(Assets.backIconNight,
					79.2f, 81.28f);
		// The help lines are drawn at 0.8 scale at x 360, from y 908.8 down to 524.8.
		Assets.help0Text.drawScaled(this.renderer, 0.8f, 360.0f,
				908.8f, false);
		Assets.help1Text.drawScaled(this.renderer, 0.8f, 360.0f,
				768.0f, false);
		Assets.help2Text.drawScaled(this.renderer, 0.8f, 360.0f,
				716.8f, false);
		Assets.help3Text.drawScaled(this.renderer, 0.8f, 360.0f,
				627.2f, false);
		Assets.help4Text.drawScaled(this.renderer, 0.8f, 360.0f,
				576.0f, false);
		Assets.help5Text.drawScaled(this.renderer, 0.8f, 360.0f,
				524.8f, false);
		this.renderer.end();
	}

	@Override
	public void resume() {
		// Drops a highlight left over when the app paused between a press and its release.
		this.pressed = 0;
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}
}
