package tofu.kungfustick.boss;

/**
 * Runnable that makes its Fighter host run tryHitOpponent with the fixed value 10.
 */
final class FoeTaskV10
implements Runnable {
    final Fighter host;

    FoeTaskV10(Fighter fighter) {
        this.host = fighter;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(10);
    }
}
