package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run tryHitOpponent with the fixed value 18.
 */
final class FoeTaskV18
implements Runnable {
    final Boss3 host;

    FoeTaskV18(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.tryHitOpponent(18);
    }
}
