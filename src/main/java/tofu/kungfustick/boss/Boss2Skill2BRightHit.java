package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run damageByState with the fixed state 14.
 */
final class Boss2Skill2BRightHit
implements Runnable {
    final Boss2 host;

    Boss2Skill2BRightHit(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.damageByState(14);
    }
}
