/*
 * A bottom-anchored dialog whose content is built from a list of MenuItem entries. Callers queue
 * text rows, buttons, divider lines, spacers or their own views with the add methods, optionally
 * set a click listener and the public style fields, then call show(). show() refuses an empty list
 * with a toast. The first show runs onCreate, where initButtonsMenu turns each entry into a view
 * in the layout's container, optionally with divider lines around entries, and sets the window
 * animation. Because that build runs once, entries, styles and the listener must all be in place
 * before the first show.
 */
package com.raldenex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenex.library.base.R;

import java.util.ArrayList;
import java.util.List;

public class AutoBottomMenuDialog extends Dialog {

    private LinearLayout menuContainer;
    private View view;
    private Context mContext;
    private View.OnClickListener listener;
    private LinearLayout.LayoutParams buttonParams;
    private LinearLayout.LayoutParams lineParams;
    private LinearLayout.LayoutParams spaceParams;
    /**
     * When true, a divider is added above the first entry and after every entry.
     */
    private boolean isAutoLine;
    /**
     * Single instance shared by test(), created with the first context passed to it.
     */
    private static AutoBottomMenuDialog dialog;

    private boolean isDimEnabled;

    public static class MenuItem {
        /**
         * One of the MENUTYPE constants; any other value produces no view.
         */
        public int menu_type;
        public static final int MENUTYPE_TEXT = 1;
        public static final int MENUTYPE_BUTTON = 2;
        public static final int MENUTYPE_LINE = 3;
        public static final int MENUTYPE_SPACE = 4;
        public static final int MENUTYPE_CUSTOM = 5;
        /**
         * Meaning depends on the type: display text for text rows, a string or string resource id
         * for buttons, an Integer color for lines, a View for custom entries.
         */
        public Object value;
        public int mId;
        public String code;
        /**
         * These per-item overrides are read only for buttons; zero or null falls back to the
         * dialog-wide style fields.
         */
        public int textSize;
        public Object textColor;
        public Object backgroupResource;
        public Object backgroupColor;

        /**
         * mId becomes the button's view id and code becomes its tag.
         */
        public MenuItem(int menu_type, Object value, int mId, String code) {
            super();
            this.menu_type = menu_type;
            this.value = value;
            this.mId = mId;
            this.code = code;
        }

        public MenuItem(int menu_type, Object value) {
            super();
            this.menu_type = menu_type;
            this.value = value;
        }
    }

    // 需要显示的元素
    private List<MenuItem> elements = new ArrayList<>();
    // 间隙高度
    public int spaceHeight = 5;
    // 分割线高度
    public float lineHeight = 0.5f;
    // 整个容器背景颜色
    public int containerColor = 0xFFF9F9F9;
    // 文字的大小
    public int textSize = 14;
    // 文字的边距
    public int textPadding = 15;
    // 文本控件的背景资源id
    public int textBackGroupResource = android.R.color.white;
    // 按钮控件的背景资源id
    public int buttonBackGroupResource = android.R.color.white;
    // 文本的颜色
    public int textColor = 0xFF2B2B2B;
    // 按钮的颜色
    public int buttonColor = 0xFF999999;
    // 分割线的颜色
    public int lineColor = 0x80D8D8D8;

    /**
     * cancelable is passed to setCanceledOnTouchOutside, deciding whether a touch outside the
     * window closes the dialog.
     */
    public AutoBottomMenuDialog(final Context mContext, boolean isAutoLine, boolean cancelable, boolean isDimEnabled) {
        super(mContext, R.style.dialog_base);
        this.mContext = mContext;
        this.isAutoLine = isAutoLine;
        this.isDimEnabled = isDimEnabled;
        setCanceledOnTouchOutside(cancelable);
        if (isDimEnabled) {
            // Dimming needs both a dim amount and FLAG_DIM_BEHIND; 0.6 darkens what lies behind
            // the dialog by 60 percent.
            getWindow().getAttributes().dimAmount = 0.6f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public AutoBottomMenuDialog(final Context mContext) {
        // Defaults: divider lines around entries, closing on outside touch, and a dimmed
        // background.
        this(mContext, true, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initButtonsMenu();
    }

    @Override
    public void show() {
        // Checking here, before super.show(), means onCreate never builds an empty menu.
        if (elements == null || elements.size() == 0) {
            Toast.makeText(mContext, "弹窗未设置显示元素!", Toast.LENGTH_SHORT).show();
            return;
        }
        super.show();
    }

    private void initButtonsMenu() {
        // 拿到系统的布局加载器
        view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_scroll_bottom_menu, null);
        // Text rows and buttons take the full screen width in pixels, read once at build time.
        buttonParams = new LinearLayout.LayoutParams(getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        // dp2px rounds to the nearest pixel, so 0.5dp gives 1px at density 1, 1.5 and 2.
        lineParams = new LinearLayout.LayoutParams(getScreenWidth(),
                dp2px(lineHeight));
        // Spacers are 1px wide and spaceHeight dp tall; at density 2 the default 5dp gives 10.5,
        // truncated to 10px.
        spaceParams = new LinearLayout.LayoutParams(1, dp2px(spaceHeight));
        menuContainer = (LinearLayout) view.findViewById(R.id.menuContainer);
        Button buttonView = null;
        MenuItem currentItem;
        for (int i = 0, size = elements.size(); i < size; i++) {
            currentItem = elements.get(i);
            // With two entries and isAutoLine set, the container receives line, first entry, line,
            // second entry, line: five views.
            if (isAutoLine && i == 0) {
                menuContainer.addView(getLineView(null));
            }
            switch (currentItem.menu_type) {
                case MenuItem.MENUTYPE_TEXT: {
                    TextView textView = getTextView();
                    textView.setText(currentItem.value.toString());
                    menuContainer.addView(textView);
                }
                break;
                case MenuItem.MENUTYPE_BUTTON: {
                    buttonView = getButtonView(currentItem);
                    menuContainer.addView(buttonView);
                    // The listener is attached only to buttons, and only if it was set before the
                    // build; setting it later leaves existing buttons without it.
                    if (listener != null)
                        buttonView.setOnClickListener(listener);
                }
                break;
                case MenuItem.MENUTYPE_LINE:
                    menuContainer.addView(getLineView(currentItem));
                    break;
                case MenuItem.MENUTYPE_SPACE:
                    menuContainer.addView(getSpaceView());
                    break;
                case MenuItem.MENUTYPE_CUSTOM:
                    // Non-View values are skipped, though an auto line is still added after them.
                    if (currentItem.value != null && currentItem.value instanceof View) {
                        menuContainer.addView((View) currentItem.value);
                    }
                    break;
            }
            if (isAutoLine) {
                menuContainer.addView(getLineView(null));
            }
        }
        setContentView(view);
        // 底部出现
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.alert_anim);
    }

    private TextView getTextView() {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(buttonParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setPadding(0, dp2px(textPadding), 0, dp2px(textPadding));
        textView.setBackgroundResource(textBackGroupResource);
        return textView;
    }

    private Button getButtonView(MenuItem currentItem) {
        Button temp = new Button(mContext);
        temp.setLayoutParams(buttonParams);
        temp.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        temp.setTextColor(buttonColor);
        temp.setPadding(0, dp2px(textPadding), 0, dp2px(textPadding));
        temp.setBackgroundResource(buttonBackGroupResource);
        // Id and tag are applied only when a value exists, so a button without text keeps the
        // default id.
        if (currentItem.value != null) {
            if (currentItem.value instanceof Integer) {
                // An Integer is treated as a string resource id, not shown as a number.
                temp.setText((Integer) currentItem.value);
            } else if (currentItem.value instanceof String) {
                temp.setText(currentItem.value.toString());
            }
            temp.setId(currentItem.mId);
            temp.setTag(currentItem.code);
        }
        if (currentItem.textSize != 0) {
            temp.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentItem.textSize);
        }
        if (currentItem.textColor != null && currentItem.textColor instanceof Integer) {
            temp.setTextColor((Integer) currentItem.textColor);
        }
        // A background resource takes precedence; the color is used only when no Integer resource
        // is set.
        if (currentItem.backgroupResource != null && currentItem.backgroupResource instanceof Integer) {
            temp.setBackgroundResource((Integer) currentItem.backgroupResource);
        } else if (currentItem.backgroupColor != null && currentItem.backgroupColor instanceof Integer) {
            temp.setBackgroundColor((Integer) currentItem.backgroupColor);
        }
        return temp;
    }

    private View getLineView(MenuItem currentItem) {
        View view = new View(mContext);
        view.setLayoutParams(lineParams);
        // Auto lines pass null and always use lineColor; queued lines use their value when it is
        // an Integer color.
        if (currentItem == null || currentItem.value == null || !(currentItem.value instanceof Integer)) {
            view.setBackgroundColor(lineColor);
        } else {
            view.setBackgroundColor((Integer) currentItem.value);
        }
        return view;
    }

    private View getSpaceView() {
        View view = new View(mContext);
        view.setLayoutParams(spaceParams);
        return view;
    }

    public void setContainerColor(int containerColor) {
        this.containerColor = containerColor;
    }

    /**
     * Pass an Integer color, or null to use lineColor.
     */
    public void addLineView(Object color) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_LINE, color));
    }

    /**
     * The id given here is what the click listener sees through getId().
     */
    public void addButtonView(String text, int id, String code) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_BUTTON, text, id, code));
    }

    public void addSpaceView() {
        elements.add(new MenuItem(MenuItem.MENUTYPE_SPACE, null));
    }

    public void addTextView(String text) {
        elements.add(new MenuItem(MenuItem.MENUTYPE_TEXT, text));
    }

    public void addViewByMenuItem(MenuItem item) {
        elements.add(item);
    }

    public void setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicking any button toasts its text and id; the button with id 2 also closes the dialog.
     */
    public static void test(final Context context) {
        if (dialog == null) {
            dialog = new AutoBottomMenuDialog(context, false, true, true);
            dialog.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button me = (Button) v;
                    Toast.makeText(context, me.getText() + "|" + me.getId(),
                            Toast.LENGTH_SHORT).show();
                    if (me.getId() == 2) {
                        dialog.dismiss();
                    }
                }
            });
        }

        dialog.show();
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    private int getScreenWidth() {
        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Width of the default display in pixels, for its current orientation.
        return outMetrics.widthPixels;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    private int dp2px(float dp) {
        // applyDimension returns a float, which is rounded to the nearest pixel. Example: 0.5dp at
        // density 1.5 is 0.75, which gives 1.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics()) + 0.5f);
    }
}
