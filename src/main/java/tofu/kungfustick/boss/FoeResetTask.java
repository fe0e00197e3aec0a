package tofu.kungfustick.boss;

/**
 * Sets skillPhase to 4, then tries a hit using its own current state.
 */
final class FoeResetTask
implements Runnable {
    final Boss3 host;

    FoeResetTask(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        // Written before tryHitOpponent so that call already sees skillPhase 4.
        this.host.skillPhase = 4;
        this.host.tryHitOpponent(this.host.state);
    }
}
