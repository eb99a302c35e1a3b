/*
 * Touch events add to one Path that onDraw paints with a round black stroke, and save draws that
 * same Path again onto a fresh bitmap rather than capturing the view. The touched flag, set while
 * drawing and reset by clear, lets callers check for a signature first. savePath is set only after
 * a save has written its file, so getSavePath gives the last file saved, or null before any.
 */
package com.raldenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad that draws the finger's path in black and saves the drawing as a PNG.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Becomes true only on a move, so a tap without dragging does not count as a signature.
     */
    private boolean touched;
    private String savePath;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a new sub-path, so separate strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
            default:
                break;
        }
        // Returning true claims the gesture; without it the view would not receive the MOVE events
        // that follow DOWN.
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    /**
     * Whether anything was drawn since the last clear.
     */
    public boolean getTouched() {
        return touched;
    }

    /**
     * Writes the drawing to path as a PNG on a white ground. With clearBlank the picture is cut to
     * the drawn strokes plus blank pixels of margin.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // The minimum of 1 keeps createBitmap from failing on a zero size when the view has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // this.path is the drawn Path; the plain name path here is the file path parameter.
        canvas.drawPath(this.path, paint);
        if (clearBlank) {
            android.graphics.RectF bounds = new android.graphics.RectF();
            this.path.computeBounds(bounds, true);
            // Half the stroke width is added so the crop keeps the whole line and not just its
            // centre. Example: left bound 100, stroke 8, blank 10 gives left 100 - 4 - 10 = 86.
            float half = paint.getStrokeWidth() / 2;
            int left = Math.max(0, (int) (bounds.left - half) - blank);
            int top = Math.max(0, (int) (bounds.top - half) - blank);
            int right = Math.min(bitmap.getWidth(), (int) (bounds.right + half) + blank);
            int bottom = Math.min(bitmap.getHeight(), (int) (bounds.bottom + half) + blank);
            // The crop is used only when it has a positive size; otherwise the full bitmap is
            // written.
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the stream has closed without an exception, so a failed write keeps the
        // earlier value.
        savePath = path;
    }

    public String getSavePath() {
        return savePath;
    }
}
