/*
 * Runs an in-game paid purchase screen where each product is paid for by one or more text messages
 * at a fixed unit price. A byte state picks what paint draws and how handleKey reacts to the two
 * soft keys: a scrolling confirmation text, a "sending" notice, or a cancelled, error or done
 * result. The shared world costs array holds both the amount paid so far for each product and its
 * full price, and canAfford compares the two. processPayment runs one message step through
 * CodeChecker, adds the unit price to the paid amount, grants the product's rewards once the price
 * is reached and sets the result state that paint shows next.
 */
package unnamed;

import java.util.Vector;

import J2ME.Renderable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class SmsPurchaseScreen implements Renderable
{
    /**
     * Kept as an instance field, though processPayment calls the static CodeChecker.check
     * directly.
     */
    private CodeChecker codeChecker = new CodeChecker();
    
    /**
     * Starts on the confirmation text, so the first paint shows the price sheet for whatever
     * selectItem last chose.
     */
    private byte state = STATE_CONFIRM;
    /**
     * Raw key codes that handleKey compares against; the left key confirms and the right key backs
     * out in every state.
     */
    private int softLeftKey = -6;
    private int softRightKey = -7;
    /**
     * Fixed screen size used for every layout sum; with height 240 the text area is clipped to the
     * top 200 pixels.
     */
    private int width = 320;
    private int height = 240;
    
    private Font font;
    /**
     * Cached wrapped text for the current state; null means the next paint rebuilds it, so every
     * state change that alters the message sets it back to null.
     */
    private Vector lines;
    private int lineCount;
    private int fontHeight;
    
    /**
     * Indexed by selectedIndex, the same index used for the paid-amount half of the costs array,
     * so the order must match the product ids used in processPayment and menuItemIds.
     */
    private static final String[] productNames =
    {
        "正版激活",
        "开启关卡（后续内容更精彩！想知道瓦尔特等人的命运旅程将会是如何摸样？成功付费后您将体验更多精彩游戏内容。）",
        "开启关卡（后续内容更精彩！经过好心路人的带领下，瓦尔特终于来到了奥尔小镇，罗格帝都已在不远处，瓦尔特能顺利见到白银骑士德克吗？成功付费后您将体验更多精彩游戏内容。）",
        "开启关卡（后续内容更精彩！白银骑士德克究竟是怎么了？面对挚友西鲁菲斯竟然会痛下杀手？瓦尔特的命运又将何去何从？成功付费后您将体验更多精彩游戏内容。）",
        "开启关卡（后续内容更精彩！这个新加入的男子是什么人？瓦尔特和莉莉娜是否能进入上古遗迹，在那里又将遇到什么？成功付费后您将体验更多精彩游戏内容。）",
        "开启关卡（后续内容更加精彩！前往永恒之塔的最后通路已经打开，他们是否能阻止特洛克？成功付费后您将体验更多精彩游戏内容。）",
        "复活全体（成功付费后您将复活全部角色，体魄全满。继续进入战斗。另外免费赠送给您3个暗夜魔瓶。）",
        "一击必杀（成功付费后，一场战斗里瞬间秒杀战斗场景里所有敌人。）",
        "购买金钱（成功付费后您将会获得虚拟货币5000G。另外免费赠送给您20点技能值。）",
        "购买飞艇（成功付费后您将获得飞艇，使用特殊按键开启/关闭飞艇功能，不能在城镇中使用。）",
        "购买随身商店（成功付费后，开启随身商店，可随时购买武器，道具。）",
        "提升等级（成功付费后您将会立即提升全部角色3个等级。另外免费赠送给您2个凤凰之羽。）",
        "购买四倍经验（成功付费后您在战斗中将会获得四倍经验值。）",
        "购买高级领悟（成功付费后您将会获得300点技能值。另外免费赠送给您500G。）",
        "重置技能树（成功付费后，角色的技能树将被重置，所有已使用的技能点归还，可重新分配。（单角色））",
        "购买玄冰套装（成功付费后您将会立即获得玄冰套装。包括玄冰剑，玄冰头盔，玄冰铠甲，玄冰靴。）",
        "购买精灵套装（成功付费后您将会立即获得精灵套装。包括精灵法杖，精灵头环，精灵法袍，精灵靴。）",
        "购买水晶套装（成功付费后您将会立即获得水晶套装。包括水晶弓，水晶头盔，水晶铠甲，水晶靴。）",
        "购买幸运大礼包（可获得5个守护魔瓶，5个暗夜魔瓶，5个万能药和1000G。）",
        "购买装备大礼包（成功付费后，可获得玄冰剑，精灵法杖，水晶弓。还可获得50点技能值。）",
        "购买首饰大礼包（成功付费后，可获得2000G，获得80点技能值，获得三件首饰：天使之冠，白霜之冠，影月之冠。）"
    };
    
    /**
     * Pieces of the sent and remaining count sentence, with the two counts spliced in between; the
     * last entry replaces the third when altMode adds an extra free message.
     */
    private static final String[] smsTexts =
    {
        "您已经发送",
        "条短信，还需发送",
        "条短信。",
        "条短信，第一条免费短信是用来接收免费游戏信息。"
    };
    
    private int selectedIndex;
    /**
     * Set when the third config entry starts with X or x; it adds one extra message that must
     * succeed before the paid ones and is tracked by paidOnce.
     */
    private boolean altMode;
    private boolean paidOnce;
    /**
     * Price of one message, loaded once in the constructor; every message count shown is a cost
     * divided by this value.
     */
    private int unitPrice;
    /**
     * Entries 0 and 1 are joined around the gameId property to form the request text, and entry 2
     * is the first argument to CodeChecker.check.
     */
    private String[] configData;
    private String[] altConfigData;
    private String gameServiceCode;
    /**
     * Vertical pixel shift of the confirmation text; it is zero or negative and moves the lines up
     * when they overflow the clipped area.
     */
    private int scrollOffset = 0;
    private boolean scrollDown;
    private int frameCounter;
    /**
     * Cached at text-build time from the price half of costs (tierOffset + index), while baseCost
     * is the paid half (index).
     */
    private int totalCost;
    private int baseCost;
    private int cursor;
    /**
     * Menu window size: rows topIndex to topIndex + 4 are drawn, and moveUp and moveDown keep
     * cursor inside that window.
     */
    private int visibleRows = 5;
    private String[] menuItems =
    {
        "富翁", "购买飞艇", "随身商店",
        "提升等级", "四倍经验", "高级领悟", "重置技能树",
        "玄冰套装", "精灵套装", "水晶套装",
        "幸运大礼包", "装备大礼包", "首饰大礼包"
    };
    /**
     * Parallel to menuItems: row n of the menu buys product menuItemIds[n], so both arrays must
     * keep the same length and order.
     */
    private int[] menuItemIds =
    {
        8, 9, 10,
        11, 12, 13, 14,
        15, 16, 17,
        18, 19, 20
    };
    private int topIndex = 0;
    private int menuY = 40;
    
    /**
     * Despite its name, state 0 is the "sending" notice shown while a payment step runs; 27, 29
     * and 30 are the error, cancelled and done states set by processPayment.
     */
    private static final byte STATE_MENU = 0;
    private static final byte STATE_CONFIRM = 1;
    private static final byte STATE_CONFIRM2 = 2;
    
    private static final int STATUS_CANCELLED = 1;
    private static final int STATUS_ERROR = 2;
    private static final int STATUS_SUCCESS = 0;
    
    public SmsPurchaseScreen()
    {
        super();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.fontHeight = this.font.getHeight();
        this.unitPrice = Config.loadUnitPrice();
        this.configData = Config.loadConfig(this.unitPrice);
        // A leading X or x switches on altMode and is stripped, so "X123" is stored as "123"
        // before it is used as the check argument.
        if (this.configData[2].indexOf("X") == 0 || this.configData[2].indexOf("x") == 0)
        {
            this.altMode = true;
            this.configData[2] = this.configData[2].substring(1);
            this.altConfigData = Config.loadAltConfig();
        }
        this.gameServiceCode = Config.loadServiceCode(this.unitPrice);
    }
    
    /**
     * Draws state 30: when the selected product still has a balance owed it shows the same price
     * sheet as state 1, otherwise a purchase-complete message, with the same slow auto-scroll.
     */
    private void drawConfirm(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, this.width, this.height);
        g.setColor(68, 69, 71);
        g.fillRect(0, this.height - 30, this.width, 15);
        g.setColor(24, 25, 27);
        g.fillRect(0, this.height - 15, this.width, 15);
        g.setColor(255, 255, 255);
        if (this.lines == null)
        {
            if (canAfford())
            {
                // Message counts come from integer division. With unitPrice 2, totalCost 6,
                // baseCost 2 and altMode on, the first sheet says 1 sent and 3 + 1 - 1 - 0 = 3 to
                // go; once paidOnce is set it says 2 sent and 2 to go.
                this.totalCost = Game.current.world.costs[Game.current.world.tierOffset + this.selectedIndex];
                this.baseCost = Game.current.world.costs[this.selectedIndex];
                this.lines = ResourceLoader.wrapText  ("短信点播，您将" + productNames[this.selectedIndex] +
                                                    "，信息费" + this.unitPrice + "元/条，共" + this.totalCost / this.unitPrice +
                                                    "条，合计" + this.totalCost + "元，不含通信费。" +
                                                    "点击“确定”开始享受服务，返回则不扣费，客服电话：000-00000000。~" +
                                                    this.gameServiceCode +
                                                    "~" + this.smsTexts[0] + (this.baseCost / this.unitPrice + (this.paidOnce ? 1 : 0)) +
                                                    this.smsTexts[1] +
                                                    (this.totalCost / this.unitPrice + (this.altMode ? 1 : 0) -
                                                     this.baseCost / this.unitPrice - (this.altMode && this.paidOnce ? 1 : 0)) +
                                                    (this.altMode ? this.smsTexts[3] : this.smsTexts[2]),
                                                    this.font, this.width - 10, "~");
            }
            else
            {
                this.lines = ResourceLoader.wrapText("您好，您已经购买成功，可以继续游戏，祝您游戏愉快！", this.font, this.width - 10, " ");
            }
            // Resetting the offset makes newly built text start at the top instead of at the
            // previous sheet's scroll position.
            this.scrollOffset = 0;
            this.lineCount = this.lines.size();
        }
        // The confirm label appears only while a balance is still owed; handleKey's state 30
        // branch applies the same condition before it accepts the left key.
        if (canAfford())
        {
            g.drawString("确定", 5, this.height - 5, 36);
        }
        g.drawString("返回", this.width - 5, this.height - 5, 40);
        // The clip keeps the text above the two 15-pixel bars plus a 10-pixel gap at the bottom of
        // the screen.
        g.setClip(0, 0, this.width, this.height - 40);
        for (int i = 0; i < this.lineCount; i++)
        {
            g.drawString((String) this.lines.elementAt(i), 5, i * (this.fontHeight + 1) + 5 + this.scrollOffset, 20);
        }
        // After 150 frames the text moves up one pixel a frame until its bottom fits in height -
        // 40. It then waits 150 frames and moves back down to zero. For example, 14 lines with
        // fontHeight 14 give 14 * 15 + 5 = 215 > 200, so it scrolls 15 pixels.
        ++this.frameCounter;
        if (this.frameCounter > 150)
        {
            if (this.scrollDown)
            {
                if (this.scrollOffset < 0)
                {
                    ++this.scrollOffset;
                }
                else
                {
                    this.scrollDown = false;
                    this.frameCounter = 0;
                }
            }
            else if (this.lineCount * (this.fontHeight + 1) + 5 + this.scrollOffset > this.height - 40)
            {
                --this.scrollOffset;
            }
            else
            {
                this.scrollDown = true;
                this.frameCounter = 0;
            }
        }
    }
    
    /**
     * Draws state 27, the send-failed notice, with a single confirm label on the right; it does
     * not scroll.
     */
    private void drawFailure(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, this.width, this.height);
        g.setColor(68, 69, 71);
        g.fillRect(0, this.height - 30, this.width, 15);
        g.setColor(24, 25, 27);
        g.fillRect(0, this.height - 15, this.width, 15);
        g.setColor(255, 255, 255);
        if (this.lines == null)
        {
            this.lines = ResourceLoader.wrapText("短信发送不成功！", this.font, this.width - 10, " ");
            this.lineCount = this.lines.size();
        }
        for (int i = 0; i < this.lineCount; i++)
        {
            g.drawString((String) this.lines.elementAt(i), 5, i * (this.fontHeight + 1) + 5, 20);
        }
        g.drawString("确定", this.width - 5, this.height - 5, 40);
    }
    
    /**
     * Makes a product the current one. If that product is already fully paid and its id is 6 or
     * above, other than 9, 10, 12 and 14, its paid amount is set back to zero so it can be bought
     * again. Ids below 6 and those four stay paid.
     */
    public final void selectItem(int productId)
    {
        this.selectedIndex = productId;
        if (!canAfford() && !canAfford() &&
            (this.selectedIndex >= 6 && this.selectedIndex != 9 && this.selectedIndex != 10 &&
             this.selectedIndex != 12 && this.selectedIndex != 14))
        {
            Game.current.world.costs[this.selectedIndex] = 0;
        }
    }
    
    /**
     * Handles only the two soft keys. In states 1 and 30 the left key starts a payment step on a
     * new thread and shows the sending notice. The right key leaves the screen for a scene chosen
     * from the product and the current scene. States 2, 27 and 29 return to the confirmation text.
     */
    public final void handleKey(int keyCode)
    {
        switch (this.state)
        {
            case STATE_CONFIRM:
                if (keyCode == this.softLeftKey)
                {
                    this.state = STATE_MENU;
                    AuxLoopThread thread = new AuxLoopThread(this);
                    thread.start();
                    // Cleared so the sheet is rebuilt with new counts when the state returns to 1
                    // or 30 after the step.
                    this.lines = null;
                }
                else if (keyCode == this.softRightKey)
                {
                    this.lines = null;
                    // An unpaid product below id 6 always goes to scene 3. Otherwise the target
                    // depends on the scene that is open now: 8 from scene 2, 3 from scene 0, and 7
                    // from any other.
                    if (this.selectedIndex < 6 && canAfford())
                    {
                        Game.current.setScene(3);
                    }
                    else if (Game.current.sceneIndex == 2)
                    {
                        Game.current.setScene(8);
                    }
                    else if (Game.current.sceneIndex == 0)
                    {
                        Game.current.setScene(3);
                    }
                    else
                    {
                        Game.current.setScene(7);
                    }
                }
                break;
            case STATE_CONFIRM2:
                if (keyCode == this.softRightKey)
                {
                    this.state = STATE_CONFIRM;
                    this.lines = null;
                }
                break;
            case 27:
                if (keyCode == this.softRightKey)
                {
                    this.state = STATE_CONFIRM;
                    this.lines = null;
                }
                break;
            case 29:
                if (keyCode == this.softRightKey)
                {
                    this.state = STATE_CONFIRM;
                    this.lines = null;
                }
                break;
            case 30:
                // The left key starts GameLoopThread here instead of AuxLoopThread, and only while
                // a balance is still owed, so a completed purchase cannot be sent again from the
                // done screen.
                if (keyCode == this.softLeftKey && canAfford())
                {
                    this.state = STATE_MENU;
                    GameLoopThread thread = new GameLoopThread(this);
                    thread.start();
                    this.lines = null;
                }
                if (keyCode == this.softRightKey)
                {
                    this.lines = null;
                    if (this.selectedIndex < 6 && canAfford())
                    {
                        Game.current.setScene(3);
                    }
                    else if (Game.current.sceneIndex == 2)
                    {
                        Game.current.setScene(8);
                    }
                    else if (Game.current.sceneIndex == 0 && canAfford())
                    {
                        Game.current.setScene(3);
                    }
                    else
                    {
                        Game.current.setScene(7);
                    }
                }
                break;
        }
    }
    
    public final void init() { }
    
    /**
     * Clears the screen and draws a four-pixel border, then each state branch repaints the full
     * background and draws its own content on top. Text anchors follow the MIDP constants: 17 is
     * top-centre, 20 top-left, 36 bottom-left and 40 bottom-right.
     */
    public final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, this.width, this.height);
        g.setColor(255);
        for (int i = 0; i < 4; i++)
        {
            g.drawRect(i, i, this.width - (i << 1), this.height - (i << 1));
        }
        g.setFont(this.font);
        switch (this.state)
        {
            case STATE_MENU:
                g.setColor(0);
                g.fillRect(0, 0, this.width, this.height);
                g.setColor(68, 69, 71);
                g.fillRect(0, this.height - 30, this.width, 15);
                g.setColor(24, 25, 27);
                g.fillRect(0, this.height - 15, this.width, 15);
                g.setColor(255, 255, 255);
                g.drawString("发送中...", this.width / 2, this.height / 2, 17);
                break;
            case STATE_CONFIRM:
                g.setColor(0);
                g.fillRect(0, 0, this.width, this.height);
                g.setColor(68, 69, 71);
                g.fillRect(0, this.height - 30, this.width, 15);
                g.setColor(24, 25, 27);
                g.fillRect(0, this.height - 15, this.width, 15);
                if (this.lines == null)
                {
                    // Same price sheet and message counts as drawConfirm, but here the confirm
                    // label is always drawn and the scroll offset is not reset when the text is
                    // rebuilt.
                    this.totalCost = Game.current.world.costs[Game.current.world.tierOffset + this.selectedIndex];
                    this.baseCost = Game.current.world.costs[this.selectedIndex];
                    this.lines = ResourceLoader.wrapText("短信点播，您将" + productNames[this.selectedIndex] + "，信息费" + this.unitPrice +
                                                    "元/条，共" + this.totalCost / this.unitPrice + "条，合计" + this.totalCost +
                                                    "元，不含通信费。点击“确定”开始享受服务，返回则不扣费，客服电话：000-00000000。~" +
                                                    this.gameServiceCode +
                                                    "~" + this.smsTexts[0] +
                                                    (this.baseCost / this.unitPrice + (this.paidOnce ? 1 : 0)) + this.smsTexts[1] +
                                                    (this.totalCost / this.unitPrice + (this.altMode ? 1 : 0)
                                                     - this.baseCost / this.unitPrice - (this.altMode && this.paidOnce ? 1 : 0)) +
                                                    (this.altMode ? this.smsTexts[3] : this.smsTexts[2]), this.font, this.width - 10, "~");
                    this.lineCount = this.lines.size();
                }
                g.setColor(255, 255, 255);
                g.drawString("确定", 5, this.height - 5, 36);
                g.drawString("返回", this.width - 5, this.height - 5, 40);
                g.setClip(0, 0, this.width, this.height - 40);
                for (int i = 0; i < this.lineCount; i++)
                {
                    g.drawString((String) this.lines.elementAt(i), 5, i * (this.fontHeight + 1) + 5 + this.scrollOffset, 20);
                }
                ++this.frameCounter;
                if (this.frameCounter > 150)
                {
                    if (this.scrollDown)
                    {
                        if (this.scrollOffset < 0)
                        {
                            ++this.scrollOffset;
                        }
                        else
                        {
                            this.scrollDown = false;
                            this.frameCounter = 0;
                        }
                    }
                    else if (this.lineCount * (this.fontHeight + 1) + 5 + this.scrollOffset > this.height - 40)
                    {
                        --this.scrollOffset;
                    }
                    else
                    {
                        this.scrollDown = true;
                        this.frameCounter = 0;
                    }
                }
                break;
            case STATE_CONFIRM2:
                g.setColor(0);
                g.fillRect(0, 0, this.width, this.height);
                g.setColor(68, 69, 71);
                g.fillRect(0, this.height - 30, this.width, 15);
                g.setColor(24, 25, 27);
                g.fillRect(0, this.height - 15, this.width, 15);
                g.setColor(255, 255, 255);
                // State 2 has no trigger in the shown code. Its right-key handler only returns to
                // state 1.
                g.drawString("获取信息错误！", this.width / 2, this.height / 2, 17);
                g.drawString("确定", this.width - 5, this.height - 5, 40);
                break;
            case 27:
                drawFailure(g);
                break;
            case 29:
                g.setColor(0);
                g.fillRect(0, 0, this.width, this.height);
                g.setColor(68, 69, 71);
                g.fillRect(0, this.height - 30, this.width, 15);
                g.setColor(24, 25, 27);
                g.fillRect(0, this.height - 15, this.width, 15);
                g.setColor(255, 255, 255);
                g.drawString("用户取消购买", this.width / 2, this.height / 2, 17);
                g.drawString("确定", this.width - 5, this.height - 5, 40);
                break;
            case 30:
                drawConfirm(g);
                break;
        }
    }
    
    /**
     * Draws the product list as a panel 120 pixels wide at x 100. Its height is (lineHeight + 2) *
     * (visibleRows + 1) + 20, so with lineHeight 12 it is 14 * 6 + 20 = 104. The footer carries
     * the two soft-key labels and a position such as "3/13".
     */
    public final void drawMenu(Graphics g)
    {
        g.setColor(40, 125, 106);
        g.fillRect(100, this.menuY, 120, (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 20);
        g.setColor(211, 108, 6);
        g.drawRect(100, this.menuY, 120, (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 20);
        g.setColor(134, 53, 0);
        g.drawRect(101, this.menuY + 1, 118, (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 20 - 2);
        g.setColor(233, 226, 38);
        g.drawString("确定", 103, this.menuY + (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 17, 36);
        g.drawString("返回", 217, this.menuY + (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 17, 40);
        g.drawString((this.cursor + 1) + "/" + this.menuItems.length, 160, this.menuY + (TextMetrics.lineHeight + 2) * (this.visibleRows + 1) + 17, 33);
        // Draws exactly visibleRows rows from topIndex; moveDown never raises topIndex past length
        // - visibleRows (13 - 5 = 8), so idx stays within menuItems.
        for (int idx = this.topIndex; idx < this.visibleRows + this.topIndex; idx++)
        {
            if (this.cursor == idx)
            {
                g.setColor(0xFF0000);
            }
            else
            {
                g.setColor(0xFFFFFF);
            }
            g.drawString(this.menuItems[idx], 160, this.menuY + 10 + (TextMetrics.lineHeight + 2) * (idx - this.topIndex), 17);
        }
    }
    
    /**
     * Moves the cursor up one row and scrolls the window up when the cursor passes above topIndex;
     * at row 0 nothing changes.
     */
    public final void moveUp()
    {
        if (this.cursor > 0)
        {
            --this.cursor;
            if (this.cursor == this.topIndex - 1)
            {
                --this.topIndex;
            }
        }
    }
    
    /**
     * Moves the cursor down one row and scrolls when it passes the last visible row: with topIndex
     * 0, moving from 4 to 5 gives 5 >= 0 + 5, so topIndex becomes 1. At the last row nothing
     * changes.
     */
    public final void moveDown()
    {
        if (this.cursor < this.menuItems.length - 1)
        {
            ++this.cursor;
            if (this.cursor >= this.topIndex + this.visibleRows && this.cursor >= this.topIndex + this.visibleRows && this.cursor > this.visibleRows - 1)
            {
                ++this.topIndex;
            }
        }
    }
    
    /**
     * True while the amount paid for the selected product is below its price, that is, while
     * messages are still owed. It is false once the purchase is complete, and also when the price
     * is zero.
     */
    public final boolean canAfford()
    {
        if (Game.current.world.costs[this.selectedIndex] < Game.current.world.costs[this.selectedIndex + Game.current.world.tierOffset])
        {
            return true;
        }
        return false;
    }
    
    /**
     * Selects the product under the cursor, which may reset a repeatable one to unpaid. Products
     * that are still owed go to scene 10. Fully paid ones are used at once: product 10 opens a
     * shop built from world.itemIds, and the rest set a pending world scene.
     */
    public final void buySelected()
    {
        selectItem(this.menuItemIds[this.cursor]);
        if (!canAfford())
        {
            if (this.selectedIndex != 10)
            {
                Game.current.world.shopRequested = true;
                Game.current.world.pendingScene = 49;
                return;
            }
            else
            {
                Level world = Game.current.world;
                // Looks up each id in itemIds in itemMap in order, so the shop lists items in
                // itemIds order; an id missing from the map adds a null entry.
                Vector itemList = new Vector();
                for (int i = 0; i < world.itemIds.length; i++)
                {
                    itemList.addElement((Item) world.itemMap.get(Integer.valueOf(world.itemIds[i])));
                }
                Game.current.worldScene.shopOpen = true;
                Game.current.worldScene.nextScene = 7;
                Game.current.worldScene.sceneKind = 6;
                world.openShop(itemList, 1);
                Game.current.world.setShopMode(0);
                return;
            }
        }
        else
        {
            Game.current.setScene(10);
        }
    }
    
    /**
     * Performs one payment step for the given screen and leaves its result in self.state. Before
     * the step finishes the state is 0, so paint shows the sending notice.
     */
    static void processPayment(SmsPurchaseScreen self)
    {
        self.state = STATE_MENU;
        byte kind;
        
        // Reads the gameId attribute from the MIDlet descriptor through getAppProperty; it is
        // spliced into the request text in two of the three cases.
        String gameIdProp = Game.current.midlet.getAppProperty("gameId");
        // In altMode the first request uses the alt config and ends with "-" and the total cost.
        // Later ones send only configData[0]. Outside altMode the request is configData[0] +
        // gameId + configData[1].
        if (self.altMode && !self.paidOnce)
        {
            kind = CodeChecker.check(self.altConfigData[2], self.altConfigData[0] + gameIdProp + self.altConfigData[1] + "-" + self.totalCost);
        }
        else if (self.altMode)
        {
            kind = CodeChecker.check(self.configData[2], self.configData[0]);
        }
        else
        {
            kind = CodeChecker.check(self.configData[2], self.configData[0] + gameIdProp + self.configData[1]);
        }
        switch (kind)
        {
            case STATUS_SUCCESS:
                // A successful first altMode step only sets paidOnce and returns to the
                // confirmation text, so no amount is added for it.
                if (self.altMode && !self.paidOnce)
                {
                    self.paidOnce = true;
                    self.state = STATE_CONFIRM;
                }
                else
                {
                    int costIndex = self.selectedIndex;
                    int payAmount = self.unitPrice;
                    // Each successful paid step adds one unit price. Rewards are granted only on
                    // the step that brings the paid amount to or past the price, so with price 6
                    // and unit 2 they come on the third step.
                    Game.current.world.costs[costIndex] += payAmount;
                    if (Game.current.world.costs[costIndex] >= Game.current.world.costs[costIndex + Game.current.world.tierOffset])
                    {
                        // Ids 9, 10 and 12 have no case here, so completing them changes only the
                        // paid amount, which canAfford and buySelected then read.
                        switch (self.selectedIndex)
                        {
                            case 6:
                                //复活全体角色奖励3个暗夜魔瓶
                                Game.current.resultScene.rewardKind = 2;
                                Game.current.world.player.addItem(18, 3);
                                break;
                            case 7:
                                //一击必杀
                                Game.current.resultScene.rewardValue = 2;
                                break;
                            case 8:
                                //购买金钱
                                Game.current.world.player.gold += 5000; //赠送5000G
                                Game.current.world.player.skillPoints += 20;  //赠送20点技能点
                                break;
                            case 11:
                                //提升全体等级 奖励2个凤凰之羽
                                Game.current.world.grantItems(0, 3);
                                Game.current.world.player.addItem(29, 2);
                                break;
                            case 13:
                                //购买高级领悟,奖励500G
                                Game.current.world.player.skillPoints += 300;
                                Game.current.world.player.gold += 500;
                                break;
                            case 14:
                                //重置技能树
                                Game.current.world.resetSkillTree();
                                break;
                            case 15:
                                //玄冰装备套装
                                Game.current.world.player.addItem(51, 1); //玄冰剑
                                Game.current.world.player.addItem(59, 1); //玄冰头盔
                                Game.current.world.player.addItem(68, 1); //玄冰铠甲
                                Game.current.world.player.addItem(77, 1); //玄冰靴
                                break;
                            case 16:
                                //精灵装备
                                Game.current.world.player.addItem(81, 1);  //精灵法杖
                                Game.current.world.player.addItem(99, 1);   //精灵头环
                                Game.current.world.player.addItem(90, 1);  //精灵法袍
                                Game.current.world.player.addItem(108, 1);  //精灵靴
                                break;
                            case 17:
                                Game.current.world.player.addItem(117, 1);  //水晶弓
                                Game.current.world.player.addItem(67, 1);  //水晶头盔
                                Game.current.world.player.addItem(58, 1);  //水晶铠甲
                                Game.current.world.player.addItem(76, 1);  //水晶靴
                                break;
                            case 18:
                                Game.current.world.player.addItem(11, 5);  //守护魔瓶
                                Game.current.world.player.addItem(18, 5);  //暗夜魔瓶
                                Game.current.world.player.addItem(26, 5);  //万能药
                                Game.current.world.player.gold += 1000;
                                break;
                            case 19:

                                Game.current.world.player.addItem(51, 5);
                                Game.current.world.player.addItem(81, 5);
                                Game.current.world.player.addItem(117, 5);
                                Game.current.world.player.skillPoints += 50;
                                break;
                                
                            case 20:
                                Game.current.world.player.gold += 2000;
                                Game.current.world.player.skillPoints += 80;
                                Game.current.world.player.addItem(95, 5); //天使之冠
                                Game.current.world.player.addItem(96, 5); //白霜之冠
                                Game.current.world.player.addItem(97, 5); //影月之冠
                                break;
                        }
                    }
                    // Runs after every paid step, whether the purchase is complete or not, and
                    // then state 30 shows either the next sheet or the completed message.
                    Game.current.world.refreshState();
                    self.state = 30;
                }
                break;
            // A cancelled step shows the cancelled notice and an error shows the failure text. Any
            // other status leaves the state at 0, the sending notice.
            case STATUS_CANCELLED:
                self.state = 29;
                break;
            case STATUS_ERROR:
                self.state = 27;
                break;
        }
    }
}
