/*
 * Shows a calendar range picker pinned to the bottom of the screen at full width, and passes the
 * chosen start and end to an optional listener before closing. Views are looked up in initView and
 * wired in setListener after inflation. One static instance is shared until it is destroyed.
 */
package io.nurse.account.xapp.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raldenex.utils.CalendarListUtils;

import io.nurse.account.R;

public class TimeSlotDialog extends DialogFragment {

    private View view;
    private static TimeSlotDialog fragment;
    private CalendarListUtils calendarList;
    private ImageView ivClose;
    private Context mContext;
    private OnDialogListener onDialogListener;

    /**
     * Returns one shared instance until that instance is destroyed. A new setOnDialogListener
     * therefore replaces the previous caller's listener.
     */
    public static TimeSlotDialog newInstance() {
        if (fragment == null) {
            fragment = new TimeSlotDialog();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the content is set, so this runs ahead of
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_time_slot, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    public void initView() {
        calendarList = view.findViewById(R.id.calendarList);
        ivClose = view.findViewById(R.id.iv_close);
    }

    /**
     * Depends on initView having filled ivClose and calendarList.
     */
    public void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSlotDialog.this.dismiss();
            }
        });
        calendarList.setOnDateSelected(new CalendarListUtils.OnDateSelected() {
            @Override
            public void selected(String start, String end) {
                // A pick closes the dialog even when no listener is set, and the range is then
                // dropped.
                if (onDialogListener != null) {
                    onDialogListener.submit(start, end);
                }
                TimeSlotDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared instance clears the static field, so the next newInstance builds a fresh
        // dialog instead of returning a destroyed one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart. A transparent background lets the layout's own
        // shape show, and bottom gravity with screen width makes it span the bottom edge; height
        // stays as the window already had it.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);
    }

    public interface OnDialogListener {
        void submit(String start, String end);
    }

    /**
     * Stored on the shared instance, so it can be set before showing and lasts until that instance
     * is destroyed.
     */
    public void setOnDialogListener(OnDialogListener listener) {
        onDialogListener = listener;
    }
}
