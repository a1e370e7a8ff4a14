/*
 * Replaces sounds with proxies that log each call as the sound's name and first argument. This
 * checks the volume playSound uses and which sound each GameSoundCallback event plays, with
 * SaveManager's static volume applied through updateVolume.
 */
package gruv.game.berriesandbombs;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.audio.Sound;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Sounds play at the saved volume, and each world event plays its own. */
public class SoundTest {
	private final List<String> played = new ArrayList<>();

	private Sound sound(String name) {
		return (Sound) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> {
					// The first argument is the volume, and returning 0L gives play its long
					// result.
					played.add(name + " " + args[0]);
					return 0L;
				});
	}

	@Test
	public void soundsPlayAtTheSavedVolumeAndNotAtZero() {
		SaveManager.volume = 40;
		SaveManager.updateVolume();
		Assets.playSound(sound("click"));
		SaveManager.volume = 0;
		SaveManager.updateVolume();
		Assets.playSound(sound("click"));
		// 40 gives 0.4, and at volume 0 nothing is logged, so playSound makes no call.
		assertEquals("[click 0.4]", played.toString());
	}

	@Test
	public void eachWorldEventPlaysItsSound() {
		SaveManager.volume = 100;
		SaveManager.updateVolume();
		Assets.bonusSound = sound("bonus");
		Assets.loseSound = sound("lose");
		Assets.nonBonusSound = sound("non_bonus");
		Assets.wallHitSound = sound("udar_wall");
		GameListener listener = new GameSoundCallback(null);
		listener.onReset();
		listener.onComplete();
		listener.onExplode();
		listener.onCollect();
		// The order pins onReset to bonus, onComplete to lose, onExplode to non_bonus and
		// onCollect to udar_wall.
		assertEquals("[bonus 1.0, lose 1.0, non_bonus 1.0, udar_wall 1.0]", played.toString());
	}
}
