package vn.soldavio.activity;

import android.view.View;

import vn.soldavio.utils.listener.AdCloseListener;

/** A tap on the close button closes the ad. */
final class CloseClickListener implements View.OnClickListener {
    private final AdCloseListener owner;

    CloseClickListener(AdCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.close();
    }
}
