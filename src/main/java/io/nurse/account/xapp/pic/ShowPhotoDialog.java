/*
 * Shows one picture full screen on a black background, loaded with Glide from the "pic" argument;
 * a tap anywhere closes it.
 */
package io.nurse.account.xapp.pic;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * Full-screen view of one picture, the URL in the "pic" argument. A tap closes it.
 */
public class ShowPhotoDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be dropped before the dialog gets its content, which happens
            // after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        ImageView photo = new ImageView(inflater.getContext());
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without arguments nothing is loaded, and the dialog stays plain black.
        if (getArguments() != null) {
            Glide.with(this).load(getArguments().getString("pic")).into(photo);
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return photo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart because the dialog's window only exists by then.
        // MATCH_PARENT in both directions together with the black background makes it fill the
        // screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.black);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
