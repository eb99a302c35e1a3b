/*
 * Builds, in code, a card showing the current doctor's team name, a QR code of the team id and a
 * hint line. The doctor is read from UserManager each time the view is created. When there is no
 * doctor, the name is empty and no code is drawn.
 */
package io.nurse.account.xapp.util;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;

/**
 * Centered card with the current doctor's team name and a QR code of the team id, which another
 * doctor scans to apply for the team. A tap closes it.
 */
public class DoctorScanCodeDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature is dropped before the dialog gets its content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // 16 dp in pixels; for example it is 48 px at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        Doctor doctor = UserManager.getDoctor();
        TextView name = new TextView(inflater.getContext());
        name.setText(doctor != null ? doctor.teamName : "");
        name.setTextSize(16);
        root.addView(name);
        ImageView code = new ImageView(inflater.getContext());
        if (doctor != null) {
            // The team id is encoded as decimal text in a 400 x 400 bitmap, which is then scaled
            // into the view.
            code.setImageBitmap(QrCodeUtils.createQRImage(String.valueOf(doctor.getTeamId()), 400, 400));
        }
        // The code view is twelve paddings, 192 dp, on each side; at density 3 that is 576 px.
        root.addView(code, new LinearLayout.LayoutParams(pad * 12, pad * 12));
        TextView tip = new TextView(inflater.getContext());
        tip.setText("扫一扫二维码，加入团队");
        root.addView(tip);
        // The click listener is set on the root only, so a tap on the card closes it.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }
}
