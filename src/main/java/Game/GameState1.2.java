package Game;

import J2ME.State;
import RPG.Map;

import SpriteX.SpriteX_2;
import javax.microedition.lcdui.Image;

/**
 * Game state holding the current level number, the loaded map, and the tile and scene-object
 * images that loadTile1 swaps in when the level or map changes.
 */
public class GameState1 implements State{
	/**
	 * Static, so the level number is shared by every instance and outlives any single GameState1
	 * object.
	 */
	public static int curLevelNo=0;//当前关卡号
	Image ludeng;//路灯
	SpriteX_2 penquan;//喷泉
	/**
	 * Only ever set to true in this file, right after setImage has installed a replacement tile
	 * image; nothing here sets it back to false.
	 */
	boolean changeTile;
	public Map map;
	/**
	 * Per-map table of scene-object pictures. The same file sits at different indices in different
	 * maps (chuanghu is slot 0 in most rooms but slot 1 in level 2 map 2 and level 3 map 1), so
	 * each branch's order stands on its own and cannot be turned into one shared table.
	 */
	Image[] wholeImage;
	
	//按当前关卡和地图载入图块与场景物件图片，载入失败时忽略
	public void loadTile1(){
		// The street lamp and fountain are dropped first, so a map without them, or one whose load
		// fails, never keeps the previous map's objects. wholeImage and changeTile are not
		// cleared, so levels 0 and 1, levels 4 to 6, and any map number with no branch below keep
		// the previous values.
		ludeng=null; 
		// removeAllSpx is static and is only called when a fountain sprite exists, so maps without
		// one skip it.
		if(penquan!=null){
			SpriteX_2.removeAllSpx();
			penquan=null;;
		}
		// Level 0 never reads map, so map may still be null here; every other level dereferences
		// map.mapNo.
		if(curLevelNo==0){
			readXiaoditu(0,0); 
		}else if(curLevelNo==1){
			// This call and the one for level 0 sit outside any try block, so an exception from
			// readXiaoditu reaches the caller, unlike the loads for levels 2 and above.
			readXiaoditu(1,map.mapNo);
		}else if(curLevelNo==2){
			// Any Exception is caught silently below, a missing resource or a null map included.
			// Each new array is assigned to wholeImage before its images load, so a failure
			// partway leaves the new array with its later slots null instead of restoring the
			// previous one.
			try{
			if(map.mapNo==0){
				readXiaoditu(2,0);
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/all/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l2/minfang.png");
				// Slot 2 shares the Image object of slot 1 rather than loading minfang.png a
				// second time.
				wholeImage[2]=wholeImage[1];
				wholeImage[3]=Image.createImage("/map/l2/baitan.png");
				wholeImage[4]=Image.createImage("/map/l2/tiejiangpu.png");
				wholeImage[5]=Image.createImage("/map/all/lubiao.png");//路标
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/tong.png");
				wholeImage[8]=Image.createImage("/map/l2/xiaotuiche.png");
				wholeImage[9]=Image.createImage("/map/all/qiao.png");
				wholeImage[10]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[11]=Image.createImage("/map/l2/chazi.png");
			}else if(map.mapNo==1){
				readXiaoditu(2,1);
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/all/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l2/minfang.png");
				wholeImage[2]=Image.createImage("/map/l2/minfang2.png");
				wholeImage[3]=Image.createImage("/map/l2/liangyijia.png");
				wholeImage[4]=Image.createImage("/map/all/lubiao.png");//路标
				wholeImage[5]=Image.createImage("/map/all/qiao3.png");
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[8]=Image.createImage("/map/l2/chazi.png");
				wholeImage[9]=Image.createImage("/map/l2/chanzi.png");
				wholeImage[10]=Image.createImage("/map/l2/xiangzi.png");
				wholeImage[11]=Image.createImage("/map/l2/fenmu.png");
			}else{
				// Reached only for mapNo other than 0 and 1; this check drops negative numbers.
				// For mapNo above 7 the tile image is still replaced and changeTile set, but
				// wholeImage keeps its previous array.
				if(map.mapNo>=2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					// setImage runs before changeTile is set, so if fangwunei.png fails to load,
					// neither happens and the old tile stays in place.
					setImage(img);
					changeTile=true;
					if(map.mapNo==2){
						wholeImage=new Image[7];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==3){
						wholeImage=new Image[9];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/shugui.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==4){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==5){
						wholeImage=new Image[9];
						wholeImage[0]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/shugui.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==6){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==7){
						wholeImage=new Image[6];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
						wholeImage[5]=Image.createImage("/map/l2/shugui.png");
					}
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==3){
			try{
			if(map.mapNo==0){
				readXiaoditu(3,0);
				// The lamp and fountain load before the array is allocated; if either throws,
				// wholeImage still holds the previous map's array while ludeng or penquan may
				// already be set.
				ludeng=Image.createImage("/map/l3/ludeng.png"); 
				penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/l3/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l3/minju1.png");//民居1
				// Slot 3 must be loaded before slot 2 copies it; swapping these two lines would
				// leave slot 2 null.
				wholeImage[3]=Image.createImage("/map/l3/minju3.png");//民居3
				wholeImage[2]=wholeImage[3];
				wholeImage[4]=Image.createImage("/map/l3/wuqidian.png");//武器店
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
				wholeImage[8]=Image.createImage("/map/l2/xiangzi.png");
				wholeImage[9]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[10]=Image.createImage("/map/l2/huapen.png");
				wholeImage[11]=Image.createImage("/map/l2/xiaotuiche.png");
			}else{
				// Covers every mapNo from 1 up. Numbers with no branch below, 8 and above, get the
				// indoor tile and changeTile but keep the previous wholeImage.
				if(map.mapNo>=1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					if(map.mapNo==1){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==4){
						wholeImage=new Image[12];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/shugui.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/xiangzi.png");
						wholeImage[4]=Image.createImage("/map/l2/huapen.png");
						wholeImage[5]=Image.createImage("/map/l3/jiuzhuo.png");
						wholeImage[6]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[8]=Image.createImage("/map/l3/daojudian2.png");
						wholeImage[9]=Image.createImage("/map/l3/daojudian1.png");
						wholeImage[10]=Image.createImage("/map/l2/ditan.png");
						wholeImage[11]=Image.createImage("/map/l3/bandeng.png");
					}
					else if(map.mapNo==5){
						wholeImage=new Image[8];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
						wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
						wholeImage[4]=Image.createImage("/map/l2/shugui.png");
						wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[6]=Image.createImage("/map/l2/huapen.png");
						wholeImage[7]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==6){
						wholeImage=new Image[10];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
						wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
						wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[4]=Image.createImage("/map/l2/chazi.png");
						wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
						wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
						wholeImage[7]=Image.createImage("/map/l2/huapen.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
						wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
					}
					else if(map.mapNo==7){
						wholeImage=new Image[6];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
						wholeImage[5]=Image.createImage("/map/l2/shugui.png");
					}
					else if(map.mapNo==2){
						wholeImage=new Image[8];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/shugui.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/huapen.png");
						wholeImage[5]=Image.createImage("/map/l2/ditan.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
					}
					else if(map.mapNo==3){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==7){
			try{
			if(map.mapNo==0){
				readXiaoditu(7,0);
				 // The outdoor maps of levels 7 and 8 reuse the level 3 fountain sprite but take
				 // the street lamp from the l7 folder.
				 penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				ludeng=Image.createImage("/map/l7/ludeng.png");
				wholeImage=new Image[13];
				wholeImage[0]=Image.createImage("/map/l7/chengbao.png");
				wholeImage[1]=Image.createImage("/map/l3/minju3.png");//民居3
				wholeImage[2]=Image.createImage("/map/l3/shu.png");
				wholeImage[3]=Image.createImage("/map/l7/lg1.png");
				wholeImage[4]=Image.createImage("/map/l7/lg2.png");
				wholeImage[5]=Image.createImage("/map/l7/guajia.png");
				wholeImage[6]=Image.createImage("/map/l2/jiutong.png");
				wholeImage[7]=Image.createImage("/map/l2/huapen.png");
				wholeImage[8]=Image.createImage("/map/l2/xiaotuiche.png");
				wholeImage[9]=Image.createImage("/map/l7/xiangpian.png");
				wholeImage[10]=Image.createImage("/map/l7/gaoshipai.png");
				wholeImage[11]=Image.createImage("/map/l7/louti.png");
				wholeImage[12]=Image.createImage("/map/l7/men.png");
			}else{
				// Level 7 rooms 1 and 2 use the fangwunei tile, rooms 3 to 10 the tile from
				// level7/tile, and room 11 qiepian.png. A mapNo with no branch leaves the tile,
				// changeTile and wholeImage as they were.
				if(map.mapNo==2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[4]=Image.createImage("/map/l2/shugui.png");
					wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/ditan.png");
				}
				else if(map.mapNo==1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l2/chazi.png");
					wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
					wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
				}
				else if(map.mapNo==3){
					Image img= Image.createImage("/map/level7/tile/tile1.png");

					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[1]=Image.createImage("/map/l7/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/chuang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l2/huapen.png");
					wholeImage[6]=Image.createImage("/map/l7/shafa.png");
					wholeImage[7]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==4){
					Image img= Image.createImage("/map/level7/tile/tile1.png");

					setImage(img);
					changeTile=true;
					wholeImage=new Image[9];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l7/men.png");
					wholeImage[2]=Image.createImage("/map/l7/guajia.png");
					wholeImage[4]=Image.createImage("/map/l7/shafa.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[8]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==5){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[2]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l7/shafa.png");
					wholeImage[4]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==6){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l7/guajia.png");
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/louti.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l7/shafa.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==7){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
				}
				else if(map.mapNo==8){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l7/guajia.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l7/shugui.png");
					wholeImage[3]=Image.createImage("/map/l7/shafa.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
				}
				else if(map.mapNo==9){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l7/louti.png");
					wholeImage[1]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[2]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[3]=Image.createImage("/map/l7/shugui.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[6]=Image.createImage("/map/l7/shafa.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/chuang.png");
					wholeImage[9]=Image.createImage("/map/l7/guajia.png");
				}
				else if(map.mapNo==10){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
				}
				else if(map.mapNo==11){
					Image img=Image.createImage("/map/l7/qiepian.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[7];
					wholeImage[0]=Image.createImage("/map/l7/bd.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l3/jiuzhuo.png");
					wholeImage[4]=Image.createImage("/map/l7/chuang.png");
					wholeImage[5]=Image.createImage("/map/l7/jianyumen.png");
					wholeImage[6]=Image.createImage("/map/l7/kaimen.png");
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==8){
			try{
			if(map.mapNo==0){
				readXiaoditu(8,0);
				 penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				ludeng=Image.createImage("/map/l7/ludeng.png");
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/l3/minju3.png");
				wholeImage[1]=Image.createImage("/map/l7/chengbao.png");//城堡
				wholeImage[2]=Image.createImage("/map/l3/shu.png");
				wholeImage[3]=Image.createImage("/map/l2/xiaotuiche.png");
			}else{
				// Level 8 rooms 1 to 7 use the fangwunei tile and room 8 the level7 tile; other
				// numbers leave tile, changeTile and wholeImage untouched.
				if(map.mapNo==1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
					wholeImage[5]=Image.createImage("/map/l2/jiutong.png");
				}
				else if(map.mapNo==2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[7];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
					wholeImage[5]=Image.createImage("/map/l2/ditan.png");
					wholeImage[6]=Image.createImage("/map/l2/muxiang.png");
				}
				else if(map.mapNo==3){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[12];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[3]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[4]=Image.createImage("/map/l2/huapen.png");
					wholeImage[5]=Image.createImage("/map/l3/jiuzhuo.png");
					wholeImage[6]=Image.createImage("/map/l2/guaqiang.png");
					wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[8]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[9]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[10]=Image.createImage("/map/l2/ditan.png");
					wholeImage[11]=Image.createImage("/map/l3/bandeng.png");
				}
				else if(map.mapNo==4){

					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[4]=Image.createImage("/map/l2/shugui.png");
					wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/ditan.png");
					
				}
				else if(map.mapNo==5){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/louti.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/shugui.png");
					wholeImage[3]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[4]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[5]=Image.createImage("/map/l2/ditan.png");
					wholeImage[6]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
				}
				else if(map.mapNo==6){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/chuang.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/ditan.png");
				}
				else if(map.mapNo==7){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l2/chazi.png");
					wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
					wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
				}
				else if(map.mapNo==8){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l7/shafa.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/chuang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[4]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[5]=Image.createImage("/map/l7/shugui.png");
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==9){
			try{
				// Maps 0, 2 and 4 use the fangwunei tile, every other mapNo the level7 tile,
				// including numbers above 6 that have no wholeImage branch and so keep the
				// previous array.
				if(map.mapNo==0 || map.mapNo==2 || map.mapNo==4){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
				}else{
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
				}
				// Set for every map of level 9. In levels 2, 3, 7 and 8 the outdoor maps (map 0,
				// and map 1 in level 2) leave it as it was.
				changeTile=true;
				if(map.mapNo==0){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/tong.png");
					wholeImage[2]=Image.createImage("/map/l2/shengzi.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/louti.png");
					wholeImage[5]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==1){
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[6]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[7]=Image.createImage("/map/l7/xiangpian.png");
				}
				else if(map.mapNo==2){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/louti.png");
					wholeImage[3]=Image.createImage("/map/l2/guaqiang.png");
					wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					wholeImage[5]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==3){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
				}
				else if(map.mapNo==4){
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[1]=Image.createImage("/map/l2/louti.png");
					wholeImage[2]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l2/ditan.png");
					wholeImage[4]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==5){
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");

				}
				else if(map.mapNo==6){
					wholeImage=new Image[4];
					wholeImage[1]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
				
				}
			}catch(Exception e){
				
			}
		}
	}//loadTile1
	
}
