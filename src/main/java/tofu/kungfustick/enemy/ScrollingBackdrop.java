package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.screens.LevelScreen;

/**
 * Two copies of the same back region laid end to end; one is moved past the other whenever it
 * leaves the view, so the pair covers the camera at all times.
 */
public final class ScrollingBackdrop extends Group {
    RegionImage backA;
    RegionImage backB;
    TextureAtlas atlas;
    LevelScreen game;

    float offsetX;

    int layerIndex;

    /**
     * Static, so the last value written by any instance is what other readers see; it is reset to
     * 0 each frame the hero has no direction.
     */
    public static float scrollSpeed = 0;

    public ScrollingBackdrop(TextureAtlas atlas, LevelScreen game){
        this.atlas = atlas;
        layerIndex = 1;
        this.a(0, 90);
        offsetX = 0;

        this.game = game;

        this.c(480, 230);
        this.setTouchable(Touchable.disabled);
        backA =  new RegionImage(atlas.a("level_" + Layout.progress + "_back"));
        backA.b(0);
        backB = new RegionImage(atlas.a("level_" + Layout.progress + "_back"));
        // backB starts flush against backA's right edge, so the two tiles show no gap at the
        // start.
        backB.b(backA.g() + backA.i());
        c(backA);
        c(backB);
    }

    @Override
    public final void a(float delta) {
        // State 3 freezes the layer: no scroll and no wrapping happen that frame.
        if ( game.state == 3) return;
        if (game.hero.idle() > 0 && !game.getHero().newTarget){
            // Speed follows the hero's direction value; for example idle() of 2 gives 0.6, which
            // moves the tiles 60 units per second below.
            scrollSpeed = (game.hero.idle() * 0.3f);
        }
        else if (game.hero.idle() < 0 && !game.getHero().newTarget){
            scrollSpeed = (game.hero.idle() * 0.3f);
        }
        else {
            scrollSpeed = 0;
        }

        // Both tiles move by the same amount so their shared edge stays closed.
        backA.b(backA.g() + scrollSpeed * 100.f * delta);
        backB.b(backB.g() + scrollSpeed * 100.f * delta);

        Camera camera = game.stage.j();

        // move the tile that has left the view to the other end so the two tiles loop
        if (game.getHero().idle() > 0){
            // Moving right, a tile whose right edge is past the camera's left edge (centre minus
            // half the viewport width) jumps to the far side of the other tile.
            if ( backA.g() + backA.i() <= camera.a.x - camera.j / 2){
                backA.b(backB.g() + backB.i());
            } else if ( backB.g() + backB.i()<= camera.a.x - camera.j/2){
                backB.b(backA.g() + backA.i());
            }
        }

        if (game.getHero().idle() < 0){
            // Moving left, a tile whose left edge is past the camera's right edge jumps to just
            // before the other tile.
            if (  backB.g() >= camera.a.x + camera.j /2){
                backB.b(backA.g() - backB.i());
            } else if (  backA.g() >=  camera.a.x + camera.j / 2){
                backA.b(backB.g() - backA.i());
            }
        }
    }
}
