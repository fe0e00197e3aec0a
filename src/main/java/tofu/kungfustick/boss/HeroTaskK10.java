package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run damageByState with the fixed state 10.
 */
final class HeroTaskK10
implements Runnable {
    final Boss2 host;

    HeroTaskK10(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.damageByState(10);
    }
}
