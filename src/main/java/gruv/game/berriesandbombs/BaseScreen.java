package gruv.game.berriesandbombs;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Shared base for screens: a 720x1280 portrait world with its origin at the bottom left. Touch
 * points start at -1, which means no touch.
 */
public class BaseScreen implements Screen {
	public Camera camera;
	/**
	 * The value is 1 after touchDown, 2 after touchDragged, 3 after touchUp and 0 after
	 * resetTouch.
	 */
	public int inputState;
	public Vector3 lastTouch;
	public DigitBatch renderer;
	public Vector3 releasePos;
	public Vector3 touchPos;
	public MainGame game = null;

	public BaseScreen() {
		this.camera = new OrthographicCamera(720.0f, 1280.0f);
		this.camera.position.set(360.0f, 640.0f, 0.0f);
		this.touchPos = new Vector3(-1.0f, -1.0f, 0.0f);
		this.releasePos = new Vector3(-1.0f, -1.0f, 0.0f);
		this.lastTouch = new Vector3(-1.0f, -1.0f, 0.0f);
		this.renderer = new DigitBatch();
	}

	public boolean onKeyBack(int keycode) {
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		this.lastTouch.x = screenX;
		this.lastTouch.y = screenY;
		// unproject turns screen pixels, with y pointing down, into world units, with y pointing
		// up.
		this.camera.unproject(lastTouch);
		inputState = 2;
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Clears the release point, so isClicked needs a fresh release after every press.
		releasePos.x = -1;
		releasePos.y = -1;
		this.touchPos.x = screenX;
		this.touchPos.y = screenY;
		camera.unproject(touchPos);
		inputState = 1;
		// Returning false leaves the event unconsumed.
		return false;
	}

	/**
	 * True only when the press point and the release point both fall inside rect.
	 */
	public boolean isClicked(Rectangle rect) {
		return rect.contains(touchPos.x, touchPos.y - cameraOffsetY())
				&& rect.contains(releasePos.x, releasePos.y
						- cameraOffsetY());
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		releasePos.x = screenX;
		releasePos.y = screenY;
		camera.unproject(releasePos);
		inputState = 3;
		return false;
	}

	public boolean isPressedIn(Rectangle rect) {
		// Button rects use unscrolled coordinates, so the camera offset is subtracted.
		return rect.contains(touchPos.x, touchPos.y - cameraOffsetY());
	}

	public void resetTouch() {
		// releasePos is left unchanged here.
		touchPos.x = -1;
		touchPos.y = -1;
		inputState = 0;
	}

	public boolean isReleasedIn(Rectangle rect) {
		return rect.contains(releasePos.x, releasePos.y - cameraOffsetY());
	}

	// vertical distance the camera has moved from its starting position
	public float cameraOffsetY() {
		return this.camera.position.y - 640.0f;
	}

	public boolean isDraggedIn(Rectangle rect) {
		return rect.contains(lastTouch.x, lastTouch.y - cameraOffsetY());
	}

	@Override
	public void resize(int width, int height) {
		Assets.updateScale(width, height);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render(float delta) {
	}
}
