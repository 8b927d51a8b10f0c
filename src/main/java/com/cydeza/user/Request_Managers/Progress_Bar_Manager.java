package com.cydeza.user.Request_Managers;

import android.view.View;

/**
 * Swaps a screen's content for its loading layout while a request runs, and back.
 */
public class Progress_Bar_Manager {

    public void Show_Loading(View Loading_Layout, View Main_Layout) {
        Loading_Layout.setVisibility(View.VISIBLE);
        Main_Layout.setVisibility(View.GONE);
    }

    public void Hide_Loading(View Loading_Layout, View Main_Layout) {
        Loading_Layout.setVisibility(View.GONE);
        Main_Layout.setVisibility(View.VISIBLE);
    }
}
