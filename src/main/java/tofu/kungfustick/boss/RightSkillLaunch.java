/*
 * Launches the skill 1 bomb to the right once Boss5.startSkill's 0.4 s delay ends.
 */
package tofu.kungfustick.boss;

final class RightSkillLaunch implements Runnable {

     final Boss5 boss;

     RightSkillLaunch(Boss5 boss){
         this.boss = boss;
     }

     @Override
     public final void run() {
         boss.game.stage.addActor(boss.bomb);
         // Starts at the hitBox's right edge, 135 up; the velocity and flag set below hand the
         // flight over to Boss5.act.
         boss.bomb.setPosition(boss.getBodyX() + boss.hitBox.width, 135f);
         System.err.println("bomb  SKILL1_RIGHTSKILL1_RIGHTSKILL1_RIGHTSKILL1_RIGHT " +boss.bomb.getX()+" Boss5.this.getBody_X() "+boss.getBodyX());
         boss.skillVelX = Boss5.skillSpeedX;
         boss.skillVelY = Boss5.skillSpeedY;
         boss.skillFlying = true;

     }
 }
