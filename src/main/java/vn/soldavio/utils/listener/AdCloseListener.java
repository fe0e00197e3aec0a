package vn.soldavio.utils.listener;

/** Something a close button can close. */
public interface AdCloseListener {

    public void close();
}
