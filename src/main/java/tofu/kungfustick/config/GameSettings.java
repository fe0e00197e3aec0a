package tofu.kungfustick.config;

/** Runtime settings shared by the screens, read and written as plain statics. */
public final class GameSettings
{
    /** The folder under data/ that every atlas is loaded from. */
    public static String assetQuality = "hd";
    /** Draws every region at twice its size (for half-size art); off for the full-size folder. */
    public static boolean doubleSize = false;
    /** The more-games screen scales its promo tiles 0.6 by 0.75 instead of 0.68. */
    public static boolean altLayout = false;
    /** 1 English, 2 Vietnamese; MainActivity sets it from the locale and the options screen switches it. */
    public static int language = 1;
    /** Weapon in use, 1 quan, 2 dao, 3 shuang, 4 jian, 5 gun; quan is the one owned at the start. */
    public static int selectedCharacter = 1;
    /** Weapon slot picked for an upgrade on the upgrade screen. */
    public static int selectedSlot;
    public static boolean showBuyExp;
    /**
     * Rage gained per point of damage dealt; rage is full at GameConstants.maxRage (1000). At 2 an
     * enemy of 100 HP gives 200, so about five kills (or half a first boss) fill it.
     */
    public static float rageMultiplier = 2f;
}
