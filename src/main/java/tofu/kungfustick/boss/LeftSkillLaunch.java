/*
 * Launches the skill 1 bomb to the left once Boss5.startSkill's 0.4 s delay ends.
 */
package tofu.kungfustick.boss;

final class LeftSkillLaunch implements Runnable {

    final Boss5 boss;

    LeftSkillLaunch(Boss5 boss){
        this.boss = boss;
    }

    @Override
    public final void run() {
        boss.game.stage.addActor(boss.bomb);
        // Puts the bomb's right edge at the body's left edge, 135 up, moving up and left;
        // Boss5.act flies it from here.
        boss.bomb.setPosition(boss.getBodyX() - boss.bomb.getWidth() , 135f);
        System.err.println("PY"+boss.getHeight()/2f);
        boss.skillFlying = true;
        boss.skillVelX = -Boss5.skillSpeedX;
        boss.skillVelY  = Boss5.skillSpeedY;

    }
}
