/*
 * Runs the game's lifecycle and routes input events to the current screen. create loads saved
 * settings and the logo assets before showing the loading screen, then tells the platform the game
 * is ready. switchScreen changes screens and records their ids in static fields.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.FPSLogger;

public class MainGame extends Game implements InputProcessor {
  
  /**
   * Stored by switchScreen after setScreen returns; static, so they are shared across the whole
   * game.
   */
  static public int screenId = 0;
  static public int previousScreenId = 0;
  
  static public boolean exiting = false;
  
  static public Platform platform = null; 

  FPSLogger fpsLogger;
  
  public AssetManager assetManager = null;

  public MainGame() {
  }
  
  public MainGame(Platform platform) {
    MainGame.platform = platform;
  }

  /**
   * setScreen runs show and resize on the new screen before the ids below are stored, so those
   * calls still see the previous values.
   */
  public void switchScreen(Screen screen, int screenId, int previousScreenId) {
    setScreen(screen);
    MainGame.screenId = screenId;
    MainGame.previousScreenId = previousScreenId;
  }

  @Override
  public void create() {
    // Catching the back key delivers it to keyDown instead of letting the system handle it, and
    // platform must be set, since onGameReady is called on it.
    exiting = false;
    Gdx.input.setInputProcessor(this);
    Gdx.input.setCatchBackKey(true);
    SaveManager.load();
    Assets.loadLogo();
    switchScreen(new LoadingScreen(this), 0, 0);
    fpsLogger = new FPSLogger();
    platform.onGameReady();
  }
  
  @Override
  public void dispose() {
    super.dispose();
    getScreen().dispose();
  }

  @Override
  public boolean keyDown(int keycode) {
    // Every screen must extend BaseScreen or this cast throws; every key is passed on, not only
    // back.
    return ((BaseScreen) getScreen()).onKeyBack(keycode);
  }
  
  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public boolean mouseMoved(int x, int y) {
    return false;
  }

  @Override
  public void render() {
    super.render();
    fpsLogger.log();
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }

  @Override
  public boolean touchDown(int x, int y, int pointer, int button) {
    return ((BaseScreen) getScreen()).touchDown(x, y, pointer, button);
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer) {
    return ((BaseScreen) getScreen()).touchDragged(x, y, pointer);
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    return ((BaseScreen) getScreen()).touchUp(x, y, pointer, button);
  }

}
