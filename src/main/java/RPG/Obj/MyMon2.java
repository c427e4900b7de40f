/*
 * Melee monster that hits the current player at frame 4 of action 1 and may also give that player
 * status 0 through initZhuangtai, with zhuangtaijilv compared against random(100).
 */
package RPG.Obj;

import Game.MangeState;

public class MyMon2 extends MonObject {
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
				// The status roll is separate from the damage roll; with zhuangtaijilv 30 the
				// status is applied when random(100) returns below 30.
				if (MangeState.mangeState.gameState2.random(100) < zhuangtaijilv) {
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
							.initZhuangtai(0);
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
		if (spx.getAction() == 1 && spx.getFrame() == 4) {
			return true;
		}
		return false;
	}

	public void load() {

	}

}
