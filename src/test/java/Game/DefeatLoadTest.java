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
		final MangeState m = Play7.toTitle();
		GameState1 gs = Play7.newGameAt(1, 0, 67, 8, 9, 0);
		MyPlayer p = m.myAppData.myPlayer;
		int x = p.xOffSet + p.playerX, y = p.yOffSet + p.playerY;
		Play7.openSavePanel(gs);
		Play7.saveHere();
		Play7.closeSavePanel(gs);
		p.money = 7;

		GameState2 b = Play7.battle(gs);
		Play7.loseBattle(b);
		Emulator.waitForState(sms.class, 10000);
		assertEquals(6, m.sms.curFeeId);
		Play7.sendUnpaid();
		Emulator.press(-7);
		Emulator.press(-7);
		Emulator.waitForState(GameState2.class, 5000);
		Emulator.frames(20);
		assertSame(b, Play7.state());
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
		gs = Play7.walking();
		assertSame(p, gs.myPlayer);
		assertEquals(x, p.xOffSet + p.playerX);
		assertEquals(y, p.yOffSet + p.playerY);
		assertEquals(5000, p.money);
		assertTrue(p.hp[0] > 0);

		b = Play7.battle(gs);
		Play7.loseBattle(b);
		Emulator.waitForState(sms.class, 10000);
		Emulator.press(-7);
		Emulator.waitForState(GameState2.class, 5000);
		Emulator.press(-7);
		Emulator.waitForState(MenuState.class, 5000);
	}
}
