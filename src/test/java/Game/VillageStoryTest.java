package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class VillageStoryTest {
	MyAppData app;
	GameState1 gs;

	/** Behind the unlock (step 25 is past the prologue's paid defeat): home, village, forest. */
	@Test
	public void theStoryGoesOnFromWaltersHomeThroughTheVillageIntoTheForest() {
		Play.toTitle(true);
		app = Play.app;
		gs = Play.newGameAtScene(0, 0, 25, -1, 0, 0);
		// Step 25: home (level 2, map 2), Walter alone.
		Play.scene(25);
		assertEquals(2, GameState1.curLevelNo);
		assertEquals(2, GameState1.curMapNo);
		assertEquals(-1, app.myPlayer.bianhuaoId[1]);
		Play.readDialogue();
		// Out through the door (3,15): the children meet him in the market and the chief sends
		// them home (steps 27 to 29).
		Emulator.press(-2);
		Emulator.press(53);
		step(28);
		assertEquals(2, GameState1.curLevelNo);
		assertEquals(0, GameState1.curMapNo);
		assertTrue(gs.drawNPC);
		assertTrue(app.curMessage, app.curMessage.startsWith("-1~-1~-1~-1~\u5c0f\u7537\u5b69"));
		Play.readDialogue();
		step(29);
		Play.readDialogue();
		// Step 30's scene, then step 31's three hints, then the way into the forest.
		Play.scene(30);
		Play.readDialogue();
		step(32);
		assertEquals(3, app.tingdun);
		Play.walking(gs);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(0, GameState1.curMapNo);
		// The fade ends with its darkness gone, so the next one waits for its own.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !gs.drawHei;
			}
		}, 5000);
		assertFalse(gs.isZuihei);
		for (int i = 32; i < 35; i++) {
			Play.scene(i);
			assertFalse(gs.drawNPC);
			Play.readDialogue();
		}
		// Step 35 keeps the hero in this part of the forest until a battle is won.
		step(35);
		Play.hold(-1, new Emulator.Condition() {
			public boolean holds() {
				return Play.row(gs) <= 2;
			}
		});
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.drawTs && app.tishiID == 37;
			}
		}, 2000);
		Emulator.frames(20);
		assertEquals(0, GameState1.curMapNo);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		Play.hold(-2, new Emulator.Condition() {
			public boolean holds() {
				return Play.row(gs) >= 20;
			}
		});
		Play.hold(-4, new Emulator.Condition() {
			public boolean holds() {
				return Emulator.state() instanceof GameState2;
			}
		});
		Play.fight(GameState1.class);
		gs = MangeState.mangeState.gameState1;
		// Back on the map the step's scene plays, then 36, and step 37 fades to where Teluoke
		// and Xilufeis are (map 6, step 38).
		Play.scene(35);
		Play.readDialogue();
		Play.scene(36);
		Play.readDialogue();
		Play.scene(38);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(6, GameState1.curMapNo);
		assertTrue(gs.isxilufeisi);
	}

	/** Waits for step i, reading any dialogue on the way. */
	void step(final int i) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == i;
			}
		}, 30000);
	}
}
