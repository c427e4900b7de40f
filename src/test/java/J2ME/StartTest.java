/*
 * Starts the emulator and checks that the logo and then the sound prompt appear, with a player
 * already created.
 */
package J2ME;

import static org.junit.Assert.assertNotNull;

import Game.LogoState;
import Game.MangeState;
import Game.SwitchState;

import org.junit.Test;

public class StartTest {
	@Test
	public void startShowsTheLogoThenTheSoundPrompt() {
		MangeState m = Emulator.start();
		Emulator.waitForState(LogoState.class, 2000);
		Emulator.waitForState(SwitchState.class, 5000);
		assertNotNull(m.myAppData.myPlayer);
	}
}
