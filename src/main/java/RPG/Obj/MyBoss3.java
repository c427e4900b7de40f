/*
 * Boss that shows attack action 12 and launches a sword shot through initJian on frame 26. Hit
 * reaction action 9 returns it to the stop state when the sequence ends.
 */
package RPG.Obj;

import Game.MangeState;

public class MyBoss3 extends MonObject{
 
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;
	
	
	public MyBoss3(){
		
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
			spx.setAction(12);
			if (spx.getFrame() == 26){
				initJian(0);
			}
			break;
		case ai_aida:
			spx.setAction(9);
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
