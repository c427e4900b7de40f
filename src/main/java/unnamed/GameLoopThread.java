/*
 * Thread that passes its stored screen to SmsPurchaseScreen.processPayment when started.
 */
package unnamed;

final class GameLoopThread extends Thread {
    private final SmsPurchaseScreen mainGame;

    GameLoopThread(SmsPurchaseScreen mainGame) {
        this.mainGame = mainGame;
    }

    public final void run() {
        SmsPurchaseScreen.processPayment(mainGame);
    }
}
