/*
 * Shows a sequence of splash images. handStateLogic adds time each tick and advances curId.
 * showResultToUser clears the screen and centres the current image. After the last image it hands
 * control to MangeState's SWITCH_STATE.
 */
package Game;

import J2ME.State;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoState implements State {

	Image[] logoImage;

	long timeP;

	int curId = 0;
	

	public LogoState() {
		loadLogoIamge();
	}

	public void pointerPressed(int x, int y) {

	}

	public void pointerReleased(int x, int y) {

	}

	public void handUserInput(int keyCode) {

	}

	public void handStateLogic() {
		// Each tick adds TIME_PER_S. Every TIME_LOGO_S advances one logo, and passing the last one
		// switches to SWITCH_STATE.
		timeP += MyPam.TIME_PER_S;
		if (timeP >= MyPam.TIME_LOGO_S) {
			timeP = 0;
			curId++;
			if (curId >= logoImage.length) {
				MangeState.mangeState.setState(MangeState.SWITCH_STATE);
			}
		}
	}

	public void showResultToUser(Graphics g) {
		// The first logo is drawn on white and the later one on a dark brown fill.
		if (curId<1) {
			g.setColor(255, 255, 255);
		}else{
			g.setColor(66, 51, 49);
		}
		g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		// On the final tick curId reaches logoImage.length, so the index is clamped to the last
		// image.
		g.drawImage(logoImage[curId > (logoImage.length-1) ? (logoImage.length-1)
				: curId], MyPam.SCREEN_WIDTH/2, MyPam.SCREEN_HEIGHT/2, MyPam.CENTER);
	}

	public void loadLogoIamge() {
		try {
			logoImage = new Image[2];
			logoImage[0] = Image.createImage("/logo/logo1.png");
			logoImage[1] = Image.createImage("/logo/logo3.png");
		} catch (Exception e) {

		}
	}

	public void hideNotify() {

	}
}
