package tofu.kungfustick.ui;

/** Answers of the revive popup (PausePopup). */
public interface PauseCallback
{
    void onConfirm();

    void onCancel();
}
