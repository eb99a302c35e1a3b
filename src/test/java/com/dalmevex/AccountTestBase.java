package com.dalmevex;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.junit.Before;

/**
 * Account screens against the shared MockWebServer base, with a signed-in user and doctor stored
 * before each test.
 */
public abstract class AccountTestBase extends ScreenTestBase {
    protected Doctor doctor;

    @Before
    public void signIn() {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        user.mobile = "13800000000";
        UserManager.saveUser(user);
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = 1;
        doctor.authStatus = 2;
        doctor.organizationId = 12;
        doctor.teamId = 3;
        UserManager.saveDoctor(doctor);
    }
}
