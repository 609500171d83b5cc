package com.belroza.kharch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belroza.kharch.App;

/** The app's saved state: the login, the coin balance and small flags. */
public class PrefsManager {
    public final SharedPreferences pref;
    public final SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        // Every instance opens the same "kharch" file and keeps its own editor.
        pref = context.getSharedPreferences("kharch", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void saveString(String key, String value) {
        // commit writes synchronously on the calling thread. Its result is ignored.
        editor.putString(key, value).commit();
    }

    public String getString(String key) {
        // A missing key reads as "".
        return pref.getString(key, "");
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    /** The balance of the logged-in user; kept in App.user too so both readers agree. */
    public void setBalance(int balance) {
        editor.putInt("balance", balance).commit();
        if (App.user != null) App.user.balance = balance;
    }

    public int getBalance() {
        // App.user wins when loaded. The saved value is used only without it.
        return App.user != null ? App.user.getBalance() : pref.getInt("balance", 0);
    }

    public String getUserId() {
        // Returns "" when no user is loaded.
        return App.user != null ? App.user.getId() : "";
    }

    /** Remembers how the user logged in, so the next start can log in again. */
    public void saveLogin(String mobNumber, String userRefer, String loginType) {
        editor.putString("mobNumber", mobNumber).putString("userRefer", userRefer)
                .putString("loginType", loginType).commit();
    }

    public boolean isLoggedIn() {
        // Logged in means a non-empty loginType, so saving an empty type counts as logged out.
        return !pref.getString("loginType", "").isEmpty();
    }

    public void logout() {
        // Only the login keys and balance are removed. Other keys written by saveString or setInt
        // stay.
        editor.remove("mobNumber").remove("userRefer").remove("loginType").remove("balance").commit();
        App.user = null;
        AppConstants.token = null;
    }
}
