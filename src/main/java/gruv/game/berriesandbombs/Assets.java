/*
 * Holds the game's shared textures, regions, nine-patches, font, localized labels and sounds in
 * static fields, along with screen-scale factors and a sound-playing helper. Loading happens in
 * two stages. loadLogo creates the logo texture directly and records whether the default locale is
 * Russian. loadGameAssets then pulls everything else from the game's AssetManager once those files
 * are loaded there, cuts regions out of three atlas textures and builds one label per bundle key.
 * updateScale recomputes the scale fields from the screen size, and playSound applies the saved
 * sound settings to playback through it.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * Every member is static, so all screens read and overwrite one shared set of assets rather than
 * per-screen copies, and asset fields stay null until the loader that sets them has run.
 */
public class Assets {

  /**
   * Icon regions come in Day and Night pairs cut from atlasTexture1 in loadGameAssets;
   * volumeIconDay, declared further down, is the Day partner of this one.
   */
  public static TextureRegion volumeIconNight;
  public static TextureRegion muteIconDay;
  public static TextureRegion muteIconNight;
  public static TextureRegion backIconDay;
  public static TextureRegion backIconNight;
  public static TextureRegion menuIconDay;
  public static TextureRegion menuIconNight;
  public static TextureRegion dayModeIconDay;
  public static TextureRegion dayModeIconNight;
  public static TextureRegion restartIconDay;
  public static TextureRegion restartIconNight;
  /**
   * panelLarge and panelLarge2 are 414 by 192 cuts side by side at y 374 (x 422 and x 4), and
   * panelWide and panelWide2 are 415 by 160 cuts at y 570 (x 4 and x 423).
   */
  public static TextureRegion panelLarge;
  public static TextureRegion panelLarge2;
  /**
   * Sources of the two button nine-patches: buttonPatches[1] is built from A and buttonPatches[0]
   * from B, so the index order is the reverse of the letter order.
   */
  public static TextureRegion buttonPatchSourceA;
  public static TextureRegion buttonPatchSourceB;
  public static TextureRegion panelWide;
  public static TextureRegion panelWide2;
  /**
   * Regions of atlasTexture2 stacked vertically: backgroundRight at y 0 and backgroundLeft at y
   * 870, each 542 by 870, then the two 720 by 154 banners at y 1740 and 1894.
   */
  public static TextureRegion backgroundLeft;
  public static TextureRegion backgroundRight;
  public static TextureRegion bannerTop;
  public static TextureRegion bannerBottom;
  /**
   * Two-element arrays of 256 by 256 tiles along y 768, filled in loadGameAssets: cellTiles at x 0
   * and 256, cellTilesAlt at x 512 and 768.
   */
  public static TextureRegion[] cellTiles;
  public static TextureRegion[] cellTilesAlt;
  /**
   * A Sprite rather than a plain region, so it carries its own position, scale, rotation and color
   * for drawing.
   */
  public static Sprite cellSprite;
  public static TextureRegion dotRegion;  
  /**
   * Slider pieces, all at y 4 of atlasTexture1: 6 by 400 tracks at x 1004 and 1014, and 50 by 24
   * knobs at x 4 and 58.
   */
  public static TextureRegion sliderTrack;
  
  /**
   * The atlas textures are fetched from the AssetManager; every region built from them only
   * references part of the shared texture.
   */
  public static Texture atlasTexture1;
  public static Texture atlasTexture2;
  public static Texture atlasTexture3;
  public static TextureRegion bannerStrip;
  public static TextureRegion volumeIconDay;
  public static TextureRegion sliderKnob;
  public static TextureRegion sliderTrackAlt;
  public static TextureRegion sliderKnobAlt;

  /**
   * Length two once loaded; see the index note on buttonPatchSourceA.
   */
  public static NinePatch[] buttonPatches;

  /**
   * playSound applies the saved on/off switch and volume to these.
   */
  public static Sound bonusSound;
  public static Sound clickSound;
  public static Sound gameOverSound;
  public static Sound loseSound;
  public static Sound nonBonusSound;
  public static Sound wallHitSound;

  /**
   * Set by loadLogo, which MainGame.create calls before the loading screen, so these exist earlier
   * than any other asset; logoTexture2 and logoRegion2 are set later by loadGameAssets.
   */
  static public Texture logoTexture = null;
  static public TextureRegion logoRegion = null;
  static public TextureRegion pixelRegion = null;
  static public Texture logoTexture2 = null;
  static public TextureRegion logoRegion2 = null;

  /**
   * Fetched from the AssetManager in loadGameAssets; every label below is built with it.
   */
  static public BitmapFont font = null;
  /**
   * Protected, so it is readable from this package and subclasses; it supplies the localized text
   * of the labels.
   */
  static protected I18NBundle bundle = null;

  /**
   * Each label is built once in loadGameAssets from a bundle key, except xText, which is a
   * literal, and versionText, which appends the platform's version.
   */
  static public DualFontLabel confirmExitText1 = null;
  static public DualFontLabel confirmExitText2 = null;
  static public DualFontLabel yesText = null;
  static public DualFontLabel noText = null;
  static public DualFontLabel playText = null;
  static public DualFontLabel scoresText = null;
  static public DualFontLabel settingsText = null;
  static public DualFontLabel helpText2 = null;
  static public DualFontLabel aboutText = null;
  static public DualFontLabel helpText = null;
  static public DualFontLabel aboutText2 = null;
  static public DualFontLabel exitText = null;
  static public DualFontLabel versionText = null;
  static public DualFontLabel creatorText = null;
  static public DualFontLabel mailText = null;
  static public DualFontLabel urlText = null;
  static public DualFontLabel siteText = null;
  static public DualFontLabel clearText = null;
  static public DualFontLabel ballSpeedText = null;
  static public DualFontLabel help0Text = null;
  static public DualFontLabel help1Text = null;
  static public DualFontLabel help2Text = null;
  static public DualFontLabel help3Text = null;
  static public DualFontLabel help4Text = null;
  static public DualFontLabel help5Text = null;
  static public DualFontLabel gameOverText = null;  
  static public DualFontLabel tryAgainText = null;
  static public DualFontLabel newGameText = null;
  static public DualFontLabel resumeGameText = null;
  static public DualFontLabel quitGameText = null;
  static public DualFontLabel mainMenuText = null;
  static public DualFontLabel impLevText = null;
  static public DualFontLabel youWonText = null;
  static public DualFontLabel youLoseByWallText = null;
  static public DualFontLabel youLoseByNonBonusText = null;
  static public DualFontLabel tapToStartText = null;  
  static public DualFontLabel tapToChangeText = null;
  static public DualFontLabel takeBonusText = null;
  static public DualFontLabel nextLevelText = null;
  /**
   * Ten labels each, with index i showing the digit i; digitTextA and digitTextB are distinct sets
   * with identical text and colors.
   */
  static public DualFontLabel[] digitTextA = null;
  static public DualFontLabel[] digitTextB = null;
  /**
   * Ten single-color digit labels, one per digit 0 through 9.
   */
  static public TextLabel[] digitColoredLabels = null;
  static public DualFontLabel cancelText = null;
  static public DualFontLabel cancelText2 = null;
  static public DualFontLabel cancelText3 = null;
  static public DualFontLabel showSolutionText = null;
  static public DualFontLabel deleteHistoryText = null;
  static public DualFontLabel confirmDeleteInfoText = null;
  static public DualFontLabel jockerText = null;
  static public DualFontLabel noJockerText = null;
  static public DualFontLabel soundText = null;
  static public DualFontLabel fieldSizeText = null;
  static public DualFontLabel ballsNumberText = null;
  static public DualFontLabel xText = null;
  static public DualFontLabel timedText = null;
  static public DualFontLabel movesText = null;
  static public DualFontLabel infiniteText = null;
  static public DualFontLabel levelText = null;
  static public DualFontLabel scoreText = null;
  static public DualFontLabel distText = null;
  static public DualFontLabel livesText = null;
  static public DualFontLabel speedText = null;
  static public DualFontLabel highscoreText = null;
  
  /**
   * backgroundTexture is image/bg.jpg from the AssetManager; the two regions are 576 by 1024 cuts
   * side by side, region 2 at x 0 and region 1 at x 576.
   */
  static public Texture backgroundTexture = null;
  static public TextureRegion backgroundRegion1 = null;
  static public TextureRegion backgroundRegion2 = null;

  /**
   * True when the default locale's language code was "ru" at the moment loadLogo ran; nothing here
   * updates it if the locale changes later.
   */
  static public boolean russianLocale = false;

  /**
   * These start at 1.0 and are overwritten by updateScale; until it runs they match a 1280 by 720,
   * 16:9 screen.
   */
  static public float aspectRatio = 1.0f;
  static public float scaleWidth = 1.0f;
  static public float scaleHeight = 1.0f;
  static public float scale = 1.0f;
  
  /**
   * Creates a new Texture from a packaged internal file on every call, outside the AssetManager; a
   * missing file makes the Texture constructor throw.
   */
  static public Texture loadTexture(String file) {
    return new Texture(Gdx.files.internal(file));
  }
 
  static public void loadLogo() {
    // logoRegion covers the top-left 512 by 512 of the logo texture, and pixelRegion is a 2 by 2
    // cut inside that area at x 264, y 92.
    logoTexture = loadTexture("image/logo.png");
    logoRegion = new TextureRegion(logoTexture, 0, 0, 512, 512);
    pixelRegion = new TextureRegion(logoTexture, 264, 92, 2, 2);
    // getLanguage gives only the language code, so a Russian locale matches whatever its country
    // part is.
    russianLocale = Locale.getDefault().getLanguage().equals("ru");
  }
  
  /**
   * Parameters come height first, then width. scale is the smaller of the two factors measured
   * against a 1280 by 720 reference, so content laid out at that size fits the screen on both
   * axes; aspectRatio is 16:9 divided by the screen's own ratio.
   */
  static public void updateScale(int screenHeight, int screenWidth) {
    // The 1.0f forces float division, where int division would truncate 1920/1080 to 1; a zero
    // height gives Infinity (NaN for 0 by 0) rather than an exception.
    float currentRatio = 1.0f * screenWidth / screenHeight;
    // For 1920 by 1080, ratio 1.778 gives aspectRatio 1.0; for 1280 by 1024, ratio 1.25 gives
    // 1.778 / 1.25 = 1.422, so values above 1 mean a screen narrower than 16:9.
    aspectRatio = 16.0f / 9.0f / currentRatio;
    scaleWidth = screenWidth / 1280.0f;
    scaleHeight = screenHeight / 720.0f;
    // For 1280 by 1024, scaleWidth is 1.0 and scaleHeight is 1.422, so scale is 1.0 and width
    // limits; with equal factors, such as 1.5 and 1.5 at 1920 by 1080, the else branch takes
    // scaleHeight, which is the same value.
    if (scaleWidth < scaleHeight) {
      scale = scaleWidth;
    } else {
      scale = scaleHeight;
    }
  }
  
  /**
   * Plays the sound once at SaveManager.volumeScale when sound is enabled and does nothing
   * otherwise; libGDX takes that volume in the range 0 to 1, and a null sound throws only when
   * sound is enabled.
   */
  static public void playSound(Sound sound) {
    if (SaveManager.soundEnabled) {
      sound.play(SaveManager.volumeScale);
    }
  }

  /**
   * Every file fetched by name must already be loaded by mainGame.assetManager, because
   * AssetManager.get throws for assets it has not loaded, and MainGame.platform must be set for
   * the version label. Each call builds new regions and labels and a new logoTexture2, replacing
   * the previous references.
   */
  static public void loadGameAssets(MainGame mainGame) {
    // Made directly through loadTexture, so unlike the atlas textures that follow, it is not held
    // by the AssetManager.
    logoTexture2 = loadTexture("image/logo2.png");
    logoRegion2 = new TextureRegion(logoTexture2, 0, 0, 512, 512);
  
    backgroundTexture = mainGame.assetManager.get("image/bg.jpg", Texture.class);
    backgroundRegion1 = new TextureRegion(backgroundTexture, 576, 0, 576, 1024);  
    backgroundRegion2 = new TextureRegion(backgroundTexture, 0, 0, 576, 1024);  
    
    // Regions below are cut as x, y, width, height in pixels of this atlas, with y counted from
    // the image's top edge as TextureRegion does.
    atlasTexture1 = mainGame.assetManager.get("image/atlas1.png", Texture.class);
    
    // Icons are 100 by 99 cells in two rows at y 4 and y 107; restartIconDay is one pixel
    // narrower, at 99 wide.
    volumeIconDay = new TextureRegion(atlasTexture1, 212, 107, 100, 99);
    
    volumeIconNight = new TextureRegion(atlasTexture1, 112, 4, 100, 99);  
    muteIconDay = new TextureRegion(atlasTexture1, 4, 107, 100, 99);  
    muteIconNight = new TextureRegion(atlasTexture1, 632, 4, 100, 99);  
    backIconDay = new TextureRegion(atlasTexture1, 736, 4, 100, 99);  
    backIconNight = new TextureRegion(atlasTexture1, 320, 4, 100, 99);  
    menuIconDay = new TextureRegion(atlasTexture1, 528, 4, 100, 99);  
    menuIconNight = new TextureRegion(atlasTexture1, 316, 107, 100, 99);  
    dayModeIconDay = new TextureRegion(atlasTexture1, 216, 4, 100, 99);  
    dayModeIconNight = new TextureRegion(atlasTexture1, 840, 4, 100, 99);  
    restartIconDay = new TextureRegion(atlasTexture1, 424, 4, 99, 99);  
    restartIconNight = new TextureRegion(atlasTexture1, 108, 107, 100, 99);  
    
    panelWide = new TextureRegion(atlasTexture1, 4, 570, 415, 160);  
    panelWide2 = new TextureRegion(atlasTexture1, 423, 570, 415, 160);  
    
    buttonPatchSourceA = new TextureRegion(atlasTexture1, 420, 107, 138, 138);
    buttonPatchSourceB = new TextureRegion(atlasTexture1, 562, 107, 138, 138);
    // Each patch keeps its 16-pixel borders at their size on all four sides while the rest
    // stretches; index 1 comes from source A and index 0 from source B.
    buttonPatches = new NinePatch[2];
    buttonPatches[1] = new NinePatch(buttonPatchSourceA, 16, 16, 16, 16);
    buttonPatches[0] = new NinePatch(buttonPatchSourceB, 16, 16, 16, 16);
    
    panelLarge = new TextureRegion(atlasTexture1, 422, 374, 414, 192);
    panelLarge2 = new TextureRegion(atlasTexture1, 4, 374, 414, 192);
    
    sliderTrack = new TextureRegion(atlasTexture1, 1004, 4, 6, 400);
    sliderKnob = new TextureRegion(atlasTexture1, 4, 4, 50, 24);
    sliderTrackAlt = new TextureRegion(atlasTexture1, 1014, 4, 6, 400);
    sliderKnobAlt = new TextureRegion(atlasTexture1, 58, 4, 50, 24);
    
    // Four tiles in one row at y 768, x 0, 256, 512 and 768, split two per array.
    cellTiles = new TextureRegion[2];
    cellTiles[0] = new TextureRegion(atlasTexture1, 0, 768, 256, 256);
    cellTiles[1] = new TextureRegion(atlasTexture1, 256, 768, 256, 256);
    cellTilesAlt = new TextureRegion[2];
    cellTilesAlt[0] = new TextureRegion(atlasTexture1, 512, 768, 256, 256);
    cellTilesAlt[1] = new TextureRegion(atlasTexture1, 768, 768, 256, 256);
    // A Sprite over its own 256 by 256 cut at x 704, y 107, separate from the tile regions, so its
    // drawing state is changed without touching them.
    cellSprite = new Sprite(atlasTexture1, 704, 107, 256, 256);
    
    // atlas2 and atlas3 are JPEG files, which carry no alpha channel, so regions cut from them
    // have no transparency.
    atlasTexture2 = mainGame.assetManager.get("image/atlas2.jpg", Texture.class);
    
    backgroundLeft = new TextureRegion(atlasTexture2, 0, 870, 542, 870);
    backgroundRight = new TextureRegion(atlasTexture2, 0, 0, 542, 870);  
    bannerTop = new TextureRegion(atlasTexture2, 0, 1740, 720, 154);
    bannerBottom = new TextureRegion(atlasTexture2, 0, 1894, 720, 154);
    
    atlasTexture3 = mainGame.assetManager.get("image/atlas3.jpg", Texture.class);
    
    bannerStrip = new TextureRegion(atlasTexture3, 152, 15, 720, 98);
    // This 4 by 4 cut lies inside bannerStrip's area, which spans x 152 to 872 and y 15 to 113.
    dotRegion = new TextureRegion(atlasTexture3, 302, 25, 4, 4);
    
    // Fetched before any label is built, since every label takes this font.
    font = mainGame.assetManager.get("fonts/font.fnt", BitmapFont.class);
    
    // I18NBundle.get throws MissingResourceException for a key absent from the bundle and its
    // fallbacks, so every key used below must be present.
    bundle = mainGame.assetManager.get("bundle/MyBundle", I18NBundle.class);
    confirmExitText1 = new DualFontLabel(font, bundle.get("confirmExit1"));
    // Every DualFontLabel in this method receives these same eight floats, and the last four equal
    // the single color given to digitColoredLabels, so changing the scheme means editing every
    // setColors call here.
    confirmExitText1.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    confirmExitText2 = new DualFontLabel(font, bundle.get("confirmExit2"));
    confirmExitText2.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    yesText = new DualFontLabel(font, bundle.get("yesString"));
    yesText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    noText = new DualFontLabel(font, bundle.get("noString"));
    noText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    aboutText = new DualFontLabel(font, bundle.get("about"));
    aboutText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    helpText = new DualFontLabel(font, bundle.get("help"));
    helpText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    // aboutText2, helpText2, cancelText2 and cancelText3 repeat keys already used, giving distinct
    // objects with the same text.
    aboutText2 = new DualFontLabel(font, bundle.get("about"));
    aboutText2.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    playText = new DualFontLabel(font, bundle.get("play"));
    playText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    scoresText = new DualFontLabel(font, bundle.get("scores"));
    scoresText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    settingsText = new DualFontLabel(font, bundle.get("settings"));
    settingsText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    helpText2 = new DualFontLabel(font, bundle.get("help"));
    helpText2.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    exitText = new DualFontLabel(font, bundle.get("exitStr"));
    exitText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    clearText = new DualFontLabel(font, bundle.get("clear"));
    clearText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    ballSpeedText = new DualFontLabel(font, bundle.get("ballSpeed"));
    ballSpeedText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);

    help0Text = new DualFontLabel(font, bundle.get("help0"));
    help0Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    help1Text = new DualFontLabel(font, bundle.get("help1"));
    help1Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    help2Text = new DualFontLabel(font, bundle.get("help2"));
    help2Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    help3Text = new DualFontLabel(font, bundle.get("help3"));
    help3Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    help4Text = new DualFontLabel(font, bundle.get("help4"));
    help4Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    help5Text = new DualFontLabel(font, bundle.get("help5"));
    help5Text.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    
    gameOverText = new DualFontLabel(font, bundle.get("gameOver"));
    gameOverText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    tryAgainText = new DualFontLabel(font, bundle.get("tryAgain"));
    tryAgainText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    youWonText = new DualFontLabel(font, bundle.get("youWon"));
    youWonText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    youLoseByWallText = new DualFontLabel(font, bundle.get("youLoseByWall"));
    youLoseByWallText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    youLoseByNonBonusText = new DualFontLabel(font, bundle.get("youLoseByNonBonus"));
    youLoseByNonBonusText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    tapToStartText = new DualFontLabel(font, bundle.get("tapToStart"));
    tapToStartText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    tapToChangeText = new DualFontLabel(font, bundle.get("tapToChange"));
    tapToChangeText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    takeBonusText = new DualFontLabel(font, bundle.get("takeBonus"));
    takeBonusText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    nextLevelText = new DualFontLabel(font, bundle.get("nextLevel"));
    nextLevelText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    newGameText = new DualFontLabel(font, bundle.get("newGame"));
    newGameText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    resumeGameText = new DualFontLabel(font, bundle.get("resumeGame"));
    resumeGameText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    quitGameText = new DualFontLabel(font, bundle.get("quitGame"));
    quitGameText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    mainMenuText = new DualFontLabel(font, bundle.get("mainMenu"));
    mainMenuText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    impLevText = new DualFontLabel(font, bundle.get("imp_lev"));
    impLevText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    cancelText = new DualFontLabel(font, bundle.get("cancel"));
    cancelText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    cancelText2 = new DualFontLabel(font, bundle.get("cancel"));
    cancelText2.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    cancelText3 = new DualFontLabel(font, bundle.get("cancel"));
    cancelText3.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    showSolutionText = new DualFontLabel(font, bundle.get("showSolution"));
    showSolutionText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    deleteHistoryText = new DualFontLabel(font, bundle.get("deleteHistory"));
    deleteHistoryText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    confirmDeleteInfoText = new DualFontLabel(font, bundle.get("confirmDeleteInfo"));
    confirmDeleteInfoText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    jockerText = new DualFontLabel(font, bundle.get("jocker"));
    jockerText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    noJockerText = new DualFontLabel(font, bundle.get("noJocker"));
    noJockerText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    soundText = new DualFontLabel(font, bundle.get("sound"));
    soundText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    fieldSizeText = new DualFontLabel(font, bundle.get("fieldSize"));
    fieldSizeText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    ballsNumberText = new DualFontLabel(font, bundle.get("ballsNumber"));
    ballsNumberText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);

    // A literal rather than a bundle key, so it reads the same in every locale.
    xText = new DualFontLabel(font, "x");
    xText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    
    timedText = new DualFontLabel(font, bundle.get("timed"));
    timedText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    movesText = new DualFontLabel(font, bundle.get("moves"));
    movesText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    infiniteText = new DualFontLabel(font, bundle.get("infinite"));
    infiniteText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    
    levelText = new DualFontLabel(font, bundle.get("level"));
    levelText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    scoreText = new DualFontLabel(font, bundle.get("score"));
    scoreText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    distText = new DualFontLabel(font, bundle.get("dist"));
    distText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    livesText = new DualFontLabel(font, bundle.get("lives"));
    livesText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    speedText = new DualFontLabel(font, bundle.get("speed"));
    speedText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    highscoreText = new DualFontLabel(font, bundle.get("highscore"));
    highscoreText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    
    // The platform version is appended straight after the bundle text with no separator, so any
    // spacing must come from the bundle string; a null MainGame.platform throws here.
    versionText = new DualFontLabel(font, bundle.get("version") + MainGame.platform.getVersion());
    versionText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    creatorText = new DualFontLabel(font, bundle.get("creator"));
    creatorText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    mailText = new DualFontLabel(font, bundle.get("mail"));
    mailText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    urlText = new DualFontLabel(font, bundle.get("url"));
    urlText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    siteText = new DualFontLabel(font, bundle.get("site"));
    siteText.setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);

    // Fixed length 10, so index i is the label for digit i, 0 through 9, and String.valueOf gives
    // its one-character text.
    digitTextA = new DualFontLabel[10];
    for (int i = 0; i < digitTextA.length; i++) {
      digitTextA[i] = new DualFontLabel(font, String.valueOf(i));
      digitTextA[i].setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    }
    digitTextB = new DualFontLabel[10];
    for (int i = 0; i < digitTextB.length; i++) {
      digitTextB[i] = new DualFontLabel(font, String.valueOf(i));
      digitTextB[i].setColors(0.19607843f, 0.08627451f, 0.05882353f, 1.0f, 0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    }
    
    // TextLabel takes a single color, set here to the second color group used by the
    // DualFontLabels.
    digitColoredLabels = new TextLabel[10];
    for (int i = 0; i < digitColoredLabels.length; i++) {
      digitColoredLabels[i] = new TextLabel(font, String.valueOf(i));
      digitColoredLabels[i].setColor(0.3019608f, 0.16078432f, 0.12941177f, 1.0f);
    }
    
    // Sounds come from the AssetManager as well, so each file must have been queued there as a
    // Sound; they are fetched last, after every label exists.
    bonusSound = mainGame.assetManager.get("sound/bonus.mp3", Sound.class);
    clickSound = mainGame.assetManager.get("sound/click_sound.mp3", Sound.class);
    gameOverSound = mainGame.assetManager.get("sound/game_over.mp3", Sound.class);
    loseSound = mainGame.assetManager.get("sound/lose.mp3", Sound.class);
    nonBonusSound = mainGame.assetManager.get("sound/non_bonus.mp3", Sound.class);
    wallHitSound = mainGame.assetManager.get("sound/udar_wall.mp3", Sound.class);
  }

}
