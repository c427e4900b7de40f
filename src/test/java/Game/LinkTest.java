package Game;

import static org.junit.Assert.assertEquals;

import J2ME.Emulator;

import org.junit.Test;

public class LinkTest {
	@Test
	public void aLinkTheStoryHasNotOpenedRefusesWithItsTip() {
		Play.toTitle(true);
		final MyAppData app = Play.app;
		// At the forest's way north to Orr town (level 1, map 4, link at 15,1); step 56's scene
		// sets the main task of step 57, training in the forest.
		final GameState1 gs = Play.newGameAtScene(1, 4, 56, 15, 2, 0);
		Play.readDialogue();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == 57 && !app.isGun;
			}
		}, 2000);
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.drawTs && app.tishiID == 40;
			}
		}, 2000);
		Emulator.frames(20);
		assertEquals(1, GameState1.curLevelNo);
		assertEquals(4, GameState1.curMapNo);
		assertEquals(1, gs.gameStatus);
		// Once the story has led there (step 68, the passer-by's way), the same link leads on.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		app.gunId = 68;
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				Emulator.press(53);
				return GameState1.curLevelNo == 3;
			}
		}, 5000);
	}
}
