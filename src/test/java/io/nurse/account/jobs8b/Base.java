package io.nurse.account.jobs8b;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.TokenBean;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.junit.Before;

/** A signed-in, certified doctor before each test. */
public abstract class Base extends ScreenTestBase {
    protected Doctor doctor;

    @Before
    public void signIn() {
        User user = new User();
        user.id = 5;
        UserManager.saveUser(user);
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorType = 1;
        doctor.authStatus = 2;
        UserManager.saveDoctor(doctor);
        TokenBean token = new TokenBean();
        token.access_token = "at";
        token.refresh_token = "rt";
        UserManager.saveToken(token);
    }

    protected String body(String pathPrefix) throws Exception {
        return request(pathPrefix).getBody().readUtf8();
    }
}
