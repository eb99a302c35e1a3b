/*
 * Shows a confirmation dialog for leaving an activity. Confirm calls the optional listener, and
 * cancel dismisses.
 */
package com.valderex.circle.xapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valderex.circle.xapp.R;

/**
 * Asks to confirm leaving an activity; "确定" tells the listener, "取消" closes.
 */
public class ExitActivitiesDialog extends DialogFragment {
    /**
     * Set through the setter; it is null until then, and the confirm tap skips the call in that
     * case.
     */
    private OnItemClickListener onItemClickListener;

    public static ExitActivitiesDialog newInstance() {
        return new ExitActivitiesDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.circle_dialog_exit_activities, container, false);
        // The confirm tap does not dismiss the dialog itself, so it stays open unless the listener
        // closes it.
        root.findViewById(R.id.tv_exit_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick();
                }
            }
        });
        root.findViewById(R.id.tv_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /**
     * Must be set before the user taps confirm; a listener set later still works, because the
     * click handler reads the field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick();
    }
}
