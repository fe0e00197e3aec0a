/*
 * Callback contract for telling a listener that an ad succeeded, failed or was closed.
 */
package vn.soldavio.utils.listener;

public interface AdvertiseListener {

	public void onSucceed();

	public void onFailed();

	public void onClose();

}
