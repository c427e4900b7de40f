package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.MyPlayer;

import java.util.Random;

import org.junit.Test;

/** A battle with a wandering monster, from the touch on the map back to the map. */
public class BattleTest {
	@Test
	public void attackSkillItemAndAFailedEscapeWinTheBattleWithItsRewardsAndLevelUp() {
		Play.toTitle(false);
		final MyAppData app = Play.app;
		final MyPlayer p = app.myPlayer;
		p.bianhuaoId[1] = 1;
		p.bianhuaoId[2] = 2;
		// Walter one point short of level 2, hurt, with a potion.
		p.rank[0] = 1;
		p.exp1[0] = 49;
		p.hp[0] = 1000;
		final GameState2 b = Play.wanderingMonsterBattle(1);
		p.addSth(0, 1);
		for (int i = 0; i < b.monObj.length; i++)
			b.monObj[i].hp = b.monObj[i].hpMax = 9000;
		// Walter's potion: refused for Lilina at full HP, then his own HP rises and the turn passes.
		Play.command(b, 3);
		Play.framed();
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM3);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isDjuse);
		Emulator.press(MyPam.PHONE_SOFT2);
		assertEquals(1, p.medicVec.size());
		assertEquals(0, b.playerAttID);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(1000 + p.hpmax[0] * 30 / 100, p.hp[0]);
		assertEquals(0, p.medicVec.size());
		// Lilina casts her first skill on a monster, for its MP.
		Play.wheel(b, 1);
		int mp = p.mp[1];
		Play.command(b, 1);
		Play.framed();
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(GameState2.xuanzeMon, b.gameStatus);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(b.playerJinengAtt);
		Play.wheel(b, 2);
		assertTrue(p.mp[1] < mp);
		// Leinade tries to escape and fails.
		long seed = 0;
		while ((new Random(seed).nextInt() >>> 1) % 2 != 1)
			seed++;
		b.rand = new Random(seed);
		Play.command(b, 2);
		assertEquals(1, b.taopaoID);
		// Attacks until the monsters fall; the skill's critical hits can't end the battle early.
		for (int i = 0; i < b.monObj.length; i++)
			b.monObj[i].hp = Math.min(b.monObj[i].hp, 1000);
		int money = p.money;
		int points = p.exp;
		while (!b.drawShengli) {
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return b.drawShengli || b.gameStatus == 2 && b.fucaidanCommand == 0 && !b.fucaidanOpen
							&& !app.drawTs;
				}
			}, 30000);
			if (!b.drawShengli) {
				Play.command(b, 0);
				Emulator.press(MyPam.PHONE_NUM5);
			}
		}
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return b.huodeWupin != null && !b.drawHei;
			}
		}, 10000);
		assertTrue(p.money > money);
		assertTrue(p.exp > points);
		assertTrue(b.shengji);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(b.drawShengji);
		assertEquals(2, p.rank[0]);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(GameState1.class, 5000);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return Play.m.gameState1.gameStatus == 1;
			}
		}, 20000);
	}
}
