package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class FeeRecordTest {
	/**
	 * Paid counts are kept in their own record and read back when the title is built; that record
	 * is not taken for a saved game. The stand-in never pays, so the count is set by test code.
	 */
	@Test
	public void paidCountsComeBackFromTheirRecord() {
		MangeState m = Play.toTitle(false);
		assertEquals(0, m.myAppData.wapNum[13]);
		m.myAppData.wapNum[13] = 1;
		m.myAppData.saveFeeRms();
		m.myAppData.wapNum[13] = 0;
		assertTrue(m.isRmsdata(1));

		GameState1 gs = Play.newGameAt(1, 0, 67, 12, 12, 1);
		Play.fieldToTitle(gs);
		assertEquals(1, m.myAppData.wapNum[13]);
		assertEquals(0, m.myAppData.wapNum[8]);
		assertEquals(1, m.myAppData.wapNum[m.myAppData.allPrice + 13]);
		assertFalse(((MenuState) Emulator.state()).isJindu);
	}
}
