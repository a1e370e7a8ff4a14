/*
 * Shows the about page and returns to the main menu through the back button in the bottom-left
 * corner or the Back key. Each render runs update, which tracks a press on the button and switches
 * screens on a click inside it, and then draw, which paints the day or night background, the logo,
 * the text lines and the back icon. The pressed field carries the press from update to draw.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

/**
 * About screen: the second logo, the about texts with the version, and a back button in the
 * bottom-left corner.
 */
public class AboutScreen extends BaseScreen {
	/**
	 * 1 while the back button is held and 0 otherwise; draw shrinks the back sprite to 0.96 while
	 * it is 1.
	 */
	private int pressed;
	private Rectangle backButton;

	public AboutScreen(MainGame game) {
		this.game = game;
		// Centred at (79.2, 81.28), where draw puts the back sprite.
		this.backButton = new Rectangle(30.239994f, 32.319996f, 97.920006f, 97.920006f);
		this.pressed = 0;
	}

	public void update() {
		if (this.inputState == 1 && isPressedIn(this.backButton))
			this.pressed = 1;
		else if (this.inputState == 3) {
			this.pressed = 0;
			if (isClicked(this.backButton)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				this.game.switchScreen(new MainMenuScreen(this.game), 1, 5);
			}
		}
	}

	@Override
	public boolean onKeyBack(int keycode) {
		boolean consumed = true;
		// Unlike the on-screen button, the Back key switches without the click sound; any other
		// key is left unconsumed.
		if (keycode == Keys.BACK) {
			this.game.switchScreen(new MainMenuScreen(this.game), 1, 5);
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
		// The background fills the whole 720x1280 view, so it is drawn with blending off; blending
		// is turned back on before the logo, texts and icon.
		this.renderer.disableBlending();
		if (SaveManager.dayMode)
			this.renderer.draw(Assets.backgroundRegion2, 0.0f, 0.0f, 720.0f, 1280.0f);
		else
			this.renderer.draw(Assets.backgroundRegion1, 0.0f, 0.0f, 720.0f, 1280.0f);
		this.renderer.enableBlending();
		this.renderer.drawRegionScaled(Assets.logoRegion2, 360.0f, 960.0f, 0.6f);
		Assets.aboutText.drawScaled(this.renderer, 1.0f, 360.0f, 729.6f, true);
		Assets.versionText.drawScaled(this.renderer, 0.8f, 360.0f, 627.2f, true);
		Assets.creatorText.drawScaled(this.renderer, 0.8f, 360.0f, 537.6f, true);
		Assets.mailText.drawScaled(this.renderer, 0.8f, 360.0f, 473.6f, true);
		Assets.urlText.drawScaled(this.renderer, 0.8f, 360.0f, 409.6f, true);
		Assets.siteText.drawScaled(this.renderer, 0.8f, 360.0f, 345.6f, true);
		if (SaveManager.dayMode)
			this.renderer.drawRegionScaled(Assets.backIconDay, 79.2f, 81.28f, this.pressed == 1 ? 0.96f : 1.0f);
		else
			this.renderer.drawRegionScaled(Assets.backIconNight, 79.2f, 81.28f, this.pressed == 1 ? 0.96f : 1.0f);
		this.renderer.end();
	}

	@Override
	public void resume() {
		// Clears a press left over from before the pause, so the back icon comes back at full
		// size.
		this.pressed = 0;
	}

	@Override
	public void render(float delta) {
		update();
		draw();
	}
}
