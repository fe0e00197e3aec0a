package vn.soldavio.utils.action;

/** The ad flow a listener is told about. */
public enum AdAction {
    INTERSTITIAL, FLOATING
}
