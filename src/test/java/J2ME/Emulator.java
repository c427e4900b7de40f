package J2ME;

import Game.MangeState;
import Game.MyAppData;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts J2ME.MyMIDlet once per test JVM in MicroEmulator's headless mode, with the record
 * store in memory and the MIDlet loaded by this class loader, and drives its canvas.
 */
public class Emulator {
	public interface Condition {
		boolean holds();
	}

	public static synchronized MangeState start() {
		if (MangeState.mangeState == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--resizableDevice", "240", "320", "J2ME.MyMIDlet" });
			waitFor(new Condition() {
				public boolean holds() {
					return MangeState.mangeState != null;
				}
			}, 10000);
		}
		return MangeState.mangeState;
	}

	public static State state() {
		return MangeState.mangeState.canvas.state;
	}

	/** Presses and releases a key, as the device does. */
	public static void press(int keyCode) {
		MyCanvas canvas = MangeState.mangeState.canvas;
		canvas.keyPressed(keyCode);
		frames(1);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	public static void frames(int n) {
		try {
			Thread.sleep(n * 45L);
		} catch (InterruptedException e) {
		}
	}

	/** Waits until c holds; on timeout fails with the story step and the screen it stands at. */
	public static void waitFor(Condition c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.holds()) {
			timeout(end);
			frames(1);
		}
	}

	/** waitFor, looking every millisecond: for a state that lasts a single frame. */
	public static void waitClosely(Condition c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.holds()) {
			timeout(end);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
	}

	private static void timeout(long end) {
		if (System.currentTimeMillis() > end) {
			MyAppData app = MangeState.mangeState == null ? null : MangeState.mangeState.myAppData;
			throw new AssertionError(app == null ? "timed out"
					: "timed out at step " + app.gunId + " in " + state()
							+ (app.STATUS_DIALOG ? " with a dialogue" : "") + (app.drawTs ? " with a tip" : ""));
		}
	}

	public static void waitForState(final Class type, long millis) {
		waitFor(new Condition() {
			public boolean holds() {
				return type.isInstance(state());
			}
		}, millis);
	}

	/**
	 * Paints the current state into an offscreen 240x320 image on the test thread, the canvas
	 * held off meanwhile, so that a missing image fails the test instead of the event thread.
	 */
	public static Image screen() {
		MyCanvas canvas = MangeState.mangeState.canvas;
		State s = canvas.state;
		canvas.setState(null);
		frames(3);
		Image screen = Image.createImage(240, 320);
		try {
			s.showResultToUser(screen.getGraphics());
		} finally {
			canvas.setState(s);
		}
		return screen;
	}
}
