package tofu.kungfustick.boss;

/**
 * Sets the host phase to 4, then damages using its own current state.
 */
final class Boss2LungeDropFacingLeft
implements Runnable {
    final Boss2 host;

    Boss2LungeDropFacingLeft(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        // Phase is written before damageByState so that call already sees phase 4.
        this.host.phase = 4;
        this.host.damageByState(this.host.state);
    }
}
