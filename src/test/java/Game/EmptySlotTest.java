/*
 * With no saved game, slot 1 is chosen (key -2) and confirmed (key -5): tip 47 is shown, nothing
 * is read, and the load panel stays current in save mode.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class EmptySlotTest {
	/** Continue with no saved game: the chosen slot is empty and refuses with tip 47. */
	@Test
	public void emptySlotRefusesWithItsTip() {
		MangeState m = Play.toTitle(false);
		MenuState ms = Play.openLoadPanel();
		assertFalse(ms.isJindu);
		Emulator.press(-2);
		assertEquals(1, m.myAppData.saveId);
		Emulator.press(-5);
		assertTrue(m.myAppData.drawTs);
		assertEquals(47, m.myAppData.tishiID);
		assertFalse(m.myAppData.isReadrms);
		Emulator.frames(20);
		assertSame(ms, Emulator.state());
		assertTrue(ms.isSave);
	}
}
