/*
 * Ranged monster: in the attack state it plays action 2 and calls initJian(0) when frame 15 shows,
 * instead of damaging the player directly.
 */
package RPG.Obj;

import Game.MangeState;

public class MyMon3 extends MonObject {
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;

	public void AI() {
		switch (ai_action) {
		case 0:
			spx.setAction(0);
			break;
		case 1:
			spx.setAction(0);
			moveLogic();
			break;
		case 3:
			spx.setAction(2);
			if (spx.getFrame() == 15) {
				initJian(0);
			}
			break;
		case 5:
			spx.setAction(0);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		}
	}

	public boolean attJiance() {
		if (spx.getAction() == 1 && spx.getFrame() == 4) {
			return true;
		}
		return false;
	}

	public void load() {

	}

}
