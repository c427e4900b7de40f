package Game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import J2ME.Emulator;
import J2ME.MyMIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The sound prompt answered "off", then the quit panel: the right soft key slides it back to the
 * title, the left soft key ends the MIDlet. Ending it is the last thing this JVM does.
 */
public class QuitTest {
	@Test
	public void soundOffThenTheQuitPanelGoesBackAndThenEndsTheMidlet() {
		assertFalse(Play.toTitle(false).isSound);
		final MenuState ms = Play.titleMenu();
		// Up from the first entry wraps to the last one, the quit panel.
		Emulator.press(MyPam.PHONE_UP);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ms.curMenuId == 5 && ms.isChange == 0;
			}
		}, 2000);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitForState(QuitState.class, 3000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
		assertSame(ms, Emulator.state());

		Play.titleMenu();
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitForState(QuitState.class, 3000);
		Emulator.press(MyPam.PHONE_SOFT1);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !(MIDletBridge.getCurrentMIDlet() instanceof MyMIDlet);
			}
		}, 3000);
	}
}
