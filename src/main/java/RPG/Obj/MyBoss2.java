/*
 * Melee boss: attack action 4 damages the player on frame 6, with a zhuangtaijilv per cent chance
 * to add status 5, and stays in the attack state. ai_jAtt only moves it. Hit reaction action 5
 * returns to stop at its end.
 */
package RPG.Obj;

import Game.MangeState;

public class MyBoss2 extends MonObject{
 
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;
	
	
	public MyBoss2(){
		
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
			spx.setAction(4);
			if (attJiance()){
				// Same damage formula as the shared projectile hit: attack +
				// (attack*random(5)+2)/100.
				MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].lowHp(
						attack+(attack*MangeState.mangeState.gameState2.random(5)+2)/100,0,1);//角色血量减少
						if (MangeState.mangeState.gameState2.random(100) < zhuangtaijilv)
							MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].initZhuangtai(5);
			}
			break;
		case ai_jAtt:
			moveLogic();
			break;
		case ai_aida:
			spx.setAction(5);
			if (actionEnd()){
				ai_action = ai_stop;
			}
			break;
		}
	}
	
	
	public boolean attJiance(){
		if (spx.getAction() == 4){
			if (spx.getFrame() == 6)
				return true;
		}
		return false;
	}
	
}
