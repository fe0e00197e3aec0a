package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss1 host run checkHit with the fixed argument 16.
 */
final class BattleTaskB16
implements Runnable {
    final Boss1 host;

    BattleTaskB16(Boss1 boss1) {
        this.host = boss1;
    }

    @Override
    public final void run() {
        this.host.checkHit(16);
    }
}
