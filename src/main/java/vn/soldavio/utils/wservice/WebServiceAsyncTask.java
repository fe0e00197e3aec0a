/*
 * Runs one ServiceConn fetch off the main thread and reports the outcome to an
 * IWebServiceController on the main thread. The action must be set before execute. For
 * interstitial loads, two execute arguments are read in order: mode, then type. doInBackground
 * stores the fetched text in the result field and returns only a message. onPostExecute then
 * treats a non-empty result as success and anything else as an error carrying that message.
 */
package vn.soldavio.utils.wservice;

import android.content.Context;
import android.os.AsyncTask;

import vn.soldavio.utils.Logger;
import vn.soldavio.utils.Utils;
import vn.soldavio.utils.action.WebAction;
import vn.soldavio.utils.listener.IWebServiceController;

public class WebServiceAsyncTask extends AsyncTask<String, Void, String> {
	private Context context = null;
	private WebAction action = WebAction.DO_NOTHING;
	private ServiceConn serviceConn = null;
	private String result = null;
	private IWebServiceController iWebServiceController = null;

	public WebServiceAsyncTask(Context context) {
		this.context = context;

		serviceConn = new ServiceConn(context);

		Logger.d("WebServiceAsyncTask", "WebServiceAsyncTask ");
	}

	public void setInterface(IWebServiceController iWebServiceController) {
		this.iWebServiceController = iWebServiceController;
	}

	public void setAction(WebAction action) {
		this.action = action;
	}

	@Override
	protected String doInBackground(String... params) {
		// This is returned even on success, but onPostExecute ignores it whenever result is
		// non-empty.
		String messenger = "error";
		Logger.d("WebService", "action " + action);
		try {
			if (Utils.isNetworkAvailable(context)) {
				switch (action) {
				case LOAD_INTERSTITIALS:
					result = serviceConn
							.getDataForInterstitial(params[0], params[1]);
					break;
				case LOAD_FLOATING:
					result = serviceConn.getDataForFloating();
					break;
				case DO_NOTHING:
					break;
				}
			} else {
				// Only this branch changes the message, so DO_NOTHING or an empty fetch leads to
				// error("error") instead.
				messenger = "No internet connection";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return messenger;
	}

	protected void onPostExecute(String messenger) {
		super.onPostExecute(messenger);
		Logger.d("WebService", "messenger " + messenger);
		if (iWebServiceController != null) {
			if (!Utils.isEmpty(result)) {
				iWebServiceController.complete(action, result);
			} else {
				iWebServiceController.error(messenger);
			}
		}
	}

}
