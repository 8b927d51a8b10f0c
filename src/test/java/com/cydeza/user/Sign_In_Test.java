/*
 * Walks sign-in against the local server. A phone is entered on Login_Activity and a code on
 * OTP_Activity, ending in MainActivity with the phone and a cleared task. A second test checks
 * that a saved session skips the login screen. OTP_Activity is built from the intent
 * Login_Activity started, so the phone travels between them as in the real flow.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Local_Server;

public class Sign_In_Test extends Server_Test {

    @Test
    public void Phone_Then_OTP_Signs_In_And_Opens_Home() {
        Login_Activity Login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        EditText Phone = Login.findViewById(R.id.Phone_Edit_Text);

        // Five digits fail the 10-digit check locally, before any Send_OTP.php request is made.
        Phone.setText("98765");
        Login.findViewById(R.id.Get_OTP_Button).performClick();
        assertEquals("Enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(Local_Server.Requests("Send_OTP.php").isEmpty());

        Phone.setText("9000000123");
        Login.findViewById(R.id.Get_OTP_Button).performClick();
        Wait_Until(() -> shadowOf(Login).peekNextStartedActivity() != null);
        Intent OTP_Intent = shadowOf(Login).getNextStartedActivity();
        assertEquals(OTP_Activity.class.getName(), OTP_Intent.getComponent().getClassName());

        OTP_Activity OTP = Robolectric.buildActivity(OTP_Activity.class, OTP_Intent).setup().get();
        EditText Code = OTP.findViewById(R.id.OTP_Edit_Text);
        Code.setText("12345");
        OTP.findViewById(R.id.Login_Button).performClick();
        Wait_Until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        // The server's issued code for this number; the wrong "12345" had to be refused first.
        Code.setText(Local_Server.Get_Last_OTP("9000000123"));
        OTP.findViewById(R.id.Login_Button).performClick();
        Wait_Until(() -> shadowOf(OTP).peekNextStartedActivity() != null);
        Intent Home = shadowOf(OTP).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), Home.getComponent().getClassName());
        assertEquals("9000000123", Home.getStringExtra("Phone"));
        assertTrue((Home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("9000000123", new Shared_Preference_Manager(OTP).Get_Phone());
        // A number the server did not know becomes a new user with status Details Pending.
        assertEquals("Details Pending", Local_Server.Get_User("9000000123").get("Status"));
    }

    @Test
    public void Saved_Session_Skips_Sign_In() {
        new Shared_Preference_Manager(RuntimeEnvironment.getApplication()).Save_Session_Details(Local_Server.Active_Phone, "Verified");

        // Only create runs: a saved session must start MainActivity and finish the login screen
        // during onCreate.
        Login_Activity Login = Robolectric.buildActivity(Login_Activity.class).create().get();
        assertTrue(Login.isFinishing());
        Intent Home = shadowOf(Login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), Home.getComponent().getClassName());
        assertEquals(Local_Server.Active_Phone, Home.getStringExtra("Phone"));
    }
}
