package io.dcloud.nurse.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * "Start the app" under Robolectric: launches an activity, prints the visible TextView texts of its
 * view tree and writes a PNG of the window (native graphics).
 * System properties: launch.activity (FQCN), launch.png (output file), launch.qualifiers (e.g. w360dp-h640dp-xhdpi),
 * launch.waitMs (time to let background work and the main looper run).
 * Run as a test (mvn -q test -Dtest=Launch) or as a program (main -> JUnitCore).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi");
        RuntimeEnvironment.setQualifiers(qualifiers);
        String name = System.getProperty("launch.activity", "io.dcloud.nurse.account.LoginActivity");
        File png = new File(System.getProperty("launch.png", "target/launch.png")).getAbsoluteFile();
        long waitMs = Long.getLong("launch.waitMs", 1500L);

        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls).setup();
        Activity activity = ctl.get();
        long end = System.currentTimeMillis() + waitMs;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " [" + qualifiers + "] window " + decor.getWidth() + "x" + decor.getHeight());
        print(decor, 0);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png + " (" + png.length() + " bytes)");
        ctl.pause().stop().destroy();
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || !v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0 && v.getGlobalVisibleRect(new Rect())) {   // on screen only
                int[] xy = new int[2];
                v.getLocationInWindow(xy);
                String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
                System.out.println("  text" + id + " @" + xy[0] + "," + xy[1] + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    /** Program entry: runs the test above through JUnit (Robolectric needs its runner to build the sandbox). */
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("launch.activity", args[0]);
        if (args.length > 1) System.setProperty("launch.png", args[1]);
        Result r = new JUnitCore().run(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's looper thread and Glide's pools are non-daemon: end the JVM explicitly
        // (under exec:java this also ends Maven, with this exit code)
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
