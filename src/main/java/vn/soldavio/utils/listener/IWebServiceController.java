/*
 * Callback that receives either a finished web action's response data or an error message.
 */
package vn.soldavio.utils.listener;

import vn.soldavio.utils.action.WebAction;

public interface IWebServiceController {

	public void complete(WebAction action, String data);

	public void error(String messenger);
}
