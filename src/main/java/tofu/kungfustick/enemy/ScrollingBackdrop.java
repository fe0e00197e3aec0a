/*
 * Scrolls two copies of the level's back image sideways in step with the hero and keeps them
 * looping past the camera. Each act call derives a speed from the hero's velocity and shifts both
 * tiles by it. It then moves whichever tile has fully left the view to the far side of the other.
 * The speed is held in a static field, so every instance shares one value.
 */
package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.screens.LevelScreen;

public final class ScrollingBackdrop extends Group {
    RegionImage backA;
    RegionImage backB;
    TextureAtlas atlas;
    LevelScreen game;

    float offsetX;

    int layerIndex;

    /**
     * Recomputed on each act call, except when the state check returns early, in which case the
     * last value is kept.
     */
    public static float scrollSpeed = 0;

    public ScrollingBackdrop(TextureAtlas atlas, LevelScreen game){
        this.atlas = atlas;
        layerIndex = 1;
        this.setPosition(0, 90);
        offsetX = 0;

        this.game = game;

        this.setSize(480, 230);
        this.setTouchable(Touchable.disabled);
        // Both tiles use the same region, named from Layout.progress. B starts flush against A's
        // right edge, so the pair forms one seamless strip.
        backA =  new RegionImage(atlas.findRegion("level_" + Layout.progress + "_back"));
        backA.setX(0);
        backB = new RegionImage(atlas.findRegion("level_" + Layout.progress + "_back"));
        backB.setX(backA.getX() + backA.getWidth());
        addActor(backA);
        addActor(backB);
    }

    @Override
    public final void act(float delta) {
        // While state is 3 the backdrop is frozen: there is no speed update, no movement and no
        // wrapping.
        if ( game.state == 3) return;
        if (game.hero.getVelocity() > 0 && !game.getHero().isAttacking){
            // Speed follows the hero's direction value; for example getVelocity() of 2 gives 0.6, which
            // moves the tiles 60 units per second below.
            scrollSpeed = (game.hero.getVelocity() * 0.3f);
        }
        else if (game.hero.getVelocity() < 0 && !game.getHero().isAttacking){
            scrollSpeed = (game.hero.getVelocity() * 0.3f);
        }
        else {
            // Attacking or a zero velocity stops the scroll.
            scrollSpeed = 0;
        }

        backA.setX(backA.getX() + scrollSpeed * 100.f * delta);
        backB.setX(backB.getX() + scrollSpeed * 100.f * delta);

        // Tile x values are local to this group but are compared with the camera in stage
        // coordinates. They match only because the group is placed at x 0.
        Camera camera = game.stage.getCamera();

        // move the tile that has left the view to the other end so the two tiles loop
        if (game.getHero().getVelocity() > 0){
            if ( backA.getX() + backA.getWidth() <= camera.position.x - camera.viewportWidth / 2){
                backA.setX(backB.getX() + backB.getWidth());
            } else if ( backB.getX() + backB.getWidth()<= camera.position.x - camera.viewportWidth/2){
                backB.setX(backA.getX() + backA.getWidth());
            }
        }

        if (game.getHero().getVelocity() < 0){
            if (  backB.getX() >= camera.position.x + camera.viewportWidth /2){
                backB.setX(backA.getX() - backB.getWidth());
            } else if (  backA.getX() >=  camera.position.x + camera.viewportWidth / 2){
                backA.setX(backB.getX() - backA.getWidth());
            }
        }
    }
}
