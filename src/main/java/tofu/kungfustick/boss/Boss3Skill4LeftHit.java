package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run tryHitOpponent with the fixed value 18.
 */
final class Boss3Skill4LeftHit
implements Runnable {
    final Boss3 host;

    Boss3Skill4LeftHit(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(18);
    }
}
