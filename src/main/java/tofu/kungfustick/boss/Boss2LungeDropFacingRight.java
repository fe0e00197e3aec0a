package tofu.kungfustick.boss;

/**
 * Same steps as Boss2LungeDropFacingLeft: phase 4 first, then damage by its own state.
 */
final class Boss2LungeDropFacingRight
implements Runnable {
    final Boss2 host;

    Boss2LungeDropFacingRight(Boss2 boss2) {
        this.host = boss2;
    }

    @Override
    public final void run() {
        // Phase is written before damageByState so that call already sees phase 4.
        this.host.phase = 4;
        this.host.damageByState(this.host.state);
    }
}
