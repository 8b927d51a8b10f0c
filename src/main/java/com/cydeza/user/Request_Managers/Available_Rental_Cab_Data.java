package com.cydeza.user.Request_Managers;

/**
 * One cab type offered for a rental package. Select_Nearby_Cabs answers its fares in the same
 * fields as for a local ride.
 */
public class Available_Rental_Cab_Data extends Available_Local_Cab_Data {

    public Available_Rental_Cab_Data(String Car_Icon, String Car_Type, String Total_Amount_Payable, String Peak_Hours_Total_Amount_Payable, String Total_Amount_Payable_After_Discount, String Peak_Hours_Total_Amount_Payable_After_Discount) {
        super(Car_Icon, Car_Type, Total_Amount_Payable, Peak_Hours_Total_Amount_Payable, Total_Amount_Payable_After_Discount, Peak_Hours_Total_Amount_Payable_After_Discount);
    }
}
