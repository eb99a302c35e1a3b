/*
 * Checks that the editable profile page fetches the doctor record and fills the name, department
 * and title fields from it.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.DoctorEditInfoActivity;

import org.junit.Test;

/** The editable profile shows the doctor's record. */
public class DoctorEditInfoActivityTest extends AccountTestBase {

    @Test
    public void showsTheProfile() throws Exception {
        // The answer is set before start because the profile is requested as the page opens.
        answer("/api-user/users/doctor", "{\"id\":7,\"doctorName\":\"张医生\",\"deptName\":\"心内科\",\"mobile\":\"13800000000\",\"title\":\"主任医师\"}");
        DoctorEditInfoActivity activity = start(DoctorEditInfoActivity.class, intent(DoctorEditInfoActivity.class, null));
        // Waits for the profile request so that the response is known to have been asked for
        // before the fields are checked.
        request("/api-user/users/doctor");
        TextView name = activity.findViewById(R.id.tv_real_name);
        // The wait is needed because the fields are filled only after the response arrives; once
        // the name shows, the other fields are checked directly.
        waitUntil(() -> "张医生".equals(name.getText().toString()));
        assertEquals("心内科", ((TextView) activity.findViewById(R.id.tv_departments)).getText().toString());
        assertEquals("主任医师", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
