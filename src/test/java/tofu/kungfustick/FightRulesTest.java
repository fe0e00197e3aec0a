package tofu.kungfustick;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tofu.kungfustick.config.Difficulty;
import tofu.kungfustick.config.Region;
import tofu.kungfustick.config.WeaponTable;

/** The per-stage numbers the fight reads (plain JUnit: these need no GL). */
public class FightRulesTest {

    /**
     * Stage s: the boss comes past 15/18/21/25/30 screens of 480 px with 1000..2500 HP hitting for 30..50; an
     * enemy of level L (1..stage) hits for tier 1 of weapon L's attack and pays tier 4's as exp; it waits
     * bonusSeconds - (0.5..1.5) s before striking unless its first roll is under scoreMultiplier.
     */
    @Test
    public void stageNumbers() {
        int[] screens = {15, 18, 21, 25, 30}, bossHp = {1000, 1200, 1500, 2000, 2500}, bossDamage = {30, 35, 40, 45, 50};
        int[] enemyDamage = {8, 7, 8, 10, 11}, enemyExp = {16, 20, 22, 24, 33};
        float[] wait = {5, 4.5f, 4, 3.5f, 3}, firstStrike = {0.5f, 0.7f, 0.8f, 0.9f, 0.95f};
        for (int s = 1; s <= 5; s++) {
            assertEquals(screens[s - 1], Region.requiredLevel(s));
            assertEquals(bossHp[s - 1], Difficulty.forIndex(s).spawnDelay, 0);
            assertEquals(bossDamage[s - 1], Difficulty.forIndex(s).hp, 0);
            assertEquals(enemyDamage[s - 1], WeaponTable.weaponLevel(1, s).getAttack());
            assertEquals(enemyExp[s - 1], WeaponTable.weaponLevel(4, s).getAttack());
            assertEquals(wait[s - 1], Region.bonusSeconds(s), 0);
            assertEquals(firstStrike[s - 1], Region.scoreMultiplier(s), 0);
        }
        // Stage 6 has no distance: it opens on the boss chain.
        assertEquals(0, Region.requiredLevel(6));
    }
}
