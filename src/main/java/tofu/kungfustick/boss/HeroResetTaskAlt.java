package tofu.kungfustick.boss;

/**
 * Same steps as HeroResetTask: phase 4 first, then damage by its own state.
 */
final class HeroResetTaskAlt
implements Runnable {
    final Boss3 host;

    HeroResetTaskAlt(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        // Phase is written before damageByState so that call already sees phase 4.
        this.host.phase = 4;
        this.host.damageByState(this.host.state);
    }
}
