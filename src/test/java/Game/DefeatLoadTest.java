/*
 * Saves at the forest start, then sets money to 7 and loses a battle. The paid revive (fee 6) is
 * sent unpaid, and the same battle resumes asking whether to load. Yes restores the saved position
 * and money with the hero alive, and the next defeat goes back to the title.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;
import RPG.Obj.MyPlayer;

import org.junit.Test;

public class DefeatLoadTest {
	/**
	 * A lost battle offers the paid revive once; unpaid, it asks whether to load a slot: yes
	 * loads it, and on the next defeat no returns to the title.
	 */
	@Test
	public void lostBattleLoadsASlotOrReturnsToTheTitle() {
		final MangeState m = Play.toTitle(false);
		GameState1 gs = Play.newGameAt(1, 0, 67, 8, 9, 0);
		MyPlayer p = m.myAppData.myPlayer;
		int x = p.xOffSet + p.playerX, y = p.yOffSet + p.playerY;
		Play.openSavePanel(gs);
		Play.saveHere();
		Play.closeSavePanel(gs);
		// Set after saving, so the money seen after loading shows whether the slot was read.
		p.money = 7;

		GameState2 b = Play.battle(gs);
		Play.loseBattle(b);
		Emulator.waitForState(sms.class, 10000);
		assertEquals(6, m.sms.curFeeId);
		Play.sendUnpaid();
		Emulator.press(-7);
		Emulator.press(-7);
		Emulator.waitForState(GameState2.class, 5000);
		Emulator.frames(20);
		assertSame(b, Emulator.state());
		assertEquals(2, b.shibaiID);
		assertEquals(1, b.fuhuoID);
		assertTrue(m.sms.getShopNextNum());

		Emulator.press(-5);
		assertEquals(3, b.shibaiID);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
		Emulator.press(-5);
		gs = Play.walkingAnsweringDialogues();
		assertSame(p, gs.myPlayer);
		assertEquals(x, p.xOffSet + p.playerX);
		assertEquals(y, p.yOffSet + p.playerY);
		// 5000 is the saved amount, not the 7 set after saving.
		assertEquals(5000, p.money);
		assertTrue(p.hp[0] > 0);

		b = Play.battle(gs);
		Play.loseBattleToTitle(b);
	}
}
