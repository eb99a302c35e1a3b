// Stand-in for Android-PickerView's OnTimeSelectChangeListener: told the date each time a wheel comes to rest.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
