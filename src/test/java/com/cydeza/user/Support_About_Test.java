/*
 * Robolectric tests that build the support and about screens, click their views and check the
 * intent each click starts. They expect dial and mailto intents built from the number and address
 * the screen shows, and view intents for the fixed policy pages. The Click helper ties the steps
 * together: it clicks a view by id, then reads the next started activity from the Robolectric
 * shadow.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Support_About_Test {

    /**
     * Each call takes the started intent off the shadow's queue, so consecutive clicks see their
     * own intents. The result is null when the click started nothing, and the following getAction
     * call would then throw instead of failing an assert.
     */
    private static Intent Click(Activity Activity, int Id) {
        Activity.findViewById(Id).performClick();
        return shadowOf(Activity).getNextStartedActivity();
    }

    @Test
    public void Support_Numbers_Open_The_Dialer_And_The_Email_A_Mail_App() {
        Support_Activity Activity = Robolectric.buildActivity(Support_Activity.class).setup().get();
        Intent Dial = Click(Activity, R.id.Phone_card_View);
        assertEquals(Intent.ACTION_DIAL, Dial.getAction());
        // The expected data is rebuilt from the shown text, so the test follows whatever number
        // the layout displays rather than a fixed one.
        assertEquals("tel:" + ((TextView) Activity.findViewById(R.id.Phone_Number_Text_View)).getText(), Dial.getDataString());
        assertEquals(Intent.ACTION_DIAL, Click(Activity, R.id.Mobile_card_View).getAction());
        // Here the text view itself is clicked, not a card around it.
        Intent Mail = Click(Activity, R.id.Email_ID_Text_View);
        assertEquals(Intent.ACTION_SENDTO, Mail.getAction());
        assertEquals("mailto:" + ((TextView) Activity.findViewById(R.id.Email_ID_Text_View)).getText(), Mail.getDataString());
    }

    @Test
    public void About_Shows_The_Version_And_Opens_The_Policy_Pages() {
        About_Activity Activity = Robolectric.buildActivity(About_Activity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) Activity.findViewById(R.id.Version_Text_View)).getText().toString());
        Intent Privacy = Click(Activity, R.id.Privacy_Policy_Text_View);
        assertEquals(Intent.ACTION_VIEW, Privacy.getAction());
        assertEquals("https://taxi-backend.example/privacy-policy", Privacy.getDataString());
        assertEquals("https://taxi-backend.example/terms-and-conditions", Click(Activity, R.id.Terms_And_Conditions_Text_View).getDataString());
    }
}
