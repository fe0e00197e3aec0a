package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss3 host run damageByState with the fixed state 16.
 */
final class HeroTaskK16
implements Runnable {
    final Boss3 host;

    HeroTaskK16(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        this.host.damageByState(16);
    }
}
