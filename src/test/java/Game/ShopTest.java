package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.MyPlayer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The town's weapon shop and item shop (level 3, maps 6 and 5): buying and selling. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest {
	static GameState1 gs;
	static MyAppData app;
	static MyPlayer p;

	/** A new game in the shop room map; the hero walks up to the counter and opens entry. */
	static void counter(int map, int entry) {
		if (gs == null) {
			if (app == null)
				Play.toTitle(false);
			gs = Play.newGameAt(3, map, 67, -1, 0, 0);
			app = Play.app;
			p = app.myPlayer;
			Play.hold(MyPam.PHONE_UP, new Emulator.Condition() {
				public boolean holds() {
					return gs.posId == 5;
				}
			});
		}
		Play.hold(MyPam.PHONE_NUM5, new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 5;
			}
		});
		for (int i = 0; i < entry; i++)
			Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(5 + entry, gs.gameStatus);
		Play.framed();
	}

	/** Back until the shop has closed to walking. */
	static void leave() {
		while (app.isSelPop || app.isQuitTip)
			Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1;
			}
		}, 5000);
	}

	@Test
	public void a_theWeaponShopAndTheItemShopBuyAndSellForMoney() {
		// Weapon shop: two of the first sword (100 each), asked first; then one sold for 50.
		counter(6, 1);
		Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_NUM5);
		assertTrue(app.isQuitTip);
		assertEquals(5000, p.money);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(4800, p.money);
		assertEquals(44, Integer.parseInt(p.weaponVec.elementAt(0).toString()));
		assertEquals("2", p.weaponVecNum.elementAt(0).toString());
		leave();
		counter(6, 2);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(4850, p.money);
		assertEquals("1", p.weaponVecNum.elementAt(0).toString());
		leave();
		// Item shop, from a new game: one of the fourth medicine (item 5, 20), then it is sold
		// back for 10, and the bag is empty again.
		Play.openFieldMenu();
		while (gs.fucaidanId != 6)
			Emulator.press(MyPam.PHONE_LEFT);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_UP);
		Emulator.press(MyPam.PHONE_UP);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		gs = null;
		Emulator.waitForState(MenuState.class, 5000);
		counter(5, 1);
		for (int i = 0; i < 3; i++)
			Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(4980, p.money);
		assertEquals(5, Integer.parseInt(p.medicVec.elementAt(0).toString()));
		leave();
		counter(5, 2);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(4990, p.money);
		assertEquals(0, p.medicVec.size());
	}

	@Test
	public void b_withoutTheMoneyNothingIsBoughtAndNoMoreIsSoldThanTheBagHolds() {
		leave();
		p.money = 10;
		p.addSth(1, 2);
		counter(5, 1);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_NUM5);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(10, p.money);
		assertEquals("2", p.medicVecNum.elementAt(0).toString());
		leave();
		counter(5, 2);
		Emulator.press(MyPam.PHONE_NUM5);
		for (int i = 0; i < 4; i++)
			Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_NUM5);
		assertEquals(10 + 2 * 10, p.money);
		assertEquals(0, p.medicVec.size());
	}
}
