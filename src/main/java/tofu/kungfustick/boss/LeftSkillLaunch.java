package tofu.kungfustick.boss;

/**
 * Runs after the skill1 delay: puts the bomb left of the boss body and starts its arc flying left.
 */
final class LeftSkillLaunch implements Runnable {

    final BossEnemy boss;

    LeftSkillLaunch(BossEnemy boss){
        this.boss = boss;
    }

    @Override
    public final void run() {
        boss.game.stage.a(boss.bomb);
        boss.bomb.a(boss.getBodyX() - boss.bomb.i() , 135f);
        System.err.println("PY"+boss.j()/2f);
        boss.skillFlying = true;
        boss.skillVelX = -BossEnemy.skillSpeedX;
        boss.skillVelY  = BossEnemy.skillSpeedY;

    }
}
