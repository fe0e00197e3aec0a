/*
 * Holds mutable static integers for hero and enemy health, the rage cap, bonuses and the pickup
 * amount.
 */
package tofu.kungfustick.config;

/** Core gameplay constants. */
public final class GameConstants
{
    public static int heroHealth = 500;
    public static int maxRage = 1000;
    public static int enemyHealth = 100;
    public static int killBonus = 25;
    public static int hitBonus = 25;
    public static int pickupAmount = 100;
}
