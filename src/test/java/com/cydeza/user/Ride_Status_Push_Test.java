/*
 * Feeds Firebase messages straight into Ride_Status_Messaging_Service and checks what follows. A
 * new token is kept in shared preferences. A status push refreshes an open Local_Booking_Details
 * only when its Booking_ID matches, and posts a notification that reopens that booking. Push
 * always sends Booking_Type Local.
 */
package com.cydeza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;


import stubserver.Local_Server;

public class Ride_Status_Push_Test extends Server_Test {

    static void Push(Ride_Status_Messaging_Service Service, String Booking_ID, String Ride_Status) {
        Bundle Data = new Bundle();
        Data.putString("Booking_ID", Booking_ID);
        Data.putString("Ride_Status", Ride_Status);
        Data.putString("Booking_Type", "Local");
        Service.onMessageReceived(new RemoteMessage(Data));
    }

    @Test
    public void New_Token_Is_Kept_For_Main_Activity() {
        Robolectric.buildService(Ride_Status_Messaging_Service.class).create().get().onNewToken("token-42");
        assertEquals("token-42", new Shared_Preference_Manager(RuntimeEnvironment.getApplication()).Get_FCM_Token());
    }

    @Test
    public void Status_Push_Notifies_And_Refreshes_Only_The_Open_Booking() {
        String Booking_ID = Booking_Details_Test.Add_Booking("Local");
        Local_Booking_Details Activity = Booking_Details_Test.Open(Local_Booking_Details.class, Booking_ID, "Searching for Driver");
        Ride_Status_Messaging_Service Service = Robolectric.buildService(Ride_Status_Messaging_Service.class).create().get();

        // B9999 is not the open booking, so after idling the data request count must still be 1,
        // from opening the screen.
        Push(Service, "B9999", "Driver Reached");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Local_Server.Requests("Select_Local_Booking_Data.php").size());

        // The server is moved to Driver Reached first, so the refetch triggered by the matching
        // push shows it in the toolbar title and reveals the call button.
        Booking_Details_Test.Driver_Update(Booking_ID, "Driver Reached");
        Push(Service, Booking_ID, "Driver Reached");
        Wait_Until(() -> "Driver Reached".equals(String.valueOf(((Toolbar) Activity.findViewById(R.id.Toolbar_Close)).getTitle())));
        assertEquals(View.VISIBLE, Activity.findViewById(R.id.Call_Driver_Button).getVisibility());

        NotificationManager Manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by Booking_ID.hashCode(), the id it must be posted under;
        // its tap intent must reopen the same booking.
        Notification Last = shadowOf(Manager).getNotification(Booking_ID.hashCode());
        assertEquals("Ride Status", shadowOf(Last).getContentTitle().toString());
        assertTrue(shadowOf(Last).getContentText().toString().endsWith("Driver Reached"));
        Intent Opens = shadowOf(Last.contentIntent).getSavedIntent();
        assertEquals(Local_Booking_Details.class.getName(), Opens.getComponent().getClassName());
        assertEquals(Booking_ID, Opens.getStringExtra("Booking_ID"));
    }
}
