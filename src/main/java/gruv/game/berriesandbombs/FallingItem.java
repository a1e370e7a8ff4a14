/*
 * Keeps a falling object's kind and variant codes on top of Hitbox bounds; setTypeAndBounds
 * changes both codes and the bounds in one call.
 */
package gruv.game.berriesandbombs;

public class FallingItem extends Hitbox {
	public int variant;
	public int kind;

	public FallingItem(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.kind = 0;
		this.variant = 0;
	}

	/**
	 * A negative dy moves the item down; x is left as it is.
	 */
	public void moveUp(float dy) {
		moveTo(super.position.x, super.position.y + dy);
	}

	/**
	 * Only the kind changes; variant and bounds stay as they were.
	 */
	public void setType(int type) {
		this.kind = type;
	}

	/**
	 * bombColor is stored in variant. Type 1 gets half-size bounds, so 80x80 becomes 40x40.
	 */
	public void setTypeAndBounds(int type, int bombColor, float x, float y,
			float width, float height) {
		this.kind = type;
		this.variant = bombColor;
		if (type == 1)
			resize(x, y, 0.5f * width, 0.5f * height);
		else
			resize(x, y, width, height);
	}
}
