/*
 * Boss whose attack (action 3) spawns a fireball at frame 6 and launches it at frame 24 through
 * initHuoqiu, then stops when the sequence ends. In the vanish state it jumps through the weizhi
 * offsets every 7 ticks and then returns to its saved position.
 */
package RPG.Obj;

import Game.MangeState;

public class MyBoss1 extends MonObject{
 
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;
	
	int xiaoshiTime,weizhiID,pxTemp,pyTemp;
	int[][] weizhi ={{40,0},{-40,-40},{0,80},{-40,-40}};
	
	public MyBoss1(){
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
			spx.setAction(3);
			if (spx.getFrame() == 6){
				initHuoqiu(0);
			}
			if (spx.getFrame() == 24){
				initHuoqiu(1);
			}
			if (actionEnd()){
				ai_action = ai_stop;
			}
			break;
		case ai_aida:
			spx.setAction(0);
			if (actionEnd()){
				ai_action = ai_stop;
			}
			break;
		case ai_xiaoshi:
			// pxTemp 0 means the position is not saved yet.
			if (pxTemp == 0){
				pxTemp = px;
				pyTemp = py;
			}
			xiaoshiTime++;
			// Every 7th tick applies the next offset; after all four jumps, the later 7th ticks
			// put the boss back at its saved spot.
			if (xiaoshiTime%7==0){
				if (weizhiID < weizhi.length){
					px += weizhi[weizhiID][0];
					py += weizhi[weizhiID][1];
					weizhiID++;
				}else{
				px = pxTemp;
				py = pyTemp;
			     }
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
