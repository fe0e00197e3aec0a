/*
 * Thin entry point that builds a WebServiceController bound to the caller's listener and forwards
 * interstitial and floating ad requests to it, with results arriving asynchronously through that
 * listener.
 */
package vn.soldavio.utils.wservice;

import android.content.Context;

import vn.soldavio.utils.Logger;
import vn.soldavio.utils.listener.IWebServiceController;

public class ApplicationController {
	private WebServiceController webServiceController = null;

	public ApplicationController(Context context,
			IWebServiceController iWebServiceController) {
		Logger.d("ApplicationController", "ApplicationController ");
		webServiceController = new WebServiceController(context);
		// Set right after construction so every task the controller later creates carries this
		// listener.
		webServiceController.setInterface(iWebServiceController);
	}

	public void getDataInterstitial(String admode, String type) {
		webServiceController.getDataInterstitial(admode, type);
	}

	public void getDataFloating() {
		webServiceController.getDataFloating();
	}

}
