/*
 * Shows a seven-topic help list that slides in over the game, with a detail panel that opens under
 * the third row to show two wrapped lines of the selected topic's description. handleKey only sets
 * flags and counters; paint both draws and advances every animation: slide in or out, panel
 * expansion, row stepping and arrow bounce. When the closing slide ends, paint switches scene
 * based on sceneIndex.
 */
package unnamed;

import java.util.Vector;

import J2ME.Renderable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpScreen implements Renderable {
    /**
     * Added to every list Y after subtracting 240, so 0 puts the list a full screen above view and
     * 240 puts it in place.
     */
    private int slideOffset;
    private boolean open;
    /**
     * Set when key -7 arrives with the panel shut; paint then slides the list out and changes
     * scene.
     */
    private boolean closing;
    private String[] titles = {"基本操作说明", "角色状态说明", "武器装备说明", "物品使用说明", "必杀技说明", "领悟说明", "任务说明"};
    private String[] descriptions = {"方向键上（或数字键2）：人物向上移动/菜单指令向上移动；~方向键下（或数字键8）：人物向下移动/菜单指令向下移动；~方向键左（或数字键4）：人物向左移动/菜单指令向左移动；~方向键右（或数字键6）：人物向右移动/菜单指令向右移动；~左软键（或数字键5）：确定键~右软键：取消/返回", "游戏中点击右软键可以调出菜单，选择角色状态菜单查看角色当前等级，经验值，生命值，魔力值，攻击力，防御力以及当前技能值和金钱数。", "游戏中点击右软键可以调出菜单，选择装备菜单可以查看或更换当前武器装备。高级武器装备需要领悟相应的技能才可以装备。", "游戏中点击右软键可以调出菜单，选择道具菜单后可进行道具的使用和丢弃操作。", "游戏中点击右软键可以调出菜单，选择必杀技菜单后可进行必杀技与魔法的使用和查看操作。必杀技可在领悟菜单中习得。", "游戏中点击右软键调出菜单后，选择领悟菜单可进入。玩家需要有足够的技能值才能习得相应的技能。只有先习得当前的技能才能解开临近的技能。", "游戏中点击右软键调出菜单，选择任务信息菜单，可以查看当前主线和支线任务的信息。"};
    /**
     * Topic shown in the top row; row r shows icon (r + selected) % 7, so the highlighted third
     * row shows selected + 2.
     */
    private int selected;
    /**
     * First wrapped description line shown; two lines show at a time.
     */
    private int scrollIndex;
    /**
     * Null makes paint re-wrap the selected description once the panel is fully open.
     */
    private Vector wrappedLines;
    private int visibleRows = 5;
    /**
     * Extra Y that pushes rows after the third down to open space for the description; animates
     * between 0 and targetOffset.
     */
    private int detailOffset;
    /**
     * Key input sets only 1 or -1; paint adds 21 in that same frame, so each key press moves
     * selected by exactly one topic.
     */
    private int scrollVelocity;
    /**
     * Pixel offsets for the arrow bob, one entry per painted frame.
     */
    private int[] bounceTable = {0, 0, 1, 1, 2, 2, 1, 1};
    private int bounceIndex;
    private int baseY = 44;
    private int targetOffset = 84;
    private Image[] icons;
    private Image rowFrame;
    private Image[] arrows;
    private int[] iconIds = {1353, 1573, 0, 277, 556, 830, 1100, 0};

    public HelpScreen() {
        loadImages();
        // In scene 0 the list starts off screen and slides in; elsewhere it appears already in
        // place.
        if (Game.current.sceneIndex == 0) {
            this.slideOffset = 0;
        } else {
            this.slideOffset = 240;
        }
    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            // Closes the panel when open, otherwise starts the closing slide.
            case -7:
                if (!this.open) {
                    this.closing = true;
                    break;
                } else {
                    this.open = false;
                    // Clearing the wrapped lines and scroll position makes the next opening wrap
                    // fresh text from its first line.
                    this.wrappedLines = null;
                    this.scrollIndex = 0;
                }
                break;
            case -6:
            case -5:
            case 103:
                if (!this.open) {
                    this.open = true;
                    // Toggling the panel clears the wrapped lines so the current selection is
                    // wrapped anew.
                    this.wrappedLines = null;
                    break;
                } else {
                    this.open = false;
                    this.wrappedLines = null;
                    this.scrollIndex = 0;
                }
                break;
            case -4:
            case -2:
            case 98:
            case 104:
                if (!this.open) {
                    // A new step starts only when none is pending; -1 makes paint advance
                    // selected.
                    if (this.scrollVelocity == 0) {
                        this.scrollVelocity = -1;
                        break;
                    }
                } else if (this.wrappedLines != null && this.scrollIndex + 2 < this.wrappedLines.size()) {
                    this.scrollIndex++;
                    break;
                }
                break;
            case -3:
            case -1:
            case 102:
            case 116:
                if (!this.open) {
                    if (this.scrollVelocity == 0) {
                        this.scrollVelocity = 1;
                        return;
                    }
                } else if (this.scrollIndex > 0) {
                    this.scrollIndex--;
                    return;
                }
                break;
        }
    }

    public final void update() {
        Game.current.world.update();
    }

    public final void paint(Graphics g) {
        if (Game.current.sceneIndex == 0) {
            Game.current.world.drawBackground(g);
            g.setClip(0, 0, 320, 240);
            Game.current.world.drawForeground(g);
        }
        // The list is drawn only while the world mode is 1; the overlay is drawn in every mode.
        if (Game.current.world.getMode() == 1) {
            // Clips the list at the bottom of the fifth row plus 3 px: 5 * 21 + 44 + 3 = 152.
            g.setClip(0, 0, 320, this.visibleRows * 21 + this.baseY + 3);
            g.setColor(42, 8, 30);
            g.fillRect(18, this.baseY - 240 + this.slideOffset, 284, this.visibleRows * 21);
            g.setColor(87, 44, 34);
            // Highlight band behind the third row, 42 px below baseY.
            g.fillRect(18, (this.baseY + 42) - 240 + this.slideOffset, 284, 21);
            int i = 0;
            // Draws six frames, one more than the visible rows, so the row pushed down by
            // detailOffset still has a frame.
            while (i < this.visibleRows + 1) {
                g.drawImage(this.rowFrame, 160, (this.baseY + (i * 21) + (i > 2 ? this.detailOffset : 0)) - 240 + this.slideOffset, 17);
                i++;
            }
            g.setColor(16777215);
            for (int row = 0; row < this.visibleRows; row++) {
                // Anchor 33 is HCENTER|BOTTOM, so each icon's bottom edge sits 19 px below its row
                // top.
                g.drawImage(this.icons[(row + this.selected) % this.titles.length], 160, ((this.baseY + 19 + (row * 21)) + (row > 2 ? this.detailOffset : 0)) - 240 + this.slideOffset, 33);
            }
            if (this.open) {
                // Opening takes five frames: 20, 40, 60, 80, then clamped to 84.
                if (this.detailOffset < this.targetOffset) {
                    this.detailOffset += 20;
                    if (this.detailOffset > this.targetOffset) {
                        this.detailOffset = this.targetOffset;
                    }
                }
            } else if (this.detailOffset > 0) {
                this.detailOffset -= 20;
                if (this.detailOffset < 0) {
                    this.detailOffset = 0;
                }
            }
            if (this.scrollVelocity > 0) {
                this.scrollVelocity += 21;
                if (this.scrollVelocity >= 21) {
                    this.scrollVelocity = 0;
                    if (this.selected > 0) {
                        this.selected--;
                    } else {
                        this.selected = this.titles.length - 1;
                    }
                }
            } else if (this.scrollVelocity < 0) {
                this.scrollVelocity -= 21;
                if (this.scrollVelocity <= -21) {
                    this.scrollVelocity = 0;
                    if (this.selected < this.titles.length - 1) {
                        this.selected++;
                    } else {
                        this.selected = 0;
                    }
                }
            }
            if (this.detailOffset == this.targetOffset) {
                if (this.wrappedLines == null) {
                    // Wrapping is deferred until here so it uses the selection in force when the
                    // panel finished opening.
                    this.wrappedLines = ResourceLoader.wrapText(this.descriptions[this.selected], TextMetrics.font, 280, "~");
                }
                int line = this.scrollIndex;
                while (line < this.scrollIndex + 2) {
                    if (line < this.wrappedLines.size()) {
                        // The text starts 66 px below baseY, just under the highlighted row, and
                        // the second line sits lineHeight lower.
                        g.drawString((String) this.wrappedLines.elementAt(line), 20, ((this.baseY + 66 + (TextMetrics.lineHeight * (line - this.scrollIndex))) - 240) + this.slideOffset, 20);
                    }
                    line++;
                }
            }
            g.setClip(0, 0, 320, 240);
            // Arrows bob only once the list has fully slid in.
            if (this.slideOffset == 240) {
                this.bounceIndex++;
                if (this.bounceIndex > this.bounceTable.length - 1) {
                    this.bounceIndex = 0;
                }
                g.drawImage(this.arrows[0], 160, (this.baseY - 9) - this.bounceTable[this.bounceIndex], 17);
                g.drawImage(this.arrows[1], 160, this.baseY + (this.visibleRows * 21) + this.bounceTable[this.bounceIndex], 17);
            }
            if (!this.closing) {
                if (this.slideOffset < 240) {
                    this.slideOffset += 50;
                    if (this.slideOffset >= 240) {
                        this.slideOffset = 240;
                    }
                }
            } else if (this.slideOffset > 0 && Game.current.sceneIndex == 0) {
                this.slideOffset -= 50;
            } else {
                this.closing = false;
                this.slideOffset = 0;
                // Finishing goes to scene 3 from scene 0, or loads level 0 and goes to scene 7
                // from scene 1.
                if (Game.current.sceneIndex == 0) {
                    Game.current.setScene(3);
                }
                if (Game.current.sceneIndex == 1) {
                    Game.current.world.loadLevel(0);
                    Game.current.setScene(7);
                }
            }
        }
        Game.current.world.drawOverlay(g, 0, 1, true, 13);
    }

    private void loadImages() {
        try {
            this.icons = new Image[7];
            for (int i = 0; i < 7; i++) {
                // The seven icons use the first seven entries of iconIds.
                this.icons[i] = ResourceLoader.loadPng("/data/help.bin", this.iconIds[i]);
            }
            this.arrows = new Image[2];
            this.arrows[0] = Image.createImage("/popName/all/name10.png");
            this.arrows[1] = Image.createImage("/popName/all/name11.png");
            this.rowFrame = ResourceLoader.loadPng("/data/menu.bin", 3761);
        } catch (Exception e) {
        }
    }
}
