package unnamed;

/** Listener of an ad activity; it has no calls yet. */
public interface AdListener {
}
