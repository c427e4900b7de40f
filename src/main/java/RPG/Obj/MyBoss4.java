/*
 * Melee boss: attack action 1 damages the player on frame 4, found by attJiance, with a
 * zhuangtaijilv per cent chance to give status 1. Its hit reaction uses action 0 and returns to
 * the stop state at the end of the sequence.
 */
package RPG.Obj;

import Game.MangeState;

public class MyBoss4 extends MonObject{
 
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;
	
	
	public MyBoss4(){
		
	}
	
	public void load(){
		
	}
	
	public void AI(){
		switch (ai_action) {
		case ai_stop:
			spx.setAction(0);
			break;
		case ai_move:
			spx.setAction(0);
			moveLogic();
			break;
		case ai_att:
			spx.setAction(1);
			if (attJiance()){
				// Damage is attack plus up to a few per cent from random(5); attack 45 with a roll
				// of 4 gives 45 + 182/100 = 46.
				MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].lowHp(attack+(attack*MangeState.mangeState.gameState2.random(5)+2)/100,0,1);//角色血量减少
						if (MangeState.mangeState.gameState2.random(100) < zhuangtaijilv)
							MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].initZhuangtai(1);
			}
			break;
		case ai_aida:
			spx.setAction(0);
			if (actionEnd()){
				ai_action = ai_stop;
			}
			break;
		}
	}
	
	
	public boolean attJiance(){
		if (spx.getAction() == 1){
			if (spx.getFrame() == 4)
				return true;
		}
		return false;
	}
	
}
