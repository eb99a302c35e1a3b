// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing.activity): the camera scanner is
// not rebuilt, so it finishes at once with RESULT_CANCELED, as on a device without a camera.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
