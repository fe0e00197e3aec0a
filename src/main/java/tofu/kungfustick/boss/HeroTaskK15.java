package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run damageByState with the fixed state 15.
 */
final class HeroTaskK15
implements Runnable {
    final Boss3 host;

    HeroTaskK15(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.damageByState(15);
    }
}
