/*
 * Hosts a signature pad where the user draws, can clear the drawing and can save it. On save the
 * drawing is written as sign.png at the external storage root, and its path is handed back to the
 * calling screen as the result. Write permission is requested while binding views if it is not
 * already granted. Saving is refused with a toast until the pad has been touched.
 */
package io.nurse.account.xapp.activity;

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

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.SignatureView;

import io.nurse.account.R;

import java.io.IOException;

public class ElectronicSignatureActivity extends XCompatActivity {
    private static final String TAG = ElectronicSignatureActivity.class.getSimpleName();
    private SignatureView mSignatureView;
    private ImageView ivBack;
    private TextView clear;
    private TextView save;
    /**
     * Used as the result code, not a request code, so the caller must compare resultCode against
     * this value before reading the path extra.
     */
    private static final int REQUESTCODE_ELECTRONIC = 0x6B;

    @Override
    public Object getContentView() {
        return R.layout.activity_electronic;
    }

    @Override
    public void bindViews() {
        ivBack = findViewById(R.id.iv_back);
        mSignatureView = findViewById(R.id.sign_view);
        clear = findViewById(R.id.tv_clear);
        save = findViewById(R.id.tv_save);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElectronicSignatureActivity.this.finish();
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();

            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1024 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSave();
            }
        });
    }

    private void getSave() {
        // getTouched guards against saving a blank pad, and both early returns leave the screen
        // open.
        if (mSignatureView.getTouched()) {
            try {
                mSignatureView.save(Environment.getExternalStorageDirectory() + "/sign.png", true, 10);
            } catch (IOException e) {
                // An IOException is logged and shown, and no result is returned, so the screen
                // stays open.
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // This intent is never started; setResult only delivers its path extra to the screen that
        // launched this one, and finish then returns there.
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("path",mSignatureView.getSavePath());
        setResult(REQUESTCODE_ELECTRONIC,intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    break;
                default:
                    break;
            }
        }
    }
}
