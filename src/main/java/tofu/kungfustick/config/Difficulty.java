package tofu.kungfustick.config;

/** Tuning values for each level, looked up by level index. */
public final class Difficulty
{
    public float health;
    public float attack;
    public float duration;
    public float rate;

    private Difficulty(float newHealth, float newAttack, float newDuration, float newRate)
    {
        health = newHealth;
        attack = newAttack;
        duration = newDuration;
        rate = newRate;
    }

    /**
     * Field order is health, attack, duration, rate; levels 1 to 5 raise the boss's health, attack
     * and rate, while the duration shrinks from 3000 to 2500.
     */
    public static final Difficulty level1 = new Difficulty(1000.0F, 30.0F, 3000.0F, 0.75F);
    public static final Difficulty level2 = new Difficulty(1200.0F, 35.0F, 2800.0F, 0.8F);
    public static final Difficulty level3 = new Difficulty(1500.0F, 40.0F, 2700.0F, 0.85F);
    public static final Difficulty level4 = new Difficulty(2000.0F, 45.0F, 2500.0F, 0.9F);
    public static final Difficulty level5 = new Difficulty(2500.0F, 50.0F, 2500.0F, 0.95F);
    public static final Difficulty level6 = new Difficulty(20.0F, 35.0F, 3000.0F, 0.6F);

    /**
     * Indexes 1 to 6 map to the levels; any other index, including 0 or negatives, falls back to
     * level1.
     */
    public static Difficulty forIndex(int index)
    {
        if (index == 1)
        {
            return level1;
        }
        if (index == 2)
        {
            return level2;
        }
        if (index == 3)
        {
            return level3;
        }
        if (index == 4)
        {
            return level4;
        }
        if (index == 5)
        {
            return level5;
        }
        if (index == 6)
        {
            return level6;
        }

        return level1;
    }
}
