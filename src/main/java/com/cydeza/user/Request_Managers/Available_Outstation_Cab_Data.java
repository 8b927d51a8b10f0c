/*
 * Holds one outstation cab offer as received: its icon, its type and a single fare before and
 * after discount, which Available_Outstation_Cab_Data_Adapter shows as one struck-through pair.
 */
package com.cydeza.user.Request_Managers;

/**
 * One cab type offered for an outstation trip, with its fare before and after discount.
 */
public class Available_Outstation_Cab_Data {

    private final String Car_Icon, Car_Type, Total_Amount_Payable, Total_Amount_Payable_After_Discount;

    public Available_Outstation_Cab_Data(String Car_Icon, String Car_Type, String Total_Amount_Payable, String Total_Amount_Payable_After_Discount) {
        this.Car_Icon = Car_Icon;
        this.Car_Type = Car_Type;
        this.Total_Amount_Payable = Total_Amount_Payable;
        this.Total_Amount_Payable_After_Discount = Total_Amount_Payable_After_Discount;
    }

    public String Get_Car_Icon() { return Car_Icon; }
    public String Get_Car_Type() { return Car_Type; }
    public String Get_Total_Amount_Payable() { return Total_Amount_Payable; }
    public String Get_Total_Amount_Payable_After_Discount() { return Total_Amount_Payable_After_Discount; }
}
