package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run damageByState with the fixed state 17.
 */
final class Boss2Skill4LeftHit
implements Runnable {
    final Boss2 host;

    Boss2Skill4LeftHit(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.damageByState(17);
    }
}
