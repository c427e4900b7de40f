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
		Story.toTitle();
		app = Story.app;
		gs = Story.newGame(25, 0, 0, -1, 0, 0);
		// Step 25: home (level 2, map 2), Walter alone.
		Story.scene(25);
		assertEquals(2, GameState1.curLevelNo);
		assertEquals(2, GameState1.curMapNo);
		assertEquals(-1, app.myPlayer.bianhuaoId[1]);
		Story.readDialogue();
		// Out through the door (3,15): the children meet him in the market and the chief sends
		// them home (steps 27 to 29).
		Story.press(-2);
		Story.press(53);
		step(28);
		assertEquals(2, GameState1.curLevelNo);
		assertEquals(0, GameState1.curMapNo);
		assertTrue(gs.drawNPC);
		assertTrue(app.curMessage, app.curMessage.startsWith("-1~-1~-1~-1~\u5c0f\u7537\u5b69"));
		Story.readDialogue();
		step(29);
		Story.readDialogue();
		// Step 30's scene, then step 31's three hints, then the way into the forest.
		Story.scene(30);
		Story.readDialogue();
		step(32);
		assertEquals(3, app.tingdun);
		Story.walking(gs);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(0, GameState1.curMapNo);
		for (int i = 32; i < 35; i++) {
			Story.scene(i);
			assertFalse(gs.drawNPC);
			Story.readDialogue();
		}
		// Step 35 keeps the hero in this part of the forest until a battle is won.
		step(35);
		Story.hold(-1, new Emulator.Condition() {
			public boolean holds() {
				return (gs.myPlayer.yOffSet + gs.myPlayer.playerY) / 24 <= 2;
			}
		});
		Story.press(53);
		Story.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.drawTs && app.tishiID == 37;
			}
		}, 2000);
		Emulator.frames(20);
		assertEquals(0, GameState1.curMapNo);
		Story.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		Story.hold(-2, new Emulator.Condition() {
			public boolean holds() {
				return (gs.myPlayer.yOffSet + gs.myPlayer.playerY) / 24 >= 20;
			}
		});
		Story.hold(-4, new Emulator.Condition() {
			public boolean holds() {
				return Emulator.state() instanceof GameState2;
			}
		});
		Story.fight(GameState1.class);
		gs = MangeState.mangeState.gameState1;
		// Back on the map the step's scene plays, then 36, and step 37 fades to where Teluoke
		// and Xilufeis are (map 6, step 38).
		Story.scene(35);
		Story.readDialogue();
		Story.scene(36);
		Story.readDialogue();
		Story.scene(38);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(6, GameState1.curMapNo);
		assertTrue(gs.isxilufeisi);
	}

	/** Waits for step i, reading any dialogue on the way. */
	void step(final int i) {
		Story.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == i;
			}
		}, 30000);
	}
}
