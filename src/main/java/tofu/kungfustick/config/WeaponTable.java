/*
 * Holds one immutable WeaponLevel row per weapon family and tier, grouped into per-family arrays
 * ordered tier 1 to 4. weaponLevel looks a row up by tier and weapon number.
 */
package tofu.kungfustick.config;

/** Static weapon-stats table: attack, combo and upgrade cost for each of the 5 weapon families and 4 tier levels. */
public final class WeaponTable
{
    public static final WeaponLevel shouLevel1 = new WeaponLevel(8, 4, 0);
    public static final WeaponLevel shouLevel2 = new WeaponLevel(8, 6, 500);
    public static final WeaponLevel shouLevel3 = new WeaponLevel(11, 8, 1500);
    public static final WeaponLevel shouLevel4 = new WeaponLevel(16, 11, 2500);
    /**
     * Array position is tier minus one, so tier 1 sits at index 0; weaponLevel relies on this
     * order.
     */
    public static final WeaponLevel[] shouLevels = new WeaponLevel[] { shouLevel1, shouLevel2, shouLevel3, shouLevel4 };

    public static final WeaponLevel daoLevel1 = new WeaponLevel(7, 3, 1400);
    public static final WeaponLevel daoLevel2 = new WeaponLevel(10, 4, 1400);
    public static final WeaponLevel daoLevel3 = new WeaponLevel(15, 6, 2500);
    public static final WeaponLevel daoLevel4 = new WeaponLevel(20, 8, 3000);
    public static final WeaponLevel[] daoLevels = new WeaponLevel[] { daoLevel1, daoLevel2, daoLevel3, daoLevel4 };

    public static final WeaponLevel shuangLevel1 = new WeaponLevel(8, 3, 2300);
    public static final WeaponLevel shuangLevel2 = new WeaponLevel(9, 4, 2300);
    public static final WeaponLevel shuangLevel3 = new WeaponLevel(16, 6, 3100);
    public static final WeaponLevel shuangLevel4 = new WeaponLevel(22, 8, 4000);
    public static final WeaponLevel[] shuangLevels = new WeaponLevel[] { shuangLevel1, shuangLevel2, shuangLevel3, shuangLevel4 };

    public static final WeaponLevel jianLevel1 = new WeaponLevel(10, 4, 3300);
    public static final WeaponLevel jianLevel2 = new WeaponLevel(16, 6, 3300);
    public static final WeaponLevel jianLevel3 = new WeaponLevel(20, 8, 4700);
    public static final WeaponLevel jianLevel4 = new WeaponLevel(24, 11, 6000);
    public static final WeaponLevel[] jianLevels = new WeaponLevel[] { jianLevel1, jianLevel2, jianLevel3, jianLevel4 };

    public static final WeaponLevel gunLevel1 = new WeaponLevel(11, 3, 4800);
    public static final WeaponLevel gunLevel2 = new WeaponLevel(19, 5, 4800);
    public static final WeaponLevel gunLevel3 = new WeaponLevel(26, 7, 6300);
    public static final WeaponLevel gunLevel4 = new WeaponLevel(33, 9, 10000);
    public static final WeaponLevel[] gunLevels = new WeaponLevel[] { gunLevel1, gunLevel2, gunLevel3, gunLevel4 };

    /**
     * Weapon 1 to 5 picks the family array (shou, dao, shuang, jian, gun). The tier must be 1 to
     * 4, because tier - 1 indexes a four-element array, so tier 0 or 5 throws
     * ArrayIndexOutOfBoundsException. For example, weaponLevel(3, 2) returns daoLevels[2], which
     * is daoLevel3.
     */
    public static WeaponLevel weaponLevel(int tier, int weapon)
    {
        if (weapon == 1)
        {
            return shouLevels[tier - 1];
        }
        if (weapon == 2)
        {
            return daoLevels[tier - 1];
        }
        if (weapon == 3)
        {
            return shuangLevels[tier - 1];
        }
        if (weapon == 4)
        {
            return jianLevels[tier - 1];
        }
        if (weapon == 5)
        {
            return gunLevels[tier - 1];
        }

        // An unknown weapon number ignores the tier and returns the first shou row.
        return shouLevels[0];
    }
}
