package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import Unit.Unit1;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AreaMapTest {
	@Test
	public void theAreaMapShowsThePlacesOfTheMainAndTheSideTask() {
		Play.toTitle(true);
		final MyAppData app = Play.app;
		// Step 56's scene (in the forest, level 1 map 0) gives the main task of step 57: train
		// in the forest.
		final GameState1 gs = Play.newGameAtScene(1, 0, 56, 15, 5, 1);
		Play.readDialogue();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == 57;
			}
		}, 2000);
		assertEquals(2, app.mainTaskId);
		// Side task 0 taken: the lost goods in the forest's second map.
		app.curSubTaskId = 0;
		app.subTaskState[0] = 1;
		// The system page's map entry: status 9 with an opening frame.
		gs.isTuichu = true;
		app.setKuangziState(0);
		gs.gameStatus = 9;
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.mapImage != null && gs.renwu != null;
			}
		}, 5000);
		Image screen = Emulator.screen();
		// Place names: the main task's under the current place, the side task's below it.
		assertEquals(colour(Unit1.readImage("/data/diming.bin", 2035), 30, 7), colour(screen, 90, 41));
		assertEquals(colour(Unit1.readImage("/data/diming.bin", 2245), 30, 7), colour(screen, 90, 56));
		assertTrue(colour(screen, 90, 41) != colour(screen, 90, 56));
		Emulator.press(-7);
		Play.walking(gs);
	}

	static int colour(Image i, int x, int y) {
		int[] c = new int[1];
		i.getRGB(c, 0, 1, x, y, 1, 1);
		return c[0] & 0xffffff;
	}
}
