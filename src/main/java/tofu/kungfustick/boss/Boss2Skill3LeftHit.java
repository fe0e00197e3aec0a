package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run damageByState with the fixed state 15.
 */
final class Boss2Skill3LeftHit
implements Runnable {
    final Boss2 host;

    Boss2Skill3LeftHit(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.damageByState(15);
    }
}
