package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import SpriteX.SpriteX_2;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The paths that load resources find them: each screen is painted on the test thread, so that a
 * missing image fails here. The cases run in order in one JVM, each leaving the title for the next.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResourceTest {
	@Test
	public void a_theLogoTheSoundPromptTheIntroAndTheTitleMenuDraw() {
		Emulator.start();
		Class[] screens = { LogoState.class, SwitchState.class, StartState.class };
		int[] keys = { 0, MyPam.PHONE_SOFT1, MyPam.PHONE_SOFT2 };
		for (int i = 0; i < screens.length; i++) {
			Emulator.waitForState(screens[i], 10000);
			Emulator.screen();
			if (keys[i] != 0)
				Emulator.press(keys[i]);
		}
		Emulator.waitForState(MenuState.class, 10000);
		Play.toTitle(true);
		Play.titleMenu();
		Emulator.screen();
	}

	/** The link north of the forest's map 4, once the story has opened it, to Orr town. */
	@Test
	public void b_walkingThroughALinkLoadsTheNextMap() {
		GameState1 gs = Play.newGameAt(1, 4, 68, 15, 2, 0);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				Emulator.press(MyPam.PHONE_NUM5);
				return GameState1.curLevelNo == 3;
			}
		}, 5000);
		gs = Play.walkingAnsweringDialogues();
		assertEquals(0, gs.map.mapNo);
		Emulator.screen();
		Play.fieldToTitle(gs);
	}

	/**
	 * A wandering monster of the forest's map 3, whose battles hold only monster 0: the
	 * background and the party's and monsters' sprites are there, with the frames on which the
	 * battle lands their hits.
	 */
	@Test
	public void c_aWanderingMonstersBattleLoadsItsBackgroundAndSprites() {
		final GameState2 b = Play.touchWanderingMonster(3);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return b.gameStatus != 0 && b.gameStatus != 3;
			}
		}, 10000);
		Emulator.screen();
		Play.wheel(b, 0);
		for (int i = 0; i < b.monObj.length; i++)
			assertTrue("monster " + i, hasFrame(b.monObj[i].spx, 1, 4));
		SpriteX_2 walter = b.playerObj[0].spx;
		assertTrue(hasFrame(walter, 2, 2) && hasFrame(walter, 3, 5) && hasFrame(walter, 4, 3)
				&& hasFrame(walter, 5, 7));
		Play.loseBattleToTitle(b);
	}

	/** The real start: level 0 under the prologue's first scene. */
	@Test
	public void d_aNewGameLoadsLevel0() {
		final GameState1 gs = Play.newGameAtScene(0, 0, 0, -1, 0, 0);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 3 && Play.app.isPb;
			}
		}, 20000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Play.scene(0);
		assertEquals(0, GameState1.curLevelNo);
		Emulator.screen();
	}

	/** Whether action a of spx has frame f, without moving spx. */
	static boolean hasFrame(SpriteX_2 spx, int a, int f) {
		SpriteX_2 s = new SpriteX_2(spx);
		s.setAction(a);
		return a < s.getActionCount() && f < s.getSequenceLength();
	}
}
