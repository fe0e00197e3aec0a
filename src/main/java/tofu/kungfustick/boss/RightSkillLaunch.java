package tofu.kungfustick.boss;

/**
 * Runs after the skill1 delay: puts the bomb at the right edge of the hit box and launches it
 * rightward.
 */
final class RightSkillLaunch implements Runnable {

     final BossEnemy boss;

     RightSkillLaunch(BossEnemy boss){
         this.boss = boss;
     }

     @Override
     public final void run() {
         boss.game.stage.addActor(boss.bomb);
         boss.bomb.setPosition(boss.getBodyX() + boss.hitBox.width, 135f);
         System.err.println("bomb  SKILL1_RIGHTSKILL1_RIGHTSKILL1_RIGHTSKILL1_RIGHT " +boss.bomb.getX()+" Boss5.this.getBody_X() "+boss.getBodyX());
         boss.skillVelX = BossEnemy.skillSpeedX;
         boss.skillVelY = BossEnemy.skillSpeedY;
         boss.skillFlying = true;

     }
 }
