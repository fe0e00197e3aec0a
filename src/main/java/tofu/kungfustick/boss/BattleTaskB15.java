package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run checkHit with the fixed argument 15.
 */
final class BattleTaskB15
implements Runnable {
    final Boss2 host;

    BattleTaskB15(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.checkHit(15);
    }
}
