package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The rules a battle rests on, from a monster's chase on the map to its skills and targets. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleRulesTest {
	MyAppData app = Play.toTitle(false).myAppData;

	/** A monster two cells right of the hero in the forest, a wall between them: it waits. */
	@Test
	public void a_aMonsterChasesTheHeroOnlyThroughFreeCells() {
		GameState1 gs = Play.newGameAt(1, 1, 67, 15, 10, 1);
		int col = Play.col(gs), row = Play.row(gs);
		NPC n = null;
		for (int i = 0; n == null; i++)
			if (((NPC) gs.map.rpgObjects.elementAt(i)).type == 8)
				n = (NPC) gs.map.rpgObjects.elementAt(i);
		gs.map.conData[row][col + 1] = 1;
		n.colNoTemp = n.rowNoTemp = 0;
		n.rowNo = n.redRow = row;
		n.colNo = n.redCol = col + 2;
		Emulator.frames(40);
		assertEquals(col + 2, n.colNo);
		assertEquals(1, gs.map.conData[row][col + 1]);
		assertFalse(gs.isSanbai);
		Play.fieldToTitle(gs);
	}

	/**
	 * Leinade in the second slot casts though Lilina, in the third, has fallen; a status given
	 * while another runs leaves nothing of the first behind.
	 */
	@Test
	public void b_aSkillAsksTheCastersHpAndANewStatusEndsTheOneBefore() {
		GameState1 gs = Play.newGameAt(1, 1, 67, 15, 10, 1);
		MyPlayer p = app.myPlayer;
		p.bianhuaoId[1] = 2;
		p.bianhuaoId[2] = 1;
		final GameState2 b = Play.battle(gs);
		p.hp[1] = 0;
		p.mp[2] = p.mpmax[2];
		for (int i = 0; i < b.monObj.length; i++)
			b.monObj[i].hp = b.monObj[i].hpMax = 9000;
		b.playerObj[1].initZhuangtai(2);
		b.playerObj[1].initZhuangtai(0);
		for (int i = 0; i < 3; i++)
			b.playerObj[1].zhuangtaiLogic();
		assertEquals(0, p.zhuangtai[2][2]);
		Play.command(b, 0);
		Emulator.press(MyPam.PHONE_NUM5);
		Play.wheel(b, 1);
		Play.command(b, 1);
		Play.framed();
		Emulator.press(MyPam.PHONE_NUM5);
		assertFalse(app.drawTs);
		assertTrue(b.gameStatus == GameState2.xuanzeMon || b.playerJinengAtt);
		Play.loseBattleToTitle(b);
	}

	/**
	 * On the plain of Lorsk (level 6) the monsters are the kind whose skill sends a wave of
	 * blasts: a wave ends with nothing of it kept for the next. Then at step 116, whose monsters
	 * aim at the second slot, that member has fallen and they aim at the one standing.
	 */
	@Test
	public void c_theBlastWaveEndsCleanAndAFallenPinnedTargetIsPassedOver() {
		GameState1 gs = Play.newGameAt(6, 0, 67, 20, 26, 1);
		MyPlayer p = app.myPlayer;
		p.bianhuaoId[1] = 1;
		gs.isSanbai = true;
		Emulator.waitForState(GameState2.class, 10000);
		final GameState2 b = Play.m.gameState2;
		b.mapMonType[6][0] = new int[] { 8 };
		Play.wheel(b, 0);
		for (int i = 0; i < b.monObj.length; i++)
			b.monObj[i].hp = b.monObj[i].hpMax = 90000;
		p.hp[0] = p.hp[1] = 90000;
		while (!b.monJinengAtt) {
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return b.monJinengAtt || b.gameStatus == 2 && b.fucaidanCommand == 0 && !b.fucaidanOpen
							&& !b.caidanMove && !app.drawTs;
				}
			}, 30000);
			if (!b.monJinengAtt) {
				Play.command(b, 0);
				Emulator.press(MyPam.PHONE_NUM5);
			}
		}
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !b.monJinengAtt;
			}
		}, 30000);
		assertEquals(0, b.huobaoSpdMax);
		Play.wheel(b, 0);
		p.hp[1] = 0;
		app.gunId = 116;
		Play.command(b, 0);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return b.gameStatus == 5;
			}
		}, 30000);
	}
}
