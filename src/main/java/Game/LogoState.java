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
		// Each tick adds TIME_PER_S. Every 1000 advances one logo, and passing the last one
		// switches to SWITCH_STATE.
		timeP += MyPam.TIME_PER_S;
		if (timeP >= 1000) {
			timeP = 0;
			curId++;
			if (curId >= logoImage.length) {
				MangeState.mangeState.setState(MangeState.SWITCH_STATE);
			}
		}
	}

	public void showResultToUser(Graphics g) {
		if (curId<1) {
			g.setColor(255, 255, 255);
		}else{
			g.setColor(66, 51, 49);
		}
		g.fillRect(0, 0, 240, 320);
		// curId can reach logoImage.length, so the index is clamped to the last image.
		g.drawImage(logoImage[curId > (logoImage.length-1) ? (logoImage.length-1)
				: curId], 120, 160, Graphics.VCENTER | Graphics.HCENTER);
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
