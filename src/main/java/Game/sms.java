/*
 * Runs an SMS purchase screen and a scrolling shop list as a small state machine that shares
 * progress counters in MangeState.mangeState.myAppData.wapNum. The shop methods pick a row and map
 * it to a fee id, and setFeeId stores that id; showResultToUser and handUserInput then paint the
 * screen and handle keys according to iCurrState. Confirming starts runPay on its own thread.
 * runPay sends one message through smsmanage and, on success, calls doShop, which adds one price
 * unit to wapNum[id] and grants the reward once it reaches the total kept at wapNum[allPrice+id].
 * Wrapped text is cached in vector until a state change sets it to null.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Only keys and painting drive this State, because the pointer, logic and notify callbacks are all
 * empty.
 */
public class sms implements State{
    public void pointerPressed(int x, int y) {
    }
    public void pointerReleased(int x, int y) {
    }
    public void handStateLogic(long batchTime) {
    }
    public void hideNotify() {
    }
    public void showNotify() {
    }
    /**
     * Its sendMessage result is read in runPay as 0 for sent, 1 for cancelled by the user and 2
     * for failed.
     */
    private smsmanage msgPay = new smsmanage();
    private final byte
            GS_SENDING =         0x00,         // sending the SMS
            GS_MAINMENU =        0x01,         // main menu
            GS_ERRMENU =         0x02,         // error screen
            GS_SENDFAIL =        0x1b,         // sending failed
            GS_USERCANCEL =      0x1d,         // user cancelled
            GS_SENDSUCCESS =     0x1e;         // purchase succeeded
    /**
     * Starts on the main menu, so the first paint after setFeeId builds and shows the fee text for
     * curFeeId.
     */
    private byte iCurrState = GS_MAINMENU;
    private int
            KEY_SELECT = -6,			// left soft key
            KEY_GOBACK = -7;			// right soft key
    /**
     * The layout is fixed to 240x320 and every position below comes from these values; for
     * example, the text clip height is HEIGHT-40 = 280.
     */
    private int
            WIDTH = 240,
            HEIGHT = 320;
    /**
     * Small proportional font, used to wrap the completion and failure texts; its height also sets
     * the line spacing on every screen.
     */
    Font font;
    /**
     * Wrapped lines of the text for the current screen. Null means rebuild on the next paint, so
     * every key path that changes state or text clears it.
     */
    Vector vector;
    int vectorSize;
    int fontHeight;
    /**
     * Indexed by curFeeId, so ids 0 to 20 each have an entry; the chosen entry becomes the body of
     * the fee text built in menuMainMenu and menuSendSuccess.
     */
    private static final String[] infoTip=new String[]{"\u6b63\u7248\u6fc0\u6d3b",
            "\u5f00\u542f\u5173\u5361\uff08\u540e\u7eed\u5185\u5bb9\u66f4\u7cbe\u5f69\uff01\u60f3\u77e5\u9053\u74e6\u5c14\u7279\u7b49\u4eba\u7684\u547d\u8fd0\u65c5\u7a0b\u5c06\u4f1a\u662f\u5982\u4f55\u6478\u6837\uff1f\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f53\u9a8c\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5185\u5bb9\u3002\uff09",
            "\u5f00\u542f\u5173\u5361\uff08\u540e\u7eed\u5185\u5bb9\u66f4\u7cbe\u5f69\uff01\u7ecf\u8fc7\u597d\u5fc3\u8def\u4eba\u7684\u5e26\u9886\u4e0b\uff0c\u74e6\u5c14\u7279\u7ec8\u4e8e\u6765\u5230\u4e86\u5965\u5c14\u5c0f\u9547\uff0c\u7f57\u683c\u5e1d\u90fd\u5df2\u5728\u4e0d\u8fdc\u5904\uff0c\u74e6\u5c14\u7279\u80fd\u987a\u5229\u89c1\u5230\u767d\u94f6\u9a91\u58eb\u5fb7\u514b\u5417\uff1f\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f53\u9a8c\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5185\u5bb9\u3002\uff09",
            "\u5f00\u542f\u5173\u5361\uff08\u540e\u7eed\u5185\u5bb9\u66f4\u7cbe\u5f69\uff01\u767d\u94f6\u9a91\u58eb\u5fb7\u514b\u7a76\u7adf\u662f\u600e\u4e48\u4e86\uff1f\u9762\u5bf9\u631a\u53cb\u897f\u9c81\u83f2\u65af\u7adf\u7136\u4f1a\u75db\u4e0b\u6740\u624b\uff1f\u74e6\u5c14\u7279\u7684\u547d\u8fd0\u53c8\u5c06\u4f55\u53bb\u4f55\u4ece\uff1f\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f53\u9a8c\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5185\u5bb9\u3002\uff09",
            "\u5f00\u542f\u5173\u5361\uff08\u540e\u7eed\u5185\u5bb9\u66f4\u7cbe\u5f69\uff01\u8fd9\u4e2a\u65b0\u52a0\u5165\u7684\u7537\u5b50\u662f\u4ec0\u4e48\u4eba\uff1f\u74e6\u5c14\u7279\u548c\u8389\u8389\u5a1c\u662f\u5426\u80fd\u8fdb\u5165\u4e0a\u53e4\u9057\u8ff9\uff0c\u5728\u90a3\u91cc\u53c8\u5c06\u9047\u5230\u4ec0\u4e48\uff1f\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f53\u9a8c\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5185\u5bb9\u3002\uff09",
            "\u5f00\u542f\u5173\u5361\uff08\u540e\u7eed\u5185\u5bb9\u66f4\u52a0\u7cbe\u5f69\uff01\u524d\u5f80\u6c38\u6052\u4e4b\u5854\u7684\u6700\u540e\u901a\u8def\u5df2\u7ecf\u6253\u5f00\uff0c\u4ed6\u4eec\u662f\u5426\u80fd\u963b\u6b62\u7279\u6d1b\u514b\uff1f\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f53\u9a8c\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5185\u5bb9\u3002\uff09",
            "\u590d\u6d3b\u5168\u4f53\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u590d\u6d3b\u5168\u90e8\u89d2\u8272\uff0c\u4f53\u9b54\u5168\u6ee1\u3002\u7ee7\u7eed\u8fdb\u5165\u6218\u6597\u3002\u53e6\u5916\u514d\u8d39\u8d60\u9001\u7ed9\u60a83\u4e2a\u6697\u591c\u9b54\u74f6\u3002\uff09",
            "\u4e00\u51fb\u5fc5\u6740\uff08\u6210\u529f\u4ed8\u8d39\u540e\uff0c\u4e00\u573a\u6218\u6597\u91cc\u77ac\u95f4\u79d2\u6740\u6218\u6597\u573a\u666f\u91cc\u6240\u6709\u654c\u4eba\u3002\uff09",
            "\u8d2d\u4e70\u91d1\u94b1\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u83b7\u5f97\u865a\u62df\u8d27\u5e015000G\u3002\u53e6\u5916\u514d\u8d39\u8d60\u9001\u7ed9\u60a820\u70b9\u6280\u80fd\u503c\u3002\uff09",
            "\u8d2d\u4e70\u98de\u8247\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u83b7\u5f97\u98de\u8247\uff0c\u4f7f\u7528\u7279\u6b8a\u6309\u952e\u5f00\u542f/\u5173\u95ed\u98de\u8247\u529f\u80fd\uff0c\u4e0d\u80fd\u5728\u57ce\u9547\u4e2d\u4f7f\u7528\u3002\uff09",
            "\u8d2d\u4e70\u968f\u8eab\u5546\u5e97\uff08\u6210\u529f\u4ed8\u8d39\u540e\uff0c\u5f00\u542f\u968f\u8eab\u5546\u5e97\uff0c\u53ef\u968f\u65f6\u8d2d\u4e70\u6b66\u5668\uff0c\u9053\u5177\u3002\uff09",
            "\u63d0\u5347\u7b49\u7ea7\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u7acb\u5373\u63d0\u5347\u5168\u90e8\u89d2\u82723\u4e2a\u7b49\u7ea7\u3002\u53e6\u5916\u514d\u8d39\u8d60\u9001\u7ed9\u60a82\u4e2a\u51e4\u51f0\u4e4b\u7fbd\u3002\uff09",
            "\u8d2d\u4e70\u56db\u500d\u7ecf\u9a8c\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5728\u6218\u6597\u4e2d\u5c06\u4f1a\u83b7\u5f97\u56db\u500d\u7ecf\u9a8c\u503c\u3002\uff09",
            "\u8d2d\u4e70\u9ad8\u7ea7\u9886\u609f\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u83b7\u5f97300\u70b9\u6280\u80fd\u503c\u3002\u53e6\u5916\u514d\u8d39\u8d60\u9001\u7ed9\u60a8500G\u3002\uff09",
            "\u91cd\u7f6e\u6280\u80fd\u6811\uff08\u6210\u529f\u4ed8\u8d39\u540e\uff0c\u89d2\u8272\u7684\u6280\u80fd\u6811\u5c06\u88ab\u91cd\u7f6e\uff0c\u6240\u6709\u5df2\u4f7f\u7528\u7684\u6280\u80fd\u70b9\u5f52\u8fd8\uff0c\u53ef\u91cd\u65b0\u5206\u914d\u3002\uff08\u5355\u89d2\u8272\uff09\uff09",
            "\u8d2d\u4e70\u7384\u51b0\u5957\u88c5\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u7acb\u5373\u83b7\u5f97\u7384\u51b0\u5957\u88c5\u3002\u5305\u62ec\u7384\u51b0\u5251\uff0c\u7384\u51b0\u5934\u76d4\uff0c\u7384\u51b0\u94e0\u7532\uff0c\u7384\u51b0\u9774\u3002\uff09",
            "\u8d2d\u4e70\u7cbe\u7075\u5957\u88c5\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u7acb\u5373\u83b7\u5f97\u7cbe\u7075\u5957\u88c5\u3002\u5305\u62ec\u7cbe\u7075\u6cd5\u6756\uff0c\u7cbe\u7075\u5934\u73af\uff0c\u7cbe\u7075\u6cd5\u888d\uff0c\u7cbe\u7075\u9774\u3002\uff09",
            "\u8d2d\u4e70\u6c34\u6676\u5957\u88c5\uff08\u6210\u529f\u4ed8\u8d39\u540e\u60a8\u5c06\u4f1a\u7acb\u5373\u83b7\u5f97\u6c34\u6676\u5957\u88c5\u3002\u5305\u62ec\u6c34\u6676\u5f13\uff0c\u6c34\u6676\u5934\u76d4\uff0c\u6c34\u6676\u94e0\u7532\uff0c\u6c34\u6676\u9774\u3002\uff09",
            "\u8d2d\u4e70\u5e78\u8fd0\u5927\u793c\u5305\uff08\u53ef\u83b7\u5f975\u4e2a\u5b88\u62a4\u9b54\u74f6\uff0c5\u4e2a\u6697\u591c\u9b54\u74f6\uff0c5\u4e2a\u4e07\u80fd\u836f\u548c1000G\u3002\uff09",
            "\u8d2d\u4e70\u88c5\u5907\u5927\u793c\u5305\uff08\u6210\u529f\u4ed8\u8d39\u540e\uff0c\u53ef\u83b7\u5f97\u7384\u51b0\u5251\uff0c\u7cbe\u7075\u6cd5\u6756\uff0c\u6c34\u6676\u5f13\u3002\u8fd8\u53ef\u83b7\u5f9750\u70b9\u6280\u80fd\u503c\u3002\uff09",
            "\u8d2d\u4e70\u9996\u9970\u5927\u793c\u5305\uff08\u6210\u529f\u4ed8\u8d39\u540e\uff0c\u53ef\u83b7\u5f972000G\uff0c\u83b7\u5f9780\u70b9\u6280\u80fd\u503c\uff0c\u83b7\u5f97\u4e09\u4ef6\u9996\u9970\uff1a\u5929\u4f7f\u4e4b\u51a0\uff0c\u767d\u971c\u4e4b\u51a0\uff0c\u5f71\u6708\u4e4b\u51a0\u3002\uff09"};
    private static final String[] infoAdd=new String[]{"\u60a8\u5df2\u7ecf\u7834\u89e3",
            "\u6761\u77ed\u4fe1\uff0c\u8fd8\u9700\u7834\u89e3", "\u6761\u77ed\u4fe1\u3002",
            "\u6761\u77ed\u4fe1\uff0c\u7b2c\u4e00\u6761\u514d\u8d39\u77ed\u4fe1\u662f\u7528\u6765\u63a5\u6536\u514d\u8d39\u6e38\u620f\u4fe1\u606f\u3002"};
    /**
     * Selects both the infoTip entry and the wapNum slots. It must be set through setFeeId before
     * painting, because getShopNextNum reads this field.
     */
    int curFeeId;
    /**
     * When isAdd1 is true and isAdd2 is false, the first successful send in runPay only sets
     * isAdd2 and goes back to the main menu without calling doShop.
     */
    boolean isAdd1,isAdd2;
    /**
     * Price per message. The fee text divides the totals by it, and doShop adds it to the paid
     * count on each success; with a total of 6 and priceId 1, the text states 6 messages.
     */
    int priceId = 1;
    String[] strResult;
    /**
     * Vertical scroll offset of the text in pixels; it stays at 0 or below.
     */
    int lY=0;
    /**
     * True while the text scrolls back down toward lY = 0, false while it scrolls up to show the
     * end.
     */
    boolean isDir;
    /**
     * Frame counter for the pause before scrolling; it is reset to 0 each time the scroll reaches
     * an end.
     */
    int lTing;
    /**
     * Total amount for the current fee, read from wapNum[allPrice+curFeeId] whenever the fee text
     * is rebuilt.
     */
    int curMaxPP;
    /**
     * Amount already paid for the current fee, read from wapNum[curFeeId] alongside curMaxPP.
     */
    int curPP;
    /**
     * Caches the font height once, since each paint uses it to space lines.
     */
    public sms(){
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        fontHeight=font.getHeight();
    }
    // sends the payment SMS and switches to the matching result screen
    final void runPay(){
        // The sending state is set first, so paints that happen while the message goes out show
        // the sending screen. This also covers the call from keySendSuccess.
        iCurrState = GS_SENDING;
        String code = "SMS_PORT|SMS_COMMAND";
        // Splits at the first bar; "SMS_PORT|SMS_COMMAND" gives index 8, the port "SMS_PORT" and
        // the command "SMS_COMMAND".
        int index = code.indexOf("|");		// port|command
        String strPort = code.substring(0, index);
        String strDictate = code.substring(index + 1);
        byte send = msgPay.sendMessage(strPort, strDictate);
        // Any result other than 0, 1 or 2 leaves iCurrState at GS_SENDING, and handUserInput has
        // no case for that state.
        switch ( send ) {
            case 0x00:		// sent
                if (isAdd1&&!isAdd2){
                    isAdd2=true;
                    iCurrState = GS_MAINMENU;
                } else{
                    // doShop runs before the state change, so the success screen's getShopNextNum
                    // already sees the increased paid count.
                    doShop(priceId);
                    iCurrState = this.GS_SENDSUCCESS;
                }
                break;
            case 0x01:		// cancelled by the user
                iCurrState = GS_USERCANCEL;
                break;
            case 0x02:		// failed
                iCurrState = GS_SENDFAIL;
                break;
        }
    }
    private void menuMainMenu(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        // The text is built only once per screen and then redrawn from the cache each frame.
        if (vector==null){
            curMaxPP = MangeState.mangeState.myAppData.wapNum[MangeState.mangeState.myAppData.allPrice+curFeeId];
            curPP = MangeState.mangeState.myAppData.wapNum[curFeeId];
            // Message counts are totals divided by the price: with curMaxPP 4, curPP 1 and priceId
            // 1, the text states 4 messages in all, one paid, and this one the 2nd.
            vector = Unit1.getSubsection("\u60a8\u5c06"+infoTip[curFeeId]+"\uff0c\u4fe1\u606f\u8d39"+priceId+"\u5143/\u6761\uff0c\u5171"+(curMaxPP/priceId)+"\u6761\uff0c\u5408\u8ba1"+curMaxPP+"\u5143\uff0c\u4e0d\u542b\u901a\u4fe1\u8d39\u3002\uff08\u7b2c"+(curPP/priceId+1)+"\u6761)\u3002\u5ba2\u670d\u7535\u8bdd\uff1a000-00000000\u3002",MyPam.font,WIDTH-10,"~");
            vectorSize=vector.size();
        }
        g.setColor(0xffffff);
        g.drawString("\u786e\u5b9a", 5,HEIGHT-5, Graphics.LEFT|Graphics.BOTTOM);
        g.drawString("\u8fd4\u56de", WIDTH-5,HEIGHT-5, Graphics.RIGHT|Graphics.BOTTOM);
        // Clips drawing to the top 280 pixels, so scrolled text never covers the soft-key bars
        // that start at HEIGHT-30.
        g.setClip(0,0,WIDTH,HEIGHT-40);
        for (int i=0;i<vectorSize;i++){
            g.drawString((String)vector.elementAt(i), 5, i*(fontHeight+1)+5+lY, Graphics.LEFT|Graphics.TOP);
        }
        // after a pause, scroll the text down to its end and back up
        lTing++;
        // The text holds still for 150 frames, then moves one pixel per frame. With 20 lines and a
        // font height of 13 the content is 20*14+5 = 285 pixels, so it scrolls up until lY is -5,
        // pauses, and then scrolls back to 0.
        if (lTing > 150){
            if (isDir){
                if (lY < 0){
                    lY ++;
                } else{
                    isDir = false;
                    lTing = 0;
                }
            } else{
                // The bottom of the content is compared with the clip height. Text that already
                // fits never moves and just flips direction after each pause.
                if ((vectorSize*(fontHeight+1)+5+lY)> HEIGHT-40){
                    lY --;
                } else{
                    isDir = true;
                    lTing = 0;
                }
            }
        }
    }
    /**
     * Shows only the right soft-key label, because keymenuErrMenu handles only KEY_GOBACK.
     */
    private void menuErrMenu(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        g.setColor(0xffffff);
        g.drawString("\u83b7\u53d6\u4fe1\u606f\u9519\u8bef\uff01", WIDTH/2, HEIGHT/2,Graphics.HCENTER|Graphics.TOP);
        g.drawString("\u786e\u5b9a", WIDTH-5,HEIGHT-5, Graphics.RIGHT|Graphics.BOTTOM);
    }
    /**
     * Shows no soft-key labels, since handUserInput ignores keys in GS_SENDING.
     */
    private void menuSending(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        g.setColor(0xffffff);
        g.drawString("\u7834\u89e3\u4e2d...", WIDTH/2, HEIGHT/2,Graphics.HCENTER|Graphics.TOP);
    }
    private void menuUserCancel(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        g.setColor(0xffffff);
        g.drawString("\u7528\u6237\u53d6\u6d88\u8d2d\u4e70", WIDTH/2, HEIGHT/2,Graphics.HCENTER|Graphics.TOP);
        g.drawString("\u786e\u5b9a", WIDTH-5,HEIGHT-5, Graphics.RIGHT|Graphics.BOTTOM);
    }

    private void menuSendSuccess(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        g.setColor(0xffffff);
        // If more messages remain, the fee text is rebuilt with the updated counts; otherwise the
        // completion text replaces it.
        if (vector==null){
            if (getShopNextNum()){
                curMaxPP = MangeState.mangeState.myAppData.wapNum[MangeState.mangeState.myAppData.allPrice+curFeeId];
                curPP = MangeState.mangeState.myAppData.wapNum[curFeeId];
                vector = Unit1.getSubsection("\u60a8\u5c06"+infoTip[curFeeId]+"\uff0c\u4fe1\u606f\u8d39"+priceId+"\u5143/\u6761\uff0c\u5171"+(curMaxPP/priceId)+"\u6761\uff0c\u5408\u8ba1"+curMaxPP+"\u5143\uff0c\u4e0d\u542b\u901a\u4fe1\u8d39\u3002\uff08\u7b2c"+(curPP/priceId+1)+"\u6761)\u3002\u5ba2\u670d\u7535\u8bdd\uff1a000-00000000\u3002",MyPam.font,WIDTH-10,"~");
            } else {
                vector=Unit1.getSubsection("\u60a8\u597d\uff0c\u60a8\u5df2\u7ecf\u8d2d\u4e70\u6210\u529f\uff0c\u53ef\u4ee5\u7ee7\u7eed\u6e38\u620f\uff0c\u795d\u60a8\u6e38\u620f\u6109\u5feb\uff01",font,WIDTH-10," ");
            }
            // New text starts unscrolled, whatever offset the previous screen left.
            lY=0;
            vectorSize=vector.size();
        }
        // The select label appears only when another message is due, which matches the condition
        // in keySendSuccess.
        if (getShopNextNum()) g.drawString("\u786e\u5b9a", 5,HEIGHT-5, Graphics.LEFT|Graphics.BOTTOM);
        g.drawString("\u8fd4\u56de", WIDTH-5,HEIGHT-5, Graphics.RIGHT|Graphics.BOTTOM);
        g.setClip(0,0,WIDTH,HEIGHT-40);
        for (int i=0;i<vectorSize;i++){
            g.drawString((String)vector.elementAt(i), 5, i*(fontHeight+1)+5+lY, Graphics.LEFT|Graphics.TOP);
        }
        lTing++;
        if (lTing > 150){
            if (isDir){
                if (lY < 0){
                    lY ++;
                } else{
                    isDir = false;
                    lTing = 0;
                }
            } else{
                if ((vectorSize*(fontHeight+1)+5+lY)> HEIGHT-40){
                    lY --;
                } else{
                    isDir = true;
                    lTing = 0;
                }
            }
        }
    }

    private void menuSendFail(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0x444547);
        g.fillRect(0,HEIGHT-30,WIDTH,15);
        g.setColor(0x18191b);
        g.fillRect(0, HEIGHT-15, WIDTH, 15);
        g.setColor(0xffffff);
        // The failure text is wrapped once and drawn without a clip or scrolling.
        if (vector==null){
            vector=Unit1.getSubsection("\u77ed\u4fe1\u7834\u89e3\u4e0d\u6210\u529f\uff01",font,WIDTH-10," ");
            vectorSize=vector.size();
        }
        for (int i=0;i<vectorSize;i++){
            g.drawString((String)vector.elementAt(i), 5, i*(fontHeight+1)+5, Graphics.LEFT|Graphics.TOP);
        }
        g.drawString("\u786e\u5b9a", WIDTH-5,HEIGHT-5, Graphics.RIGHT|Graphics.BOTTOM);
    }
    /**
     * Select starts a payment; back leaves this screen for a state chosen from curFeeId, the
     * remaining count and isGotoMainType.
     */
    private void keyMainMenu(int iKeyCode){
        if (iKeyCode == KEY_SELECT){
            iCurrState = this.GS_SENDING;
            // The send runs on a new thread, so this key handler returns at once and painting goes
            // on in GS_SENDING until runPay sets the result state.
            new Thread(){
                public void run() {
                    runPay();
                }                
            }.start();
          // Cleared so the next screen, whichever one runPay picks, rebuilds its own text.
          vector=null;
        }
        else if (iKeyCode == KEY_GOBACK){
          vector=null;
          // Fee ids below 6 that still have messages due go to state 3. The others go to state 8
          // or 3 when isGotoMainType is 2 or 0, and to state 7 otherwise.
          if (curFeeId<6 && getShopNextNum()){
              MangeState.mangeState.setState(3);
          } else if (MangeState.mangeState.isGotoMainType==2){
            MangeState.mangeState.setState(8);
        }else if (MangeState.mangeState.isGotoMainType==0){
              MangeState.mangeState.setState(3);
          }
          else MangeState.mangeState.setState(7);
        }
    }
    /**
     * Returning to the main menu with vector cleared makes the next paint rebuild the fee text
     * from the current counts.
     */
    private void keymenuErrMenu(int iKeyCode){
        if (iKeyCode == KEY_GOBACK){
            iCurrState = GS_MAINMENU;
            vector = null;
        }
    }
    /**
     * Same recovery as the error screen: back returns to the main menu, where another attempt can
     * be made.
     */
    private void keyUserCancel(int iKeyCode){
        if (iKeyCode == KEY_GOBACK){
            iCurrState = GS_MAINMENU;
            vector = null;
        }
    }
    private void keySendSuccess(int iKeyCode){
        // Another message can be sent only while the paid count is still below the total.
        if (iKeyCode == KEY_SELECT && getShopNextNum()){
            iCurrState = this.GS_SENDING;
            new Thread(){
                public void run() {
                    runPay();
                }
            }.start();
            vector=null;
        }
        if (iKeyCode == KEY_GOBACK){
            vector=null;
            // Same routing as keyMainMenu, except that isGotoMainType 0 leads to state 3 only
            // while messages remain, and to state 7 otherwise.
            if (curFeeId<6 && getShopNextNum()) {
                MangeState.mangeState.setState(3);
            } else if (MangeState.mangeState.isGotoMainType==2){
                MangeState.mangeState.setState(8);
            }else if (MangeState.mangeState.isGotoMainType==0 && getShopNextNum()){
                MangeState.mangeState.setState(3);
            } else {
                MangeState.mangeState.setState(7);
            }
        }
    }
    /**
     * The field is assigned before getShopNextNum runs, because that method reads the field and
     * not the parameter.
     */
    public void setFeeId(int curFeeId) {
        this.curFeeId=curFeeId;
        // For a fully paid fee id of 6 or more, other than 9, 10, 12 and 14, the paid count is
        // reset to 0 so that the purchase can be made again. Those four ids, and ids below 6, keep
        // their completed count.
        if (!getShopNextNum() && !getShopNextNum() && curFeeId>=6 && curFeeId!=9 && curFeeId!=10 && curFeeId!=12 && curFeeId!=14)
            MangeState.mangeState.myAppData.wapNum[curFeeId]=0;
    }

    /**
     * Back returns to the main menu with the text cleared, so the fee text is rebuilt before the
     * next attempt.
     */
    private void keySendFail(int iKeyCode){
        if (iKeyCode == KEY_GOBACK){
            iCurrState = GS_MAINMENU;
            vector = null;
        }
    }
    /**
     * Keys are sent to the handler for the current screen; GS_SENDING has no case, so input is
     * dropped while a send is in progress.
     */
    public void handUserInput(int keyCode){
        switch (this.iCurrState){
            case GS_MAINMENU:
                keyMainMenu(keyCode);
                break;
            case GS_ERRMENU:
                keymenuErrMenu(keyCode);
                break;
            case GS_SENDFAIL:
                keySendFail(keyCode);
                break;
            case GS_USERCANCEL:
                keyUserCancel(keyCode);
                break;
            case GS_SENDSUCCESS:
                keySendSuccess(keyCode);
                break;
        }
    }
    /**
     * Empty overload; the State callback that takes batchTime is empty as well.
     */
    public void handStateLogic(){}

    /**
     * Clears the screen, draws the frame and sets the font, then hands off to the painter for
     * iCurrState.
     */
    public void showResultToUser(Graphics g){
        g.setColor(0x0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0xff);
        // Four nested one-pixel rectangles make a frame four pixels thick.
        for(int i = 0; i < 4; i++)
            g.drawRect(i, i, WIDTH - i * 2, HEIGHT - i * 2);
        g.setFont(this.font);
        switch (this.iCurrState){
            case GS_SENDING:
                menuSending(g);
                break;
            case GS_MAINMENU:
                menuMainMenu(g);
                break;
            case GS_ERRMENU:
                menuErrMenu(g);
                break;
            case GS_SENDFAIL:
                menuSendFail(g);
                break;
            case GS_USERCANCEL:
                menuUserCancel(g);
                break;
            case GS_SENDSUCCESS:
                menuSendSuccess(g);
                break;
        }
    }
    //------------------------------------------------
    int tiashu=6;
    /**
     * Shop rows in display order; there are 13, so the counter in drawShangdian runs from 1 to 13.
     */
    String[] strShopInfo=new String[]{"\u5bcc\u7fc1", "\u8d2d\u4e70\u98de\u8247", "\u968f\u8eab\u5546\u5e97",
            "\u63d0\u5347\u7b49\u7ea7", "\u56db\u500d\u7ecf\u9a8c", "\u9ad8\u7ea7\u9886\u609f",
            "\u91cd\u7f6e\u6280\u80fd\u6811", "\u7384\u51b0\u5957\u88c5", "\u7cbe\u7075\u5957\u88c5",
            "\u6c34\u6676\u5957\u88c5", "\u5e78\u8fd0\u5927\u793c\u5305", "\u88c5\u5907\u5927\u793c\u5305",
            "\u9996\u9970\u5927\u793c\u5305"};
    /**
     * Maps a shop row to its fee id: row 0 maps to 8 and row 12 to 20, both of which are valid
     * infoTip and wapNum indices.
     */
    int[] strShopInfoId=new int[]{8,9,10,11,12,13,14,15,16,17,18,19,20};
    /**
     * Index of the first visible shop row; rows bian to bian+tiashu-1 are drawn.
     */
    int bian = 0;
    /**
     * Selected shop row, from 0 to strShopInfo.length-1.
     */
    int shangdianId;
    /**
     * Top y of the shop panel; all shop text is positioned from it.
     */
    int chushiY = 50;
    /**
     * Set by every doShop call.
     */
    boolean isShop;
    /**
     * Draws a 120-pixel-wide panel at x=60 that holds tiashu rows plus a footer row; its height is
     * (fontHeight+2)*7+20.
     */
    public void drawShangdian(Graphics mg) {
        mg.setColor( 0x287d6a);
        // Panel height leaves room for six list rows, the footer row and a 20-pixel margin.
        mg.fillRect(60, chushiY, 120, (MyPam.fontHeight+2)*(tiashu+1)+20);
        // border
        mg.setColor( 0xd36c06);
        mg.drawRect(60, chushiY, 120, (MyPam.fontHeight+2)*(tiashu+1)+20);
        mg.setColor( 0x863500);
        mg.drawRect(61, chushiY+1, 118, (MyPam.fontHeight+2)*(tiashu+1)+20-2);
        // soft key labels and page counter
        mg.setColor(0xE9E226);
        // Anchor 36 is LEFT|BOTTOM and anchor 40 is RIGHT|BOTTOM, so the two labels sit in the
        // panel's lower corners.
        mg.drawString("\u786e\u5b9a", 63, chushiY+(MyPam.fontHeight+2)*(tiashu+1)+17,36 );
        mg.drawString("\u8fd4\u56de", 177, chushiY+(MyPam.fontHeight+2)*(tiashu+1)+17,40 );
        // The page counter is one-based: with row 0 selected it reads 1/13.
        mg.drawString((shangdianId+1)+"/"+strShopInfo.length, 120, chushiY+(MyPam.fontHeight+2)*(tiashu+1)+17,Graphics.BOTTOM | Graphics.HCENTER );
        // visible entries
        for(int i=bian;i<tiashu+bian;i++)
        {
            // The selected row is drawn in red and the others in white.
            if(shangdianId == i)
                mg.setColor(0xff0000);
            else
                mg.setColor(0xffffff);
            // Rows are placed relative to bian, so the first visible row always draws at
            // chushiY+10.
            mg.drawString(strShopInfo[i], 120, chushiY+10+((MyPam.fontHeight+2))*(i-bian),Graphics.TOP | Graphics.HCENTER  );
        }
    }
    /**
     * Moves the selection up, and at the top of the window also moves the window; nothing happens
     * at row 0.
     */
    public void shopUp(){
        if(shangdianId>0)
        {
            shangdianId--;
            // With bian 1 and the selection moving from row 1 to row 0, shangdianId equals bian-1,
            // so bian becomes 0.
            if(shangdianId == bian-1)// selection left the visible window, scroll up
                bian--;
        }
    }
    /**
     * Moves the selection down, and at the bottom of the window also moves the window; nothing
     * happens at the last row.
     */
    public void shopDown() {
        if (shangdianId < strShopInfo.length-1){
            shangdianId++;
            // With bian 0 and the selection moving to row 6, 6 >= 0+6, so bian becomes 1 and rows
            // 1 to 6 are shown.
            if(shangdianId >= bian+tiashu && shangdianId >= bian+tiashu && shangdianId>tiashu-1) // selection left the visible window, scroll down
            {
                bian++;
            }
        }
    }
    /**
     * True while the fee for curFeeId still has messages due.
     */
    public boolean getShopNextNum() {
        boolean isCan=false;
        // Paid count against total; paid 2 against a total of 4 gives true, and paid 4 gives
        // false.
        if(MangeState.mangeState.myAppData.wapNum[curFeeId] < MangeState.mangeState.myAppData.wapNum[curFeeId+MangeState.mangeState.myAppData.allPrice]){
            isCan = true;
        }
        return isCan;
    }
    /**
     * Selects the fee for the highlighted row. If it is still unpaid it switches to state 10;
     * otherwise it takes one of the fully-paid paths.
     */
    public void shopFire() {
        this.setFeeId(strShopInfoId[shangdianId]);
        // The check runs after setFeeId, which may already have reset a repeatable fee to 0, so
        // such fees always reach the else branch.
        if(!this.getShopNextNum()){
            // Fee 10 already paid calls shopMaimai and setKuangziState(0) on myAppData; any other
            // paid fee sets drawTs and tishiID to 49.
            if(curFeeId!=10){
                MangeState.mangeState.myAppData.drawTs = true;
                MangeState.mangeState.myAppData.tishiID = 49;
            } else {
                MangeState.mangeState.myAppData.shopMaimai();
                MangeState.mangeState.myAppData.setKuangziState(0);
            }
        }else{
            MangeState.mangeState.setState(10);
        }
    }
    /**
     * Adds aPP to the paid count and, once the count reaches the total, applies the reward for
     * curFeeId; the counts are saved on every call.
     */
    public void doShop(int aPP){
        isShop=true;
        // With a total of 3 and priceId 1, the third successful send takes the count from 2 to 3
        // and triggers the reward below.
        MangeState.mangeState.myAppData.wapNum[curFeeId]+=aPP;
        // Uses >= so that a count already past the total grants the reward again on each further
        // call.
        if (MangeState.mangeState.myAppData.wapNum[curFeeId] >= MangeState.mangeState.myAppData.wapNum[curFeeId+MangeState.mangeState.myAppData.allPrice]){
            // Fee ids without a case here only have their count recorded.
            switch (curFeeId){
                case 6:
                    MangeState.mangeState.gameState2.fuhuoID = 2;
                    MangeState.mangeState.myAppData.myPlayer.addSth(18, 3);
                    break;
                case 7:
                    MangeState.mangeState.gameState2.miaoshaID = 2;
                    break;
                case 8:
                    MangeState.mangeState.myAppData.myPlayer.money+=5000;
                    MangeState.mangeState.myAppData.myPlayer.exp += 20;
                    break;
                case 11:
                    MangeState.mangeState.myAppData.shengji(0, 3);
                    MangeState.mangeState.myAppData.myPlayer.addSth(29, 2);
                    break;
                case 13:
                    MangeState.mangeState.myAppData.myPlayer.exp+=300;
                    MangeState.mangeState.myAppData.myPlayer.money+=500;
                    break;
                case 14:
                    MangeState.mangeState.myAppData.initSkill();
                    break;
                case 15:
                    MangeState.mangeState.myAppData.myPlayer.addSth(51, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(59, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(68, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(77, 1);
                    break;
                case 16:
                    MangeState.mangeState.myAppData.myPlayer.addSth(81, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(99, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(90, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(108, 1);
                    break;
                case 17:
                    MangeState.mangeState.myAppData.myPlayer.addSth(117, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(67, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(58, 1);
                    MangeState.mangeState.myAppData.myPlayer.addSth(76, 1);
                    break;
                case 18:
                    MangeState.mangeState.myAppData.myPlayer.addSth(11, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(18, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(26, 5);
                    MangeState.mangeState.myAppData.myPlayer.money += 1000;
                    break;
                case 19:
                    MangeState.mangeState.myAppData.myPlayer.addSth(51, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(81, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(117, 5);
                    MangeState.mangeState.myAppData.myPlayer.exp += 50;
                    break;
                case 20:
                    MangeState.mangeState.myAppData.myPlayer.money += 2000;
                    MangeState.mangeState.myAppData.myPlayer.exp += 80;
                    MangeState.mangeState.myAppData.myPlayer.addSth(95, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(96, 5);
                    MangeState.mangeState.myAppData.myPlayer.addSth(97, 5);
                    break;
            }
        }
        // Saves after every increment, so the progress survives even when the total has not yet
        // been reached.
        MangeState.mangeState.myAppData.saveFeeRms();
    }
}
