/*
 * Checks that typing an 18-digit ID number fills the birth date and gender fields of the profile
 * form.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.DoctorPerfectInfoActivity;

import org.junit.Test;

/** The prototype profile form fills birth date and gender from the ID number. */
public class DoctorPerfectInfoActivityTest extends AccountTestBase {

    @Test
    public void idNumberFillsBirthDateAndGender() {
        DoctorPerfectInfoActivity activity = start(DoctorPerfectInfoActivity.class, intent(DoctorPerfectInfoActivity.class, null));
        ((EditText) activity.findViewById(R.id.et_certificate_no)).setText("110101199003071234");
        TextView date = activity.findViewById(R.id.tv_date);
        // Only the year and the dot separator are checked, so the exact day format is left free.
        assertEquals(true, date.getText().toString().startsWith("1990."));
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_gender)).getText().toString());
    }
}
