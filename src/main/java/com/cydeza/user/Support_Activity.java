/*
 * Shows support contacts and turns taps into intents. The two phone cards open the dialer with the
 * number shown in their text views, and the email text opens a mail app addressed to the text
 * itself. The toolbar's up arrow closes the screen.
 */
package com.cydeza.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeza.user.databinding.SupportActivityBinding;

import java.util.Objects;

/**
 * Support contacts: the phone numbers open the dialer, the email opens a mail app.
 */
public class Support_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupportActivityBinding binding = SupportActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Customizing toolbar for closing page
        binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        binding.ToolbarClose.setTitle("Support");
        setSupportActionBar(binding.ToolbarClose);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The numbers and the address are the layout's texts.
        binding.PhoneCardView.setOnClickListener(view -> Open(Intent.ACTION_DIAL, "tel:" + binding.PhoneNumberTextView.getText()));
        // For example, a number text "12345" becomes the Uri "tel:12345". ACTION_DIAL only fills
        // the dialer, so no call permission is involved.
        binding.MobileCardView.setOnClickListener(view -> Open(Intent.ACTION_DIAL, "tel:" + binding.MobileNumberTextView.getText()));
        binding.EmailIDTextView.setOnClickListener(view -> Open(Intent.ACTION_SENDTO, "mailto:" + binding.EmailIDTextView.getText()));
    }

    private void Open(String Action, String Uri_Text) {
        // startActivity throws ActivityNotFoundException if no installed app handles the intent.
        startActivity(new Intent(Action, Uri.parse(Uri_Text)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen instead of relying on a parent declared for up navigation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
