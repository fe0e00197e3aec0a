package vn.soldavio.utils.action;

/** What a web service task requests. */
public enum WebAction {
    DO_NOTHING, LOAD_INTERSTITIALS, LOAD_FLOATING
}
