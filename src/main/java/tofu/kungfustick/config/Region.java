/*
 * Each method is an if-chain lookup keyed by a city or level index, and a value outside the
 * handled range falls through to a fixed default instead of failing. The methods share no state,
 * so they can be called in any order.
 */
package tofu.kungfustick.config;

/** Per-city values looked up by city index. */
public final class Region
{
    /**
     * Starts at 0, which no lookup names, so passing it before it is set returns every method's
     * fallback.
     */
    public static int currentCity = 0;

    /**
     * Indexes 1 to 6 give mixed-case names, and any other index returns the all-capitals
     * "BANGKOK", which is not the same text index 1 returns.
     */
    public static String cityName(int index)
    {
        if (index == 1)
        {
            return "Bangkok";
        }
        if (index == 2)
        {
            return "Manila";
        }
        if (index == 3)
        {
            return "Hanoi";
        }
        if (index == 4)
        {
            return "Hongkong";
        }
        if (index == 5)
        {
            return "Kuala Lumpur";
        }
        if (index == 6)
        {
            return "Saigon";
        }

        return "BANGKOK";
    }

    /**
     * Starts at 0 and only indexes 1 to 5 overwrite it, so index 6 and any unknown index return 0;
     * for example, index 3 gives 21.
     */
    public static int screensToBoss(int index)
    {
        int screens = 0;

        if (index == 1)
        {
            screens = 15;
        }
        else if (index == 2)
        {
            screens = 18;
        }
        else if (index == 3)
        {
            screens = 21;
        }
        else if (index == 4)
        {
            screens = 25;
        }
        else if (index == 5)
        {
            screens = 30;
        }

        return screens;
    }

    /**
     * Levels 1 to 6 give a chance from 0.5 up to 1.0; an unknown level gives 0, which no random
     * offset falls below.
     */
    public static float strikeChance(int level)
    {
        if (level == 1)
        {
            return 0.5F;
        }
        if (level == 2)
        {
            return 0.7F;
        }
        if (level == 3)
        {
            return 0.8F;
        }
        if (level == 4)
        {
            return 0.9F;
        }
        if (level == 5)
        {
            return 0.95F;
        }
        if (level == 6)
        {
            return 1.0F;
        }

        return 0.0F;
    }

    /**
     * Drops by 0.5 per city, from 5.0 for city 1 to 2.5 for city 6; unknown cities get 0.
     */
    public static float strikeWaitSeconds(int cityIndex)
    {
        if (cityIndex == 1)
        {
            return 5.0F;
        }
        if (cityIndex == 2)
        {
            return 4.5F;
        }
        if (cityIndex == 3)
        {
            return 4.0F;
        }
        if (cityIndex == 4)
        {
            return 3.5F;
        }
        if (cityIndex == 5)
        {
            return 3.0F;
        }
        if (cityIndex == 6)
        {
            return 2.5F;
        }

        return 0.0F;
    }
}
