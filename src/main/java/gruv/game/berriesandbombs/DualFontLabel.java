/*
 * Holds two TextLabels built from the same font and text and shows only one at a time: primaryText
 * while SaveManager.dayMode is set, alternateText otherwise. setColors gives each label its own
 * color. Every draw call and the getWidth and getHeight overrides pick the label by the same flag,
 * so size queries match what is drawn.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image wrapper that chooses between two text labels based on the day/night mode flag.
 */
public class DualFontLabel extends Image {
    TextLabel primaryText;
    TextLabel alternateText;

    public DualFontLabel(BitmapFont font, String s) {
        primaryText = new TextLabel(font, s);
        alternateText = new TextLabel(font, s);
    }
    
    public void setColors(float redPrimary, float greenPrimary, float bluePrimary, float alphaPrimary, float redSecondary, float greenSecondary, float blueSecondary, float alphaSecondary) {
        primaryText.setColor(redPrimary, greenPrimary, bluePrimary, alphaPrimary);
        alternateText.setColor(redSecondary, greenSecondary, blueSecondary, alphaSecondary);
    }
    
    public void drawLayer(Batch batch, float x, float y, float scale, float alpha) {
        if (SaveManager.dayMode) {
            primaryText.drawText(batch, x, y, scale, alpha);
        }
        else {
            alternateText.drawText(batch, x, y, scale, alpha);
        }
    }
   
    /**
     * Passes alpha first, the order TextLabel.drawText takes for its aligned overload, whereas
     * drawLayer passes alpha last.
     */
    public void drawLayerScaled(Batch batch, float alpha, float x, float y, float scale, boolean leftAligned) {
        if (SaveManager.dayMode) {
            primaryText.drawText(batch, alpha, x, y, scale, leftAligned);
        }
        else {
            alternateText.drawText(batch, alpha, x, y, scale, leftAligned);
        }
    }
    
    /**
     * Same as drawLayerScaled at full opacity.
     */
    public void drawScaled(Batch batch, float scale, float x, float y, boolean leftAligned){
        drawLayerScaled(batch, 1.f, x, y, scale, leftAligned);
    }

    @Override
    public float getHeight() {
        if (SaveManager.dayMode) {
            return primaryText.getHeight();
        }
        else {
            return alternateText.getHeight();
        }
    }

    @Override
    public float getWidth() {
        if (SaveManager.dayMode) {
            return primaryText.getWidth();
        }
        else {
            return alternateText.getWidth();
        }
    }
}
