package vn.soldavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opened from the "tap here to install" notification with download_finish: starts the installer
 * for the downloaded file at filePath and closes.
 */
public class InterstitialActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("download_finish", false)) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse(getIntent().getStringExtra("filePath")),
                    "application/vnd.android.package-archive");
            startActivity(install);
            finish();
        }
    }
}
