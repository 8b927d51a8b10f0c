/*
 * Holds one booking as received, all seven values as strings; Booking_Data_Adapter shows them on a
 * card and uses Booking_Type and Booking_ID to open the matching details screen.
 */
package com.cydeza.user.Request_Managers;

/**
 * One entry of the user's bookings list, as Select_Bookings answers it.
 */
public class Booking_Data {

    /**
     * Booking_Type must read "Outstation" or "Rental" exactly to reach those screens; any other
     * value opens the local details.
     */
    private final String Booking_ID, Booking_Type, From_Address, To_Address, Ride_Schedule, Ride_Status, Total_Amount;

    public Booking_Data(String Booking_ID, String Booking_Type, String From_Address, String To_Address, String Ride_Schedule, String Ride_Status, String Total_Amount) {
        this.Booking_ID = Booking_ID;
        this.Booking_Type = Booking_Type;
        this.From_Address = From_Address;
        this.To_Address = To_Address;
        this.Ride_Schedule = Ride_Schedule;
        this.Ride_Status = Ride_Status;
        this.Total_Amount = Total_Amount;
    }

    public String Get_Booking_ID() { return Booking_ID; }
    public String Get_Booking_Type() { return Booking_Type; }
    public String Get_From_Address() { return From_Address; }
    public String Get_To_Address() { return To_Address; }
    public String Get_Ride_Schedule() { return Ride_Schedule; }
    public String Get_Ride_Status() { return Ride_Status; }
    public String Get_Total_Amount() { return Total_Amount; }
}
