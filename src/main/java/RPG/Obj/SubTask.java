/*
 * Task data with rewards, dialogue indexes and target, plus a parser for the reward item list.
 */
package RPG.Obj;

import Unit.Unit1;

public class SubTask extends RPGObject{
	public int jMoney;	//奖励金钱
	public int jExp;	//经验
	public String jPro;	//道具
	public int fLId;	//发布任务的对话内容ID开始位置
	public int mLId;	//任务未完成的对话内容索引ID
	public int fRId;	//任务完成的对话内容ID开始位置
	public int mRId;	//任务完成的对话内容索引ID
	public int mubiao;  //目标NPCid
	public int tiaojian;//触发任务所需的MainTask:id
	public String dia;//开场对白
	
	/**
	 * "3,7" gives {3,7}, but a single id such as "5" gives null; a non-numeric piece throws
	 * NumberFormatException.
	 */
	public int[] getPro(){//道具id，以,分割，每段一个道具id
		String[] str=Unit1.split(jPro, ",");
		if(str.length>1){
			int[] re=new int[str.length];
			for(int i=0;i<re.length;i++){
				re[i]=Integer.parseInt(str[i]);
			}
			return re;
		}
		return null;
	}
}
