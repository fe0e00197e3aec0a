package tofu.kungfustick.boss;

/**
 * Runnable used when boss performs second right skill.
 */
final class Skill2RightHitAction implements Runnable {
    /** Owning boss instance. */
    final Boss4 boss;

    /**
     * Builds a new skill execution callback.
     *
     * @param parent boss owner
     */
    Skill2RightHitAction(final Boss4 parent) {
        this.boss = parent;
    }

    /**
     * Runs after the delay set in startSkill2Finish and checks the slam hit for state 14.
     */
    @Override
    public void run() {
        // Delegate gameplay resolution to boss runtime state.
        this.boss.checkHit(14);
    }
}
