package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.text.Strings;

/** Post-mission "Accomplished" window with Next-level / Menu buttons. Applies a scale-in animation when shown. */
public final class AccomplishedDialog extends Group
{
    TextureAtlas atlas;
    RegionImage background;
    LabelStyle titleStyle;
    Label titleLabel;
    LabelStyle buttonStyle;
    RegionImage nextButton;
    Label nextLabel;
    RegionImage menuButton;
    Label menuLabel;
    ClickListener buttonListener = new DialogButtonListener(this);
    ClickListener labelListener = new DialogLabelListener(this);

    /**
     * Size is set before positioning, so the centring on 240,160 uses the final 290x127.
     */
    public AccomplishedDialog(TextureAtlas atlas)
    {
        this.atlas = atlas;
        d(290.0F);
        e(127.0F);
        a(240.0F - i() / 2.0F, 160.0F - j() / 2.0F);

        background = new RegionImage(atlas.a("dialogbg"));
        c(background);

        titleStyle = new LabelStyle(MainGame.font26, Color.b);
        titleLabel = new Label("Accomplished", titleStyle);
        // The label text comes from the string table; the literal passed at construction is
        // replaced.
        titleLabel.a(Strings.get(21));
        titleLabel.a(Color.c);
        titleLabel.d(290.0F);
        titleLabel.x();
        titleLabel.a(1);
        titleLabel.a(0.0F, 90.0F);
        c(titleLabel);

        buttonStyle = new LabelStyle(MainGame.font22, Color.b);

        nextButton = new RegionImage(atlas.a("bgtransparent"));
        nextButton.c(100.0F, 50.0F);
        // Fully transparent hit area behind the text, so a touch on the label or on the area
        // around it both reach a listener.
        nextButton.s().s = 0.0F;
        nextButton.a(22.5F, 20.0F);
        c(nextButton);
        nextButton.a(buttonListener);

        // Uses the title style rather than buttonStyle, which is created but not used.
        nextLabel = new Label("Next", titleStyle);
        nextLabel.a(Strings.get(20));
        nextLabel.a(Color.c);
        nextLabel.d(120.0F);
        nextLabel.x();
        nextLabel.a(1);
        nextLabel.a(22.5F, 30.0F);
        c(nextLabel);
        nextLabel.a(labelListener);

        menuButton = new RegionImage(atlas.a("bgtransparent"));
        menuButton.c(100.0F, 50.0F);
        menuButton.s().s = 0.0F;
        menuButton.a(167.5F, 20.0F);
        c(menuButton);
        menuButton.a(buttonListener);

        menuLabel = new Label("Menu", titleStyle);
        menuLabel.a(Strings.get(18));
        menuLabel.a(Color.c);
        menuLabel.d(100.0F);
        menuLabel.x();
        menuLabel.a(1);
        menuLabel.a(167.5F, 30.0F);
        c(menuLabel);
        menuLabel.a(labelListener);

        // The origin moves to the centre so the scale animation grows from the middle.
        e(i() / 2.0F, j() / 2.0F);
        // Snaps to half size, then scales to full size over one second.
        a(Actions.a(Actions.b(0.5F, 0.5F), Actions.b(1.0F, 1.0F, 1.0F)));
    }
}
