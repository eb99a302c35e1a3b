/*
 * Folds a TextView after it has been laid out. expandText shows the full text and waits for one
 * pre-draw pass, then applyFold compares the real line count with three and installs a tap toggle
 * between folded and full text.
 */
package io.nurse.account.xapp.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Folds a long text to three lines; a tap on the text unfolds it fully and folds it again.
 */
public class ExpandTextViewUtils {
    private static final int FOLDED_LINES = 3;

    public static void expandText(final TextView textView, final String text) {
        // The limits are reset first so that a view folded earlier measures the whole new text,
        // not three lines.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setEllipsize(null);
        textView.setText(text);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the fold is checked only once per expandText
                // call.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                applyFold(textView);
                // Returning true lets this frame draw; the fold shows on the next layout.
                return true;
            }
        });
    }

    private static void applyFold(final TextView textView) {
        if (textView.getLineCount() <= FOLDED_LINES) {
            // For short text, the click listener is cleared so a listener left over from earlier
            // longer text cannot toggle it.
            textView.setOnClickListener(null);
            return;
        }
        textView.setMaxLines(FOLDED_LINES);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current maximum line count serves as the fold state: at three the text
                // unfolds, otherwise it folds.
                if (textView.getMaxLines() == FOLDED_LINES) {
                    textView.setMaxLines(Integer.MAX_VALUE);
                    textView.setEllipsize(null);
                } else {
                    textView.setMaxLines(FOLDED_LINES);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
    }
}
