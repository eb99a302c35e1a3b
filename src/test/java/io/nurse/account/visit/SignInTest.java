/*
 * Checks sign-in, which needs location permission, the GPS provider and a location fix from the
 * AMap client before it will save. open grants the permissions, turns the GPS provider on or off,
 * sets replies for today's records, the signing key and the save, and starts the screen. The save
 * body carries the fix's POI name and coordinates, the time, and an MD5 of the time joined with
 * the key. A second tap right after a sign-in is throttled.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.AttendanceRecordActivity;
import io.nurse.account.xapp.activity.visit.SignInActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Sign-in with the location fix, and the attendance record. */
public class SignInTest extends VisitBase {
    private static final String TODAY = "/api-doctor-service/v1/doctorsignin/select/sign/today";
    private static final String SAVE = "/api-doctor-service/v1/doctorsignin/save";

    /**
     * gps sets whether the GPS provider reports enabled; each call starts a fresh screen with the
     * same replies.
     */
    private SignInActivity open(boolean gps) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        answer(TODAY, "[{\"time\":\"08:00\",\"address\":\"市医院\"}]");
        // The key comes back as a JSON string, "abc", which the hash check below uses.
        answer("/api-doctor-service/v1/doctorsignin/require/key", "\"abc\"");
        answer(SAVE, "{}");
        return start(SignInActivity.class, intent(SignInActivity.class, null));
    }

    @Test
    public void signInNeedsGpsAndAFix() throws Exception {
        SignInActivity a = open(false);
        a.findViewById(R.id.tv_attendance_record).performClick();
        // With GPS off the tap shows a dialog rather than a toast.
        assertEquals("请去打开访问GPS位置信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        a = open(true);
        idle();
        // With GPS on but no fix delivered yet, the tap is refused with the location-failed toast.
        assertEquals("定位失败，请稍后再试", toastOf(a, R.id.tv_attendance_record));
    }

    @Test
    public void signsInWhereTheFixIsAndListsTodaysRecords() throws Exception {
        SignInActivity a = open(true);
        assertEquals(TODAY + "?doctorId=7&doctorType=1&teamId=3", request(TODAY).getPath());
        assertTrue(texts(row(a.findViewById(R.id.rv_sign_list), 0)).contains("08:00|市医院|"));
        // The client's private listener field is read by reflection and called directly, so the
        // screen gets a successful fix as if the location service had sent it.
        Field f = AMapLocationClient.class.getDeclaredField("listener");
        f.setAccessible(true);
        AMapLocation fix = new AMapLocation(AMapLocation.LOCATION_SUCCESS, "") {
            @Override
            public String getPoiName() {
                return "市医院东门";
            }
        };
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        idle();
        ((AMapLocationListener) f.get(a.mLocationClient)).onLocationChanged(fix);
        // Waits for at least two requests to have reached the server before the tap.
        waitUntil(() -> server.getRequestCount() >= 2);
        settle();

        a.findViewById(R.id.tv_attendance_record).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("市医院东门", body.getString("address"));
        assertEquals(30.5, body.getDouble("latitude"), 0);
        assertEquals(7, body.getInt("doctorId"));
        long time = body.getLong("time");
        // Expected hash: time written as decimal digits, followed by the key "abc", hashed with
        // MD5 and written as 32 zero-padded hex digits. It is upper-cased for the comparison.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((time + "abc").getBytes("UTF-8"))));
        assertEquals(md5.toUpperCase(), body.getString("encryptionTime"));
        // version carries the same number as time.
        assertEquals(time, body.getLong("version"));
        waitUntil(() -> "签到成功".equals(latestToast()));
        request(TODAY);

        // A tap straight after a successful sign-in is throttled with a toast.
        assertEquals("打卡太频繁啦～,请稍后再试", toastOf(a, R.id.tv_attendance_record));
        // 15 s later the guard lets the next tap through.
        a.findViewById(R.id.tv_attendance_record).setTag(R.id.basefw_last_click, null);
        // Clearing the last-click tag makes the guard treat this tap as the first one.
        a.findViewById(R.id.tv_attendance_record).performClick();
        long version = json(request(SAVE)).getLong("version");
        assertTrue("version in seconds: " + version, version >= time && version < time + 60);

        a.findViewById(R.id.tv_more_records).performClick();
        assertEquals(AttendanceRecordActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void attendanceRecordListsTheLastThirtyDays() throws Exception {
        String path = "/api-doctor-service/v1/doctorsignin/select/sign/type";
        answer(path, "[{\"day\":\"2024-05-01\",\"signInVO\":[{\"time\":\"08:00\",\"address\":\"市医院\"}]}]");
        AttendanceRecordActivity a = start(AttendanceRecordActivity.class, intent(AttendanceRecordActivity.class, null));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        // The query covers the 30 days back to today and asks for type=week, for doctor 7 of team
        // 3.
        assertEquals(path + "?doctorId=7&doctorType=1&teamId=3&startTime=" + fmt.format(from.getTime())
                + "&endTime=" + fmt.format(Calendar.getInstance().getTime()) + "&type=week", request(path).getPath());
        RecyclerView list = a.findViewById(R.id.rv_sign_record);
        // The adapter is only attached once the reply is handled, so rows are read after that.
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(texts(row(list, 0)).contains("2024-05-01|"));
        assertTrue(texts(row(list, 0)).contains("市医院|"));
    }
}
