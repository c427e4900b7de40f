/*
 * Holds shared constants: frame timing, key codes, the 240x320 screen size, the tile size,
 * Graphics anchor combinations, and the small system font with its height.
 */
package Game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MyPam {

	public static int TIME_PER_S=40;					//流逝一帧的时间

	public static final int TIME_LOGO_S=1000;		//LOGO出现的时间
	
	/**
	 * Soft keys and arrow keys use negative codes, while the number, star and pound keys use their
	 * character codes ('0' is 48, '*' is 42, '#' is 35).
	 */
	public final static int PHONE_UP=-1;
	public final static int PHONE_DOWN=-2;
	public final static int PHONE_LEFT=-3;
	public final static int PHONE_RIGHT=-4;
	public final static int PHONE_FIRE=-5;//游戏中的开火键也可以做为菜单的确定键
	public static final int PHONE_SOFT1 = -6;
	public static final int PHONE_SOFT2 = -7;
	public static final int PHONE_EXIT = -11;
	public static final int PHONE_MENU = -10;
	
	public final static int PHONE_NUM0=48;
	public final static int PHONE_NUM1=49;
	public final static int PHONE_NUM2=50;
	public final static int PHONE_NUM3=51;
	public final static int PHONE_NUM4=52;
	public final static int PHONE_NUM5=53;
	public final static int PHONE_NUM6=54;
	public final static int PHONE_NUM7=55;
	public final static int PHONE_NUM8=56;
	public final static int PHONE_NUM9=57;
	public final static int PHONE_POUND=35;
	public final static int PHONE_STAR=42;
	
	/**
	 * A synthetic code outside both key ranges; OptionState treats it as a key release.
	 */
	public static final int CONFIG_KEY_RELESED = 1000;
	
	public static final int PHONE_NUM100 = 1001;
	
	public static final short SCREEN_WIDTH = 240;//屏幕宽
	
	public static final short SCREEN_HEIGHT = 320;//屏幕高
	
	public static final int tileWidth = 24;
	
	public static final int tileHeight = 24;
	

	
	/**
	 * Each anchor ORs one vertical and one horizontal Graphics flag for drawImage.
	 */
	public final static int LEFTTOP=Graphics.TOP|Graphics.LEFT;
	public final static int RIGHTTOP=Graphics.TOP|Graphics.RIGHT;
	public final static int CENTERTOP=Graphics.TOP|Graphics.HCENTER;
	public final static int CENTER=Graphics.VCENTER|Graphics.HCENTER;
	public final static int LEFTBOTTOM=Graphics.BOTTOM|Graphics.LEFT;
	public final static int RIGHTBOTTOM=Graphics.BOTTOM|Graphics.RIGHT;	
	
	public static final Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Measured once, at class load, from the font above.
	 */
	public static  int fontHeight=font.getHeight();
	
	public static final int CONFIG_TYPE_SPXEND = 0;
}
