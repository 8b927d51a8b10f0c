/*
 * Loads and edits the profile of the phone in the "Phone" extra. On open, Load_Profile fills the
 * name, email, birth date, gender choice and photo from the server. The image picker turns a
 * chosen picture into a JPEG, encodes it as Base64 and keeps it in Photo. Save_Profile requires a
 * name and posts every field, including Photo, so an unchanged photo is sent back as it was
 * loaded. A "Profile Updated" reply starts MainActivity again and closes this screen; anything
 * else shows a toast.
 */
package com.cydeza.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.databinding.ProfileActivityBinding;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shows and edits the profile of the extra "Phone". MainActivity finished itself before opening
 * this screen, so saving opens it again.
 */
public class Profile_Activity extends AppCompatActivity {

    private ProfileActivityBinding Binding;
    private String Phone;
    // The photo as sent and stored: Base64 of the image bytes, "" when there is none.
    private String Photo = "";

    /**
     * A field initializer registers the launcher before the activity starts, as
     * registerForActivityResult requires; GetContent returns the chosen Uri or null.
     */
    private final ActivityResultLauncher<String> Photo_Picker_Launcher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::Set_Photo);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Phone = getIntent().getStringExtra("Phone");

        Binding = ProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(Binding.getRoot());

        Binding.ToolbarClose.setTitleTextColor(getResources().getColor(R.color.blue));
        Binding.ToolbarClose.setTitle("Profile");

        // The date is only picked, never typed.
        Binding.DOBEditText.setFocusable(false);
        Binding.DOBEditText.setOnClickListener(view -> {
            // The dialog opens on today's date; Calendar months are zero-based, as are the months
            // the dialog reports.
            Calendar Today = Calendar.getInstance();
            new DatePickerDialog(this, (Picker, Year, Month, Day) ->
                    Binding.DOBEditText.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", Year, Month + 1, Day)),
                    Today.get(Calendar.YEAR), Today.get(Calendar.MONTH), Today.get(Calendar.DAY_OF_MONTH)).show();
        });

        Binding.ProfileImageView.setOnClickListener(view -> Photo_Picker_Launcher.launch("image/*"));

        Binding.SaveButton.setOnClickListener(view -> Save_Profile());

        Load_Profile();
    }

    private void Load_Profile() {

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);
        Parameters.put("Request_By", "User");

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Select_Master_Data.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Response -> {
            try {
                // Only the first record is used; an empty array, missing key or non-JSON reply all
                // throw and show the no-internet text.
                JSONObject User = new JSONObject(Response).getJSONArray("Master_Data_Array").getJSONObject(0);

                Binding.NameEditText.setText(User.getString("Name"));
                Binding.EmailEditText.setText(User.getString("Email"));
                Binding.DOBEditText.setText(User.getString("Date_Of_Birth"));

                String Gender = User.getString("Gender");
                // Each button is checked only when its label equals the stored gender exactly, so
                // an unmatched value leaves all three unchecked.
                for (RadioButton Gender_Radio_Button : new RadioButton[]{Binding.MaleRadioButton, Binding.FemaleRadioButton, Binding.OthersRadioButton}) {
                    Gender_Radio_Button.setChecked(Gender_Radio_Button.getText().toString().equals(Gender));
                }

                Photo = User.getString("Photo");
                // An empty string means no stored photo, and the image from the layout stays in
                // place.
                if (!Photo.equals("")) {
                    byte[] Photo_Array = Base64.decode(Photo, Base64.DEFAULT);
                    Binding.ProfileImageView.setImageBitmap(BitmapFactory.decodeByteArray(Photo_Array, 0, Photo_Array.length));
                }
            } catch (Exception error) {
                // A network error arrives as its text, which is not JSON.
                Log.e("Profile_Load_Error", error.toString());
                Binding.NoInternetTextView.setVisibility(View.VISIBLE);
            }
        });
        POST_Request_Manager.Send_Request();
    }

    private void Set_Photo(Uri Photo_Uri) {
        // Null when the picker was closed without a choice.
        if (Photo_Uri == null) {
            return;
        }
        // The stream is closed by try-with-resources even when decoding or compressing fails.
        try (InputStream Photo_Stream = getContentResolver().openInputStream(Photo_Uri)) {
            Bitmap Photo_Bitmap = BitmapFactory.decodeStream(Photo_Stream);
            ByteArrayOutputStream Photo_Bytes = new ByteArrayOutputStream();
            // Any picked format is re-encoded as JPEG at quality 80; if the content cannot be
            // decoded, the exception is caught and the earlier Photo and image stay.
            Photo_Bitmap.compress(Bitmap.CompressFormat.JPEG, 80, Photo_Bytes);

            // Base64.DEFAULT output may contain line breaks; Load_Profile decodes with the same
            // flag.
            Photo = Base64.encodeToString(Photo_Bytes.toByteArray(), Base64.DEFAULT);
            Binding.ProfileImageView.setImageBitmap(Photo_Bitmap);
        } catch (Exception error) {
            Log.e("Profile_Photo_Error", error.toString());
        }
    }

    private void Save_Profile() {

        String Name = Binding.NameEditText.getText().toString().trim();

        // The name is the only required field; email, birth date and gender may be sent empty.
        if (Name.isEmpty()) {
            Toast.makeText(this, "Enter Your Name", Toast.LENGTH_SHORT).show();
            return;
        }

        // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById then gives
        // null, and the gender is sent as "".
        RadioButton Gender_Radio_Button = findViewById(Binding.GenderRadioGroup.getCheckedRadioButtonId());

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);
        Parameters.put("Name", Name);
        Parameters.put("Email", Binding.EmailEditText.getText().toString().trim());
        // Not trimmed, since the field can only be filled by the date picker or by Load_Profile.
        Parameters.put("Date_Of_Birth", Binding.DOBEditText.getText().toString());
        Parameters.put("Gender", Gender_Radio_Button == null ? "" : Gender_Radio_Button.getText().toString());
        Parameters.put("Photo", Photo);

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Update_Functions/Update_Profile.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Response -> {
            try {
                // Only the exact status "Profile Updated" navigates, and its return skips the
                // toast; any other status or parse error reaches the toast below.
                if (new JSONObject(Response).getString("Update_Profile_Status").equals("Profile Updated")) {
                    Intent Main_Activity = new Intent(this, MainActivity.class);
                    Main_Activity.putExtra("Phone", Phone);
                    startActivity(Main_Activity);
                    finish();
                    return;
                }
            } catch (Exception error) {
                Log.e("Profile_Save_Error", error.toString());
            }
            Toast.makeText(this, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
        });
        POST_Request_Manager.Send_Request();
    }
}
