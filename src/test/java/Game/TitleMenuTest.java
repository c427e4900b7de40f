package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

/**
 * The title menu and the screens it opens: Help, About and Options, each left with the right soft
 * key. The sound prompt is answered "on" here; QuitTest answers it "off".
 */
public class TitleMenuTest {
	static MangeState m;

	/** Starts the MIDlet on the first call and brings it to the idle title menu. */
	private static MenuState toTitle() {
		if (m == null) {
			m = Emulator.start();
			Emulator.waitForState(SwitchState.class, 5000);
			Emulator.press(MyPam.PHONE_SOFT1);
			Emulator.waitForState(StartState.class, 5000);
			Emulator.frames(5);
			Emulator.press(MyPam.PHONE_SOFT2);
		}
		Emulator.waitForState(MenuState.class, 10000);
		final MenuState ms = (MenuState) Emulator.state();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ms.hengY == 30 && m.myAppData.getKuangziState() == 1;
			}
		}, 3000);
		return ms;
	}

	/** Scrolls the band to entry id and confirms it. */
	private static void open(final MenuState ms, int id) {
		while (ms.curMenuId != id) {
			Emulator.press(MyPam.PHONE_DOWN);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return ms.isChange == 0;
				}
			}, 2000);
		}
		Emulator.press(MyPam.PHONE_FIRE);
	}

	@Test
	public void startReachesTheTitleMenuWithSoundOn() {
		MenuState ms = toTitle();
		assertTrue(m.isSound);
		assertEquals(0, m.isGotoMainType);
		// The soft-key strip the intro blinks is loaded with the shared images.
		assertTrue(m.myAppData.command.getHeight() >= 200);
	}

	@Test
	public void helpOpensATopicScrollsItAndGoesBack() {
		open(toTitle(), 3);
		Emulator.waitForState(HelpState.class, 5000);
		final HelpState hs = (HelpState) Emulator.state();
		// The list is drawn only once the frame is open, and slides in after that.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return hs.comeViewC == 320;
			}
		}, 3000);
		Emulator.press(MyPam.PHONE_DOWN);
		assertEquals(1, hs.id);
		Emulator.press(MyPam.PHONE_UP);
		assertEquals(0, hs.id);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return hs.v != null;
			}
		}, 3000);
		assertTrue(hs.v.size() > 4);
		Emulator.press(MyPam.PHONE_DOWN);
		assertEquals(1, hs.start);
		Emulator.press(MyPam.PHONE_SOFT2);
		assertFalse(hs.open);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
	}

	@Test
	public void aboutScrollsAndGoesBack() {
		open(toTitle(), 4);
		Emulator.waitForState(AboutState.class, 5000);
		AboutState as = (AboutState) Emulator.state();
		int y = as.vecY;
		Emulator.frames(5);
		assertTrue(as.vecY < y);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
	}

	@Test
	public void optionsStepTheVolumeMuteAndSwitchTheMinimap() {
		open(toTitle(), 2);
		Emulator.waitForState(OptionState.class, 5000);
		OptionState os = (OptionState) Emulator.state();
		PlaySound.musicNum = 50;
		Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_RIGHT);
		assertEquals(100, PlaySound.musicNum);
		Emulator.press(MyPam.PHONE_LEFT);
		assertEquals(75, PlaySound.musicNum);
		Emulator.press(MyPam.PHONE_FIRE);
		assertEquals(0, PlaySound.musicNum);
		assertFalse(m.isSound);
		Emulator.press(MyPam.PHONE_RIGHT);
		assertEquals(25, PlaySound.musicNum);
		assertTrue(m.isSound);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_FIRE);
		assertFalse(m.mapON);
		Emulator.press(MyPam.PHONE_FIRE);
		assertTrue(m.mapON);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
		assertNotSame(os, Emulator.state());
	}
}
