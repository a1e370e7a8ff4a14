/*
 * Runs one level of play: each render call first updates and then draws, and both branch on the
 * world's state value, so a state change made in update is already drawn in the same frame. In the
 * play view a press on a button only records it in selectedButton, which the draw methods use to
 * shrink that icon, and the action runs only when a release lands on the same button. The world
 * and camera are saved through SaveManager when the screen is hidden or paused, and loaded back
 * when it is shown or resumed. A platform banner is started or stopped through a flag, so those
 * calls fire only on a change.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;

/**
 * Everything is driven by state.state. 0 is the menu/play view, 1 the win popup, 2 the pause
 * menu, 3 the game-over popup, and 4 and 5 the lost-by-wall and missed-bonus popups.
 */
public class GameScreen extends BaseScreen {

	public static float hiddenX1 = -100.0f;
	public static float hiddenX2 = -100.0f;
	public static float hiddenY1 = -270.0f;
	public static float hiddenY2 = -270.0f;

	/**
	 * True between a platform onStart and the next onStop; showAd and hideAd test it before
	 * calling either.
	 */
	private boolean bannerShown = false;


	/**
	 * Which button is held: 0 none, 1 menu, 2 volume, 3 to 6 the pause bands from resume down to
	 * main menu, 7 restart, 8 day mode. It is set on press, cleared on release, and read by the
	 * draw methods to shrink that button.
	 */
	private int selectedButton = 0;


	private VolumeSlider volumeSlider = null;
	/**
	 * Set when the volume button is released on, and cleared when the slider consumes a release or
	 * resumeGame runs. While true, the slider is drawn and sees touches first.
	 */
	private boolean volumeSliderVisible = false;


	private GameListener listener;
	/**
	 * Public world holding the state value that update and draw switch on, along with score,
	 * lives, speed, timer and scroll offset.
	 */
	public GameWorld state;

	private BoardRenderer boardRenderer;


	private Rectangle menuButtonBounds;
	private Rectangle volumeButtonBounds;
	private Rectangle dayModeButtonBounds;
	private Rectangle restartButtonBounds;
	private Rectangle resumeButtonBounds;
	private Rectangle newGameButtonBounds;
	private Rectangle levelSelectButtonBounds;
	private Rectangle mainMenuButtonBounds;
	private Rectangle websiteBounds;


	public GameScreen(MainGame game) {

		// The listener takes this screen and must exist before the world, which receives it when
		// constructed.
		this.game = game;
		this.listener = new GameSoundCallback(this);
		this.state = new GameWorld(listener);

		// Shares the screen's renderer and is pointed at the same world, so renderBoard draws what
		// update changes.
		boardRenderer = new BoardRenderer(renderer);
		boardRenderer.world = state;

		// Four 97.92-square buttons, each centred where it is drawn. For example 30.24 + 48.96 =
		// 79.2 for menu, and 32.32 + 48.96 = 81.28 for every centre y.
		menuButtonBounds = new Rectangle(30.239994f, 32.319996f, 97.920006f, 97.920006f);
		volumeButtonBounds = new Rectangle(451.44f, 32.319996f, 97.920006f, 97.920006f);
		dayModeButtonBounds = new Rectangle(591.83997f, 32.319996f, 97.920006f, 97.920006f);
		restartButtonBounds = new Rectangle(170.64f, 32.319996f, 97.920006f, 97.920006f);

		// Full-width bands 192 high, centred on y 896, 704, 512 and 320 like the panels in
		// drawPauseMenu. The first spans 800 to 992.
		resumeButtonBounds = new Rectangle(0,896.0f - 192.0f/2.0f,720,192);
		newGameButtonBounds = new Rectangle(0,704.0f - 192.0f/2.0f,720,192);
		levelSelectButtonBounds = new Rectangle(0,512.0f - 192.0f/2.0f,720,192);
		mainMenuButtonBounds = new Rectangle(0,320.0f - 192.0f/2.0f,720,192);

		// Strip at the top of the view, from 1182.0161 to about 1280. Its centre, 1182.0161 +
		// 48.96 = 1230.9761, is where drawTitleBanner puts the banner strip. It is only tested
		// while state.hasBonus is true.
		websiteBounds = new Rectangle(0,1182.0161f,720,97.920006f);

		selectedButton = 0;

		// Placed above the volume button: its centre y plus half the height of muteIconNight. Needs
		// Assets to be loaded already.
		this.volumeSlider = new VolumeSlider(500.4f, 81.28f + Assets.muteIconNight.getRegionHeight() * 0.5f);
		this.volumeSliderVisible = false;
	}


	/**
	 * Handles state 2. A press only marks the band under it, checked in a fixed order with the
	 * first match winning. On release the mark is cleared first, so the highlight goes even if the
	 * release misses every band. Resume and new game go back to state 0, and the other two bands
	 * leave the screen.
	 */
	private void updatePauseMenu() {
		if (inputState == 1) {
			if(isPressedIn(resumeButtonBounds)){
				selectedButton = 3;
				return;
			}
			if(isPressedIn(newGameButtonBounds)){
				selectedButton = 4;
				return;
			}
			if(isPressedIn(levelSelectButtonBounds)){
				selectedButton = 5;
				return;
			}
			if(isPressedIn(mainMenuButtonBounds)){
				selectedButton = 6;
				return;
			}
			if(isPressedIn(volumeButtonBounds)){
				selectedButton = 2;
				return;
			}
		}
		if (inputState == 3) {
			selectedButton = 0;
			if(isClicked(resumeButtonBounds)){
				Assets.playSound(Assets.clickSound);
				resetTouch();
				state.state = 0;
			} else if(isClicked(newGameButtonBounds)){
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// resetLevel passes the score to updateHighscore, resets the world and recentres
				// the camera before play restarts.
				resetLevel();
				state.state = 0;
			} else if(isClicked(levelSelectButtonBounds)){
				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.switchScreen(new LevelSelectScreen(game),3,2);
			} else if(isClicked(mainMenuButtonBounds)){
				Assets.playSound(Assets.clickSound);
				resetTouch();
				game.switchScreen(new MainMenuScreen(game),1,2);
			}
		}
	}

	/**
	 * Draws three half-scale panels at x 144, 360 and 576, which are a fifth, a half and four
	 * fifths of 720, each with a label above and a number below. Panels are drawn at 80% alpha,
	 * and the colour is made opaque again before the text so the labels are not faded.
	 */
	private void drawScorePanels() {
		renderer.setColor(1,1,1,0.8f);

		if (SaveManager.dayMode) {
			renderer.drawRegionScaled(Assets.panelWide, 144 , 1122.5599f, 0.5f);
			renderer.drawRegionScaled(Assets.panelWide, 360 , 1122.5599f, 0.5f);
			renderer.drawRegionScaled(Assets.panelWide, 576 , 1122.5599f, 0.5f);
		} else {
			renderer.drawRegionScaled(Assets.panelWide2, 144 , 1122.5599f, 0.5f);
			renderer.drawRegionScaled(Assets.panelWide2, 360 , 1122.5599f, 0.5f);
			renderer.drawRegionScaled(Assets.panelWide2, 576 , 1122.5599f, 0.5f);
		}
		renderer.setColor(1,1,1,1);
		Assets.scoreText.drawScaled(renderer, 0.62f, 144, 1139.2f, true);
		renderer.drawSmallNumber(144, 1105.9199f, 0.62f, state.score);
		Assets.livesText.drawScaled(renderer, 0.62f,  360, 1139.2f, true);
		renderer.drawSmallNumber(360, 1105.9199f, 0.62f, state.lives);
		Assets.speedText.drawScaled(renderer, 0.62f, 576, 1139.2f, true);
		// Speed is shown divided by 5 and truncated, so 23.7 shows as 4.
		renderer.drawSmallNumber(576, 1105.9199f, 0.62f, (int)(state.speed/5.0f));
	}

	/**
	 * Handles states 4 and 5, and is the only popup handler that keeps advancing world time. With
	 * a bonus, a press in the top strip opens a web page and leaves the popup up. Any other press
	 * saves through pauseGame, which does not reset in these states, then resets the level and
	 * returns to play.
	 */
	private void updateGameOver(float delta){
		state.advanceTime(delta);

		if (inputState == 1) {
			if(state.hasBonus && isPressedIn(websiteBounds)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				Gdx.net.openURI("http://game-studio.example/");
			} else {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// The saved world still holds state 4 or 5 here; resumeGame turns that back into a
				// fresh level.
				pauseGame();
				resetLevel();
				state.state = 0;
				MainGame.platform.onExit();
			}
		}
	}
	/**
	 * Handles state 1, the win popup. A press anywhere but the bonus strip moves on one level,
	 * capped so that level 2 becomes 3 and level 3 stays 3. It then reloads the world and camera
	 * through SaveManager and returns to state 0.
	 */
	private void updateTransition(float delta){
		if (inputState == 1) {
			if(state.hasBonus && isPressedIn(websiteBounds)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				Gdx.net.openURI("http://game-studio.example/");
			} else {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				resetLevel();
				// The state is still 1 here, so pauseGame resets the level again before saving.
				pauseGame();
				if(LevelState.selectedLevel < 3) LevelState.selectedLevel++;
				resetLevel();
				// Runs after the level index has changed and after pauseGame's save.
				SaveManager.loadWorld(this.state,this.camera);
				state.state = 0;
				MainGame.platform.onExit();
			}
		}
	}
	/**
	 * The four buttons are always drawn. A negative timer shows the tap-to-start panel, a timer
	 * from 0 up to but not including 2 shows two hint lines, and from 2 on nothing more is drawn.
	 */
	private void drawMainMenu() {
		drawMenuButton();
		drawVolumeButton();
		drawDayModeButton();
		drawRestartButton();

		if (state.timer < 0) {
			renderer.setColor(1,1,1,0.7f);
			if (SaveManager.dayMode) {
				renderer.drawRegionCentered(Assets.panelLarge,360, 640);
			} else {
				renderer.drawRegionCentered(Assets.panelLarge2,360, 640);
			}
			renderer.setColor(1,1,1,1);
			Assets.tapToStartText.drawScaled(renderer, 0.62f, 360, 640, true);
		} else if (state.timer < 2) {
			Assets.takeBonusText.drawScaled(renderer, 0.62f, 360, 664.32f, true);
			Assets.tapToChangeText.drawScaled(renderer, 0.62f, 360, 625.9199f, true);
		}
	}
	/**
	 * A held button is drawn at 0.96 scale. The centre 79.2, 81.28 is the centre of
	 * menuButtonBounds.
	 */
	private void drawMenuButton() {
		if (selectedButton == 1) {
			if (SaveManager.dayMode) {
				renderer.drawRegionScaled(Assets.menuIconDay, 79.2f , 81.28f, 0.96f);
			} else {
				renderer.drawRegionScaled(Assets.menuIconNight, 79.2f,81.28f, 0.96f);
			}
		} else {
			if (SaveManager.dayMode) {
				renderer.drawRegion(Assets.menuIconDay, 79.2f, 81.28f);
			} else {
				renderer.drawRegion(Assets.menuIconNight, 79.2f , 81.28f);
			}
		}

	}
	/**
	 * Handles state 3 without advancing world time. pauseGame resets the level here because the
	 * state is 3, and resetLevel then resets it once more before play resumes in state 0.
	 */
	private void updateEnding(float delta){

		if (inputState == 1) {
			if(state.hasBonus && isPressedIn(websiteBounds)) {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				Gdx.net.openURI("http://game-studio.example/");
			} else {
				Assets.playSound(Assets.clickSound);
				resetTouch();
				pauseGame();
				resetLevel();
				state.state = 0;
				MainGame.platform.onExit();
			}
		}

	}

	/**
	 * The world updates before input is read. The volume slider gets first claim on each touch, and
	 * a release it consumes also hides it.
	 */
	private void updateMenu(float delta) {
		state.update(delta);

		// When the slider is open it sees the touch first, and is also given lastTouch.y. If it
		// reports the touch as handled, no button or world input runs this frame.
		if (volumeSliderVisible && volumeSlider.onTouch(inputState, touchPos.x,touchPos.y, (lastTouch.y))) {
			if (inputState == 3) {
				volumeSliderVisible = false;
			}
			resetTouch();
		} else if (inputState == 1) {
			// Buttons are tested before the world, so a press on one never reaches state.onTouch.
			if (isPressedIn(menuButtonBounds)) {
				selectedButton = 1;
			} else if (isPressedIn(volumeButtonBounds)) {
				selectedButton = 2;
			} else if (isPressedIn(restartButtonBounds)) {
				selectedButton = 7;
			} else if (isPressedIn(dayModeButtonBounds)) {
				selectedButton = 8;
			} else {
				state.onTouch(touchPos.x , touchPos.y);
				resetTouch();
			}
		} else if (inputState == 2) {

			// Drag input goes to the world unless isDraggedIn matches one of the four buttons.
			if (!isDraggedIn(menuButtonBounds) && !isDraggedIn(volumeButtonBounds) && !isDraggedIn(restartButtonBounds) && !isDraggedIn(dayModeButtonBounds)) {
				state.inputPattern(lastTouch.x,lastTouch.y);
			}

		} else if (inputState == 3) {

			// Each action needs the release to land on the button that was pressed. Pressing menu
			// and releasing on volume leaves selectedButton at 1, so no branch matches and the
			// release goes to the world through onTouchUp.
			if (isReleasedIn(menuButtonBounds) && selectedButton == 1) {
				selectedButton = 0;
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// Opens the pause menu, which update handles from the next frame.
				state.state = 2;
				resetTouch();
			} else if (isReleasedIn(volumeButtonBounds) && selectedButton == 2) {
				selectedButton = 0;
				Assets.playSound(Assets.clickSound);
				volumeSliderVisible = true;
				// The slider is reset each time it is opened.
				volumeSlider.reset();
				resetTouch();
			} else if (isReleasedIn(restartButtonBounds) && selectedButton == 7) {
				selectedButton = 0;
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// Restarts without leaving state 0.
				resetLevel();
			} else if (isReleasedIn(dayModeButtonBounds) && selectedButton == 8) {
				selectedButton = 0;
				Assets.playSound(Assets.clickSound);
				resetTouch();
				// Flipped in place; draw reads it every frame, so the colours change at once.
				SaveManager.dayMode = !SaveManager.dayMode;
				resetTouch();
			} else {
				selectedButton = 0;
				state.onTouchUp(releasePos.x , releasePos.y);
				resetTouch();
			}
		}

	}

	/**
	 * Chooses among four icons by sound setting and day mode. The centre x, 500.4, is 451.44 +
	 * 48.96, the middle of volumeButtonBounds.
	 */
	private void drawVolumeButton() {
		if (selectedButton == 2) {
			if (SaveManager.soundEnabled) {
				if(SaveManager.dayMode){
					renderer.drawRegionScaled(Assets.volumeIconDay, 500.4f, 81.28f, 0.96f);
				} else {
					renderer.drawRegionScaled(Assets.volumeIconNight, 500.4f, 81.28f, 0.96f);
				}
			} else {
				if(SaveManager.dayMode){
					renderer.drawRegionScaled(Assets.muteIconDay, 500.4f, 81.28f, 0.96f);
				} else {
					renderer.drawRegionScaled(Assets.muteIconNight, 500.4f, 81.28f, 0.96f);
				}
			}
		} else {
			if (SaveManager.soundEnabled) {
				if(SaveManager.dayMode){
					renderer.drawRegion(Assets.volumeIconDay, 500.4f, 81.28f);
				} else {
					renderer.drawRegion(Assets.volumeIconNight, 500.4f, 81.28f);
				}
			} else {
				if(SaveManager.dayMode){
					renderer.drawRegion(Assets.muteIconDay, 500.4f, 81.28f);
				} else {
					renderer.drawRegion(Assets.muteIconNight, 500.4f, 81.28f);
				}
			}
		}
	}
	/**
	 * The centre x, 640.8, is 591.84 + 48.96, the middle of dayModeButtonBounds.
	 */
	private void drawDayModeButton() {
		if (selectedButton == 8) {
			if(SaveManager.dayMode){
				renderer.drawRegionScaled(Assets.dayModeIconDay, 640.8f, 81.28f, 0.96f);
			} else {
				renderer.drawRegionScaled(Assets.dayModeIconNight, 640.8f, 81.28f, 0.96f);
			}
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegion(Assets.dayModeIconDay, 640.8f, 81.28f);
			} else {
				renderer.drawRegion(Assets.dayModeIconNight, 640.8f, 81.28f);
			}
		}
	}


	/**
	 * The centre x, 219.6, is 170.64 + 48.96, the middle of restartButtonBounds.
	 */
	private void drawRestartButton() {
		if (selectedButton == 7) {
			if(SaveManager.dayMode){
				renderer.drawRegionScaled(Assets.restartIconDay, 219.6f, 81.28f, 0.96f);
			} else {
				renderer.drawRegionScaled(Assets.restartIconNight, 219.6f, 81.28f, 0.96f);
			}
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegion(Assets.restartIconDay, 219.6f, 81.28f);
			} else {
				renderer.drawRegion(Assets.restartIconNight, 219.6f, 81.28f);
			}
		}
	}

	/**
	 * Draws four wide panels at y 896, 704, 512 and 320, matching the pause bands. A held band
	 * draws its panel at 96% size and its text at 0.5952, which is 0.62 × 0.96, so both shrink
	 * together.
	 */
	private void drawPauseMenu(){
		// Resume button

		if(selectedButton == 3){
			if(SaveManager.dayMode){
				renderer.drawRegionSized(Assets.panelWide,360,896, Assets.panelWide.getRegionWidth()*0.96f, Assets.panelWide.getRegionHeight()*0.96f);
			} else {
				renderer.drawRegionSized(Assets.panelWide2,360,896, Assets.panelWide2.getRegionWidth()*0.96f, Assets.panelWide2.getRegionHeight()*0.96f);
			}
			Assets.resumeGameText.drawScaled(renderer,0.5952f,360,896,true);
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegionCentered(Assets.panelWide,360,896);
			} else {
				renderer.drawRegionCentered(Assets.panelWide2,360,896);
			}
			Assets.resumeGameText.drawScaled(renderer,0.62f,360,896,true);
		}


		// New Game Button

		if(selectedButton == 4){
			if(SaveManager.dayMode){
				renderer.drawRegionSized(Assets.panelWide,360,704, Assets.panelWide.getRegionWidth()*0.96f, Assets.panelWide.getRegionHeight()*0.96f);
			} else {
				renderer.drawRegionSized(Assets.panelWide2,360,704, Assets.panelWide2.getRegionWidth()*0.96f, Assets.panelWide2.getRegionHeight()*0.96f);
			}
			Assets.newGameText.drawScaled(renderer,0.5952f,360,704,true);
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegionCentered(Assets.panelWide,360,704);
			} else {
				renderer.drawRegionCentered(Assets.panelWide2,360,704);
			}
			Assets.newGameText.drawScaled(renderer,0.62f,360,704,true);
		}


		// Level select button

		if(selectedButton == 5){
			if(SaveManager.dayMode){
				renderer.drawRegionSized(Assets.panelWide,360,512, Assets.panelWide.getRegionWidth()*0.96f, Assets.panelWide.getRegionHeight()*0.96f);
			} else {
				renderer.drawRegionSized(Assets.panelWide2,360,512, Assets.panelWide2.getRegionWidth()*0.96f, Assets.panelWide2.getRegionHeight()*0.96f);
			}
			Assets.quitGameText.drawScaled(renderer,0.5952f,360,512,true);
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegionCentered(Assets.panelWide,360,512);
			} else {
				renderer.drawRegionCentered(Assets.panelWide2,360,512);
			}
			Assets.quitGameText.drawScaled(renderer,0.62f,360,512,true);
		}


		// Main menu button

		if(selectedButton == 6){
			if(SaveManager.dayMode){
				renderer.drawRegionSized(Assets.panelWide,360,320, Assets.panelWide.getRegionWidth()*0.96f, Assets.panelWide.getRegionHeight()*0.96f);
			} else {
				renderer.drawRegionSized(Assets.panelWide2,360,320, Assets.panelWide2.getRegionWidth()*0.96f, Assets.panelWide2.getRegionHeight()*0.96f);
			}
			Assets.mainMenuText.drawScaled(renderer,0.5952f,360,320,true);
		} else {
			if(SaveManager.dayMode){
				renderer.drawRegionCentered(Assets.panelWide,360,320);
			} else {
				renderer.drawRegionCentered(Assets.panelWide2,360,320);
			}
			Assets.mainMenuText.drawScaled(renderer,0.62f,360,320,true);
		}

	}



	/**
	 * Each popup draws the large panel at 70% alpha in the centre, then two text lines just above
	 * and below y 640, then the bonus banner when there is one.
	 */
	private void drawGameOverPopup() {
		renderer.setColor(1,1,1,0.7f);

		if (SaveManager.dayMode) {
			renderer.drawRegionCentered(Assets.panelLarge,360, 640);
		} else {
			renderer.drawRegionCentered(Assets.panelLarge2,360, 640);
		}
		renderer.setColor(1,1,1,1);
		Assets.gameOverText.drawScaled(renderer, 0.62f, 360, 664.32f, true);
		Assets.tryAgainText.drawScaled(renderer, 0.62f, 360, 625.9199f, true);

		drawTitleBanner();
	}
	/**
	 * Shown in state 4, with the same layout as the game-over popup.
	 */
	private void drawLostByWallPopup(){
		renderer.setColor(1,1,1,0.7f);
		if (SaveManager.dayMode) {
			renderer.drawRegionCentered(Assets.panelLarge,360, 640);
		} else {
			renderer.drawRegionCentered(Assets.panelLarge2,360, 640);
		}
		renderer.setColor(1,1,1,1);

		Assets.youLoseByWallText.drawScaled(renderer, 0.62f, 360, 664.32f, true);
		Assets.tryAgainText.drawScaled(renderer, 0.62f, 360, 625.9199f, true);

		drawTitleBanner();
	}
	/**
	 * Shown in state 5, with the same layout.
	 */
	private void drawMissedBonusPopup(){
		renderer.setColor(1,1,1,0.7f);
		if (SaveManager.dayMode) {
			renderer.drawRegionCentered(Assets.panelLarge,360, 640);
		} else {
			renderer.drawRegionCentered(Assets.panelLarge2,360, 640);
		}
		renderer.setColor(1,1,1,1);

		Assets.newGameText.drawScaled(renderer, 0.62f, 360, 664.32f, true);
		Assets.tryAgainText.drawScaled(renderer, 0.62f, 360, 625.9199f, true);

		drawTitleBanner();
	}
	/**
	 * Shown in state 1, with the same layout and the win and next-level text.
	 */
	private void drawWinPopup(){
		renderer.setColor(1,1,1,0.7f);
		if (SaveManager.dayMode) {
			renderer.drawRegionCentered(Assets.panelLarge,360, 640);
		} else {
			renderer.drawRegionCentered(Assets.panelLarge2,360, 640);
		}
		renderer.setColor(1,1,1,1);

		Assets.youWonText.drawScaled(renderer, 0.62f, 360, 664.32f, true);
		Assets.nextLevelText.drawScaled(renderer, 0.62f, 360, 625.9199f, true);

		drawTitleBanner();
	}
	/**
	 * Passes the current score to updateHighscore before the world is reset. It then puts the
	 * camera y back to 640, the middle of a 1280-high background tile.
	 */
	private void resetLevel(){
		SaveManager.updateHighscore(state.score);
		state.reset();
		camera.position.y = 640.0f;
	}


	/**
	 * The bannerShown flag makes onStop fire only on a change, so calling this every frame is fine. A
	 * null platform is skipped.
	 */
	private void hideAd() {
		if (bannerShown) {
			if(MainGame.platform != null) MainGame.platform.onStop();
			bannerShown = false;
		}
	}

	/**
	 * Counterpart of hideAd: onStart fires only while the flag is false.
	 */
	private void showAd() {
		if(!bannerShown)
		{
			if(MainGame.platform != null) MainGame.platform.onStart();
			bannerShown = true;
		}
	}

	/**
	 * With a bonus, the platform banner is hidden and the banner strip is drawn in the area
	 * websiteBounds covers. A press on the strip is what opens the page.
	 */
	private void drawTitleBanner(){
		if(state.hasBonus){
			hideAd();
			renderer.drawRegionCentered(Assets.bannerStrip,360,1230.9761f);
		}
	}

	/**
	 * Called by hide, pause and the popup handlers. States 1 and 3 are reset before saving, so a
	 * finished level is not written out; state 0 is saved as it is.
	 */
	private void pauseGame() {
		SaveManager.updateHighscore(state.score);
		if (state.state == 1 || state.state == 3) {
			resetLevel();
		}
		SaveManager.saveWorld(state, camera);
		SaveManager.saveSettings();
		showAd();
	}

	/**
	 * Loads settings and the saved world. A level that was in play comes back paused in state 2,
	 * while any popup state becomes a fresh level in state 0.
	 */
	private void resumeGame() {
		selectedButton = 0;
		SaveManager.load();
		SaveManager.loadWorld(state, camera);

		if(state.state == 0){
			state.state = 2;
		}
		if(state.state == 3 || state.state == 1 || state.state == 4 || state.state == 5){
			resetLevel();
			state.state = 0;
		}

		showAd();
		volumeSliderVisible = false;
	}

	/**
	 * Caps delta at 0.1 seconds, so a 0.5 second stall moves the world on by only 0.1. The pause
	 * menu gets no delta, so the world is not updated while paused.
	 */
	public void update(float delta) {
		if (delta > .1f) delta = .1f;
		switch (state.state) {
			case 0:
				updateMenu(delta);
				break;
			case 1:
				updateTransition(delta);
				break;
			case 2:
				updatePauseMenu();
				break;
			case 3:
				updateEnding(delta);
				break;
			case 4:
				updateGameOver(delta);
				break;
			case 5:
				updateGameOver(delta);
				break;
		}
	}

	/**
	 * The back key leaves for level selection whatever the state, and returns true to say the key
	 * was used.
	 */
	@Override
	public boolean onKeyBack(int keycode) {
		boolean ret = true;
		if (keycode == Keys.BACK) {
			game.switchScreen(new LevelSelectScreen(game),3,2);
		}
		else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Clears to white in day mode and to black otherwise. It then draws the background, the board,
	 * the state's overlay, the score panels and the slider, in that order.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		if (SaveManager.dayMode) {
			gl.glClearColor(1, 1, 1, 1);
		} else {
			gl.glClearColor(0, 0, 0, 1);
		}
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		// The camera is updated before its matrix is handed to the renderer, so a moved camera
		// shows in this frame.
		camera.update();
		renderer.setProjectionMatrix(camera.combined);

		renderer.begin();
		// The background is opaque, so blending is off for it and turned back on for everything
		// drawn on top.
		renderer.disableBlending();

		// Java's % keeps the sign, so a scrollY of -1500 gives -220, and the two tiles then run
		// from -220 to 1060 and from 1060 to 2340.
		float scrollLoop = state.scrollY % 1280.0f;

		if (SaveManager.dayMode) {
			renderer.draw(Assets.backgroundRegion2, 0, scrollLoop, 720, 1280);
			renderer.draw(Assets.backgroundRegion2, 0, scrollLoop  + 1280.0f, 720, 1280);
		} else {
			renderer.draw(Assets.backgroundRegion1, 0, scrollLoop, 720, 1280);
			renderer.draw(Assets.backgroundRegion1, 0, scrollLoop  + 1280.0f, 720, 1280);
		}


		renderer.enableBlending();

		boardRenderer.renderBoard();

		switch (state.state) {
			case 0:

				// showAd is called every frame in states 0 and 2. Its bannerShown flag makes repeats do
				// nothing.
				showAd();
				drawMainMenu();
				break;
			case 1:

				drawWinPopup();
				break;
			case 2:

				showAd();
				drawPauseMenu();
				break;
			case 3:

				drawGameOverPopup();
				break;
			case 4:

				drawLostByWallPopup();
				break;
			case 5:

				drawMissedBonusPopup();
				break;
		}

		// Drawn after the state overlay so the score panels sit on top of it. The volume slider is
		// drawn last, above everything.
		drawScorePanels();

	 	if (volumeSliderVisible) {
			volumeSlider.render(renderer);
		}

		renderer.end();
	}

	@Override
	public void dispose() {

	}

	/**
	 * Leaving the screen saves through pauseGame, just as pausing the app does.
	 */
	@Override
	public void hide() {
		pauseGame();
	}

	@Override
	public void pause() {
		pauseGame();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resume() {
		resumeGame();
		selectedButton = 0;
	}

	/**
	 * Loads the save each time the screen appears.
	 */
	@Override
	public void show() {
		resumeGame();
	}

}
