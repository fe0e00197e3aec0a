package vn.soldavio.utils;

import vn.soldavio.utils.listener.AdvertiseListener;

/** State shared by the ad SDK's classes. */
public final class GlobalVariable {

    /** Told when an ad is closed; does nothing until the app sets its own. */
    public static AdvertiseListener advertiseListener = new AdvertiseListener() {
        @Override
        public void onSucceed() {
        }

        @Override
        public void onFailed() {
        }

        @Override
        public void onClose() {
        }
    };
}
