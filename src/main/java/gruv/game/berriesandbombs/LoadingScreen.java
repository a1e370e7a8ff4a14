/*
 * Queues textures, a font, a text bundle and sounds on a new AssetManager stored in MainGame. Each
 * frame it then advances loading and draws a logo with a progress bar. When the manager reports
 * that loading is finished, the game switches to MainMenuScreen, whose constructor calls
 * Assets.loadGameAssets. Drawing uses this screen's own camera2 and SpriteBatch rather than
 * BaseScreen's camera and renderer, and dispose releases only that batch.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.I18NBundle;

public class LoadingScreen extends BaseScreen {
	/**
	 * Declares its own game field, which hides the inherited one; this class reads only this
	 * field.
	 */
	private MainGame game;
	/**
	 * The fraction loaded, from 0 to 1, copied from AssetManager.getProgress on each update.
	 */
	private float loadProgress;
	private OrthographicCamera camera2;
	private SpriteBatch batch;

	public LoadingScreen(MainGame game) {
		this.loadProgress = 0.0f;
		this.game = game;
		// A new manager is put in MainGame before loadAssets, since loadAssets queues onto
		// game.assetManager.
		game.assetManager = new AssetManager();
		loadAssets();
		this.camera2 = new OrthographicCamera(720.0f, 1280.0f);
		this.camera2.position.set(360.0f, 640.0f, 0.0f);
		this.batch = new SpriteBatch();
	}

	private void loadAssets() {
		// Textures and the font both get linear filtering with mipmaps, so they stay smooth when
		// scaled down.
		TextureParameter texParam = new TextureParameter();
		texParam.minFilter = TextureFilter.Linear;
		texParam.magFilter = TextureFilter.Linear;
		texParam.genMipMaps = true;
		BitmapFontParameter fontParam = new BitmapFontParameter();
		fontParam.minFilter = TextureFilter.Linear;
		fontParam.magFilter = TextureFilter.Linear;
		fontParam.genMipMaps = true;
		this.game.assetManager.load("image/logo2.png", Texture.class,
				texParam);
		this.game.assetManager.load("image/bg.jpg", Texture.class,
				texParam);
		this.game.assetManager.load("image/atlas1.png", Texture.class,
				texParam);
		this.game.assetManager.load("image/atlas2.jpg", Texture.class,
				texParam);
		this.game.assetManager.load("image/atlas3.jpg", Texture.class,
				texParam);
		this.game.assetManager.load("fonts/font.fnt", BitmapFont.class,
				fontParam);
		this.game.assetManager.load("bundle/MyBundle", I18NBundle.class);
		this.game.assetManager.load("sound/bonus.mp3", Sound.class);
		this.game.assetManager.load("sound/click_sound.mp3", Sound.class);
		this.game.assetManager.load("sound/game_over.mp3", Sound.class);
		this.game.assetManager.load("sound/lose.mp3", Sound.class);
		this.game.assetManager.load("sound/non_bonus.mp3", Sound.class);
		this.game.assetManager.load("sound/udar_wall.mp3", Sound.class);
	}

	/**
	 * The logo is centred in the 720x1280 view. The bar sits at y 1024, is 6.4 high, and is
	 * loadProgress * 720 wide: 0.5 gives a bar 360 wide.
	 */
	public void drawLoading() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.camera2.update();
		this.batch.setProjectionMatrix(this.camera2.combined);
		this.batch.begin();
		this.batch.enableBlending();
		this.batch.draw(Assets.logoRegion,
				0.5f * (720.0f - Assets.logoRegion.getRegionWidth()),
				0.5f * (1280.0f - Assets.logoRegion.getRegionHeight()),
				Assets.logoRegion.getRegionWidth(),
				Assets.logoRegion.getRegionHeight());
		this.batch.draw(Assets.pixelRegion, 0.0f, 1024.0f, this.loadProgress * 720.0f, 6.3999996f);
		this.batch.end();
	}

	public void updateLoading(float delta) {
		// AssetManager.update loads a step at a time and returns true only once the queue is
		// empty.
		if (this.game.assetManager.update()) {
			this.game.switchScreen(
					new MainMenuScreen(this.game), 1, 0);
		}
		// Read after update, so the bar reflects this frame's loading step.
		this.loadProgress = this.game.assetManager.getProgress();
	}

	/**
	 * Left empty, so unlike BaseScreen this screen does not call Assets.updateScale.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
		this.batch.dispose();
	}

	@Override
	public void render(float delta) {
		updateLoading(delta);
		drawLoading();
	}
}
