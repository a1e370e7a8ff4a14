package gruv.game.berriesandbombs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

/**
 * One line of text in one colour, drawn centred on a point. Width and height are unscaled.
 */
public class TextLabel {
	private final BitmapFont font;
	private final String text;
	private final GlyphLayout layout;
	private final Color color = new Color(Color.WHITE);

	public TextLabel(BitmapFont font, String text) {
		this.font = font;
		this.text = text;
		this.layout = new GlyphLayout(font, text);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public float getWidth() {
		return layout.width;
	}

	public float getHeight() {
		return layout.height;
	}

	public void drawText(Batch batch, float x, float y, float scale, float alpha) {
		drawText(batch, alpha, x, y, scale, true);
	}

	/**
	 * The text's box is centred on x, y; leftAligned places the line at the left of that box.
	 */
	public void drawText(Batch batch, float alpha, float x, float y, float scale, boolean leftAligned) {
		font.getData().setScale(scale);
		font.setColor(color.r, color.g, color.b, color.a * alpha);
		float width = scale * layout.width;
		font.draw(batch, text, x - 0.5f * width, y + 0.5f * scale * layout.height, width,
				leftAligned ? Align.left : Align.center, false);
		font.getData().setScale(1.0f);
	}
}
