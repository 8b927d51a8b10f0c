/*
 * Opens Profile_Activity for the active user, checks the fields loaded from the server, then edits
 * them and saves. A name of a lone space is refused with a toast and no Update_Profile.php
 * request. A valid save stores name, date of birth and gender on the server and starts
 * MainActivity with the phone.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Local_Server;

public class Profile_Test extends Server_Test {

    @Test
    public void Profile_Loads_Edits_And_Saves_Then_Reopens_Home() {
        Intent Open = new Intent(RuntimeEnvironment.getApplication(), Profile_Activity.class).putExtra("Phone", Local_Server.Active_Phone);
        Profile_Activity Profile = Robolectric.buildActivity(Profile_Activity.class, Open).setup().get();
        EditText Name = Profile.findViewById(R.id.Name_Edit_Text);
        EditText Date_Of_Birth = Profile.findViewById(R.id.DOB_Edit_Text);
        Wait_Until(() -> Name.getText().toString().equals("Arun Kumar"));
        assertEquals("1990-05-15", Date_Of_Birth.getText().toString());
        assertTrue(((RadioButton) Profile.findViewById(R.id.Male_Radio_Button)).isChecked());

        Name.setText(" ");
        Profile.findViewById(R.id.Save_Button).performClick();
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertTrue(Local_Server.Requests("Update_Profile.php").isEmpty());

        Name.setText("Arun K");
        Date_Of_Birth.performClick();
        DatePickerDialog Date_Picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is June and the field reads 1991-06-20.
        Date_Picker.updateDate(1991, 5, 20);
        Date_Picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait_Until(() -> Date_Of_Birth.getText().toString().equals("1991-06-20"));
        ((RadioButton) Profile.findViewById(R.id.Others_Radio_Button)).setChecked(true);
        Profile.findViewById(R.id.Save_Button).performClick();

        // Saving is a network round trip, so the test waits for the next screen before reading the
        // server's copy of the user.
        Wait_Until(() -> shadowOf(Profile).peekNextStartedActivity() != null);
        Intent Home = shadowOf(Profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), Home.getComponent().getClassName());
        assertEquals(Local_Server.Active_Phone, Home.getStringExtra("Phone"));
        Map<String, String> User = Local_Server.Get_User(Local_Server.Active_Phone);
        assertEquals("Arun K", User.get("Name"));
        assertEquals("1991-06-20", User.get("Date_Of_Birth"));
        assertEquals("Others", User.get("Gender"));
    }
}
