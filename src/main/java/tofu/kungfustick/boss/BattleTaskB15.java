package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss1 host run checkHit with the fixed argument 15.
 */
final class BattleTaskB15
implements Runnable {
    final Boss1 host;

    BattleTaskB15(Boss1 boss1) {
        this.host = boss1;
    }

    @Override
    public final void run() {
        this.host.checkHit(15);
    }
}
