package unnamed;

import J2ME.Renderable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen whose image slides down from the top; one soft key quits the
 * MIDlet, the other slides it back up and returns to the menu scene.
 */
public final class IntroScreen implements Renderable {

	private Image background;
	private int offsetY;
	private boolean closing;

	/**
	 * Creates the screen.
	 */
	public IntroScreen() {
		try {
			this.background = ResourceLoader.loadPng("/data/app.bin", App.GameCore.world.frameIndices[17]);
		} catch (Exception e) {
		}
	}

	/**
	 * Handles keyboard input.
	 */
	@Override
	public final void handleKey(int keyCode) {
		switch (keyCode) {
		case -6:
			App.GameCore.midlet.notifyDestroyed();
			break;

		case -7:
			this.closing = true;
			break;
		}
	}

	/**
	 * Updates screen state.
	 */
	@Override
	public final void update() {
		App.GameCore.world.update();
	}

	/**
	 * Renders the screen.
	 */
	@Override
	public final void paint(Graphics graphics) {
		App.GameCore.world.drawBack(graphics);
		graphics.setClip(0, 0, 320, 240);
		App.GameCore.world.drawFront(graphics);
		// The image is anchored top centre (17) at x 160; offsetY moves from 0 to 240 in 50-pixel
		// steps, clamped to 240, so it ends with its top at y 80.
		graphics.drawImage(this.background, 160, -160 + offsetY, 17);
		App.GameCore.world.drawSprite(graphics, 0, 1, true, 15);

		if (!closing) {
			if (offsetY < 240) {
				offsetY += 50;
				
				if (offsetY >= 240) {
					offsetY = 240;
				}
			}
		} else if (offsetY > 0) {
			offsetY -= 50;
		} else {
			closing = false;
			offsetY = 0;
			App.GameCore.setScene(App.Scenes.MENU);
		}
	}
}
