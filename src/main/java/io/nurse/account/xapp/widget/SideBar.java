/*
 * Vertical index strip that draws a list of strings, one per row, and reports which row a finger
 * is over. Rows share a fixed pitch of textSize + textSpace, which onMeasure, onDraw and
 * getCharacterByTriggerY all use, so the size, the drawn text and the hit test line up.
 * onTouchEvent maps each touch's y to a row and calls the listener only when the row changes
 * within a gesture.
 */
package io.nurse.account.xapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldenex.utils.DisplayUtils;

import java.util.ArrayList;

public class SideBar extends View {
    private Paint paint;
    private int width;
    private int height;
    /**
     * Rows are textSize tall, with textSpace between them and around the column.
     */
    private int textSize = DisplayUtils.dp2px(10);
    private int textSpace = DisplayUtils.dp2px(5);
    private ArrayList<String> characters;
    private float triggerY;
    private Context context;
    private OnTriggerYHJSideBarListener listener;
    private String lastCharacter;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        characters = new ArrayList<>();

        // This sentinel lets the first touched row fire. It is set again at the start of each
        // gesture, so touching the same row in a later gesture fires again.
        lastCharacter = "YHJSideBar";
    }

    public void setCharacters(ArrayList<String> characters) {
        // Must not be null, because onMeasure and the hit test read its size without a check.
        this.characters = characters;
        refresh();
    }

    public void setOnTriggerYHJSideBarListener(OnTriggerYHJSideBarListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        // requestLayout makes onMeasure run again, so the height follows the new row count.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored and the view always takes this exact size. The width is one
        // text column plus textSpace on each side plus padding.
        width = textSize + textSpace * 2 + getPaddingLeft() + getPaddingRight();
        // With textSize 30 and textSpace 15 pixels, 3 rows give 3 × 45 + 15 = 150 pixels, leaving
        // textSpace below the last baseline.
        height = characters.size() * (textSize + textSpace) + textSpace;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (characters == null) {
            return;
        }

        paint.setColor(0xFF333333);
        for (int i = 0; i < characters.size(); i++) {
            String item = characters.get(i);
            // The paint centres text on x, and row i's baseline sits at pitch × (i + 1): 45, 90
            // and 135 pixels with a 45-pixel pitch.
            canvas.drawText(item, textSpace + textSize / 2 + getPaddingLeft(), (textSpace + textSize) * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastCharacter = "YHJSideBar";
                triggerY = event.getY();
                String character = getCharacterByTriggerY(triggerY);
                // This fires for the first row touched, because lastCharacter was just reset.
                if (listener != null && character != null && !lastCharacter.equals(character)) {
                    lastCharacter = character;
                    listener.onTrigger(lastCharacter);
                }

                // Returning true on ACTION_DOWN makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                triggerY = event.getY();
                character = getCharacterByTriggerY(triggerY);
                if (listener != null && character != null && !lastCharacter.equals(character)) {
                    lastCharacter = character;
                    listener.onTrigger(lastCharacter);
                }

                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling over a new row still fires once more.
                triggerY = event.getY();
                character = getCharacterByTriggerY(triggerY);
                if (listener != null && character != null && !lastCharacter.equals(character)) {
                    lastCharacter = character;
                    listener.onTrigger(lastCharacter);
                }

                return true;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private String getCharacterByTriggerY(float triggerY) {
        for (int i = 0; i < characters.size(); i++) {
            // Row i spans (pitch × i, pitch × (i + 1)], so with a 45-pixel pitch y = 60 picks row
            // 1. A y of 0 or less, or past the last row, returns null and nothing fires.
            if (((textSpace + textSize) * i) < triggerY && triggerY <= (textSpace + textSize) * (i + 1)) {
                String item = characters.get(i);
                return item;
            }
        }

        return null;
    }

    public interface OnTriggerYHJSideBarListener {
        void onTrigger(String character);
    }
}
