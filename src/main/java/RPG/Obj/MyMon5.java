/*
 * Melee monster that damages the current player at frame 3 of action 1 and, when random(100) falls
 * below zhuangtaijilv, calls initZhuangtai(4) on that player.
 */
package RPG.Obj;

import Game.MangeState;

public class MyMon5 extends MonObject {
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
			spx.setAction(1);
			if (attJiance()) {
				MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
						.lowHp(
						(attack + (attack * MangeState.mangeState.gameState2
								.random(5) + 2) / 100)
								, 0, 1);
				if (MangeState.mangeState.gameState2.random(100) < zhuangtaijilv) {
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
							.initZhuangtai(4);
				}
			}
			break;
		case 5:
			spx.setAction(2);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		}
	}

	public boolean attJiance() {
		// The hit frame here is 3, so changing the attack animation's length or timing shifts when
		// both the damage and the status roll happen.
		if (spx.getAction() == 1 && spx.getFrame() == 3) {
			return true;
		}
		return false;
	}

	public void load() {

	}

}
