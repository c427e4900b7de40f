/*
 * Thread whose run hands the screen it was built with to SmsPurchaseScreen.processPayment.
 */
package unnamed;

final class AuxLoopThread extends Thread {
    private final SmsPurchaseScreen mainGame;

    AuxLoopThread(SmsPurchaseScreen mainGame) {
        this.mainGame = mainGame;
    }

    public final void run() {
        SmsPurchaseScreen.processPayment(mainGame);
    }
}
