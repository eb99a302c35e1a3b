package com.dalmevex;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.junit.Before;

/**
 * Account screens against the shared MockWebServer base, with a signed-in user and doctor stored
 * before each test.
 */
public abstract class AccountTestBase extends ScreenTestBase {
    @Before
    public void signIn() {
        signIn(1);
        User user = UserManager.getUser();
        user.mobile = "13800000000";
        UserManager.saveUser(user);
        doctor.organizationId = 12;
        UserManager.saveDoctor(doctor);
    }
}
