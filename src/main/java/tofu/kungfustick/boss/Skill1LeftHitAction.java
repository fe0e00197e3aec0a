package tofu.kungfustick.boss;

/**
 * Runnable used when boss performs first left skill.
 */
final class Skill1LeftHitAction implements Runnable {
    /** Owning boss instance. */
    final Boss4 boss;

    /**
     * Builds a new skill execution callback.
     *
     * @param parent boss owner
     */
    Skill1LeftHitAction(final Boss4 parent) {
        this.boss = parent;
    }

    /**
     * Runs after the delay set in startSkill1 and checks the hit for state 9.
     */
    @Override
    public void run() {
        // Delegate gameplay resolution to boss runtime state.
        this.boss.checkHit(9);
    }
}
