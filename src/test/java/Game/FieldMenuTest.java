package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.MyPlayer;
import RPG.Obj.Property;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The field menu (right soft key while walking): its pages and what they do to the party. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FieldMenuTest {
	static GameState1 gs;
	static MyAppData app;
	static MyPlayer p;

	/** Opens the menu, steps the tabs to page and enters it. */
	static void page(int page) {
		if (gs.gameStatus != 2)
			Play.openFieldMenu();
		if (app.isSelPop)
			Emulator.press(MyPam.PHONE_SOFT2);
		while (gs.fucaidanId != page)
			Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isSelPop);
	}

	@Test
	public void a_eachPageOpensAnItemHealsTheChosenMemberOneIsEquippedASkillIsLearnedAndSystemLeads() {
		Play.toTitle(false);
		gs = Play.newGameAt(3, 5, 67, -1, 0, 0);
		app = Play.app;
		p = app.myPlayer;
		p.bianhuaoId[1] = 1;
		p.bianhuaoId[2] = 2;
		p.addSth(0, 2);
		p.addSth(44, 1);
		p.hp[1] = 100;
		p.jinengOn[0] = new int[9];
		p.exp = 15;
		Play.openFieldMenu();
		for (int i = 0; i <= app.fucaidanMaxId; i++) {
			Emulator.frames(2);
			assertEquals(i, app.popPage);
			Emulator.press(MyPam.PHONE_RIGHT);
		}
		assertEquals(0, gs.fucaidanId);
		// Learning: skill 0 of Walter for 10 of his 15 skill points.
		page(1);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(1, p.jinengOn[0][0]);
		assertEquals(5, p.exp);
		// Equipment: the sword goes into Walter's weapon slot and adds its attack.
		int att = p.attackPoint[0];
		page(2);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(44, p.playerZb[0][0]);
		assertEquals(att + 5, p.attackPoint[0]);
		assertEquals(0, p.weaponVec.size());
		// Items: the potion, then Lilina (down) as the one it is used on.
		page(3);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(100 + p.hpmax[1] * 30 / 100, p.hp[1]);
		assertEquals("1", p.medicVecNum.elementAt(0).toString());
		// System: Options and Help come back to the menu; the third row asks before the title.
		page(6);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(OptionState.class, 5000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState1.class, 5000);
		Play.framed();
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(HelpState.class, 5000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState1.class, 5000);
		Play.framed();
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isQuitTip);
		assertEquals(2, gs.gameStatus);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(MenuState.class, 5000);
	}

	@Test
	public void b_refusalsKeepBagAndPointsDiscardAsksOrderChangesAndGearFollowsTheMember() {
		gs = Play.newGameAt(3, 5, 67, -1, 0, 0);
		p = app.myPlayer;
		p.bianhuaoId[1] = 1;
		p.bianhuaoId[2] = 2;
		p.hp[2] = 0;
		Emulator.frames(3);
		p.addSth(0, 2);
		p.addSth(27, 1);
		p.addSth(45, 1);
		((Property) app.properties.get(new Integer(45))).addRank = 2;
		p.jinengOn[0] = new int[9];
		p.exp = 100;
		// A potion on a member at full HP or on one who has fallen, and a battle item in the
		// field, are refused.
		page(3);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isDjuseFall);
		Emulator.press(MyPam.PHONE_SOFT2);
		assertFalse(app.isDjuseFall);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_UP);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isDjuseFall);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isDjuseFall);
		assertFalse(app.isXuanren);
		Emulator.press(MyPam.PHONE_SOFT2);
		assertEquals("2", p.medicVecNum.elementAt(0).toString());
		// Key 0 asks, and confirm discards one.
		Emulator.press(MyPam.PHONE_NUM0);
		assertTrue(app.isQuitTip);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals("1", p.medicVecNum.elementAt(0).toString());
		// Skill 1 before skill 0 is refused; the sword of rank 2 needs skill 1 learned.
		page(2);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.zbuseFall);
		assertEquals(-1, p.playerZb[0][0]);
		Emulator.press(MyPam.PHONE_SOFT2);
		page(1);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(0, p.jinengOn[0][1]);
		assertEquals(100, p.exp);
		Emulator.press(MyPam.PHONE_UP);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(70, p.exp);
		p.exp = 0;
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(0, p.jinengOn[0][2]);
		page(2);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(45, p.playerZb[0][0]);
		// Order: the leader keeps his place; the two companions swap.
		page(0);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isAIFall);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(2, p.bianhuaoId[1]);
		assertEquals(1, p.bianhuaoId[2]);
		// Leinade, now in the second slot, equips a second sword: his attack rises, not Lilina's.
		int[] att = { p.attackPoint[1], p.attackPoint[2] };
		p.addSth(45, 1);
		p.jinengOn[2][1] = 1;
		p.hp[2] = 1;
		Emulator.press(MyPam.PHONE_SOFT2);
		page(2);
		while (app.curPopSelId != 1)
			Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(45, p.playerZb[2][0]);
		assertEquals(att[0], p.attackPoint[1]);
		assertEquals(att[1] + 6, p.attackPoint[2]);
	}

	@Test
	public void c_paidLevelsRaiseTheGroupLikeBattleAndASkillResetRefundsItsPoints() {
		int hpmax = p.hpmax[0];
		int att = p.attackPoint[0];
		// The rewards of fees 11 and 14 as a successful payment hands them out.
		p.rank[0] = p.rank[1] = 1;
		app.wapNum[11] = 0;
		Play.m.sms.setFeeId(11);
		Play.m.sms.doShop(app.wapNum[11 + app.allPrice]);
		// Walter and Lilina from level 1, Leinade already at the top level 100.
		assertEquals(4, p.rank[0]);
		assertEquals(4, p.rank[1]);
		assertEquals(100, p.rank[2]);
		assertEquals(hpmax + 3 * 20, p.hpmax[0]);
		assertEquals(att + 3 * 3, p.attackPoint[0]);
		assertEquals(p.hpmax[0], p.hp[0]);
		// Walter (page 1 shows him) learned skills 0 and 1 for 10 + 20 points.
		app.curPopSelId = 0;
		p.exp = 0;
		Play.m.sms.setFeeId(14);
		Play.m.sms.doShop(app.wapNum[14 + app.allPrice]);
		assertEquals(30, p.exp);
		assertEquals(0, p.jinengOn[0][0] + p.jinengOn[0][1]);
	}
}
