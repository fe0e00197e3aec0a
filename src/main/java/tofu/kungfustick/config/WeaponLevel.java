package tofu.kungfustick.config;

/** Stats of one weapon tier in WeaponTable: attack per hit, combo steps and the exp cost to reach it. */
public final class WeaponLevel
{
    private final int attack;
    private final int combo;
    private final int cost;

    WeaponLevel(int attack, int combo, int cost)
    {
        this.attack = attack;
        this.combo = combo;
        this.cost = cost;
    }

    public int getAttack()
    {
        return attack;
    }

    public int getCombo()
    {
        return combo;
    }

    public int getCost()
    {
        return cost;
    }
}
