package tofu.kungfustick.boss;

/**
 * Runnable that makes its Fighter host run tryHitOpponent with the fixed value 9.
 */
final class FoeTaskV9
implements Runnable {
    final Fighter host;

    FoeTaskV9(Fighter fighter) {
        this.host = fighter;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(9);
    }
}
