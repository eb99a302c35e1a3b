/*
 * Checks under Robolectric that IntentUtil.intent starts the given activity class from a host
 * activity, and that the Bundle it is given arrives, with its string and long entries intact, as
 * the extra named data on the started Intent.
 */
package com.raldenex.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldenex.base.activity.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen opened with a Bundle: the target finds it under the extra "data".
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilTest {

    @Test
    public void bundleTravelsUnderData() {
        // A bare Activity set up by Robolectric acts as the launcher, and its shadow keeps the
        // Intent it starts so the test can read it back.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "A-100");
        bundle.putLong("patientId", 7L);

        IntentUtil.intent(activity, ImagePreviewActivity.class, bundle);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        Bundle data = started.getBundleExtra("data");
        assertEquals("A-100", data.getString("orderId"));
        assertEquals(7L, data.getLong("patientId"));
    }
}
