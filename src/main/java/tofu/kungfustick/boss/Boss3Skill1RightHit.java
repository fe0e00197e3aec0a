package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run tryHitOpponent with the fixed value 9.
 */
final class Boss3Skill1RightHit
implements Runnable {
    final Boss3 host;

    Boss3Skill1RightHit(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(9);
    }
}
