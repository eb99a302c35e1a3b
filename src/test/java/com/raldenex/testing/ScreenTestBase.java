package com.raldenex.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

/**
 * Screens against a MockWebServer on the app's server address: each answer is the API's
 * envelope {"resp_code":0,"datas":...} chosen by path prefix; other paths get 404.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected MockWebServer server;
    /** The doctor saved by signIn/signInAs. */
    protected Doctor doctor;
    /** Every EventBus event posted while collectEvents() is on. */
    protected final List<Object> events = new ArrayList<>();
    private final Map<String, String> answers = new LinkedHashMap<>();
    private final List<RecordedRequest> seen = new ArrayList<>();
    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            synchronized (answers) {
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (request.getPath().startsWith(e.getKey())) {
                        return new MockResponse().setBody(e.getValue());
                    }
                }
            }
            return new MockResponse().setResponseCode(404).setBody("{\"resp_code\":404,\"resp_msg\":\"not found\"}");
        }
    };

    /** Static fields where the app keeps one object for its process (a test is a new process). */
    private static final String[][] PROCESS_STATE = {
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.raldenex.libs.cache.CacheDBHelper", "instance"},
            {"com.raldenex.utils.ToastUtils", "toastSoftReference"},
            {"com.raldenex.widget.dialog.ProgressDialogUtils", "sDialog"},
            {"com.raldenex.widget.dialog.WaveProgressDialogUtils", "sDialog"},
            {"com.raldenex.widget.dialog.AutoBottomMenuDialog", "dialog"},
            {"com.raldenex.utils.FeedbackDialog", "fragment"},
            {"io.nurse.account.xapp.custom.TimeSlotDialog", "fragment"},
            {"io.nurse.account.xapp.custom.VisitScreenDialog", "fragment"},
            {"io.nurse.account.xapp.custom.VisitReceivedScreenDialog", "fragment"},
            {"io.nurse.account.xapp.util.TimePickerDialog", "mTimePickerDialog"},
            {"io.nurse.account.xapp.activity.DocumentActivity", "lastClickTime"},
            {"io.nurse.account.xapp.activity.MedicalWasteActivity", "lastClickTime"}};

    /**
     * Drops what earlier tests left in the app's static fields: screens registered on the bus,
     * singleton dialogs of destroyed screens, double-tap guards, the signed-in copies UserManager
     * holds and the cache bound to an earlier Application; ARouter starts context-less routes
     * from this one.
     */
    @Before
    public void resetProcessState() throws Exception {
        for (String[] f : PROCESS_STATE) {
            clear(Class.forName(f[0]).getDeclaredField(f[1]));
        }
        for (java.lang.reflect.Field field : com.raldenex.user.UserManager.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                clear(field);
            }
        }
        java.lang.reflect.Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        ctx.setAccessible(true);
        ctx.set(null, RuntimeEnvironment.getApplication());
    }

    private static void clear(java.lang.reflect.Field field) throws Exception {
        field.setAccessible(true);
        field.set(null, field.getType() == boolean.class ? Boolean.FALSE : field.getType() == long.class ? (Object) 0L : null);
    }

    @Before
    public void startServer() throws Exception {
        if (XConfig.baseURL == null) {
            XConfig.baseURL = "http://localhost:18089";
        }
        // The port is the app's setting (XHttp keeps one Retrofit per run); other test runs on this
        // machine may hold it for a moment, so binding is retried.
        int port = HttpUrl.get(XConfig.getAPIURL()).port();
        for (int i = 0; ; i++) {
            server = new MockWebServer();
            server.setDispatcher(dispatcher);
            try {
                server.start(port);
                break;
            } catch (java.net.BindException e) {
                if (i > 600) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        // The HUD is one static dialog: close it while this test's window still exists.
        ProgressDialogUtils.closeHUD();
        // XHttp's clients outlive the test: calls still in flight would answer into the next
        // test, and pooled connections to this server would be stale there.
        for (OkHttpClient client : clients()) {
            client.dispatcher().cancelAll();
        }
        server.shutdown();
        for (OkHttpClient client : clients()) {
            for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            client.connectionPool().evictAll();
        }
    }

    private static List<OkHttpClient> clients() throws Exception {
        List<OkHttpClient> clients = new ArrayList<>();
        for (java.lang.reflect.Field f : XHttp.class.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.getType() == Retrofit.class && f.get(null) != null) {
                clients.add((OkHttpClient) ((Retrofit) f.get(null)).callFactory());
            }
        }
        return clients;
    }

    /** Idles until every request the app sent so far is answered and its callback has run. */
    protected void settle() throws Exception {
        waitUntil(() -> {
            for (OkHttpClient client : clients()) {
                if (client.dispatcher().runningCallsCount() > 0) {
                    return false;
                }
            }
            return true;
        });
        idle();
    }

    /** Answers requests whose path starts with pathPrefix with resp_code 0 and this datas JSON. */
    protected void answer(String pathPrefix, String datas) {
        synchronized (answers) {
            answers.put(pathPrefix, "{\"resp_code\":0,\"resp_msg\":\"ok\",\"datas\":" + datas + "}");
        }
    }

    /** Answers with an error envelope. */
    protected void answerError(String pathPrefix, int code, String msg) {
        synchronized (answers) {
            answers.put(pathPrefix, "{\"resp_code\":" + code + ",\"resp_msg\":\"" + msg + "\"}");
        }
    }

    /**
     * The first request (in arrival order) whose path starts with pathPrefix (or, for a prefix
     * ending in "$", equals it), idling the main looper meanwhile.
     */
    protected RecordedRequest request(String pathPrefix) throws Exception {
        boolean exact = pathPrefix.endsWith("$");
        String path = exact ? pathPrefix.substring(0, pathPrefix.length() - 1) : pathPrefix;
        for (int i = 0; i < 500; i++) {
            for (RecordedRequest r : seen) {
                if (exact ? r.getPath().equals(path) : r.getPath().startsWith(path)) {
                    seen.remove(r);
                    return r;
                }
            }
            RecordedRequest r = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r != null) {
                seen.add(r);
            } else {
                idle();
            }
        }
        throw new AssertionError("no request to " + pathPrefix);
    }

    /** How many requests not yet taken by request() went to pathPrefix, after idling a moment. */
    protected int count(String pathPrefix) throws Exception {
        for (int i = 0; i < 30; i++) {
            idle();
            RecordedRequest r;
            while ((r = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
                seen.add(r);
            }
        }
        int n = 0;
        for (RecordedRequest r : seen) {
            n += r.getPath().startsWith(pathPrefix) ? 1 : 0;
        }
        return n;
    }

    /** Idles the main looper until the condition holds (the response arrived and was shown). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The row view at this adapter position, once the list has laid it out. */
    protected View row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        return row(list, position, 0);
    }

    /** The row view at this adapter position, the list laid out at 1080 x height first (if height > 0). */
    protected View row(androidx.recyclerview.widget.RecyclerView list, int position, int height) throws Exception {
        final View[] found = new View[1];
        waitUntil(() -> {
            if (height > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, height);
            }
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Saves the signed-in user (5) and its certified doctor as login does; returns the doctor. */
    protected Doctor signIn(int doctorType) {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        return signInAs(doctorType);
    }

    /** Saves the signed-in doctor (7 of user 5, certified, team 3) with this type. */
    protected Doctor signInAs(int doctorType) {
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = doctorType;
        doctor.authStatus = 2;
        doctor.teamId = 3;
        doctor.teamName = "一队";
        UserManager.saveDoctor(doctor);
        return doctor;
    }

    /** Subscribes this test to the bus until it ends: the events posted land in events. */
    protected void collectEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @After
    public void stopEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A private field (lists, helpers, beans without getters). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Collects the EventBus events of one type while registered. */
    public static class Events<T> {
        public final List<Object> got = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(Object event) {
            got.add(event);
        }

        public boolean has(Class<?> cls) {
            for (Object o : got) {
                if (cls.isInstance(o)) {
                    return true;
                }
            }
            return false;
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** ARouter keeps its state across the tests of one sandbox: reset it and let the app register its routes again. */
    protected static void freshRoutes() throws Exception {
        String[][] fields = {{"ARouter", "hasInit", "false"}, {"_ARouter", "hasInit", "false"},
                {"_ARouter", "debuggable", "false"}, {"_ARouter", "interceptorService", null}};
        for (String[] f : fields) {
            java.lang.reflect.Field field = Class.forName("com.alibaba.android.arouter.launcher." + f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, f[2] == null ? null : Boolean.FALSE);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    protected static Intent intent(Class<? extends Activity> cls, Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (data != null) {
            intent.putExtra("data", data);
        }
        return intent;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the screen started. */
    protected static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view (laid out or not). */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** All texts the activity shows. */
    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of one TextView (or EditText) of the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first row of a list, laid out at phone size. */
    protected static View firstRow(Activity activity, int listId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
