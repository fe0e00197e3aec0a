package tofu.kungfustick.ui;

/** Told when the purchase result popup (ResultPopup) is closed. */
public interface ResultCallback
{
    void onResume();
}
