package com.cydeza.user.Request_Managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's session and the messaging token. A session exists while a phone is
 * saved.
 */
public class Shared_Preference_Manager {

    private static final String Preference_Name = "User_Session";
    private static final String Phone_Key = "Phone";
    private static final String Status_Key = "Status";
    private static final String FCM_Token_Key = "FCM_Token";

    private final SharedPreferences Shared_Preferences;

    public Shared_Preference_Manager(Context context) {
        Shared_Preferences = context.getSharedPreferences(Preference_Name, Context.MODE_PRIVATE);
    }

    /**
     * Saving null for both values clears the session.
     */
    public void Save_Session_Details(String Phone, String Status) {
        Shared_Preferences.edit()
                .putString(Phone_Key, Phone)
                .putString(Status_Key, Status)
                .apply();
    }

    public String Get_Phone() {
        return Shared_Preferences.getString(Phone_Key, null);
    }

    public void Save_FCM_Token(String FCM_Token) {
        Shared_Preferences.edit().putString(FCM_Token_Key, FCM_Token).apply();
    }

    public String Get_FCM_Token() {
        return Shared_Preferences.getString(FCM_Token_Key, null);
    }
}
