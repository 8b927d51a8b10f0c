// Stand-in for Google's geocoding behind android.location.Geocoder: a Robolectric shadow answering from a seeded table of places in Chennai.
package stubserver;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class Shadow_Geocoder {

    public static final class Place {
        public final String Name, Address_Line;
        public final double Latitude, Longitude;

        Place(String Name, String Address_Line, double Latitude, double Longitude) {
            this.Name = Name;
            this.Address_Line = Address_Line;
            this.Latitude = Latitude;
            this.Longitude = Longitude;
        }

        // Only what the app and the autocomplete stand-in read.
        private Address To_Address() {
            Address Found_Address = new Address(Locale.getDefault());
            Found_Address.setAddressLine(0, Address_Line);
            Found_Address.setCountryCode("IN");
            Found_Address.setLatitude(Latitude);
            Found_Address.setLongitude(Longitude);
            return Found_Address;
        }
    }

    // Straight-line distances (what the Distance Matrix stand-in reports):
    //   within 5 km: Chennai_Central-Egmore 1.7, Chennai_Central-Marina_Beach 3.7, Egmore-Marina_Beach 3.9
    //   over 20 km (Outstation): Chennai_Central-Tambaram 25.9, Egmore-Tambaram 24.4, Chennai_Central-Mahabalipuram 52.1
    public static final Place Chennai_Central = new Place("Chennai Central", "Chennai Central Railway Station, Park Town, Chennai, Tamil Nadu 600003, India", 13.0827, 80.2757);
    public static final Place Egmore = new Place("Egmore", "Chennai Egmore Railway Station, Egmore, Chennai, Tamil Nadu 600008, India", 13.0780, 80.2609);
    public static final Place Marina_Beach = new Place("Marina Beach", "Marina Beach, Kamarajar Salai, Chennai, Tamil Nadu 600005, India", 13.0500, 80.2824);
    public static final Place Tambaram = new Place("Tambaram", "Tambaram, Chennai, Tamil Nadu 600045, India", 12.9249, 80.1000);
    public static final Place Mahabalipuram = new Place("Mahabalipuram", "Mamallapuram, Chengalpattu, Tamil Nadu 603104, India", 12.6208, 80.1945);

    private static final List<Place> Places = List.of(Chennai_Central, Egmore, Marina_Beach, Tambaram, Mahabalipuram);

    /** Places whose name is contained in the query or whose name/address contains it (case-insensitive). */
    static List<Place> Find_Places(String Query) {
        List<Place> Found = new ArrayList<>();
        // A null or blank name gives an empty list here, unlike Android's Geocoder, which throws
        // IllegalArgumentException for a null name.
        if (Query == null || Query.trim().isEmpty()) {
            return Found;
        }
        String Lower_Query = Query.trim().toLowerCase(Locale.ROOT);
        for (Place Candidate : Places) {
            String Lower_Name = Candidate.Name.toLowerCase(Locale.ROOT);
            if (Lower_Query.contains(Lower_Name) || Lower_Name.contains(Lower_Query) || Candidate.Address_Line.toLowerCase(Locale.ROOT).contains(Lower_Query)) Found.add(Candidate);
        }
        return Found;
    }

    private static Place Nearest_Place(double Latitude, double Longitude) {
        Place Best = null;
        double Best_Km = Double.MAX_VALUE;
        for (Place Candidate : Places) {
            double Km = Local_Server.Haversine_Km(Latitude, Longitude, Candidate.Latitude, Candidate.Longitude);
            if (Km < Best_Km) { Best_Km = Km; Best = Candidate; }
        }
        return Best;
    }

    private static List<Address> Addresses(List<Place> Found, int Max_Results) {
        List<Address> Result = new ArrayList<>();
        for (Place Candidate : Found) {
            if (Result.size() < Math.max(Max_Results, 1)) {
                Result.add(Candidate.To_Address());
            }
        }
        return Result;
    }

    @Implementation
    protected List<Address> getFromLocation(double Latitude, double Longitude, int Max_Results) {
        // Coordinates are not range-checked here, unlike Android's Geocoder, which throws
        // IllegalArgumentException for an invalid latitude or longitude. The nearest seeded place
        // is returned however far away it lies, so this list is never empty.
        return Addresses(List.of(Nearest_Place(Latitude, Longitude)), Max_Results);
    }

    @Implementation
    protected List<Address> getFromLocationName(String Location_Name, int Max_Results) {
        return Addresses(Find_Places(Location_Name), Max_Results);
    }
}
