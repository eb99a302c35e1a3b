/*
 * Captures a handwritten signature on a SignatureView, with one button to wipe the drawing and one
 * to save it. Storage permission is asked for with request code 1024 as soon as the views are
 * bound. Saving writes a PNG and, on success, returns its path in the "path" extra with result
 * code 105 before closing; on failure the screen stays open.
 */
package com.dalmevex.account.xapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalmevex.account.R;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.SignatureView;

import java.io.IOException;

/** 电子签名
 */
public class ElectronicActivity extends XCompatActivity {

    /**
     * Passed to setResult as the result code, so the calling screen has to check resultCode for
     * 105 rather than RESULT_OK.
     */
    private static final int REQUESTCODE_ELECTRONIC = 105;
    private ImageView ivBack;
    private SignatureView mSignatureView;
    private TextView clear;
    private TextView save;

    @Override
    public Object getContentView() {
        return R.layout.activity_electronic;
    }

    @Override
    public void bindViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        mSignatureView = (SignatureView) findViewById(R.id.sign_view);
        clear = (TextView) findViewById(R.id.tv_clear);
        save = (TextView) findViewById(R.id.tv_save);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignatureView.clear();
            }
        });
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1024);
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSave();
            }
        });
    }

    /**
     * With nothing drawn, or when saving fails, it shows a toast and returns without setting a
     * result. Otherwise it writes sign.png in the app's external files folder, replacing any
     * earlier file of that name.
     */
    private void getSave() {
        // getTouched tells whether anything has been drawn since the view was created or last
        // cleared.
        if (mSignatureView.getTouched()) {
            try {
                String path = getExternalFilesDir(null)
                        + "/sign.png";
                mSignatureView.save(path, true, 10);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }

        // The intent only carries the result back through setResult; it is never started, so the
        // class named here does not decide where the result goes.
        Intent intent = new Intent(ElectronicActivity.this, AgentCertificationActivity.class);
        // The path is read back from the view after save rather than reused from the local string
        // built inside the try block.
        intent.putExtra("path", mSignatureView.getSavePath());
        setResult(REQUESTCODE_ELECTRONIC, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to request 1024 are read, and only when at least one grant result exists,
        // since an interrupted request can return an empty array.
        if (requestCode == 1024 && grantResults.length > 0) {
            int WES = grantResults[0];
        }
    }
}
