package vn.soldavio.utils.listener;

/** Listener of an ad activity; it has no calls yet. */
public interface AdListener {
}
