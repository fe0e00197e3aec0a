/*
 * Holds the screen name strings as mutable statics.
 */
package tofu.kungfustick.config;

/** Screen name strings. */
public final class Screens
{
    public static String optionScreen = "OptionScreen";
    public static String playScreen = "PlayGameScreen";
    public static String upgradeScreen = "UpgradeScreen";
}
