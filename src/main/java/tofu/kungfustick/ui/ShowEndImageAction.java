package tofu.kungfustick.ui;

/** Adds the result image to the EndDialog once the reveal animation completes. */
final class ShowEndImageAction implements Runnable
{
    final EndDialog dialog;

    ShowEndImageAction(EndDialog dialog)
    {
        this.dialog = dialog;
    }

    /**
     * Runs at the end of the reveal sequence started in showEnding.
     */
    @Override
    public final void run()
    {
        dialog.addActor(dialog.endImage);
    }
}
