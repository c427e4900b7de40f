/*
 * Moves one raindrop as a slanted line down and to the left on each logic tick. Once the drop
 * passes its random ground height, it leaves a short splash at that point and respawns above the
 * screen. drawRain draws the line first and then the splash.
 */
package Game;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class Rain {
    /*
     *!只定义了一个长度，没有使用分段线段
     */
	/*
    *!雨线段的长度  
    */
    private byte Changdu = 8;

    /*
     *!雨线段的角度
     */
    private byte Jiaodu = 10;

	/*
     *!雨飘移的速度
     */
    private byte Speed;

    /*
     *雨滴落地的高度
     */
    private int Height;
    /*
     *雨线段的开始坐标点
     */
    private int X;
    private int Y;
    /*
     *!记录溅射的坐标临时的X,Y,
     */
    private boolean Jianshe = false;
    private byte jiansheIndex = 0;
    private int jiansheX;
    private int jiansheY;
    /*
     * 雨线段的颜色
     */
    public int RGB = 0xffff00;

    /**
     * 构造器，初始化
     */
    public Rain() {
        initRain();
    }
	Random  rand=new Random();

	public int yuID;


	public void initRain() {
		// The unsigned shift makes the value non-negative before %, so X falls in -120..439 and Y
		// in -100..-1, above the top edge.
		X =((rand.nextInt()>>>1)%560) - 120;

		Y =((rand.nextInt()>>>1)%100)-100;

		int m=(rand.nextInt()>>>1)%60;
		// Ground height is 320..379, and the same m picks the speed: m 0..19 gives 16, 20..39
		// gives 18, 40..59 gives 20.
		Height = 320+m;
		if(m<20)
		{
			Speed = 16;
		}
		else if(m<40)
		{
			Speed = 18;
		}
		else if(m<60)
		{
			Speed = 20;
		}
    }

    /*
     *  !设置雨的颜色
     */
    public void setRGB(int rgb) {
        this.RGB = rgb;
    }

    /**
     * 在当前雨滴位置开启溅射
     */
    private void jiansheOpen() {
        Jianshe = true;
        jiansheX = X;
        jiansheY = Y;
    }

    public void init(int id) {
    }

    /**
     * 雨飘移的逻辑
     */
    public void rainLogic() {
        // At Speed 20 the drop moves 20 left and 40 down per tick.
        X -= Speed*1;
        Y += Speed*2;

        // The splash shows frames 0, 1, 2 and an empty frame 3, then stops.
        if (Jianshe) {
            jiansheIndex++;
            if (jiansheIndex > 3) {
                jiansheIndex = 0;
                Jianshe = false;
            }
        }
        // The splash opens before initRain so that it keeps the landing point, not the new spawn
        // point.
        if (Y >Height) {
            jiansheOpen();
            initRain();
        }
    }

    public void drawRain(Graphics g) {
        drawRainLine(g, X, Y);
        // No colour is set for the splash, so it uses the RGB that drawRainLine has just set; this
        // call must stay second.
        darwJianShe(g, jiansheX, jiansheY);
    }

    /**
     * 画雨线段
     *
     * @param g
     */
    private void drawRainLine(Graphics g, int x, int y) {
        g.setColor(RGB);

        //!下面是斜向画法
        g.drawLine(
                x, y,
                x - 3, y + 8);
    }

    /**
     * 绘制溅射
     *
     * @param x
     * @param y
     */
    private void darwJianShe(Graphics g, int x, int y) {
        if (Jianshe) {
            switch (jiansheIndex) {
                case 0:
                    g.fillRect(x, y, 2, 2);
                    break;
                case 1:
                    g.fillRect(x - 1, y - 1, 1, 1);
                    g.fillRect(x + 2, y - 1, 1, 1);
                    g.fillRect(x - 1, y - 3, 1, 1);
                    g.fillRect(x + 2, y - 3, 1, 1);
                    break;
                case 2:
                    g.fillRect(x - 2, y - 3, 1, 1);
                    g.fillRect(x + 3, y - 3, 1, 1);
                    g.fillRect(x - 3, y + 1, 1, 1);
                    g.fillRect(x + 4, y + 1, 1, 1);
                    break;
            }
        }
    }
}
