package Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import java.util.Arrays;

import org.junit.Test;

public class SaveRulesTest {
	/**
	 * A filled slot is overwritten only after the question is answered yes; no, or moving to
	 * another slot, keeps it. The slot cursor wraps, and a slot record is never the empty "0".
	 */
	@Test
	public void filledSlotAsksBeforeOverwriting() {
		MangeState m = Play.toTitle(false);
		GameState1 gs = Play.newGameAt(1, 0, 67, 8, 9, 0);
		Play.openSavePanel(gs);
		Play.saveHere();
		byte[] first = m.rs.getRecord(2);
		assertFalse(Arrays.equals("0".getBytes(), first));
		m.myAppData.myPlayer.money = 99;

		Play.saveHere();
		assertTrue(m.myAppData.isQuitTip);
		Emulator.press(-7);
		assertFalse(m.myAppData.isQuitTip);
		assertEquals(8, gs.gameStatus);
		Play.saveHere();
		Emulator.press(-2);
		assertFalse(m.myAppData.isQuitTip);
		Emulator.press(-1);
		assertArrayEquals(first, m.rs.getRecord(2));
		assertFalse(m.isRmsdata(3));

		Play.saveHere();
		Play.saveHere();
		assertFalse(m.myAppData.isQuitTip);
		assertFalse(Arrays.equals(first, m.rs.getRecord(2)));

		Emulator.press(-1);
		assertEquals(2, m.myAppData.saveId);
		Emulator.press(-2);
		assertEquals(0, m.myAppData.saveId);
	}
}
