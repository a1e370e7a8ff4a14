/*
 * Vertical volume slider: the knob moves between the bottom and top of the track image, and its
 * height maps linearly to SaveManager.volume from 0 to 100. The constructor places the knob from
 * the stored volume, onTouch moves it on press and drag and saves settings on release, and render
 * draws the day or night artwork. minY, maxY, startX and handleY are static, so each new slider
 * replaces the bounds used by every instance.
 */
package gruv.game.berriesandbombs;

import com.badlogic.gdx.math.Rectangle;

public class VolumeSlider {
    
    private static float minY = 0.f;
    private static float maxY = 0.f;
    private static float startX = 0.f;
    private static float handleY = 0.f;
    private float trackHeight = 0.f;
    private Hitbox handle = null;
    private boolean dragging = false;
    private float x, centerY; // layout position for renderer

    public VolumeSlider(float centerX, float bottomY) {
        trackHeight = Assets.sliderTrack.getRegionHeight();
        x = centerX;
        // The track is drawn centered, so its center is half its height above bottomY.
        centerY = bottomY + (trackHeight * .5f);

        // Compute bounds and handle position from the track size.
        minY = bottomY;
        maxY = bottomY + trackHeight;
        startX = centerX;
        computeHandleY();
        handle = new Hitbox(startX, handleY, Assets.sliderKnob.getRegionWidth() * 2, Assets.sliderKnob.getRegionHeight() * 2);
        syncValueFromHandle();
        
        dragging = false;
    }

    private void dragTo(float y) {
        // Constrain the knob vertically; X stays fixed.
        if (y < minY) y = minY;
        if (y > maxY) y = maxY;
        handle.moveTo(startX, y);
        syncValueFromHandle();
    }

    private boolean containsPoint(float x, float y, Rectangle b) {
        return b.contains(x, y);
    }

    private void computeHandleY() {
        // Example: bottomY 100, track height 200 and volume 50 give 100 + 50 * 200 / 100 = 200.
        handleY = minY + (SaveManager.volume * (maxY - minY) / 100.f);
    }

    private void syncValueFromHandle() {
        // This is the inverse of computeHandleY. It rounds to the nearest whole value, so a handle
        // placed by computeHandleY gives back the same volume, and is then clamped to 0..100.
        SaveManager.volume = Math.round((handle.position.y - minY) * 100.f / (maxY - minY));
        if (SaveManager.volume < 0) {
            SaveManager.volume = 0;
        }
        if (SaveManager.volume > 100) {
            SaveManager.volume = 100;
        }
    }

    private void persistSettings() {
        SaveManager.saveSettings();
    }
    
    public void reset() {
        dragging = false;
        computeHandleY();
        handle.moveTo(startX, handleY);
    }

    public void render(DigitBatch batch) {
        if (SaveManager.dayMode) {
            batch.drawRegionCentered(Assets.sliderTrack, x, centerY);
            batch.drawRegionCentered(Assets.sliderKnob, x, handle.position.y);
        } else {
            batch.drawRegionCentered(Assets.sliderTrackAlt, x, centerY);
            batch.drawRegionCentered(Assets.sliderKnobAlt, x, handle.position.y);
        }
    }

    /**
     * Action code 1 is a press, which only counts on the knob and jumps it to pressY. Code 2 drags
     * to dragY, but only after such a press. Code 3 ends the drag and applies and saves the volume
     * whether or not a drag happened. Any other case returns false.
     */
    public boolean onTouch(int actionCode, float pressX, float pressY, float dragY) {
        boolean handled = true;
        if (actionCode == 1 && containsPoint(pressX, pressY, handle.bounds)) {
            Assets.playSound(Assets.clickSound);
            /// calculate slider percentage
            dragTo(pressY);
            dragging = true;
        } else if (actionCode == 2 && dragging) {
            dragTo(dragY);
        } else if (actionCode == 3) {
            dragging = false;
            SaveManager.updateVolume();
            persistSettings();
        } else {
            handled = false;
        }
        return handled;
    }
}
