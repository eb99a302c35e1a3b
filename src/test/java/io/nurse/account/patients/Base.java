package io.nurse.account.patients;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.raldenex.testing.ScreenTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in doctor (team 3) before each test; intents go through a Parcel as between processes. */
public abstract class Base extends ScreenTestBase {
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
        signIn(1);
        collectEvents();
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
