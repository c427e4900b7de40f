package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.npc1;
import RPG.Obj.npc2;

import org.junit.Test;

/** The guests Xilufeisi (npc1) and Deke (npc2) fight on their own, and take items. */
public class GuestTest {
	@Test
	public void theGuestsTakeTheirTurnsByThemselvesAndHit() {
		Play.toTitle(false);
		MyPlayer p = Play.app.myPlayer;
		p.bianhuaoId[1] = 3;
		p.bianhuaoId[2] = 4;
		final GameState2 b = Play.wanderingMonsterBattle(1);
		assertTrue(b.playerObj[1] instanceof npc1);
		assertTrue(b.playerObj[2] instanceof npc2);
		for (int i = 0; i < b.monObj.length; i++)
			b.monObj[i].hp = b.monObj[i].hpMax = 3000;
		// Walter cures the poisoned Xilufeisi (key 3: the next member) with item 19.
		p.addSth(19, 1);
		p.zhuangtai[3][0] = 1;
		Play.command(b, 3);
		Play.framed();
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM3);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(0, p.zhuangtai[3][0]);
		// Each guest in turn swings (ai_action 3) without the wheel, and a monster loses HP.
		for (int slot = 1; slot < 3; slot++) {
			final int s = slot;
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return b.playerAttID == s && b.playerAtt;
				}
			}, 20000);
			int hp = monHp(b);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return b.playerObj[s].ai_action == 3 && b.playerObj[s].spx.getAction() == 1;
				}
			}, 5000);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return b.playerAttID != s || !b.playerAtt;
				}
			}, 10000);
			assertFalse(b.gameStatus == 2 && b.playerAttID == s);
			assertEquals(hp - p.attackPoint[p.bianhuaoId[s]], monHp(b));
		}
		Play.wheel(b, 0);
	}

	static int monHp(GameState2 b) {
		int hp = 0;
		MonObject[] m = b.monObj;
		for (int i = 0; i < m.length; i++)
			hp += m[i].hp;
		return hp;
	}
}
