package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run damageByState with the fixed state 14.
 */
final class HeroTaskK14
implements Runnable {
    final Boss3 host;

    HeroTaskK14(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.damageByState(14);
    }
}
