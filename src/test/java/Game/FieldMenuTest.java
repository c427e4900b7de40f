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
		if (gs.gameStatus != 2) {
			Party.press(MyPam.PHONE_SOFT2);
			Party.framed();
		}
		if (app.isSelPop)
			Party.press(MyPam.PHONE_SOFT2);
		while (gs.fucaidanId != page)
			Party.press(MyPam.PHONE_RIGHT);
		Party.press(MyPam.PHONE_NUM5);
		assertTrue(app.isSelPop);
	}

	@Test
	public void a_eachPageOpensAnItemHealsTheChosenMemberOneIsEquippedASkillIsLearnedAndSystemLeads() {
		Party.toTitle();
		gs = Party.newGame(67, 3, 5, -1, 0, 0);
		app = Party.app;
		p = app.myPlayer;
		p.bianhuaoId[1] = 1;
		p.bianhuaoId[2] = 2;
		p.addSth(0, 2);
		p.addSth(44, 1);
		p.hp[1] = 100;
		p.jinengOn[0] = new int[9];
		p.exp = 15;
		Party.press(MyPam.PHONE_SOFT2);
		Party.framed();
		for (int i = 0; i <= app.fucaidanMaxId; i++) {
			Emulator.frames(2);
			assertEquals(i, app.popPage);
			Party.press(MyPam.PHONE_RIGHT);
		}
		assertEquals(0, gs.fucaidanId);
		// Learning: skill 0 of Walter for 10 of his 15 skill points.
		page(1);
		Party.press(MyPam.PHONE_NUM5);
		assertEquals(1, p.jinengOn[0][0]);
		assertEquals(5, p.exp);
		// Equipment: the sword goes into Walter's weapon slot and adds its attack.
		int att = p.attackPoint[0];
		page(2);
		Party.press(MyPam.PHONE_NUM5);
		assertEquals(44, p.playerZb[0][0]);
		assertEquals(att + 5, p.attackPoint[0]);
		assertEquals(0, p.weaponVec.size());
		// Items: the potion, then Lilina (down) as the one it is used on.
		page(3);
		Party.press(MyPam.PHONE_NUM5);
		Party.press(MyPam.PHONE_DOWN);
		Party.press(MyPam.PHONE_NUM5);
		assertEquals(100 + p.hpmax[1] * 30 / 100, p.hp[1]);
		assertEquals("1", p.medicVecNum.elementAt(0).toString());
		// System: Options and Help come back to the menu; the third row asks before the title.
		page(6);
		Party.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(OptionState.class, 5000);
		Party.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState1.class, 5000);
		Party.framed();
		Party.press(MyPam.PHONE_DOWN);
		Party.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(HelpState.class, 5000);
		Party.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState1.class, 5000);
		Party.framed();
		Party.press(MyPam.PHONE_DOWN);
		Party.press(MyPam.PHONE_NUM5);
		assertTrue(app.isQuitTip);
		assertEquals(2, gs.gameStatus);
		Party.press(MyPam.PHONE_NUM5);
		Emulator.waitForState(MenuState.class, 5000);
	}
}
