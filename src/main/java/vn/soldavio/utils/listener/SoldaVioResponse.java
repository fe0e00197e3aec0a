/*
 * Callback told when an ad closes, together with the ad action involved.
 */
package vn.soldavio.utils.listener;

import vn.soldavio.utils.action.AdAction;

public interface SoldaVioResponse {

	public void onClose(AdAction action);
}
