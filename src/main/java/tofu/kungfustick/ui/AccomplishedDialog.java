/*
 * Builds a 290 by 127 window centred on the point (240, 160) with a title and two tap targets,
 * Next and Menu, each a transparent image with a text label on top. Both images share one
 * DialogButtonListener and both labels share one DialogLabelListener. Each listener tells its two
 * targets apart by comparing the event target with these package-visible fields, so the fields
 * must stay assigned to the actors that carry the listeners. The dialog scales from half size to
 * full size after construction.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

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
    /**
     * Created during field initialization, before the constructor body runs, so the listeners
     * exist when the buttons and labels are built; they hold this dialog to reach its fields.
     */
    ClickListener buttonListener = new DialogButtonListener(this);
    ClickListener labelListener = new DialogLabelListener(this);

    public AccomplishedDialog(TextureAtlas atlas)
    {
        this.atlas = atlas;
        setWidth(290.0F);
        setHeight(127.0F);
        // Subtracting half the size centres the dialog: 240 - 145 = 95 and 160 - 63.5 = 96.5.
        setPosition(240.0F - getWidth() / 2.0F, 160.0F - getHeight() / 2.0F);

        background = new RegionImage(atlas.findRegion("dialogbg"));
        addActor(background);

        titleStyle = new LabelStyle(MainGame.font26, Color.WHITE);
        titleLabel = new Label("Accomplished", titleStyle);
        // The constructor text is a placeholder that is replaced at once by the localized string.
        titleLabel.setText(Strings.get(21));
        titleLabel.setColor(Color.BLACK);
        titleLabel.setWidth(290.0F);
        titleLabel.setWrap(true);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0.0F, 90.0F);
        addActor(titleLabel);

        buttonStyle = new LabelStyle(MainGame.font22, Color.WHITE);

        nextButton = new RegionImage(atlas.findRegion("bgtransparent"));
        nextButton.setSize(100.0F, 50.0F);
        // Alpha 0 leaves the image invisible while it still receives touches, so it serves as a
        // hit area around the label.
        nextButton.getColor().a = 0.0F;
        nextButton.setPosition(22.5F, 20.0F);
        addActor(nextButton);
        nextButton.addListener(buttonListener);

        // Added after its button, so it draws on top and is hit first where the two overlap.
        nextLabel = new Label("Next", titleStyle);
        nextLabel.setText(Strings.get(20));
        nextLabel.setColor(Color.BLACK);
        nextLabel.setWidth(120.0F);
        nextLabel.setWrap(true);
        nextLabel.setAlignment(Align.center);
        nextLabel.setPosition(22.5F, 30.0F);
        addActor(nextLabel);
        nextLabel.addListener(labelListener);

        menuButton = new RegionImage(atlas.findRegion("bgtransparent"));
        menuButton.setSize(100.0F, 50.0F);
        menuButton.getColor().a = 0.0F;
        menuButton.setPosition(167.5F, 20.0F);
        addActor(menuButton);
        menuButton.addListener(buttonListener);

        menuLabel = new Label("Menu", titleStyle);
        menuLabel.setText(Strings.get(18));
        menuLabel.setColor(Color.BLACK);
        menuLabel.setWidth(100.0F);
        menuLabel.setWrap(true);
        menuLabel.setAlignment(Align.center);
        menuLabel.setPosition(167.5F, 30.0F);
        addActor(menuLabel);
        menuLabel.addListener(labelListener);

        // Centring the origin makes the scale animation grow from the middle instead of the
        // lower-left corner.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
        // The first scaleTo has no duration, so it snaps to half size at once; the second grows
        // back to full size over one second.
        addAction(Actions.sequence(Actions.scaleTo(0.5F, 0.5F), Actions.scaleTo(1.0F, 1.0F, 1.0F)));
    }
}
