/*
 * Holds one rental package's ID, name and kilometre count as strings, fixed at construction;
 * Rental_Package_Data_Adapter reads them to fill cards and to match the selected ID.
 */
package com.cydeza.user.Request_Managers;

/**
 * One rental package, as Select_Rental_Packages answers it.
 */
public class Rental_Package_Data {

    private final String Package_ID, Package_Name, Kilometers;

    public Rental_Package_Data(String Package_ID, String Package_Name, String Kilometers) {
        this.Package_ID = Package_ID;
        this.Package_Name = Package_Name;
        this.Kilometers = Kilometers;
    }

    public String Get_Package_ID() { return Package_ID; }
    public String Get_Package_Name() { return Package_Name; }
    public String Get_Kilometers() { return Kilometers; }
}
