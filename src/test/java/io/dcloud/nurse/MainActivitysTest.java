/*
 * Checks MainActivitys: tab titles, the version prompt, and the ARouter paths for the main and
 * login screens. Each screen is started through main(), which first saves a doctor with id 7 and
 * the given doctorType. prompt() finds an alert dialog that is showing among all dialogs
 * Robolectric recorded, which lets the update test tell a prompt apart from the HUD.
 */
package io.dcloud.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;

import io.dcloud.nurse.account.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: tabs, update prompt, and the routes that open the shell's screens. */
public class MainActivitysTest extends ScreenTestBase {

    /**
     * The doctor must be saved before start, because the screen reads it while it is created.
     */
    private MainActivitys main(int doctorType) {
        Doctor doctor = new Doctor();
        doctor.id = 7;
        doctor.doctorType = doctorType;
        UserManager.saveDoctor(doctor);
        return start(MainActivitys.class, intent(MainActivitys.class, null));
    }

    /**
     * Returns the first showing AlertDialog, or null when none is showing; closed or non-alert
     * dialogs such as the HUD are skipped.
     */
    private static AlertDialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void tabsSetTheTitle() throws Exception {
        // doctorType 3 in the fetched doctor decides the first tab's label, which is set only
        // after this answer arrives.
        answer("/api-user/users/doctor", "{\"id\":7,\"doctorType\":3}");
        MainActivitys a = main(3);
        TextView title = a.findViewById(R.id.center_txt);
        assertEquals("工作台", title.getText().toString());
        TextView firstTab = a.findViewById(R.id.tv_paient);
        waitUntil(() -> "客户".equals(firstTab.getText().toString()));
        a.findViewById(R.id.ll_paient).performClick();
        assertEquals("客户", title.getText().toString());
        a.findViewById(R.id.ll_my).performClick();
        assertEquals("我的", title.getText().toString());
        // The my tab hides autotitle, and returning to the work tab shows it again.
        assertEquals(View.GONE, a.findViewById(R.id.autotitle).getVisibility());
        a.findViewById(R.id.ll_work).performClick();
        assertEquals("工作台", title.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.autotitle).getVisibility());
    }

    @Test
    public void updatePromptOnlyForANewerVersion() throws Exception {
        // Both rounds use the same version path; only the versionCode in the answer changes.
        String path = "/api-medical-insurance/v1/appversion/last/4";
        answer(path, "[{\"versionCode\":\"1\",\"url\":\"http://localhost/app.apk\",\"isForce\":0}]");
        main(1);
        request(path);
        // the next screen starts once this one's HUD is closed (one HUD for the whole app)
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Twenty idle passes give the first screen time to show a prompt, so the null check is not
        // simply too early.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertNull(prompt());

        // versionCode 2 must raise the prompt where versionCode 1 did not, with isForce 0 both
        // times.
        answer(path, "[{\"versionCode\":\"2\",\"url\":\"http://localhost/app.apk\",\"isForce\":0}]");
        MainActivitys a = main(1);
        request(path);
        waitUntil(() -> prompt() != null);
        assertEquals("是否需要更新版本?", ((TextView) prompt().findViewById(android.R.id.message)).getText().toString());
        // Confirming the update opens the apk URL through an ACTION_VIEW intent.
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = started(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/app.apk", view.getDataString());
    }

    @Test
    public void routesOpenMainAndLogin() throws Exception {
        // The routes are read fresh before navigating, and the started activities are taken from
        // the application, since no activity is open.
        freshRoutes();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/main").navigation();
        assertEquals(MainActivitys.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/account/login").navigation();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
