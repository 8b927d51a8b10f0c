/*
 * Shows the app's version and opens two web pages from a small about screen; the toolbar's up
 * arrow closes it. onCreate binds the layout and makes the toolbar the action bar. It then writes
 * the installed version into the version text and wires the two text views to Open_Page.
 * onOptionsItemSelected handles the up arrow by finishing the activity.
 */
package com.cydeza.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeza.user.databinding.AboutActivityBinding;

import java.util.Objects;

/**
 * Shows the app's version and opens the privacy policy and terms pages.
 */
public class About_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutActivityBinding binding = AboutActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Customizing toolbar for closing page
        binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        binding.ToolbarClose.setTitle("About");
        setSupportActionBar(binding.ToolbarClose);
        // The up arrow's taps reach onOptionsItemSelected as android.R.id.home; requireNonNull
        // relies on setSupportActionBar having just installed the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        try {
            // The version comes from this app's own package info; if that lookup fails, the text
            // keeps whatever the layout gave it and only a log line is written.
            binding.VersionTextView.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("About_Activity", e.toString());
        }

        binding.PrivacyPolicyTextView.setOnClickListener(view -> Open_Page("https://taxi-backend.example/privacy-policy"));
        binding.TermsAndConditionsTextView.setOnClickListener(view -> Open_Page("https://taxi-backend.example/terms-and-conditions"));
    }

    /**
     * Parses the string into a Uri and starts an ACTION_VIEW intent, so the system chooses which
     * installed app shows the page.
     */
    private void Open_Page(String Url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true after finish marks the tap as handled; other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
