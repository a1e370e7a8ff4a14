package gruv.game.berriesandbombs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * SpriteBatch that draws regions centred on a point, numbers from the digit labels, and lines.
 */
public class DigitBatch extends SpriteBatch {

	public void drawRegion(TextureRegion region, float x, float y) {
		drawRegionScaled(region, x, y, 1.0f);
	}

	public void drawRegionCentered(TextureRegion region, float x, float y) {
		drawRegionScaled(region, x, y, 1.0f);
	}

	public void drawRegionScaled(TextureRegion region, float x, float y, float scale) {
		drawRegionSized(region, x, y, scale * region.getRegionWidth(), scale * region.getRegionHeight());
	}

	public void drawRegionSized(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x - 0.5f * width, y - 0.5f * height, width, height);
	}

	/**
	 * The sprite is widened by extraWidth, then scaled, still centred on x, y.
	 */
	public void drawRegionSized(Sprite sprite, float x, float y, float extraWidth, float scale) {
		drawRegionSized((TextureRegion) sprite, x, y, scale * (sprite.getRegionWidth() + extraWidth), scale * sprite.getRegionHeight());
	}

	public void drawNumber(float x, float y, float scale, int value) {
		drawDigits(Assets.digitTextA, x, y, scale, value);
	}

	public void drawSmallNumber(float x, float y, float scale, int value) {
		drawDigits(Assets.digitTextB, x, y, scale, value);
	}

	/**
	 * The digits of value, side by side and centred on x, y.
	 */
	private void drawDigits(DualFontLabel[] digits, float x, float y, float scale, int value) {
		String text = String.valueOf(value);
		float width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += scale * digits[text.charAt(i) - '0'].getWidth();
		}
		float left = x - 0.5f * width;
		for (int i = 0; i < text.length(); i++) {
			DualFontLabel digit = digits[text.charAt(i) - '0'];
			digit.drawScaled(this, scale, left + 0.5f * scale * digit.getWidth(), y, true);
			left += scale * digit.getWidth();
		}
	}

	/**
	 * Stretches region into a line of the given thickness from x1, y1 to x2, y2.
	 */
	public void drawRegionBetween(float thickness, float x1, float y1, float x2, float y2, TextureRegion region) {
		float length = (float) Math.hypot(x2 - x1, y2 - y1);
		float angle = MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
		draw(region, x1, y1 - 0.5f * thickness, 0, 0.5f * thickness, length, thickness, 1.0f, 1.0f, angle);
	}
}
