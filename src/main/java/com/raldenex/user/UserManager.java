/*
 * Keeps the signed-in session in static fields backed by a persistent cache: user, token, store,
 * doctor, organization, team id, menu permissions and agreements. Each object getter loads from
 * the cache the first time it finds its field null. If the cache has nothing, it falls back to a
 * new empty instance, so these getters never return null. Each save method writes the cache first
 * and then replaces the in-memory copy. The menu and agreement lists are instead parsed from a
 * JSON string on every call. isLogined and isProxy derive session state from these, and logout
 * clears the user, token, store, doctor and menu entries.
 */
package com.raldenex.user;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.raldenex.libs.cache.CacheDBHelper;
import com.raldenex.utils.AppUtils;
import com.raldenex.utils.json.GsonUtils;

import java.util.List;

public class UserManager {
    private  static User user;
    private static TokenBean tokenBean;
    private static Store store;
    private static Doctor doctor;
    private static Organization organization;
    private static TeamIdBean teamIdBean;
    private static List<SysMenus> sysMenus;
    private static List<AgreementBean> agreementBeans;
    private static boolean isAllRoles;
    private static Role proxyRole;
    private static List<Role> roles;

    public static User getUser() {
        // The cache is consulted only while the field is null. A value written straight to the
        // cache without saveUser is therefore not seen until the field is reset.
        if (user == null) {
            user = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("xapp-userinfo", User.class);
            if (user == null) {
                // An empty User has id 0, which isLogined treats as signed out.
                user = new User();
            }
        }
        return user;
    }

    public static TokenBean getToken() {
        if (tokenBean == null) {
            tokenBean = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("TokenBean", TokenBean.class);
            if (tokenBean == null) {
                // An empty TokenBean has a null access_token, which isLogined also reads as signed
                // out.
                tokenBean = new TokenBean();
            }
        }
        return tokenBean;
    }

    /**
     * 是否代理商
     */
    public static boolean isProxy() {
        // Proxy status comes from menu permissions. It is true as soon as one entry's name equals
        // the fixed label; no permissions or no match gives false.
        boolean b = false;
        List<SysMenus> permission = getPermission();
        if (permission == null) {
            return false;
        }
        for (SysMenus sysMenu : permission) {
           if ("订单审核".equals(sysMenu.name)) {
               b = true;
               break;

           }
        }
        return b;
    }

    public static Store getStore() {
        if (store == null) {
            store = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("store", Store.class);
            if (store == null) {
                store = new Store();
            }
        }
        return store;
    }


    public static Doctor getDoctor() {
        if (doctor == null) {
            doctor = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("doctor", Doctor.class);
            if (doctor == null) {
                doctor = new Doctor();
            }
        }
        return doctor;
    }

    public static Organization getOrganization() {
        if (organization == null) {
            organization = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("organization", Organization.class);
            if (organization == null) {
                organization = new Organization();
            }
        }
        return organization;
    }

    public static TeamIdBean getTeamId() {
        if (teamIdBean == null) {
            teamIdBean = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("teamId", TeamIdBean.class);
            if (teamIdBean == null) {
                teamIdBean = new TeamIdBean();
            }
        }
        return teamIdBean;
    }

    public static List<SysMenus> getPermission() {
            // Unlike the object getters, this re-reads and re-parses the cache on every call. If
            // the cached string is empty, it returns whatever list the field already holds, which
            // may be null.
            String cache = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("sysmenu", String.class);
            if (!TextUtils.isEmpty(cache)) {
                sysMenus = GsonUtils.getInstance().fromJson(cache, new TypeToken<List<SysMenus>>() {
                }.getType());
            }
        return sysMenus;
    }

    public static List<AgreementBean> getAgreementBean() {
            // Same pattern as getPermission, applied to the agreement list.
            String cache = CacheDBHelper.getInstance(AppUtils.getApp()).getCache("agreementBeans", String.class);
            if (!TextUtils.isEmpty(cache)) {
                agreementBeans = GsonUtils.getInstance().fromJson(cache, new TypeToken<List<AgreementBean>>() {
                }.getType());
            }
        return agreementBeans;
    }

    public static void logout() {
        // The save calls below set user, token and store back to null, overwriting these fresh
        // instances. The next getter call then reloads through the cache and falls back to an
        // empty object.
        user = new User();
        tokenBean = new TokenBean();
        store = new Store();
        proxyRole = new Role();
        saveUser(null);
        saveStore(null);
        saveToken(null);
        saveDoctor(null);
        // Organization, team id and agreement entries are not touched here and survive a logout.
        savePermission(null);
    }

    public static boolean isLogined() {
        // E.g. an id of 0, or an access_token that is null or empty, gives false; id 42 with a
        // non-empty token gives true.
        User user = getUser();
        if (user == null) {
            return false;
        }
        if (user.getUser_id() <= 0) {
            return false;
        }
        if (getToken() == null || TextUtils.isEmpty(getToken().access_token)) {
            return false;
        }

        return true;
    }


    public static void saveStore(Store city) {
        // Every save method follows this order: cache first, then field. The next getter returns
        // this object without another read, while passing null leaves the field null so the getter
        // reloads.
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("store", city, Integer.MAX_VALUE);
        UserManager.store = city;
    }

    public static void saveUser(User user) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("xapp-userinfo", user, Integer.MAX_VALUE);
        UserManager.user = user;
    }


    public static void saveToken(TokenBean tokenBean) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("TokenBean", tokenBean, Integer.MAX_VALUE);
        UserManager.tokenBean = tokenBean;
    }

    public static void saveOrganization(Organization organization) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("organization", organization, Integer.MAX_VALUE);
        UserManager.organization = organization;
    }

    public static void saveDoctor(Doctor doctor) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("doctor", doctor, Integer.MAX_VALUE);
        UserManager.doctor = doctor;
    }

    public static void savePermission(List<SysMenus> q) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("sysmenu", q, Integer.MAX_VALUE);
        UserManager.sysMenus = q;
    }

    public static void saveAgreementBean(List<AgreementBean> a) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("agreementBeans", a, Integer.MAX_VALUE);
        UserManager.agreementBeans = a;
    }

    public static void saveTeamId(TeamIdBean teamIdBean) {
        CacheDBHelper.getInstance(AppUtils.getApp()).saveCache("teamId", teamIdBean, Integer.MAX_VALUE);
        UserManager.teamIdBean = teamIdBean;
    }
}
