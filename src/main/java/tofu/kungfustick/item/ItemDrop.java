package tofu.kungfustick.item;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

import app.sprite.Collisions;
import app.sprite.RegionImage;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.GameConstants;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

/**
 * Pickup left by a knocked-down boss or a dying enemy. Type 0 ("itemHp") heals the hero, type 1
 * ("itemRage") adds rage, each by GameConstants.pickupAmount; it is used up when the hero walks
 * over it.
 */
public final class ItemDrop extends RegionImage
{
    /** Pickup area; the dropper sets it once the item is placed. */
    public Rectangle bounds = new Rectangle();
    LevelScreen world;
    byte type;

    /** Enemies drop either kind at random. */
    public ItemDrop(TextureAtlas atlas, LevelScreen world)
    {
        this(atlas, world, (byte) new Random().nextInt(2));
    }

    public ItemDrop(TextureAtlas atlas, LevelScreen world, byte type)
    {
        super(atlas.findRegion(type == 0 ? "itemHp" : "itemRage"));
        this.world = world;
        this.type = type;
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        if (Collisions.overlaps(bounds, world.getHero().bodyRect))
        {
            if (type == 0)
            {
                world.getHero().heal(GameConstants.pickupAmount);
            }
            else
            {
                world.getHero().addRage(GameConstants.pickupAmount);
            }
            if (GamePrefs.isSoundEnabled())
            {
                AudioManager.hpSound.play();
            }
            remove();
        }
    }
}
