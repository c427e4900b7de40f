/*
 * Draws a framed two-row panel that slides down to rest at y 65 and back up when closed: row 0
 * sets music volume, row 1 toggles sound. Left and right keys only record a direction, which the
 * next update applies by stepping Battle.volume by 25 within 0 to 100 and stopping, resuming or
 * creating the music player to match. Paint both moves the panel and, once it has slid out, picks
 * the next scene from App's sceneIndex.
 */
package unnamed;

import J2ME.Renderable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Options/settings screen with volume and sound controls.
 */
public final class OptionsScreen implements Renderable {

	private Image[] images;
	private int selectedIndex;
	/**
	 * -1 means no change pending, 0 lower volume, 1 raise it; update consumes it once and resets
	 * it to -1.
	 */
	private int moveDirection = -1;
	private boolean slidingOut;
	
	private int[] frameSequence = {0, 0, 1, 1, 2, 2, 1, 1};
	private int frameCounter;
	
	/**
	 * Panel geometry; panelRestY is where sliding in stops and panelY is the current top edge.
	 */
	private int panelX = 80;
	private int panelRestY = 65;
	private int panelWidth = 160;
	private int panelHeight = 70;
	private int panelY;

	/**
	 * Creates the options screen.
	 */
	public OptionsScreen() {
		this.panelY = -70;
		this.loadImages();

		// From the menu the panel starts hidden just above the screen and slides in; elsewhere it
		// appears at rest at once.
		if (App.GameCore.sceneIndex == 0) {
			this.panelY = -this.panelHeight;
		} else {
			this.panelY = 65;
		}
	}

	/**
	 * Handles keyboard input.
	 */
	@Override
	public final void handleKey(int keyCode) {
		// Each action accepts a negative device code and a positive code; up and down wrap between
		// the two rows, so up from row 0 selects row 1.
		switch (keyCode) {
		case -1:
		case 116:
			if (selectedIndex > 0) {
				selectedIndex--;
			} else {
				selectedIndex = 1;
			}
			break;

		case -2:
		case 98:
			if (selectedIndex < 1) {
				selectedIndex++;
			} else {
				selectedIndex = 0;
			}
			break;

		case -3:
		case 102:
			// Only the volume row reacts to left and right; the change itself happens in update.
			if (selectedIndex == 0) {
				moveDirection = 0;
			}
			break;

		case -4:
		case 104:
			if (selectedIndex == 0) {
				moveDirection = 1;
			}
			break;

		case -5:
		case -6:
		case 103:
			// On the sound row this toggles the sound flag; on the volume row it mutes at once by
			// zeroing volume and stopping the player.
			if (selectedIndex == 1) {
				App.GameCore.soundOn = !App.GameCore.soundOn;
			} else {
				Battle.volume = 0;
				App.GameCore.musicPlaying = false;
				App.GameCore.player.stop();
			}
			break;

		// Clears any direction that update has not yet applied.
		case 1000:
			this.moveDirection = -1;
			break;

		case -7:
			this.slidingOut = true;
			break;
		}
	}

	/**
	 * Updates screen state.
	 */
	@Override
	public final void update() {
		// Example: volume 75 with a right press becomes 100, and another right press leaves it at
		// 100; from 0 a right press gives 25 and, with no music playing, a new player is created
		// and started.
		if (moveDirection >= 0) {
			if (moveDirection == 0) {
				if (Battle.volume > 0) {
					Battle.volume -= 25;
				}
			} else {
				if (Battle.volume < 100) {
					Battle.volume += 25;
				}
			}

			if (Battle.volume == 0) {
				App.GameCore.musicPlaying = false;
				App.GameCore.player.stop();
			} else {
				if (App.GameCore.musicPlaying) {
					App.GameCore.player.resume();
				}
				else if (!App.GameCore.musicPlaying) {
					App.GameCore.musicPlaying = true;
					App.GameCore.player = Battle.create();
					App.GameCore.player.start();
				}
			}

			moveDirection = -1;
		}

		App.GameCore.world.update();
	}

	/**
	 * Renders the options screen.
	 */
	@Override
	public final void paint(Graphics graphics) {
		// The level background is drawn only when opened from the menu; elsewhere only the panel
		// and sprite are drawn.
		if (App.GameCore.sceneIndex == 0) {
			App.GameCore.world.drawBack(graphics);
			graphics.setClip(0, 0, 320, 240);
			App.GameCore.world.drawFront(graphics);
		}

		if (selectedIndex == 0) {
			App.GameCore.world.drawSprite(graphics, 2, 1, true, 12);
		} else {
			App.GameCore.world.drawSprite(graphics, 0, 1, true, 12);
		}

		frameCounter++;
		
		if (frameCounter > frameSequence.length - 1) {
			frameCounter = 0;
		}

		graphics.setColor(42, 8, 30);
		// The panel is filled, then its edges tiled every 10 pixels (16 tiles across, 7 down) with
		// corner images placed 1 pixel outside.
		graphics.fillRect(panelX, panelY, panelWidth, panelHeight);

		for (int i = 0; i < panelWidth / 10; i++) {
			graphics.drawImage(this.images[1], panelX + i * 10, panelY, 20);
			graphics.drawImage(this.images[6], panelX + i * 10, panelY + panelHeight, 36);
		}

		for (int i = 0; i < panelHeight / 10; i++) {
			graphics.drawImage(this.images[3], panelX, panelY + i * 10, 20);
			graphics.drawImage(this.images[4], panelX + panelWidth, panelY + i * 10, 24);
		}

		graphics.drawImage(this.images[0], panelX - 1, panelY - 1, 20);
		graphics.drawImage(this.images[2], panelX + panelWidth + 1, panelY - 1, 24);
		graphics.drawImage(this.images[5], panelX - 1, panelY + panelHeight + 1, 36);
		graphics.drawImage(this.images[7], panelX + panelWidth + 1, panelY + panelHeight + 1, 40);

		graphics.setColor(87, 44, 34);
		// The highlight bar sits 18 pixels lower per row, at offset 17 for row 0 and 35 for row 1.
		graphics.fillRect(panelX + 11, panelY + 17 + 18 * selectedIndex, panelWidth - 22, 18);

		for (int i = 0; i < 3; i++) {
			graphics.drawImage(this.images[16], panelX + 11, panelY + 15 + i * 18, 20);
		}

		for (int i = 0; i < 2; i++) {
			graphics.drawImage(this.images[i + 14], panelX + 14, panelY + 19 + i * 18, 20);
		}

		// The sound row shows one image pair when sound is on and the other pair when it is off.
		if (App.GameCore.soundOn) {
			graphics.drawImage(this.images[8], panelX + 118, panelY + 19 + 18, 20);
			graphics.drawImage(this.images[11], panelX + 133, panelY + 19 + 18, 20);
		} else {
			graphics.drawImage(this.images[9], panelX + 118, panelY + 19 + 18, 20);
			graphics.drawImage(this.images[10], panelX + 133, panelY + 19 + 18, 20);
		}

		// The empty bar is drawn whole, then the full bar is clipped to 7 * volume / 25 pixels: 0
		// gives 0, 50 gives 14, 100 gives 28.
		graphics.drawImage(this.images[13], panelX + 120, panelY + 19, 20);
		graphics.setClip(panelX + 120, panelY + 19, 7 * Battle.volume / 25, 15);
		graphics.drawImage(this.images[12], panelX + 120, panelY + 19, 20);

		if (!slidingOut) {
			// Starting from -70 the top edge goes to -20, 30, then 80, which is clamped to 65, so
			// sliding in takes three paints.
			panelY += 50;
			
			if (panelY >= panelRestY) {
				panelY = 65;
			}
		} else {
			// From 65 the top edge goes to 15, -35, then -85; the menu case switches scenes on
			// that third paint.
			panelY -= 50;

			// Outside the menu the panel closes in a single frame; which scene follows depends on
			// sceneIndex, 0 returning to MENU and 1 restarting gameplay at stage 0.
			if (panelY <= -panelHeight || App.GameCore.sceneIndex != 0) {
				panelY = -panelHeight;
				slidingOut = false;

				if (App.GameCore.sceneIndex == 0) {
					App.GameCore.setScene(App.Scenes.MENU);
				}

				if (App.GameCore.sceneIndex == 1) {
					// The stage is reset to 0 before gameplay is entered again.
					App.GameCore.world.setStage(0);
					App.GameCore.setScene(App.Scenes.GAMEPLAY);
				}
			}
		}
	}

	/**
	 * Loads required images.
	 */
	private void loadImages() {
		try {
			this.images = new Image[17];

			for (int i = 0; i < 7; i++) {
				this.images[i] = ResourceLoader.loadPngStream("/data/xk.bin",false);
			}
			this.images[7] = ResourceLoader.loadPngStream("/data/xk.bin",true);
			this.images[8] = Image.createImage("/popName/all/duihao.png");
			this.images[9] = Image.createImage("/popName/all/daduihao2.png");
			this.images[10] = Image.createImage("/popName/all/cuohao.png");
			this.images[11] = Image.createImage("/popName/all/cuohao2.png");
			
			this.images[12] = ResourceLoader.loadPng("/data/app.bin", App.GameCore.world.frameIndices[8]);
			this.images[13] = ResourceLoader.loadPng("/data/app.bin", App.GameCore.world.frameIndices[10]);
			this.images[14] = ResourceLoader.loadPng("/data/app.bin", App.GameCore.world.frameIndices[11]);
			this.images[15] = ResourceLoader.loadPng("/data/app.bin", App.GameCore.world.frameIndices[16]);
			this.images[16] = Image.createImage("/popName/all/name5.png");
		} catch (Exception e) {
		}
	}
}
