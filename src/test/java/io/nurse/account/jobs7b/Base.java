package io.nurse.account.jobs7b;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in doctor (team 3) before each test; intents go through a Parcel as between processes. */
public abstract class Base extends ScreenTestBase {
    protected Doctor doctor;
    /** Every EventBus event posted during the test. */
    protected final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @After
    public void stopEvents() {
        EventBus.getDefault().unregister(this);
    }

    protected boolean posted(Class<?> cls) {
        for (Object e : events) {
            if (cls.isInstance(e)) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void signIn() throws Exception {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = 1;
        doctor.authStatus = 2;
        doctor.teamId = 3;
        doctor.teamName = "一队";
        UserManager.saveDoctor(doctor);
        EventBus.getDefault().register(this);
    }

    protected static <T> T bean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    protected String body(String pathPrefix) throws Exception {
        return request(pathPrefix).getBody().readUtf8();
    }

    /** The intent as the system hands it to the started screen: written to a Parcel and read back. */
    protected static Intent passed(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return back;
    }

    protected static boolean hudShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }
}
