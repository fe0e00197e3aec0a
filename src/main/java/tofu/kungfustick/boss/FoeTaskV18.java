package tofu.kungfustick.boss;

/**
 * Runnable that makes its Fighter host run tryHitOpponent with the fixed value 18.
 */
final class FoeTaskV18
implements Runnable {
    final Fighter host;

    FoeTaskV18(Fighter fighter) {
        this.host = fighter;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(18);
    }
}
