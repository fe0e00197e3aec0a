/*
 * Performs the blocking network fetches behind the ad tasks. One is an interstitial request sized
 * to the screen whose JSON reply is reduced to a single HTML string. The other is a floating-ad
 * request keyed by the first app metadata value. Both methods catch every exception themselves, so
 * callers get null or an empty string instead of a failure.
 */
package vn.soldavio.utils.wservice;

import android.content.Context;

import org.json.JSONObject;

import vn.soldavio.utils.Logger;
import vn.soldavio.utils.Utils;
import vn.soldavio.utils.dto.AdDTO;

public class ServiceConn {
	private Context context = null;

	public ServiceConn(Context context) {
		this.context = context;
	}

	public String getDataForInterstitial(String admode, String type) {
		// Stays null on any exception or empty reply, and the async task then reports an error
		// instead of completing.
		String html = null;
		try {
			int width = Utils.getScreenWidth(context);
			int height = Utils.getScreenHeight(context);

			if (Utils.isEmpty(admode)) {
				admode = "interestial";
			}

			String result = Utils.getInfoAds(context, width, height,
					admode, type, "http://api.adnetwork.example/v1/deliver");
			Logger.d("AdInter", "result " + result);
			if (!Utils.isEmpty(result)) {
				AdDTO adDto = (AdDTO) Utils.getObjectInJSON(AdDTO.class,
						new JSONObject(result));
				// "noads" content takes precedence over the ad html
				if (!Utils.isEmpty(adDto.noads)) {
					html = adDto.noads;
				} else {
					html = adDto.html;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return html;
	}

	public String getDataForFloating() {
		// Starts as an empty string rather than null, so missing metadata or a failed request
		// returns "".
		String result = "";
		try {
			String[] metaData = Utils.loadMetaData(this.context);
			if (metaData != null) {
				// metaData[0] is placed as a path segment of the request URL, while the query part
				// is fixed.
				String url = String
						.format("http://api.adnetwork.example/v1/publish/%s?mode=thin&housing=1&limit=3&platform=android",
								metaData[0]);
				result = new HttpFetcher(url).request("GET").body;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
