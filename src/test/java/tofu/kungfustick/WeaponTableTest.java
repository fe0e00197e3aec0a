package tofu.kungfustick;

import org.junit.Test;

import tofu.kungfustick.config.WeaponLevel;
import tofu.kungfustick.config.WeaponTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** The weapon table the upgrade screens and the fight read (plain JUnit). */
public class WeaponTableTest {
    /** Attack, combo and cost of weapons 1 (quan) to 5 (gun) at tiers 1 to 4, and what all four tiers cost. */
    static final int[][][] TABLE = {
        {{8, 4, 0}, {8, 6, 500}, {11, 8, 1500}, {16, 11, 2500}},
        {{7, 3, 1400}, {10, 4, 1400}, {15, 6, 2500}, {20, 8, 3000}},
        {{8, 3, 2300}, {9, 4, 2300}, {16, 6, 3100}, {22, 8, 4000}},
        {{10, 4, 3300}, {16, 6, 3300}, {20, 8, 4700}, {24, 11, 6000}},
        {{11, 3, 4800}, {19, 5, 4800}, {26, 7, 6300}, {33, 9, 10000}}};
    static final int[] TOTAL = {4500, 8300, 11700, 17300, 25900};

    @Test
    public void tiersOfEachWeapon() {
        for (int w = 1; w <= 5; w++) {
            int total = 0;
            for (int tier = 1; tier <= 4; tier++) {
                WeaponLevel level = WeaponTable.weaponLevel(tier, w);
                int[] expected = TABLE[w - 1][tier - 1];
                assertEquals("weapon " + w + " tier " + tier, expected[0] + "," + expected[1] + "," + expected[2],
                        level.getAttack() + "," + level.getCombo() + "," + level.getCost());
                total += level.getCost();
            }
            assertEquals(TOTAL[w - 1], total);
        }
    }

    /** An unknown weapon number gives quan's tier 1 whatever the tier; tiers 0 and 5 do not exist. */
    @Test
    public void unknownWeaponAndTiersOutsideOneToFour() {
        assertSame(WeaponTable.shouLevel1, WeaponTable.weaponLevel(3, 0));
        assertSame(WeaponTable.shouLevel1, WeaponTable.weaponLevel(4, 6));
        for (int tier : new int[] {0, 5}) {
            try {
                WeaponTable.weaponLevel(tier, 2);
                fail("tier " + tier);
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
    }
}
