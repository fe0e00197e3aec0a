package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss1 host run checkHit with the fixed argument 15.
 */
final class Boss1Skill3RightHit
implements Runnable {
    final Boss1 host;

    Boss1Skill3RightHit(Boss1 boss1) {
        this.host = boss1;
    }

    @Override
    public final void run() {
        this.host.checkHit(Boss1.skill3Right);
    }
}
