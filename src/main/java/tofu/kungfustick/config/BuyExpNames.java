package tofu.kungfustick.config;

/** Name strings for the buy-experience screen and group. */
public final class BuyExpNames
{
    /**
     * buyExpName and buyExpTitle hold the same text; changing one does not change the other.
     */
    public static String buyExpScreen = "BuyExp_Screen";
    public static String buyExpGroup = "BuyExp_Group";
    public static String buyExpName = "BuyExp";
    public static String buyExpTitle = "BuyExp";
}
