/*
 * Starts a fresh WebServiceAsyncTask for each interstitial or floating request. Each task gets its
 * action set here and carries the listener held by this controller, so results reach that listener
 * asynchronously.
 */
package vn.soldavio.utils.wservice;

import android.content.Context;

import vn.soldavio.utils.Logger;
import vn.soldavio.utils.action.WebAction;
import vn.soldavio.utils.listener.IWebServiceController;

public class WebServiceController {
	private Context context = null;
	private WebServiceAsyncTask webServiceAsyncTask = null;
	private IWebServiceController iWebServiceController = null;

	public WebServiceController(Context context) {
		Logger.d("WebServiceController", "WebServiceController ");
		this.context = context;
	}

	/**
	 * Call this before requesting data, because each task copies the listener reference when it is
	 * created.
	 */
	public void setInterface(IWebServiceController iWebServiceController) {
		this.iWebServiceController = iWebServiceController;
	}

	/**
	 * A new task is needed per call because an AsyncTask instance can be executed only once.
	 */
	private void refreshTask() {
		webServiceAsyncTask = new WebServiceAsyncTask(context);
		webServiceAsyncTask.setInterface(iWebServiceController);
	}

	public void getDataInterstitial(String admode, String type) {
		refreshTask();
		webServiceAsyncTask.setAction(WebAction.LOAD_INTERSTITIALS);
		webServiceAsyncTask.execute(admode, type);
	}

	public void getDataFloating() {
		refreshTask();
		webServiceAsyncTask.setAction(WebAction.LOAD_FLOATING);
		webServiceAsyncTask.execute();
	}

}
