// Stand-in for Android-PickerView's OptionsPickerView: up to two linked wheels (ids options1,
// options2, options3 in the custom layout) whose positions returnData() hands to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog, boolean outSideCancelable,
                             int itemVisibleCount, float lineSpacingMultiplier, boolean alphaGradient) {
        super(context, layoutRes, customListener, isDialog, outSideCancelable, itemVisibleCount,
                lineSpacingMultiplier, alphaGradient);
        this.listener = listener;
        View layout = initViews();
        wheel1 = layout.findViewById(R.id.options1);
        wheel2 = layout.findViewById(R.id.options2);
        wheel3 = layout.findViewById(R.id.options3);
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            if (wheel != null) {
                setUpWheel(wheel);
            }
        }
        if (wheel1 != null) {
            wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // The second wheel shows the list that belongs to the first wheel's item.
                    fillSecond(index, 0);
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        if (wheel1 != null) {
            wheel1.setItems(texts(options1Items));
            wheel1.setCurrentItem(0);
        }
        fillSecond(0, 0);
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (wheel1 != null) {
            wheel1.setCurrentItem(option1);
        }
        fillSecond(option1, option2);
        if (wheel3 != null) {
            wheel3.setCurrentItem(option3);
        }
    }

    private void fillSecond(int option1, int option2) {
        if (wheel2 == null) {
            return;
        }
        if (options2Items == null || option1 < 0 || option1 >= options2Items.size()) {
            wheel2.setItems(null);
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        wheel2.setItems(texts(options2Items.get(option1)));
        wheel2.setCurrentItem(option2);
    }

    private static <E> List<String> texts(List<E> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (E item : items) {
                // Items are shown with String.valueOf, so a null item reads null and an Integer 5
                // reads 5. The library's wheel shows null as empty, pads Integers 0 to 9 to two
                // digits, and uses getPickerViewText() for IPickerViewData items.
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    /** Hands the current wheel positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (listener != null) {
            int o1 = wheel1 == null ? 0 : wheel1.getCurrentItem();
            int o2 = wheel2 == null ? 0 : wheel2.getCurrentItem();
            int o3 = wheel3 == null ? 0 : wheel3.getCurrentItem();
            listener.onOptionsSelect(o1, o2, o3, null);
        }
    }
}
