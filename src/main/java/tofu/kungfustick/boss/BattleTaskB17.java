package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss1 host run checkHit with the fixed argument 17.
 */
final class BattleTaskB17
implements Runnable {
    final Boss1 host;

    BattleTaskB17(Boss1 boss1) {
        this.host = boss1;
    }

    @Override
    public final void run() {
        this.host.checkHit(17);
    }
}
