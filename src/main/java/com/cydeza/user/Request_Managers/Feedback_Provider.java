/*
 * Packs one booking's driver and cab ratings and texts into form fields and posts them through a
 * new POST_Request_Manager. The listener later gets the answer text, or the error text if the
 * request fails.
 */
package com.cydeza.user.Request_Managers;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the rider's driver and cab feedback for one booking. The details screens read
 * Submit_Feedback_Status from the answer.
 */
public class Feedback_Provider {

    public void Submit_Feedback(String Booking_ID, String Booking_Type, float Driver_Rating, String Driver_Feedback, float Cab_Rating, String Cab_Feedback, POST_Request_Manager.ResponseListener Response_Listener) {
        Map<String, String> Parameters = new HashMap<>();
        Parameters.put("Booking_ID", Booking_ID);
        Parameters.put("Booking_Type", Booking_Type);
        // String.valueOf turns a float rating such as 4f into "4.0", and an unrated bar's 0 into
        // "0.0".
        Parameters.put("Driver_Rating", String.valueOf(Driver_Rating));
        // A null feedback text is left out of the sent form by POST_Request_Manager's getParams,
        // not sent empty.
        Parameters.put("Driver_Feedback", Driver_Feedback);
        Parameters.put("Cab_Rating", String.valueOf(Cab_Rating));
        Parameters.put("Cab_Feedback", Cab_Feedback);

        POST_Request_Manager POST_Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Insert_Functions/Submit_Feedback.php");
        POST_Request_Manager.Set_Parameters(Parameters);
        POST_Request_Manager.Set_Listener(Response_Listener);
        // Only queues the request and returns at once; nothing is known about the outcome until
        // the listener is called.
        POST_Request_Manager.Send_Request();
    }
}
