package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;

/** Revive offer after a defeat, from the top-up atlas: OK asks to pay for a life, Cancel gives up. */
public final class PausePopup extends MessagePopup
{
    PauseCallback callback;
    RegionImage okButton;
    RegionImage cancelButton;
    ClickListener buttonListener = new ClickListener()
    {
        @Override
        public void clicked(InputEvent event, float x, float y)
        {
            if (event.getListenerActor() == okButton)
            {
                callback.onConfirm();
            }
            else
            {
                callback.onCancel();
            }
            // The callback removes the popup itself only after a paid revive; every other answer
            // closes it here.
            remove();
        }
    };

    /**
     * Replays the dialogs' scale-in (as AccomplishedDialog's) each time the popup is put on the
     * stage; the popup is built once per level and can be shown again after a later defeat.
     */
    public final void show()
    {
        addAction(Actions.sequence(Actions.scaleTo(0.5F, 0.5F), Actions.scaleTo(1.0F, 1.0F, 1.0F)));
    }

    public final void setCallback(PauseCallback callback)
    {
        this.callback = callback;
    }

    public PausePopup(TextureAtlas atlas)
    {
        super(atlas, 22);
        okButton = new RegionImage(atlas.findRegion("btnOk"));
        okButton.setPosition(getWidth() / 4.0F - okButton.getWidth() / 2.0F, 20.0F);
        okButton.addListener(buttonListener);
        addActor(okButton);

        cancelButton = new RegionImage(atlas.findRegion("btnCancel"));
        cancelButton.setPosition(getWidth() * 3.0F / 4.0F - cancelButton.getWidth() / 2.0F, 20.0F);
        cancelButton.addListener(buttonListener);
        addActor(cancelButton);

        // The origin moves to the centre so the scale-in grows from the middle.
        setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
    }
}
