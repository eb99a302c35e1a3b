// Stand-in for Android-PickerView's BasePickerView: shows the picker's layout either in a Dialog
// (isDialog(true)) or as a dimmed sheet over the activity's content, anchored at the bottom.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final boolean isDialog;
    private final boolean outSideCancelable;
    private final int itemVisibleCount;
    private final float lineSpacingMultiplier;
    private final boolean alphaGradient;

    /** Holds the inflated layout; its parent is a FrameLayout in both modes. */
    private FrameLayout contentContainer;
    private FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean isDialog,
                             boolean outSideCancelable, int itemVisibleCount, float lineSpacingMultiplier,
                             boolean alphaGradient) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.isDialog = isDialog;
        this.outSideCancelable = outSideCancelable;
        this.itemVisibleCount = itemVisibleCount;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.alphaGradient = alphaGradient;
    }

    /** Inflates the layout, hands it to the CustomListener and returns it for the wheel look-ups. */
    protected View initViews() {
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        View layout = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        if (customListener != null) {
            customListener.customLayout(layout);
        }
        View.OnClickListener outside = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        };
        if (isDialog) {
            FrameLayout dialogRoot = new FrameLayout(context);
            dialogRoot.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialogRoot.setOnClickListener(outside);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogRoot);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    showing = false;
                }
            });
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(outside);
        }
        return layout;
    }

    /** Applies the builder's look to a wheel found in the layout. */
    protected void setUpWheel(WheelView wheel) {
        wheel.setItemsVisibleCount(itemVisibleCount);
        wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel.setAlphaGradient(alphaGradient);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            // The sheet is added to the activity's content view at once, without the slide-in
            // animation the library plays.
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    /**
     * The sheet is removed at once. The library plays a slide-out animation and removes the sheet
     * only when it ends, whereas here the view is gone within this call.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
