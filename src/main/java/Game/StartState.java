/*
 * Each frame, showResultToUser advances the fade through update, clears the screen and then draws
 * either text alone (gunId 0) or a picture with text (gunId 1), followed by a blinking skip
 * prompt. drawMyString types, holds and fades each page, then increments strPbId and calls press,
 * which starts a fade at chosen pages. drawHei, temp, temp1 and alf hold the fade state that
 * update changes and drawHei paints from the one-row rgb buffer.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Intro sequence. strPb pages are typed out line by line, and a black fade runs between pictures.
 * It ends on the menu (MENU_STATE).
 */
public class StartState implements State {
	 Image gunImage;
	 int gunId;
public void pointerPressed(int x, int y){ 
}
public void pointerReleased(int x, int y){
}
	public StartState(){
	    MangeState.mangeState.ps.setCurMusicId(PlaySound.ZIMUSOUND);
		if(MangeState.mangeState.isSound)
			MangeState.mangeState.ps.playMusic();
		
	}
	/**
	 * At page 3 it switches to picture mode: temp 31 skips the darkening, so the screen starts
	 * fully black, the first picture loads at once, and only the hold and lightening run. Pages 5,
	 * 6, 8, 11, 13 and 15 run a full darkening, and update then loads their picture while the
	 * screen is covered.
	 */
	public boolean press(){
		boolean flag = false;
		if(strPbId==3){
		   ziCurId = 0;
		   v = null;
		   gunId = 1;
		   pangbaiY = 200;
		   loadGunImage();
		   temp = 31;
		   drawHei = true;
		   alf = 0xff000000;
		    rgb = new int[MyPam.SCREEN_WIDTH];
			for(int i = 0;i < MyPam.SCREEN_WIDTH;i++){
				rgb[i] = alf;
			}
			flag = true;
		}
		
		else if(strPbId==5||strPbId==6||strPbId==8||strPbId==11||strPbId==13||strPbId==15){
			ziCurId = 0;
			   v = null;
			   drawHei = true;
			   flag = true;
		}
		
		return flag;
	}
	public void handUserInput( int keyCode ){ 
	       // Skipping is only accepted while no fade is running. updateId 1 makes the fade finish
	       // by going to the menu.
	       if(keyCode == MyPam.PHONE_SOFT2&&!drawHei){
	    	  time = 80;
	    	  gunId = 1;
	    	  strPbId = 15;
	    	  updateId = 1;
	    	    // Alpha starts at 0; update adds 0x0f on each of 16 steps, reaching 0xf0 before
	    	    // the menu is set.
	    	    alf = 0x00ffffff;
	    	   drawHei = true;
	    	   
	       }
	}
	int updateId = 0;
	int time ;
	
	public void handStateLogic(){
	   
	}
	int tiaoguoId;
	public void showResultToUser( Graphics g ){
		update(updateId);
		
		g.setColor(0);
		g.fillRect(0 ,0 ,MyPam.SCREEN_WIDTH ,MyPam.SCREEN_HEIGHT);
		 switch(gunId){
		   case 0:
			  drawMyString(g,50);
			   drawHei(g);
			   break;
		   case 1:
			   if(gunImage!=null)
			    g.drawImage(gunImage, MyPam.SCREEN_WIDTH/2, 140,MyPam.CENTER);
			   drawHei(g);
			    // No text is drawn while a fade covers the screen. After the last page the picture
			    // stays until time reaches 80.
			    if(!drawHei){
			    	if(strPbId==15){
			    		time++;
			    		if(time==80){

			    			updateId = 1;
					    	   alf = 0x00ffffff;
					    	    drawHei = true;
			    		}
			    	}
			    	else
			        drawMyString(g,240);
			    } break;
	   }
		 if(updateId==0){
			 tiaoguoId++;
			 // The prompt is visible for 15 of every 30 frames. The 33x20 clip at (207,300), with
			 // the image placed at y 120, shows only its rows 180..199.
			 if(tiaoguoId%30<15){
				 g.setClip(207, 300,33,20);
				 g.drawImage(MangeState.mangeState.myAppData.command, 207, 120,MyPam.LEFTTOP);
			 }
		 }
		
	}
   int tuId = 1;
   int[] gunID  = {0,14164,27240,42258,56531,66843,79516,0};
   Vector v;
   public void loadGunImage(){
	      try{
	       // tuId advances only after a successful read, so successive loads use gunID entries 0,
	       // 1, 2 and so on.
	       gunImage = Unit1.readImage("/data/cg.bin", gunID[tuId-1]);
	       tuId++;
	      }catch(Exception e){
	      }
	}
	public void hideNotify()  {}
	
	int pangbaiY = 140;
	int strPbId;
	String[] strPb = {"20年前......",
					  "卡塞特帝国在沙加斯特大陆一个古老的遗迹中......",
					  "发现了一把古老的纹章之剑......",
					  "经过卡塞特帝国的巫师鉴定得知，此剑里似乎蕴涵着不可思议的力量......",
					  "在国王的好奇心下，他令巫师们念动咒语解开了纹章之剑的封印......",
					  "然而释放出的不仅是巨大的力量还有封印在剑中的深渊魔王......",
					  "从此整个沙加斯特大陆被恐怖和死亡所统治......",
					  "脆弱的人类不堪一击，防线一次次的被攻破......",
					  "人类即将灭亡的最后一战中，白银骑士德克......",
					  "趁着深渊魔王大意之时，将利剑刺进了深渊魔王的脆弱点，魔王手中的纹章之剑掉了下来......",
					  "德克举起纹章之剑向魔王狠狠刺去，魔王再一次被封印纹章之剑中，地狱军团从此消失......",
					  "沙加斯特大陆恢复了和平，但这个代价十分惨重，城市几乎被毁，死亡不计其数......",
					  "这一战役被后人称为末日之战......",
					  "战争结束后，大法师们将纹章之剑带到末日山谷中的卡塞神殿中，永远的封印起来......",
					  "任何人不得再去接近这把魔鬼之剑......"};
	/**
	 * The hold after the last line is fully typed is this value plus 30 frames, so page 0 holds
	 * for 60 frames.
	 */
	int []tingliuTime = new int[]{30,50,45,130,120,110,100,100,100,150,150,150,80,150,80};
	public void drawMyString(Graphics mg,int y1){
		// The first call only splits the page and sizes the arrays; drawing starts on the next
		// frame.
		if(v==null){
	      v=Unit1.getSubsection(strPb[strPbId], MyPam.font, 180, "~");
		  rgbC = new int[v.size()][3];
		  ziLen = new int[v.size()];
		  // From page 3 onward the current line starts at the last line, so the loop below shows
		  // all lines in full instead of typing them.
		  if(strPbId>2){//所有行同时显示
			  ziCurId = v.size()-1;
		  }
		}
		else{
		    // Fading out lowers each lit line by 5 per frame until the current line reaches 0;
		    // from 250 that takes 50 frames, after which the next page begins.
		    if(isZiRate){
		    	 if(rgbC[ziCurId][0]>0){
		    		 for(int m = 0;m<v.size();m++){
		    			 if(rgbC[m][0]>0){
		    			 rgbC[m][0]-=5;
		    			 rgbC[m][1]-=5;
		    			 rgbC[m][2]-=5;
		    			 }
		    		 }
		    	 }
		    	 else{
		    		 isZiRate = false;
		    		 if(ziCurId>=v.size()-1){
		    			 v = null;
		     			 ziCurId = 0;
		     			 strPbId++;
		     			 press();
		     			 return;
		    		 }
		    		 ++ziCurId;
		    	 }
		    }
		    else{
		    // Each revealed line brightens all three channels by 5 per frame, up to 250.
		    for(int m = 0;m<=ziCurId;m++){
			       if(rgbC[m][0]<250){
			       rgbC[m][0]+=5;
			       rgbC[m][1]+=5;
		           rgbC[m][2]+=5;
			       }
    		 }
		    }
		for(int i = 0;i<=ziCurId;i++){
			String str = (String)v.elementAt(i);
			if(strPbId>2){
				ziLen[ziCurId] = str.length();
			}
			mg.setColor(rgbC[i][0], rgbC[i][1], rgbC[i][2]);
			if(i==ziCurId){
		    // Only the current line is cut to ziLen characters. ziRate resets each frame, so one
		    // character is added per frame. Multi-line pages start at x 30, and a single line is
		    // centred.
		    mg.drawString(str.substring(0, ziLen[i]), v.size()>1?30:(MyPam.SCREEN_WIDTH-MyPam.font.stringWidth(str))/2, pangbaiY+MyPam.fontHeight*i, MyPam.LEFTTOP);
		    if(ziLen[ziCurId]<str.length()){
		      ziRate++;
		     if(ziRate>=1){
		     ziLen[ziCurId]++;
		     ziRate = 0;}
		    }
		    else{
		    	if(ziCurId<v.size()-1){
				ziCurId++;
		    	}
		    	else{
		    		ziTingliu++;
		    		if(ziTingliu>=tingliuTime[strPbId]+30){
		    			ziTingliu = 0;
		    			isZiRate = true;
		    		}
		    	}
		    }
		}
		else{
		mg.drawString(str, v.size()>1?30:(MyPam.SCREEN_WIDTH-MyPam.font.stringWidth(str))/2, pangbaiY+MyPam.fontHeight*i, MyPam.LEFTTOP);
		}
		}
		}
	}
	int[][] rgbC;
	int ziLen[];   //每行已显示的字数
	int ziCurId;   //当前执行到第几行
	int ziRate;    //字符输出写入的速度
	int ziTingliu;
	boolean isZiRate;
	boolean  drawHei;
	int alf = 0xff000000;
	int temp;
	int temp1;
	int[] rgb;
	   /**
	    * While drawHei is set, the fade runs in three phases. With temp1 0, alpha rises by 0x0f as
	    * temp counts 0..30 in steps of 2. temp then parks at 31 while temp1 counts to 30. Finally
	    * temp restarts at 0 and, because temp1 is nonzero, alpha falls until temp hits 30.
	    */
	   public void update(int id){
	    if(drawHei){
	      if(temp<31){
	        if(temp1==0){
	    	    alf+= 0xf<<24;
	        if(temp==30){
	    	   // With id 0 the cover is forced to opaque black and the next picture loads while
	    	   // the screen is hidden; with id 1 the menu is set instead.
	    	   if(id==0){
	    		   alf = 0xff000000;
	    		   if(strPbId==5||strPbId==6||strPbId==8||strPbId==11||strPbId==13||strPbId==15){
	    			    pangbaiY = 200;
	    			    loadGunImage();
	    		   }
	    	   }
	           else if(id==1){
	        		 MangeState.mangeState.setState(MangeState.MENU_STATE);
	               }
	           }
	        }
	        else{
	         // Sixteen steps down from 0xff leave alpha 0x0f, which is also where the next
	         // darkening starts.
	         alf -= 0xf<<24;
	         if(temp==30){
	           drawHei = false;
	           temp = 0;
	           temp1 = 0;
	           rgb = null;
	          }
	        }
	        temp+=2;
	        if(temp>31)temp = 31;
	        // A new buffer is all zeros and fully transparent for one frame; later steps copy alf
	        // into every pixel.
	        if(rgb==null){
	        rgb = new int[MyPam.SCREEN_WIDTH];}
	        else{
	        for(int i = 0;i < MyPam.SCREEN_WIDTH;i++){
	    		rgb[i] = alf;
	    	 }
	        }
	    }
	  else if(temp==31){
	   if(temp1<30){
		   temp1+=2;
	   }
	   else
	      temp = 0;
	  }
	 }
	    else{
	    	rgb = null;
	        temp = 0;
	        temp1 = 0;
	    }
	    }
	public void drawHei(Graphics mg){
		if(drawHei){
		    if(rgb==null){
				rgb = new int[MyPam.SCREEN_WIDTH];
			}
			 // The one-row buffer is drawn on every screen row with alpha enabled, so a single row
			 // covers the whole screen.
			 for(int i = 0;i < MyPam.SCREEN_HEIGHT;i++){
	    		mg.drawRGB(rgb, 0, MyPam.SCREEN_WIDTH, 0, i, MyPam.SCREEN_WIDTH, 1, true);	
	    	 }
	        
		}
	}
}
