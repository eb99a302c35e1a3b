package io.dcloud.nurse;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.net.base.XConfig;
import com.raldenex.utils.AppUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;

/**
 * Sets up what the modules share: the app context, the server address (a setting) and the routes.
 */
public class NurseApplication extends Application {

    /** Route classes that arouter-compiler generates for this build (AROUTER_MODULE_NAME=app) and that arouter-api ships. */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        XConfig.baseURL = getString(R.string.server_url);
        XConfig.userPrivacyURL = XConfig.baseURL + getString(R.string.user_agreement_path);
        XConfig.privacyURL = XConfig.baseURL + getString(R.string.privacy_path);
        XConfig.SubscribeServiceURL = XConfig.baseURL + getString(R.string.subscribe_service_path);
        registerRoutes();
        ARouter.init(this);
        // Refresh layouts that name no header or footer of their own get the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** ARouter finds its route classes by scanning dex files; register them by name instead (what its build plugin does). */
    private static void registerRoutes() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            Log.e("NurseApplication", "route registration failed", e);
        }
    }
}
