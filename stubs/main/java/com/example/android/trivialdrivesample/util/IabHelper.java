// Stand-in for IabHelper, the in-app billing v3 helper of Google's TrivialDrive sample, which binds to
// Google Play's billing service. No store is reached and no licence key is used: every purchase answers
// unpaid (cancelled by the user) unless a test's own call to setAnswerPaid(true) makes it answer paid.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    /** The request code of this helper's purchase flow; other activity results are not its own. */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    private static boolean answerPaid;
    public boolean disposed;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public IabHelper(Context context) {
    }

    /** For tests only: true makes later purchases answer paid, false unpaid (the default). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener, String extraData) {
        if (answerPaid) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku, extraData));
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == PURCHASE_REQUEST_CODE;
    }

    public void dispose() {
        disposed = true;
    }
}
