package tofu.kungfustick.boss;

/**
 * Runnable that makes its Boss2 host run damageByState with the fixed state 13.
 */
final class HeroTaskK13
implements Runnable {
    final Boss2 host;

    HeroTaskK13(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        this.host.damageByState(13);
    }
}
