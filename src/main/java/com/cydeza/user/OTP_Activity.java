/*
 * Verifies the one-time code sent to the phone in the "Phone" extra and lets the user ask for it
 * again. onCreate stores the phone, locks the Resend button for RESEND_WAIT_MILLIS and wires both
 * buttons. Resend reuses Login_Activity's Send_OTP and Is_OTP_Sent, so it builds the same request
 * and reads the answer by the same rule. Verify_OTP posts the phone and the typed code. On
 * "Verified" it saves the session and starts MainActivity in a fresh task; any other status shows
 * "Invalid OTP", and an unreadable reply shows a generic error.
 */
package com.cydeza.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeza.user.Request_Managers.POST_Request_Manager;
import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.cydeza.user.databinding.OtpActivityBinding;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks the OTP sent to the extra "Phone". A verified code saves the session and opens the home
 * screen as the only screen of the task.
 */
public class OTP_Activity extends AppCompatActivity {

    // Resend stays off this long after each send, so the SMS has time to arrive.
    private static final long RESEND_WAIT_MILLIS = 30000;

    private OtpActivityBinding Binding;
    /**
     * Read once in onCreate and used by both the verify request and every resend.
     */
    private String Phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Phone = getIntent().getStringExtra("Phone");

        Binding = OtpActivityBinding.inflate(getLayoutInflater());
        setContentView(Binding.getRoot());

        // The lock starts at once because the previous screen has just sent a code.
        Start_Resend_Wait();

        // The code is only trimmed, with no length or digit check, so an empty field is still sent
        // to the server.
        Binding.LoginButton.setOnClickListener(view -> Verify_OTP(Binding.OTPEditText.getText().toString().trim()));

        Binding.ResendOTPButton.setOnClickListener(view -> {
            // The lock starts before the request and whatever its result, so a failed resend also
            // waits the full 30 seconds.
            Start_Resend_Wait();
            Login_Activity.Send_OTP(Phone, Response -> {
                if (Login_Activity.Is_OTP_Sent(Response)) {
                    Toast.makeText(this, "OTP Sent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void Start_Resend_Wait() {
        Binding.ResendOTPButton.setEnabled(false);
        Binding.ResendOTPButton.setTextColor(getResources().getColor(R.color.colorResendOtpNotClickable));

        // Runs on the main looper after the wait, turning the button back on and restoring its
        // clickable colour.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Binding.ResendOTPButton.setEnabled(true);
            Binding.ResendOTPButton.setTextColor(getResources().getColor(R.color.colorResendOtpClickable));
        }, RESEND_WAIT_MILLIS);
    }

    private void Verify_OTP(String OTP) {

        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Phone", Phone);
        Parameters.put("OTP", OTP);

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Select_Functions/Verify_OTP.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Response -> {
            try {
                String Status = new JSONObject(Response).getString("Verify_OTP_Status");

                // Only the exact status "Verified" signs in; any other status, for example from a
                // wrong code, leads to the Invalid OTP toast.
                if (Status.equals("Verified")) {
                    // Stores the phone and status through Shared_Preference_Manager, the same
                    // manager whose Get_Phone the launcher checks for a saved session.
                    new Shared_Preference_Manager(this).Save_Session_Details(Phone, Status);

                    Intent Main_Activity = new Intent(this, MainActivity.class);
                    Main_Activity.putExtra("Phone", Phone);
                    // The sign-in screens are dropped, so back from home leaves the app.
                    Main_Activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(Main_Activity);
                    finish();
                } else {
                    Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception error) {
                Log.e("Verify_OTP_Error", error.toString());
                Toast.makeText(this, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
        POST_Request_Manager.Send_Request();
    }
}
