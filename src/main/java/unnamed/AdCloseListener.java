package unnamed;

/** Something a close button can close. */
public interface AdCloseListener {

    public void close();
}
