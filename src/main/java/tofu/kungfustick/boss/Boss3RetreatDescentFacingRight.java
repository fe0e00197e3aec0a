package tofu.kungfustick.boss;

/**
 * Sets skillPhase to 4, then tries a hit using its own current state.
 */
final class Boss3RetreatDescentFacingRight
implements Runnable {
    final Boss3 host;

    Boss3RetreatDescentFacingRight(Boss3 boss3) {
        this.host = boss3;
    }

    @Override
    public final void run() {
        // Written before tryHitOpponent so that call already sees skillPhase 4.
        this.host.skillPhase = 4;
        this.host.tryHitOpponent(this.host.state);
    }
}
