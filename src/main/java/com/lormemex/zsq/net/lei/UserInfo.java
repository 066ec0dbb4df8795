package com.lormemex.zsq.net.lei;

import android.content.Intent;

import com.lormemex.dftb.Denglu;
import com.lormemex.zsqdlb.toos.Prefs;
import com.sdf.zhuapp.AppContext;

import org.json.JSONObject;

/**
 * The signed-in user: {"user":{...}} in setting xixni of file zhucepeizhi.
 */
public class UserInfo {
    /**
     * The setting is parsed at each call, so getters follow the last saved value. A missing
     * setting, text that does not parse or no "user" object gives an empty object, and every
     * getter then returns "".
     */
    static JSONObject user() {
        try {
            return new JSONObject(Prefs.getString("zhucepeizhi", "xixni", "{}")).getJSONObject("user");
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean isLoggedIn() {
        // Signed in means a non-empty id; the token is not checked.
        return getUserId().length() > 0;
    }

    public static String getUserId() {
        return user().optString("id");
    }

    public static String getNickname() {
        return user().optString("nickname");
    }

    public static String getAvatar() {
        return user().optString("avatar");
    }

    public static String getPhone() {
        return user().optString("phone");
    }

    public static String getToken() {
        return user().optString("token");
    }

    /** Opens the sign-in screen. */
    public static void login(String from) {
        Intent intent = new Intent(AppContext.get(), Denglu.class);
        intent.putExtra("laiyuan", from);
        // The start comes from the application context, not an Activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }

    /** What JD pages look for in the user agent to treat the browser as the JD app. */
    public static String getJdUserAgentPrefix() {
        return "jdapp;android;";
    }
}
