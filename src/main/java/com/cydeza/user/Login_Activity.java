/*
 * Starts the app and decides whether sign-in is needed. onCreate first asks
 * Shared_Preference_Manager for a saved phone; if there is one, it forwards that phone to
 * MainActivity and closes itself without showing any layout. Otherwise it shows the phone form,
 * and the button checks the number and calls Send_OTP. The listener passes the raw response text
 * to Is_OTP_Sent, and only a true result opens OTP_Activity with the phone as an extra.
 */
package com.cydeza.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.cydeza.user.databinding.RegisterLoginBinding;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. A saved session goes straight to the home screen; otherwise the phone is asked
 * for and an OTP is sent to it.
 */
public class Login_Activity extends AppCompatActivity {

    private RegisterLoginBinding Binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String Saved_Phone = new Shared_Preference_Manager(this).Get_Phone();

        // A non-null phone counts as a session; the return comes before inflating, so Binding
        // stays unset on this path and finish removes this screen from the back stack.
        if (Saved_Phone != null) {
            Intent Main_Activity = new Intent(this, MainActivity.class);
            Main_Activity.putExtra("Phone", Saved_Phone);
            startActivity(Main_Activity);
            finish();
            return;
        }

        Binding = RegisterLoginBinding.inflate(getLayoutInflater());
        setContentView(Binding.getRoot());

        Binding.GetOTPButton.setOnClickListener(view -> {

            String Phone = Binding.PhoneEditText.getText().toString().trim();

            // Exactly ten digits after trimming, nothing else: "9876543210" passes, while "98765
            // 43210" or "+919876543210" is rejected with a toast.
            if (!Phone.matches("\\d{10}")) {
                Toast.makeText(this, "Enter a valid 10 digit mobile number", Toast.LENGTH_SHORT).show();
                return;
            }

            // This activity is not finished here, so pressing back from the OTP screen returns to
            // the phone form.
            Send_OTP(Phone, Response -> {

                if (Is_OTP_Sent(Response)) {
                    Intent OTP_Activity = new Intent(this, OTP_Activity.class);
                    OTP_Activity.putExtra("Phone", Phone);
                    startActivity(OTP_Activity);
                } else {
                    Toast.makeText(this, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    // Shared with OTP_Activity, whose Resend sends the same request.
    public static void Send_OTP(String Phone, POST_Request_Manager.ResponseListener Listener) {

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);

        // Parameters and listener must be set before Send_Request, since the request is built and
        // sent in that call.
        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Insert_Functions/Send_OTP.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Listener);
        POST_Request_Manager.Send_Request();
    }

    public static boolean Is_OTP_Sent(String Response) {
        try {
            // The send counts as successful only when the key Send_OTP_Status holds exactly "OTP
            // Sent"; a missing key throws and lands in the catch as false.
            return new JSONObject(Response).getString("Send_OTP_Status").equals("OTP Sent");
        } catch (Exception error) {
            // A network error arrives as its text, which is not JSON.
            Log.e("Send_OTP_Error", error.toString());
            return false;
        }
    }
}
