package unnamed;

import java.util.Vector;

import J2ME.Renderable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class CreditsScreen implements Renderable {
    /**
     * The "~" characters are the separator handed to wrapText in the constructor.
     */
    private String creditsText = "<游戏名称>~封魔神印-战歌~~<开发商>~示例游戏工作室~~<客服电话>~000-00000000~~<公司网站>~www.studio.example~~<客服邮箱>~support@studio.example";
    private Vector lines;
    /**
     * Y of the first line in screen pixels.
     */
    private int scrollY = 50;
    /**
     * 0 moves the text up 2 px per update, 1 moves it up 4 px, and 2 moves it down 3 px; key 1000
     * restores 0.
     */
    private int scrollDirection;

    public CreditsScreen() {
        this.lines = ResourceLoader.wrapText(this.creditsText, TextMetrics.font, 280, "~");
    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            // Scene 0 goes to scene 3 and scene 1 goes to scene 7; the second test reads
            // sceneIndex again after any setScene call.
            case -7:
                if (Game.current.sceneIndex == 0) {
                    Game.current.setScene(3);
                }
                if (Game.current.sceneIndex == 1) {
                    Game.current.setScene(7);
                    return;
                }
                return;
            case -6:
                return;
            case -2:
            case 98:
                this.scrollDirection = 1;
                return;
            case -1:
            case 116:
                this.scrollDirection = 2;
                return;
            case 1000:
                this.scrollDirection = 0;
                return;
            default:
                return;
        }
    }

    public final void update() {
        Game.current.world.update();
        if (this.scrollDirection == 0 || this.scrollDirection == 1) {
            this.scrollY -= (this.scrollDirection << 1) + 2;
            // The text block is lines times (lineHeight + 2) tall, so this holds while scrollY +
            // height >= 0; for example 10 lines at lineHeight 14 give 160, and the block restarts
            // at the bottom once scrollY reaches -161.
            if ((this.scrollY + 21) + (this.lines.size() * (TextMetrics.lineHeight + 2)) >= 21) {
                return;
            }
            this.scrollY = 240;
            return;
        }
        this.scrollY += 3;
        if (this.scrollY > 240) {
            // Downward scrolling restarts the block one full block height above the top edge.
            this.scrollY = -(this.lines.size() * (TextMetrics.lineHeight + 2));
        }
    }

    public final void paint(Graphics g) {
        Game.current.world.drawBackground(g);
        g.setClip(0, 0, 320, 240);
        Game.current.world.drawForeground(g);
        g.setColor(16777215);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        for (int i = 0; i < this.lines.size(); i++) {
            // Anchor 20 is TOP|LEFT, so each line's top-left corner sits at x 20.
            g.drawString((String) this.lines.elementAt(i), 20, this.scrollY + (i * (TextMetrics.lineHeight + 2)), 20);
        }
        Game.current.world.drawOverlay(g, -1, 1, true, 14);
    }
}
