package Game;

import J2ME.State;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//游戏界面
public class GameState1 implements State{
	/**
	 * drawConfirmMenu draws only when this is 5.
	 */
	public int gameStatus = 4;//游戏状态 
	int tileWidth = 24;
	int tileHeight = 24;
	/**
	 * Static, so its value is shared by all instances and kept when a new GameState1 is created.
	 * drawCeng2 uses it to choose the table set.
	 */
	public static int curLevelNo = 0;//当前游戏进行到哪个系列段
	
	MyPlayer myPlayer;
	Image ludeng;
	SpriteX_2 penquan;
	Graphics mg;
	boolean isAnjian;
	public Map map;
	Image[] wholeImage;
	public SpriteX_2 spxMubiao;
	//中心村
	int [][] jishi = new int[][]{
			{0,158,358},{0,179,358},{0,424,289},{0,435,300},{0,672,383},{0,665,393},{0,671,406}
			,{0,142,455},{0,194,446},{1,166,451},{1,640,308}
	};
	//菊民路
	int [][] juming = new int[][]{
			{0,54,142},{0,100,142},{0,203,402},{0,203,428},{0,203,454},{1,311,271}
	};
	//启明村
	int [][] aoerzhen = new int[][]{
			{6,493,503},{5,326,235,1},{5,450,202,1},{5,450,202,1}
		   ,{5,735,108,1},{5,777,186,3},{5,777,186,3},{5,904,71,5},
		   {5,851,250,5},{5,129,237,3},{5,129,383,3},{5,207,419,5},
		   {5,419,392,3},{5,542,327,5},{5,605,365,3},{5,106,473,3},
		   {5,57,593,3},{5,347,501,3},{5,273,576,3},{5,413,594,5},
		   {5,641,474,5},{5,681,549,5},{5,742,611,1},{5,951,610,1},	
		   
		   {3,853,225},{3,300,257},{3,244,34},{3,297,34},{3,929,29},
		   {3,133,94},{3,9,130},{3,489,204},{3,568,204},{3,873,196},
		   {3,908,196},{3,920,252},{3,357,368},{3,545,357},{3,38,395},
		   {3,105,395},{3,578,392},{3,795,430},{3,446,448},{3,538,448},
		   {3,446,515},{3,538,515},{3,294,472},{3,313,538},{3,252,597},
		   {3,544,593},{3,808,611},{3,872,611},{3,213,639},{3,392,613},
		   
		   {0,350,193},{0,348,217},{3,584,640},{3,716,685},{3,846,685},
		   
		   {0,27,124},{0,41,132},{0,65,127},{0,184,79},{0,192,69},{0,240,67},
		   {0,325,113},{0,448,226},{0,470,222},{0,760,242},{0,751,257},{0,735,267},
		   {0,388,286},{0,407,294},{0,380,314},{0,484,392},{0,731,183},{0,497,399},
		   {0,485,408},{0,62,475},{0,72,486},{0,755,464},{0,779,490},{0,70,538},
		   {0,150,628},{0,156,660},
		   
		   {1,750,43},{1,769,72},{1,586,226},{1,600,235},{1,638,492},{1,650,508},
		   {1,240,538},{1,245,557},{1,220,561},{1,810,585},{0,768,591},{1,558,678},
		   {2,97,516},{1,2,72},{1,429,80},{1,403,83},{1,35,356},{1,107,340},
		   {1,20,380},{1,125,356},
		   
		   {0,18,72},{0,6,90},{0,491,155},{0,509,161},{0,523,154},{0,584,156},
		   {0,599,159},{0,615,160},{0,634,155},{0,646,145},{0,854,177},{0,860,192},
		   {0,6,325},{0,20,331},{0,43,322},
		   
		   {4,214,64},{4,339,160},{4,661,356},{4,905,641}
		   
	};
		   //绿明村
	int [][] lgdd = new int[][]{
			 {0,396,622},{1,144,180},{1,114,263},{1,114,326},{1,471,401}
			,{1,725,407},{1,542,527},{1,833,503},{1,833,579},{1,333,575}
			,{1,461,575},{1,627,609},{1,725,609},{1,231,681},{1,645,692}
			,{1,774,692},{1,833,657},{1,368,813},{1,117,899},{1,366,899}
			,{1,525,885},{1,597,918},{1,884,918},{1,1044,918},{1,548,711}
			   
			,{2,885,291},{2,981,287},{2,326,1087},{2,508,1087}
			   
			,{3,418,197},{3,435,197},{3,425,207},
			 
			{3,500,517},{3,690,517},{3,900,423},
			{3,900,438},{3,900,456},
			   
			   {4,209,605},{4,137,765},{4,673,822},{4,723,822}   
			  ,{4,1005,888},{5,588,510},{5,717,505},{5,1040,942}   
			  ,{5,118,1012},  {2,229,520},{2,122,520}
			  
			 ,{7,366,222},{7,963,579},{7,327,1154},{7,508,1154}
			 
			 ,{9,922,331}
			 
	};
	//洛布特家
	int [][] luobotejia = new int[][]{
		 	{2,52,158},{3,104,191},{5,167,169},{4,51,236},{4,51,431},{6,80,236}
		   ,{6,127,236},{6,127,275},{6,79,432},{7,58,273},{8,63,361}
		   
	};
	//皇宫一楼
	int [][] huanggong = new int[][]{
			{1,170,153},{1,416,153},{1,57,520},{1,89,520},{1,120,520},{1,527,520},{1,558,520},{1,590,520},{1,620,520}
		   ,{2,221,148},{2,329,195},{2,460,148},{3,290,175},{3,371,175}
		   ,{3,174,528},{3,462,528},{5,207,216},{5,207,264},{5,448,216},{5,448,264},
		   {5,88,560},{5,566,560},{4,288,300},{6,393,300},{4,260,406},{6,419,406},{4,260,507},{6,419,507}
		   ,{4,260,595},{6,419,595}
		   ,{4,56,550},{6,644,540},{7,243,358},{7,431,358},{7,243,455},{7,431,455},{7,243,550},{7,431,550}
		   ,{7,243,647},{7,431,647},{7,508,518},{7,654,518},{7,508,668},{7,654,668}
		   ,{8,151,514},{8,55,669},{8,519,551},{8,535,545},{8,649,647},{8,630,660}
		   ,{9,82,625},{9,564,624}
	};
	int [][] huanggshinei = new int[][]{
			{1,96,160},{1,126,160},{1,157,160},{2,48,156},{3,77,154},{3,100,201},{3,148,201},{4,97,180},{5,94,223}
	};
			//扼兹罗兽穴二层
	int [][] lglg2 = new int[][]{
			{2,136,132},{3,50,179},{4,90,173},{4,140,173},{4,50,238}
		   ,{4,177,238},{5,106,214},{5,156,214}
	};
			//扼兹罗兽穴一层
	int [][] lglg1 = new int[][]{
			{1,83,94},{1,124,94},{2,223,90},{2,307,75},{2,439,78},{4,27,130},{5,202,131},{6,130,130}
		   ,{6,268,132},{7,54,137},{7,104,136},{7,440,127},{7,28,165},{7,220,156},{7,31,213},{7,437,213},{8,48,161}
	};
		//曼塔王国
	int [][] lgtss = new int[][]{
			{1,395,120},{2,50,150},{2,416,150},{2,50,430},{2,416,430},{3,91,192},{3,122,192},{3,153,192},{3,184,192}
		 ,{3,215,192},{3,290,192},{3,321,192},{3,352,192},{3,383,192},{3,91,263},{3,122,263},{3,153,263},{3,184,263},
		 {3,215,263},{3,290,263},{3,321,263},{3,352,263},{3,383,263},{3,91,336},{3,122,336},{3,153,336},{3,184,336}
		 ,{3,215,336},{3,290,336},{3,321,336},{3,352,336},{3,383,336}
		 ,{4,98,383},{4,167,383},{4,280,383},{4,349,383}
		 ,{5,177,431},{6,264,431}
	};
	//萨姆王座
	int [][] lghz1 = new int[][]{
			{3,112,107},{3,246,106},{3,376,419},{4,265,212},{4,297,212}
		   ,{2,152,240},{5,191,240},{2,200,480},{5,238,480}
		   ,{5,407,467},{6,96,280},{6,336,280},{6,96,450},{6,96,522},
		   {7,50,371},{7,121,372},{7,50,599},{7,121,599},{8,50,671},{8,415,671}
		   ,{9,366,503},{10,299,610},{10,342,610},{10,385,610}
	};
	/**    罗尔兽山 */
	int[][] luoerch = new int[][] { 
			{0,529,500},{1,335,168},{1,845,122},{1,954,122},{1,179,279},{1,458,290},{1,741,290},{1,845,290}
		   ,{1,954,290},{1,1061,290},{1,185,405},{1,449,405},{1,611,405},{1,693,410},{1,369,587},{1,965,624}
		   ,{1,1101,609},{1,155,681},{1,338,681},{1,575,692},{1,434,749},{1,188,836},{1,851,818},{1,788,917}
		   ,{1,171,974},{1,851,984},{1,378,1059},{1,704,1068},{1,533,1187},{1,642,1187},
		   
		   {2,124,146}
	}; 
	
	/**
	 * The trailing comma in the initializer is legal in Java and adds no element.
	 */
	int[][] luoerchju3 = new int[][] { 
			{1,149,108},{2,99,108},{2,131,108},{2,99,323},{2,29,371},{3,99,163},{4,74,375},{5,68,469},{6,168,522}
		   ,
	};
	
	int baitian = 1;
	int saleType;//买卖物品类别（2=武器，7=药品）
	int configY;
	int configX;
	int curMenuIndex;
	int maxMenuIndex;
	NPC myCurNpc;
	Image[] configImage;
	/**
	 * Draws the decorations whose bottom edge falls in screen tile row posId. The row is (y -
	 * yOffSet) / tileHeight; for example y = 500 and yOffSet = 260 give 240 / 24 = row 10. Java
	 * division truncates toward zero, so a y from 1 to 23 pixels above the screen top also counts
	 * as row 0. Each table row is {type, x, y}, and what a type means and which image it picks
	 * depend on the table.
	 */
	public void drawCeng2(int posId){
		if(curLevelNo==8){
			if(map.mapNo==0){
				for(int i = 0;i < luoerch.length;i++){
					// Only this table and lgdd also test x with isScreen; the other tables draw
					// every entry whose row matches.
					if(posId == (luoerch[i][2] - myPlayer.yOffSet) / tileHeight&&isScreen(luoerch[i][1])){
						if(luoerch[i][0] == 0){
							penquan.paint(mg, luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet);
							penquan.nextFrame();
						}else if(luoerch[i][0] == 1){
							mg.drawImage(ludeng, luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							// Types 2 and up map to wholeImage[type + 1]; the only such entry here
							// is type 2, which uses wholeImage[3].
							mg.drawImage(wholeImage[luoerch[i][0] + 1], luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
						}
					}
				}
			}else if(map.mapNo==8){
				for(int i = 0;i < luoerchju3.length;i++){
					if(posId == (luoerchju3[i][2] - myPlayer.yOffSet) / tileHeight){
						// Interior tables use wholeImage[type - 1], so type 1 is wholeImage[0]; a
						// type 0 entry would index -1.
						mg.drawImage(wholeImage[luoerchju3[i][0] - 1], luoerchju3[i][1]-myPlayer.xOffSet, luoerchju3[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
			}
		}else if(curLevelNo==7){
			if(map.mapNo==0){
				
				int ludengId = -1;
				for(int i = 0;i < lgdd.length;i++){
					if(lgdd[i][0] == 1){
						ludengId++;
					}
					// In this table type 0 is the fountain sprite and type 1 is the street lamp
					// image.
					if(posId == (lgdd[i][2] - myPlayer.yOffSet) / tileHeight&&isScreen(lgdd[i][1])){
						if(lgdd[i][0] == 0){
							penquan.paint(mg, lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet);
							// The shared penquan sprite moves on one frame for every fountain
							// painted, not once per call.
							penquan.nextFrame();
						}else if(lgdd[i][0] == 1){
							mg.drawImage(ludeng, lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							// Types 2 and up map to wholeImage[3 + type], e.g. type 9 uses
							// wholeImage[12]. They are drawn top-centred one tile above y, so the
							// image ends on that tile.
							mg.drawImage(wholeImage[3 + lgdd[i][0]], lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet - tileHeight, Graphics.TOP | Graphics.HCENTER);
						}
					}
				}
			}else if(map.mapNo==3){
				for(int i = 0;i < luobotejia.length;i++){
					if(posId == (luobotejia[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[luobotejia[i][0] - 1], luobotejia[i][1]-myPlayer.xOffSet, luobotejia[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					// The marker is painted on every call whenever isAnjian is false, whatever
					// posId is. Its position is in tiles: 5 * 24 = 120 and 19 * 24 - 5 = 451.
					spxMubiao.paint(mg, 5 * tileWidth - myPlayer.xOffSet, 19 * tileHeight - 5 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==4){
				for(int i = 0;i < huanggong.length;i++){
					if(posId == (huanggong[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[huanggong[i][0] - 1], huanggong[i][1]-myPlayer.xOffSet, huanggong[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 14 * tileWidth + 13 - myPlayer.xOffSet, 28 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==5){
				for(int i = 0;i < huanggshinei.length;i++){
					if(posId == (huanggshinei[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[huanggshinei[i][0] - 1], huanggshinei[i][1]-myPlayer.xOffSet, huanggshinei[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 13 * tileHeight - 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==6){
				for(int i = 0;i < lglg1.length;i++){
					if(posId == (lglg1[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg1[i][0] - 1], lglg1[i][1]-myPlayer.xOffSet, lglg1[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
			}else if(map.mapNo==7){
				for(int i = 0;i < lglg2.length;i++){
					if(posId == (lglg2[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg2[i][0] - 1], lglg2[i][1]-myPlayer.xOffSet, lglg2[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth - myPlayer.xOffSet, 10 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==8){
				for(int i = 0;i < lgtss.length;i++){
					if(posId == (lgtss[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lgtss[i][0] - 1], lgtss[i][1]-myPlayer.xOffSet, lgtss[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 9 * tileWidth  + 13 - myPlayer.xOffSet, 19 * tileHeight  - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==9){
				for(int i = 0;i < lghz1.length;i++){
					if(posId == (lghz1[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lghz1[i][0] - 1], lghz1[i][1]-myPlayer.xOffSet, lghz1[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					// This map has two markers and shares one frame advance.
					spxMubiao.paint(mg, 7 * tileWidth + 13 - myPlayer.xOffSet, 4 * tileHeight - myPlayer.yOffSet);
					spxMubiao.paint(mg, 9 * tileWidth  + 13 - myPlayer.xOffSet, 28 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==10){
				// Map 10 uses the same lglg2 table as map 7.
				for(int i = 0;i < lglg2.length;i++){
					if(posId == (lglg2[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg2[i][0] - 1], lglg2[i][1]-myPlayer.xOffSet, lglg2[i][2]-myPlayer.yOffSet, Graphics.BOTTOM | Graphics.LEFT);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth + 0 - myPlayer.xOffSet, 10 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}
		}else if(curLevelNo==3){
			if(map.mapNo==0){
				
				int ludengId = -1;
				for(int i = 0;i < aoerzhen.length;i++){
					// In aoerzhen the codes differ from lgdd: 6 is the fountain and 5 the lamp.
					// The fourth value some rows carry is not read here.
					if(aoerzhen[i][0] == 5){
						ludengId++;
					}
					// This table has no isScreen check on x.
					if(posId == (aoerzhen[i][2] - myPlayer.yOffSet) / tileHeight){
						if(aoerzhen[i][0] == 6){
							penquan.paint(mg, aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet);
							penquan.nextFrame();
						}else if(aoerzhen[i][0] == 5){
							mg.drawImage(ludeng, aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							// Types 0 to 4 use wholeImage[7 + type], drawn top-centred one tile
							// above y.
							mg.drawImage(wholeImage[7 + aoerzhen[i][0]], aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet - tileHeight, Graphics.TOP | Graphics.HCENTER);
						}
					}
				}
			}
			//中心村
		}else if(curLevelNo==2){
			if(map.mapNo==0){
				for(int i = 0;i < jishi.length;i++){
					if(posId == (jishi[i][2] - myPlayer.yOffSet) / tileHeight){
						// The x is moved 11 pixels left; types 0 and 1 use wholeImage[7] and
						// wholeImage[8].
						mg.drawImage(wholeImage[7 + jishi[i][0]], jishi[i][1]-myPlayer.xOffSet - 11, jishi[i][2]-myPlayer.yOffSet - tileHeight, Graphics.TOP | Graphics.HCENTER);
					}
				}
			}else if(map.mapNo==1){
				for(int i = 0;i < juming.length;i++){
					if(posId == (juming[i][2] - myPlayer.yOffSet) / tileHeight){
						// Type 1 entries are hidden while gunId is below 144; type 0 uses
						// wholeImage[10].
						if(juming[i][0]==1&&MangeState.mangeState.myAppData.gunId < 144){
							continue;
						}else{
							mg.drawImage(wholeImage[10 + juming[i][0]], juming[i][1]-myPlayer.xOffSet - 11, juming[i][2]-myPlayer.yOffSet - tileHeight, Graphics.TOP | Graphics.HCENTER);
						}
					}
				}
			}
		}
	}
	/**
	 * Draws only in gameStatus 5. maxMenuIndex is set here, so it is only updated while this menu
	 * is drawn.
	 */
	private void drawConfirmMenu(){
		if (this.gameStatus == 5) {
			mg.setColor(0x000000);
			// saleType -1 gives 3 entries and 2 or 7 give 4; paintMenu gets a 1-based index. Any
			// other saleType draws nothing.
			switch(saleType){
				case -1:
					maxMenuIndex = 3;
					paintMenu(mg,curMenuIndex + 1,configX + 3,configY,1,curMenuIndex == 0);
					break;
				case 2:
				case 7:
					maxMenuIndex = 4;
					paintMenu(mg,curMenuIndex + 1,configX + 3,configY,1,curMenuIndex == 0);
					break;
				default:
					break;
			}
		}
	}
	/**
	 * popImge is cleared for every saleType, even one that then does nothing. Only 2 (weapons) and
	 * 7 (medicine) pass a list on, with maiormai as given.
	 */
	public void setMaimai(int maiormai){
		MangeState.mangeState.myAppData.popImge = null;
		switch(saleType){
			case 2:
				MangeState.mangeState.myAppData.setMaimai(myCurNpc.weaponVec, maiormai,saleType);
				break;
			case 7:
				MangeState.mangeState.myAppData.setMaimai(myCurNpc.medicVec,maiormai,saleType);
				break;
		}
	}
	/**
	 * A 16-step cycle of offsets from -2 to 2 that sum to 0, so a full cycle ends where it began.
	 */
	int[] num7Move = new int[]{0,0,1,1,2,2,1,1,0,0,-1,-1,-2,-2,-1,-1};//对七个人物行走时增减的不同值
	int num7MoveId;
	Image dituImage;
	int dituWidth;
	int dituHeight;
	Image[] zwImage;
	boolean isTuichu;
	int zw1;
}
