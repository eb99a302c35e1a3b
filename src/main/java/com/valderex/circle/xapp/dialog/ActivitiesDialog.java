/*
 * Shows a dialog with the title, name and time taken from its arguments. One button opens
 * ResultActivity for the stored join id, and another closes the dialog. The arguments must be set
 * before the dialog is shown, because they are read only while the view is built.
 */
package com.valderex.circle.xapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.platform.ResultActivity;

/**
 * Appointment card of one joined activity (arguments "title", "name", "time"); its button opens the
 * sign-up result with the appointment code (ResultActivity, extra "id" = keepActivityJoinId).
 */
public class ActivitiesDialog extends DialogFragment {

    public static ActivitiesDialog newInstance() {
        return new ActivitiesDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.circle_dialog_activities, container, false);
        // A missing arguments Bundle is replaced by an empty one, so the texts below become null
        // and the join id becomes 0 instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) root.findViewById(R.id.tv_dialog_title)).setText(args.getString("title"));
        ((TextView) root.findViewById(R.id.tv_dialog_name)).setText(args.getString("name"));
        ((TextView) root.findViewById(R.id.tv_dialog_time)).setText(args.getString("time"));
        // Bundle.getInt returns 0 when the key is missing, so a dialog without a join id opens the
        // result screen for "0".
        int keepActivityJoinId = args.getInt("keepActivityJoinId");
        root.findViewById(R.id.tv_dialog_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ResultActivity.class);
                intent.putExtra("id", String.valueOf(keepActivityJoinId));
                startActivity(intent);
                // The dialog closes after the result screen starts, so returning from that screen
                // does not show the card again.
                dismiss();
            }
        });
        root.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }
}
