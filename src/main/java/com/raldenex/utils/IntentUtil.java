package com.raldenex.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.raldenex.library.base.R;
import com.raldenex.user.UserManager;

/**
 * Starts screens. A Bundle travels under the extra "data", where every target reads it.
 */
public class IntentUtil {

    public static void intent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen only for a certified doctor (authStatus 2).
     */
    public static void intentAuthentication(Context context, Class<?> cls) {
        if (UserManager.getDoctor().authStatus == 2) {
            intent(context, cls);
        } else {
            ToastUtils.show("未认证，请联系相关人员认证");
        }
    }

    /**
     * Whether the field holds text; with trim, blanks alone do not count.
     */
    public static boolean hasInput(boolean trim, EditText editText) {
        String text = editText.getText().toString();
        return !TextUtils.isEmpty(trim ? text.trim() : text);
    }

    /**
     * True when the view was clicked less than intervalMs ago; otherwise records this click.
     */
    public static boolean isInvalidClick(View view, long intervalMs) {
        long now = System.currentTimeMillis();
        Object last = view.getTag(R.id.basefw_last_click);
        if (last instanceof Long && now - (Long) last < intervalMs) {
            return true;
        }
        view.setTag(R.id.basefw_last_click, now);
        return false;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
