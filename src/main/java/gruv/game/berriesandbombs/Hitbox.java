/*
 * Keeps a centre point, a rectangle centred on it and a circle on the same centre in step, so
 * callers can test either shape. The radius is (width + height) / 4, so 40 by 60 gives 25.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hitbox {
	public final Vector2 position;
	public final Rectangle bounds;
	public final Circle circle;
	public Hitbox(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		circle = new Circle(x,y,(width+height)/4.0f);
	}
	public void moveTo(float x, float y) {
		position.x = x;
		position.y = y;
		bounds.setCenter(x, y);
		circle.setPosition(x,y);
	}
	public void resize(float x, float y,float width, float height) {
		position.x = x;
		position.y = y;
		// Size is set before setCenter, which uses it to place the corner.
		bounds.width  = width;
		bounds.height = height;
		bounds.setCenter(x,y);
		circle.setPosition(x,y);
		circle.radius = (width + height) / 4.0f;
	}
}
