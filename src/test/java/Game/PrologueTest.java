package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import java.util.Vector;

import org.junit.Test;

public class PrologueTest {
	MyAppData app;

	@Test
	public void aNewGamePlaysTheProloguesStepsUpToTheDefeatThatAsksForTheUnlock() {
		Play.toTitle(true);
		app = Play.app;
		final GameState1 gs = Play.newGameAtScene(0, 0, 0, -1, 0, 0);
		// The narration runs, and the right soft key skips it.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 3 && app.isPb;
			}
		}, 20000);
		Emulator.press(-7);
		// Then the hero stands on the volcano with Lilina and Leinade, and steps 0 to 3 each
		// show their speaker.
		for (int i = 0; i < 4; i++) {
			Play.scene(i);
			assertEquals(0, GameState1.curLevelNo);
			assertEquals(i == 0 ? "0" : i == 1 ? "1" : i == 2 ? "2" : "3",
					app.curMessage.substring(0, 1));
			Emulator.press(53);
		}
		assertEquals(2, app.myPlayer.bianhuaoId[2]);
		// The walking tutorial: one direction per leg, a wrong key only shows its tip.
		gun(4);
		tip(43);
		Emulator.press(-1);
		assertTrue(app.drawTs && app.tishiID == 43);
		tip(43);
		int[] keys = { -4, -1, -3, -2 };
		for (int i = 0; i < 4; i++) {
			final int d = i;
			Play.hold(keys[i], new Emulator.Condition() {
				public boolean holds() {
					return app.daohangState == d + 1 || app.gunId == 5;
				}
			});
			if (i < 3)
				tip(44 + i);
		}
		// Step 5's scene ends in the first battle, which shows a hint; back on the volcano step 7
		// leads to the second, whose scene makes the skill menu the only choice (step 9).
		Play.scene(5);
		Emulator.press(53);
		Vector seen = Play.fight(GameState1.class);
		assertTrue(seen.contains(new Integer(6)) && seen.contains(new Integer(7)));
		Play.scene(7);
		Emulator.press(53);
		seen = Play.fight(GameState1.class);
		assertTrue(seen.contains(new Integer(8)) && seen.contains(new Integer(9)));
		// Steps 10 to 13, then the fight with Teluoke through its scripted turns to the defeat.
		for (int i = 10; i < 14; i++) {
			Play.scene(i);
			Emulator.press(53);
		}
		seen = Play.fight(sms.class);
		for (int i = 14; i <= 20; i++)
			assertTrue("step " + i, seen.contains(new Integer(i)));
		// Unpaid, the unlock stays in force and back leads to the title.
		sms shop = MangeState.mangeState.sms;
		assertEquals(1, shop.curFeeId);
		assertTrue(shop.getShopNextNum());
		Emulator.press(-7);
		Emulator.waitForState(MenuState.class, 5000);
		// A new game starts the story over.
		final GameState1 again = Play.newGameAtScene(0, 0, 0, -1, 0, 0);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return again.gameStatus == 3 && app.gunId == 0 && GameState1.curLevelNo == 0;
			}
		}, 20000);
	}

	void gun(final int i) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == i;
			}
		}, 20000);
	}

	/** Waits for tip id, then for it to close. */
	void tip(final int id) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.tishiID == id;
			}
		}, 5000);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
	}
}
