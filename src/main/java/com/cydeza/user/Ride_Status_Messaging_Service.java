/*
 * Handles two messaging events. A new token is stored through Shared_Preference_Manager. Each data
 * message posts a notification and then sends a local broadcast carrying its Booking_ID. The
 * notification opens the details screen picked by Booking_Type, and its ID comes from the booking
 * ID, so later messages for one booking replace the earlier one. Ride_Status_Broadcast_Receiver
 * instances in open screens get the broadcast and reload only on a matching ID.
 */
package com.cydeza.user;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeza.user.Request_Managers.Shared_Preference_Manager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Keeps the messaging token for MainActivity to send, and turns a booking's ride-status message
 * into a notification plus the com.cydeza.Ride_Status broadcast an open details screen reloads on.
 */
public class Ride_Status_Messaging_Service extends FirebaseMessagingService {

    @Override
    public void onNewToken(String Token) {
        super.onNewToken(Token);
        // The token is only stored here; sending it is left to whoever reads Get_FCM_Token.
        new Shared_Preference_Manager(this).Save_FCM_Token(Token);
    }

    @Override
    public void onMessageReceived(RemoteMessage Remote_Message) {
        super.onMessageReceived(Remote_Message);
        // A missing key gives null. A null Booking_ID still reaches the broadcast, where receivers
        // skip it because it matches no screen's ID.
        Map<String, String> Data = Remote_Message.getData();
        String Booking_ID = Data.get("Booking_ID");
        String Ride_Status = Data.get("Ride_Status");

        // Every message is both notified and broadcast, in that order.
        Show_Notification(Booking_ID, Ride_Status, Data.get("Booking_Type"));

        Intent Ride_Status_Intent = new Intent("com.cydeza.Ride_Status");
        Ride_Status_Intent.putExtra("Booking_ID", Booking_ID);
        LocalBroadcastManager.getInstance(this).sendBroadcast(Ride_Status_Intent);
    }

    // A tap opens the details screen of the booking's type ("Local", "Outstation" or "Rental").
    private void Show_Notification(String Booking_ID, String Ride_Status, String Booking_Type) {
        NotificationManager Notification_Manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String Channel_ID = getString(R.string.notification_channel_id);
        // Channels exist only from Android O. Creating a channel with an ID that already exists
        // just updates it, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel Channel = new NotificationChannel(Channel_ID, getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH);
            Channel.setDescription(getString(R.string.channel_description));
            Notification_Manager.createNotificationChannel(Channel);
        }

        // Any Booking_Type other than "Outstation" or "Rental", null included, opens the Local
        // screen.
        Class<?> Details_Screen = Local_Booking_Details.class;
        if ("Outstation".equals(Booking_Type)) {
            Details_Screen = Outstation_Booking_Details.class;
        } else if ("Rental".equals(Booking_Type)) {
            Details_Screen = Rental_Booking_Details.class;
        }
        Intent Details_Intent = new Intent(this, Details_Screen);
        Details_Intent.putExtra("Booking_ID", Booking_ID);
        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP brings an existing
        // instance of that screen forward.
        Details_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // One notification per booking: a newer status replaces the older one.
        int Notification_ID = String.valueOf(Booking_ID).hashCode();
        // The booking's hash doubles as request code, so FLAG_UPDATE_CURRENT keeps one
        // PendingIntent per booking and refreshes its extras. A null ID hashes the text "null", so
        // all such messages share one slot.
        PendingIntent Pending_Intent = PendingIntent.getActivity(this, Notification_ID, Details_Intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder Builder = new NotificationCompat.Builder(this, Channel_ID)
                .setSmallIcon(R.drawable.sedan_top)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text) + ": " + Ride_Status)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(Pending_Intent)
                .setAutoCancel(true);
        // Notifying with an ID that is already showing replaces that notification.
        Notification_Manager.notify(Notification_ID, Builder.build());
    }
}
