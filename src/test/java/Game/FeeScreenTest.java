package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class FeeScreenTest {
	private static void backTo(Class state) {
		Emulator.press(-7);
		Emulator.press(-7);
		Emulator.waitForState(state, 5000);
	}

	/**
	 * The purchase screens of the field's shop (fee 8), the airship (fee 9) and the one-hit kill
	 * (fee 7) show their text, answer unpaid when sent, and go back where they came from. Back at
	 * the title no fee counts as paid.
	 */
	@Test
	public void purchaseScreensAnswerUnpaidAndGoBack() {
		final MangeState m = Play.toTitle(false);
		GameState1 gs = Play.newGameAt(1, 0, 67, 12, 12, 1);

		Emulator.press(-6);
		assertEquals(21, gs.gameStatus);
		Emulator.press(-5);
		Emulator.waitForState(sms.class, 5000);
		assertEquals(8, m.sms.curFeeId);
		Play.sendUnpaid();
		backTo(GameState1.class);
		assertSame(gs, Emulator.state());
		assertEquals(21, gs.gameStatus);
		Emulator.press(-7);
		assertEquals(1, gs.gameStatus);

		Emulator.press(55);
		Emulator.waitForState(sms.class, 5000);
		assertEquals(9, m.sms.curFeeId);
		Play.sendUnpaid();
		backTo(GameState1.class);
		assertSame(gs, Emulator.state());
		assertEquals(0, gs.myPlayer.feitingState);

		final GameState2 b = Play.battle(gs);
		while (b.caidanID != 4) {
			Emulator.press(-4);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return !b.caidanMove;
				}
			}, 5000);
		}
		Emulator.press(-5);
		Emulator.waitForState(sms.class, 5000);
		assertEquals(7, m.sms.curFeeId);
		Play.sendUnpaid();
		backTo(GameState2.class);
		assertSame(b, Emulator.state());
		assertEquals(1, b.miaoshaID);
		assertTrue(b.monObj[0].hp > 0);

		Play.loseBattleToTitle(b);
		assertFalse(m.isRmsdata(1));
		for (int i = 0; i < m.myAppData.allPrice; i++)
			assertTrue(m.myAppData.wapNum[i] < m.myAppData.wapNum[m.myAppData.allPrice + i]);
	}
}
