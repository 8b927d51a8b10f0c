package com.cydeza.user.Request_Managers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeza.user.R;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the three cab adapters share: showing a cab on its card and sending the chosen cab as a
 * booking.
 */
public class Cab_Booking_Manager {

    /**
     * Car_Icon is Base64 image data like the other photos; an empty one falls back to the
     * drawable of the car type.
     */
    public static void Show_Car_Image(ImageView Car_Type_Image_View, String Car_Icon, String Car_Type) {
        if (!Car_Icon.equals("")) {
            byte[] Icon_Bytes = Base64.decode(Car_Icon, Base64.DEFAULT);
            Car_Type_Image_View.setImageBitmap(BitmapFactory.decodeByteArray(Icon_Bytes, 0, Icon_Bytes.length));
            return;
        }
        switch (Car_Type.toLowerCase(Locale.ROOT)) {
            case "mini": Car_Type_Image_View.setImageResource(R.drawable.mini); break;
            case "suv": Car_Type_Image_View.setImageResource(R.drawable.suv); break;
            case "elite suv": Car_Type_Image_View.setImageResource(R.drawable.elite_suv); break;
            default: Car_Type_Image_View.setImageResource(R.drawable.sedan);
        }
    }

    /**
     * The amount payable goes in the fare view; the amount before discount goes, struck through,
     * in its "Dummy" view.
     */
    public static void Show_Fare(TextView Fare_Text_View, TextView Dummy_Text_View, String Amount_After_Discount, String Amount) {
        Fare_Text_View.setText("₹" + Amount_After_Discount);
        Dummy_Text_View.setText("₹" + Amount);
        Dummy_Text_View.setPaintFlags(Dummy_Text_View.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The schedule buttons show "dd-MM-yyyy hh:mm AM"; the server keeps yyyy-MM-dd HH:mm:ss. A
     * button still showing its default text ("Schedule Now") means now.
     */
    public static String Server_Time(CharSequence Schedule_Text) {
        Date Schedule;
        try {
            Schedule = new SimpleDateFormat("d-M-yyyy h:mm a", Locale.ENGLISH).parse(Schedule_Text.toString());
        } catch (ParseException e) {
            Schedule = new Date();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Schedule);
    }

    /**
     * The fields every booking type sends; each adapter adds the ones of its type.
     */
    public static Map<String, String> Booking_Data(Activity Booking_Activity, String Booking_Type, CharSequence Booking_For, String Car_Type, String Total_Amount, CharSequence Schedule_Text, String From_Address, double From_Latitude, double From_Longitude) {
        Map<String, String> Data = new HashMap<>();
        Data.put("Phone", new Shared_Preference_Manager(Booking_Activity).Get_Phone());
        Data.put("Booking_Type", Booking_Type);
        Data.put("Booking_For", Booking_For.toString());
        Data.put("Car_Type", Car_Type);
        Data.put("Total_Amount", Total_Amount);
        Data.put("Ride_Schedule", Server_Time(Schedule_Text));
        Data.put("From_Address", From_Address);
        Data.put("From_Latitude", String.valueOf(From_Latitude));
        Data.put("From_Longitude", String.valueOf(From_Longitude));
        Spinner Payment_Method_Spinner = Booking_Activity.findViewById(R.id.Payment_Method_Spinner);
        Data.put("Payment_Method", Payment_Method_Spinner.getSelectedItem().toString());
        return Data;
    }

    /**
     * The caller shows its loading state first; it is hidden again when the answer comes. A
     * stored booking opens its details screen in place of the booking screen.
     */
    public static void Insert_Booking(Activity Booking_Activity, Map<String, String> Data, Runnable Hide_Loading, Class<?> Details_Screen) {
        POST_Request_Manager Request_Manager = new POST_Request_Manager("https://taxi-backend.example/App/Functions/Insert_Functions/Insert_Booking.php");
        Request_Manager.Set_Parameters(Data);
        Request_Manager.Set_Listener(Response -> {
            Hide_Loading.run();
            try {
                JSONObject Response_Object = new JSONObject(Response);
                if (!Response_Object.getString("Insert_Booking_Status").equals("Booking Inserted")) {
                    Toast.makeText(Booking_Activity, Response_Object.getString("Insert_Booking_Status"), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent Details_Intent = new Intent(Booking_Activity, Details_Screen);
                Details_Intent.putExtra("Booking_ID", Response_Object.getString("Booking_ID"));
                Booking_Activity.startActivity(Details_Intent);
                Booking_Activity.finish();
            } catch (Exception e) {
                Log.e("Insert_Booking", e.toString());
                Toast.makeText(Booking_Activity, "Booking failed, please try again", Toast.LENGTH_SHORT).show();
            }
        });
        Request_Manager.Send_Request();
    }
}
