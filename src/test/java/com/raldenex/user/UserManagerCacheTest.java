package com.raldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldenex.libs.cache.CacheDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The session as login leaves it: token, user and menus saved through UserManager are there again
 * after a restart (nothing held in memory), and logout removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerCacheTest {

    @Test
    public void sessionSurvivesARestartUntilLogout() throws Exception {
        restart();
        TokenBean token = new TokenBean();
        token.access_token = "tok-123";
        User user = new User();
        user.id = 42;
        user.realName = "张三";
        SysMenus menu = new SysMenus();
        menu.name = "订单审核";
        UserManager.saveToken(token);
        UserManager.saveUser(user);
        UserManager.savePermission(Collections.singletonList(menu));

        restart();
        assertTrue(UserManager.isLogined());
        assertEquals("tok-123", UserManager.getToken().access_token);
        assertEquals("张三", UserManager.getUser().realName);
        assertTrue(UserManager.isProxy());

        UserManager.logout();
        restart();
        assertFalse(UserManager.isLogined());
    }

    /** Forgets everything held in memory, as a new process would. */
    private static void restart() throws Exception {
        for (String name : new String[]{"user", "tokenBean", "sysMenus"}) {
            Field field = UserManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field instance = CacheDBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
