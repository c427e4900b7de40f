/*
 * Player character whose ai_action state picks sprite actions and, in the attack state, damages
 * monObj[direnID]; it reads shared player data such as attackPoint and zhuangtai through myPlayer.
 */
package RPG.Obj;

import Game.MangeState;

public class MyPlayer1 extends MyPlayerObject {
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
			// A new random attack is chosen only from action 0, so the chosen action stays until
			// another state resets it; random(4) returning 1 gives action 3.
			if (spx.getAction() == 0) {
				// 随机选一个攻击动作
				spx.setAction(MangeState.mangeState.gameState2.random(4) + 2);
			}
			if (attJiance()) {
				if (myPlayer.zhuangtai[0][4]>0) {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID].lowHp(0, 0);
				} else {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID]
							.lowHp(myPlayer.attackPoint[0], 0);
				}
			}
			break;
		case 4:
			moveLogic();
			break;
		case 5:
			spx.setAction(6);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		case 7:
			if (spx.getAction() == 7 || spx.getAction() == 8) {

			} else {
				spx.setAction(7);
			}
			// Action 7 plays once, then action 8 is held for the rest of state 7.
			if (spx.getAction() == 7) {
				if (actionEnd()) {
					spx.setAction(8);
				}
			}
			break;
		case 8:
			if (spx.getAction() == 9 || spx.getAction() == 10) {

			} else {
				spx.setAction(9);
			}
			if (actionEnd()) {
				spx.setAction(10);
			}
			break;
		}
	}

	public void load() {

	}

}
