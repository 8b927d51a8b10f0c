// Stand-in for the taxi backend (App/Functions/...), SMS, and Google's Distance Matrix and Directions web services: one in-memory HTTP server on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Local_Server {

    // Ride_Status values, as the details screens compare them.
    public static final String Booked = "Booked", Driver_Assigned = "Driver Assigned", Driver_Reached = "Driver Reached",
            Started = "Started", Completed = "Completed";

    // Seeded users (Select_Master_Data Status): each phone gives one branch of MainActivity.
    public static final String Active_Phone = "9876543210", Details_Pending_Phone = "9876543211", Blocked_Phone = "9876543213";

    // Defaults the driver side fills in on "Driver Assigned" when the caller gives none.
    public static final String Default_Driver_ID = "9000000001", Default_Driver_Name = "Ravi", Default_Car_Number = "TN 09 AB 1234";

    public record Rate(String Car_Type, int Base_Fare, double Per_Km, double Per_Minute, double Outstation_Per_Km,
                       int Driver_Allowance_Per_Day, int Rental_Per_Hour, double Rental_Per_Km, int Waiting_Charge_Per_Hour) {}

    public record Rental_Package(String Package_ID, String Package_Name, int Hours, int Kilometers) {}

    // Local: Base_Fare + Per_Km * Distance + Per_Minute * minutes. Outstation: Outstation_Per_Km * Distance (x2 for a
    // Round Trip) + Driver_Allowance_Per_Day * days (One Way: 1; Round Trip: calendar days from Ride_Schedule to
    // Return_Schedule inclusive). Rental: Rental_Per_Hour * Hours + Rental_Per_Km * Kilometers of the package.
    // Peak hours = 1.2 x, after discount = 0.9 x; every amount rounded to a whole number.
    public static final List<Rate> Rates = List.of(
            new Rate("Mini", 50, 12, 1, 11, 300, 150, 10, 100),
            new Rate("Sedan", 60, 14, 1.5, 13, 300, 180, 12, 120),
            new Rate("SUV", 80, 18, 2, 16, 400, 240, 15, 150),
            new Rate("Elite SUV", 120, 24, 2.5, 21, 500, 320, 20, 200));
    public static final double Peak_Factor = 1.2, Discount_Factor = 0.9;

    public static final List<Rental_Package> Rental_Packages = List.of(
            new Rental_Package("1", "1 Hr 10 Km", 1, 10),
            new Rental_Package("2", "2 Hr 20 Km", 2, 20),
            new Rental_Package("3", "4 Hr 40 Km", 4, 40));

    private static final String Port_Property = "stubserver.port", Routing_Property = "stubserver.routing";
    private static final DateTimeFormatter Time_Format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random Random = new Random();

    private static HttpServer Server;
    private static final Map<String, Map<String, String>> Users = new LinkedHashMap<>();
    private static final Map<String, String> OTPs = new HashMap<>(), FCM_Tokens = new HashMap<>();
    private static final Map<String, Map<String, String>> Bookings = new LinkedHashMap<>();
    private static final List<Map.Entry<String, Map<String, String>>> Log = new ArrayList<>();
    private static final Set<String> Failing_Suffixes = new HashSet<>();
    private static int Next_Booking, Next_Invoice;

    static { Reset(); }

    private Local_Server() {}

    // ---------------------------------------------------------------- lifecycle and test helpers

    public static synchronized void Start() {
        if (Server == null) {
            try {
                HttpServer S = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                S.createContext("/", Local_Server::Handle);
                S.setExecutor(Executors.newCachedThreadPool(R -> { Thread T = new Thread(R, "Local_Server"); T.setDaemon(true); return T; }));
                // Started from a daemon thread so the dispatcher thread (which inherits it) never keeps the JVM alive.
                Thread Starter = new Thread(S::start);
                Starter.setDaemon(true);
                Starter.start();
                Starter.join();
                Server = S;
            } catch (IOException | InterruptedException E) {
                throw new IllegalStateException("Local_Server could not start", E);
            }
        }
        // A JVM-wide property, so a routing installed by another class loader's copy of this class reaches this server.
        System.setProperty(Port_Property, String.valueOf(Server.getAddress().getPort()));
        if (System.getProperty(Routing_Property) == null) {
            try {
                URL Default_Https = new URL("https://127.0.0.1/"); // made before the factory: keeps the JDK's https handler
                URL.setURLStreamHandlerFactory(Protocol -> "https".equalsIgnoreCase(Protocol) ? new Https_Router(Default_Https) : null);
            } catch (IOException | Error E) {
                System.err.println("Local_Server: https routing not installed: " + E);
            }
            System.setProperty(Routing_Property, "installed");
        }
    }

    public static synchronized void Reset() {
        Users.clear();
        OTPs.clear();
        FCM_Tokens.clear();
        Bookings.clear();
        Log.clear();
        Failing_Suffixes.clear();
        Next_Booking = 1001;
        Next_Invoice = 5001;
        Put_User(Active_Phone, "Arun Kumar", "arun@example.com", "Active", "1990-05-15", "Male");
        Put_User(Details_Pending_Phone, "", "", "Details Pending", "", "");
        Put_User(Blocked_Phone, "Meena Devi", "meena@example.com", "Blocked", "1995-01-20", "Female");
    }

    /** Form (and query) parameters of each request whose path ends with the suffix, oldest first. */
    public static synchronized List<Map<String, String>> Requests(String Path_Suffix) {
        List<Map<String, String>> Found = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> E : Log) if (E.getKey().endsWith(Path_Suffix)) Found.add(E.getValue());
        return Found;
    }

    public static synchronized String Get_Last_OTP(String Phone) {
        return OTPs.get(Phone);
    }

    public static synchronized String Get_FCM_Token(String Phone) {
        return FCM_Tokens.get(Phone);
    }

    public static synchronized Map<String, String> Get_User(String Phone) {
        Map<String, String> U = Users.get(Phone);
        return U == null ? null : new LinkedHashMap<>(U);
    }

    /** Stores a booking exactly as Insert_Booking.php does; returns its Booking_ID. */
    public static synchronized String Add_Booking(Map<String, String> Fields) {
        return Insert_Booking(Fields);
    }

    /** The driver side: Fields holds Ride_Status and optionally Driver_ID, Car_Number, Driver_Latitude, ... */
    public static synchronized void Update_Booking_Status(String Booking_ID, Map<String, String> Fields) {
        Map<String, String> B = Bookings.get(Booking_ID);
        if (B == null) throw new IllegalArgumentException("No booking " + Booking_ID);
        Apply_Status(B, Fields);
    }

    public static synchronized Map<String, String> Get_Booking(String Booking_ID) {
        Map<String, String> B = Bookings.get(Booking_ID);
        return B == null ? null : new LinkedHashMap<>(B);
    }

    /** Requests whose path ends with the suffix get HTTP 500 (until Reset). */
    public static synchronized void Fail_Requests(String Path_Suffix) {
        Failing_Suffixes.add(Path_Suffix);
    }

    // ---------------------------------------------------------------- routing of the app's https hosts

    private static final class Https_Router extends URLStreamHandler {
        private final URL Default_Https;

        Https_Router(URL Default_Https) {
            this.Default_Https = Default_Https;
        }

        @Override
        protected URLConnection openConnection(URL U) throws IOException {
            return openConnection(U, null);
        }

        @Override
        protected URLConnection openConnection(URL U, Proxy P) throws IOException {
            String Host = U.getHost().toLowerCase(Locale.ROOT);
            if (Host.endsWith(".example") || Host.equals("maps.googleapis.com")) {
                String Port = System.getProperty(Port_Property);
                if (Port == null) throw new IOException("Local_Server is not started");
                return new URL("http", "127.0.0.1", Integer.parseInt(Port), U.getFile()).openConnection();
            }
            URL Real = new URL(Default_Https, U.toExternalForm()); // same protocol: the context's (JDK) handler is used
            return P == null ? Real.openConnection() : Real.openConnection(P);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void Handle(HttpExchange X) throws IOException {
        try {
            Map<String, String> P = new LinkedHashMap<>();
            Parse_Form(X.getRequestURI().getRawQuery(), P);
            Parse_Form(new String(X.getRequestBody().readAllBytes(), UTF_8), P);
            String Path = X.getRequestURI().getPath();
            String[] Answer; // status, content type, body
            try {
                synchronized (Local_Server.class) {
                    Log.add(Map.entry(Path, Collections.unmodifiableMap(new LinkedHashMap<>(P))));
                    Answer = Route(Path, P);
                }
            } catch (RuntimeException E) {
                E.printStackTrace();
                Answer = new String[] {"500", "text/plain", "Server error: " + E};
            }
            byte[] Body = Answer[2].getBytes(UTF_8);
            X.getResponseHeaders().set("Content-Type", Answer[1] + "; charset=utf-8");
            X.sendResponseHeaders(Integer.parseInt(Answer[0]), Body.length);
            X.getResponseBody().write(Body);
        } finally {
            X.close();
        }
    }

    private static void Parse_Form(String Text, Map<String, String> Into) {
        if (Text == null || Text.isEmpty()) return;
        for (String Pair : Text.split("&")) {
            if (Pair.isEmpty()) continue;
            int Eq = Pair.indexOf('=');
            String Key = URLDecoder.decode(Eq < 0 ? Pair : Pair.substring(0, Eq), UTF_8);
            Into.put(Key, Eq < 0 ? "" : URLDecoder.decode(Pair.substring(Eq + 1), UTF_8));
        }
    }

    private static String[] Route(String Path, Map<String, String> P) {
        for (String Suffix : Failing_Suffixes) if (Path.endsWith(Suffix)) return new String[] {"500", "text/plain", "Failing on purpose"};
        String Functions = "/App/Functions/";
        switch (Path) {
            case "/maps/api/distancematrix/json": return Json(Distance_Matrix(P));
            case "/maps/api/directions/json": return Json(Directions(P));
            case "/App/Functions/Select_Functions/Select_Invoice_Data.php": return new String[] {"200", "text/html", Invoice(P.get("Unique_ID"))};
            default: break;
        }
        if (!Path.startsWith(Functions)) return Not_Found(Path);
        String Phone = P.get("Phone"), Booking_ID = P.get("Booking_ID");
        switch (Path.substring(Functions.length())) {
            case "Insert_Functions/Send_OTP.php":
                if (Blank(Phone)) return Json(O("Send_OTP_Status", "Invalid Phone"));
                OTPs.put(Phone, String.format("%06d", Random.nextInt(1_000_000)));
                return Json(O("Send_OTP_Status", "OTP Sent"));
            case "Select_Functions/Verify_OTP.php":
                if (Blank(Phone) || OTPs.get(Phone) == null || !OTPs.get(Phone).equals(P.get("OTP"))) return Json(O("Verify_OTP_Status", "Invalid OTP"));
                if (!Users.containsKey(Phone)) Put_User(Phone, "", "", "Details Pending", "", "");
                return Json(O("Verify_OTP_Status", "Verified"));
            case "Select_Functions/Select_Master_Data.php": {
                Map<String, String> U = Users.get(Phone);
                return Json(O("Master_Data_Array", U == null ? List.of() : List.of(U)));
            }
            case "Update_Functions/Update_FCM_Token.php":
                if (Phone != null) FCM_Tokens.put(Phone, P.get("Token"));
                return Json(O("Update_FCM_Token_Status", "Token Updated"));
            case "Update_Functions/Update_Profile.php":
                return Json(O("Update_Profile_Status", Update_Profile(P)));
            case "Select_Functions/Select_Bookings.php":
                return Json(O("Bookings_Array", Bookings_Of(Phone)));
            case "Select_Functions/Select_Rental_Packages.php": {
                List<Object> Packages = new ArrayList<>();
                for (Rental_Package K : Rental_Packages)
                    Packages.add(O("Package_ID", K.Package_ID(), "Package_Name", K.Package_Name(), "Hours", "" + K.Hours(), "Kilometers", "" + K.Kilometers()));
                return Json(O("Rental_Packages_Array", Packages));
            }
            case "Select_Functions/Select_Nearby_Cabs.php":
                return Json(O("Available_Cab_Data_Array", Nearby_Cabs(P)));
            case "Insert_Functions/Insert_Booking.php":
                return Json(O("Insert_Booking_Status", "Booking Inserted", "Booking_ID", Insert_Booking(P)));
            case "Select_Functions/Select_Local_Booking_Data.php": return Booking_Data("Local_Booking_Data_Array", Booking_ID);
            case "Select_Functions/Select_Outstation_Booking_Data.php": return Booking_Data("Outstation_Booking_Data_Array", Booking_ID);
            case "Select_Functions/Select_Rental_Booking_Data.php": return Booking_Data("Rental_Booking_Data_Array", Booking_ID);
            case "Update_Functions/Update_Booking_Status.php": {
                Map<String, String> B = Bookings.get(Booking_ID);
                if (B == null) return Json(O("Update_Booking_Status", "Booking Not Found"));
                Apply_Status(B, P);
                return Json(O("Update_Booking_Status", "Booking Updated"));
            }
            case "Insert_Functions/Submit_Feedback.php": {
                Map<String, String> B = Bookings.get(Booking_ID);
                if (B == null) return Json(O("Submit_Feedback_Status", "Booking Not Found"));
                for (String K : List.of("Driver_Rating", "Cab_Rating")) B.put(K, Blank(P.get(K)) ? "0" : P.get(K));
                for (String K : List.of("Driver_Feedback", "Cab_Feedback")) B.put(K, P.get(K));
                B.put("Feedback_Availability", "Disabled");
                return Json(O("Submit_Feedback_Status", "Feedback Updated"));
            }
            default:
                return Not_Found(Path);
        }
    }

    private static String[] Not_Found(String Path) {
        return new String[] {"404", "text/plain", "Not Found: " + Path};
    }

    // ---------------------------------------------------------------- backend

    private static void Put_User(String Phone, String Name, String Email, String Status, String Date_Of_Birth, String Gender) {
        Map<String, String> U = new LinkedHashMap<>();
        U.put("Photo", "");
        U.put("Name", Name);
        U.put("Phone", Phone);
        U.put("Email", Email);
        U.put("Status", Status);
        U.put("Date_Of_Birth", Date_Of_Birth);
        U.put("Gender", Gender);
        Users.put(Phone, U);
    }

    private static String Update_Profile(Map<String, String> P) {
        Map<String, String> U = Users.get(P.get("Phone"));
        if (U == null) return "User Not Found";
        for (String K : List.of("Name", "Email", "Date_Of_Birth", "Gender", "Photo")) if (P.get(K) != null) U.put(K, P.get(K));
        boolean Complete = !Blank(U.get("Name")) && !Blank(U.get("Email")) && !Blank(U.get("Date_Of_Birth")) && !Blank(U.get("Gender"));
        if (Complete && "Details Pending".equals(U.get("Status"))) U.put("Status", "Active");
        return "Profile Updated";
    }

    private static List<Object> Bookings_Of(String Phone) {
        List<Object> Found = new ArrayList<>();
        for (Map<String, String> B : Bookings.values()) {
            if (Phone == null || !Phone.equals(B.get("Phone"))) continue;
            Map<String, Object> Row = new LinkedHashMap<>();
            for (String K : List.of("Booking_ID", "Booking_Type", "From_Address", "To_Address", "Ride_Schedule", "Ride_Status", "Car_Type", "Total_Amount")) Row.put(K, B.get(K));
            Found.add(0, Row);
        }
        return Found;
    }

    private static List<Object> Nearby_Cabs(Map<String, String> P) {
        List<Object> Cabs = new ArrayList<>();
        String For = P.getOrDefault("Request_For", "");
        double Km = Number(P.get("Distance")), Minutes = Number(P.get("Travel_Duration_In_Minutes"));
        Rental_Package Package = null;
        if (For.startsWith("Rental")) {
            for (Rental_Package K : Rental_Packages) if (K.Package_ID().equals(P.get("Package_ID"))) Package = K;
            if (Package == null) return Cabs;
        }
        boolean Round_Trip = "Round Trip".equals(P.get("Trip_Type"));
        for (Rate R : Rates) {
            double Amount;
            if (For.startsWith("Outstation"))
                Amount = R.Outstation_Per_Km() * (Round_Trip ? 2 * Km : Km) + R.Driver_Allowance_Per_Day() * (Round_Trip ? Days(P.get("Ride_Schedule"), P.get("Return_Schedule")) : 1);
            else if (Package != null)
                Amount = R.Rental_Per_Hour() * Package.Hours() + R.Rental_Per_Km() * Package.Kilometers();
            else
                Amount = R.Base_Fare() + R.Per_Km() * Km + R.Per_Minute() * Minutes;
            Cabs.add(O("Car_Icon", "", "Car_Type", R.Car_Type(),
                    "Total_Amount_Payable", Whole(Amount),
                    "Peak_Hours_Total_Amount_Payable", Whole(Amount * Peak_Factor),
                    "Total_Amount_Payable_After_Discount", Whole(Amount * Discount_Factor),
                    "Peak_Hours_Total_Amount_Payable_After_Discount", Whole(Amount * Peak_Factor * Discount_Factor),
                    "Waiting_Charge_Per_Hour", "" + R.Waiting_Charge_Per_Hour()));
        }
        return Cabs;
    }

    private static long Days(String Ride_Schedule, String Return_Schedule) {
        try {
            LocalDate From = LocalDateTime.parse(Ride_Schedule, Time_Format).toLocalDate();
            LocalDate To = LocalDateTime.parse(Return_Schedule, Time_Format).toLocalDate();
            return Math.max(1, ChronoUnit.DAYS.between(From, To) + 1);
        } catch (RuntimeException E) {
            return 1;
        }
    }

    private static String Insert_Booking(Map<String, String> P) {
        String Id = "B" + Next_Booking++;
        Map<String, String> B = new LinkedHashMap<>();
        B.put("Booking_ID", Id);
        for (String K : List.of("Phone", "Booking_Type", "Booking_For", "Car_Type", "Total_Amount", "From_Address", "From_Latitude", "From_Longitude",
                "To_Address", "To_Latitude", "To_Longitude", "Distance", "Duration", "Ride_Schedule", "Trip_Type", "Return_Schedule", "Package_ID", "Payment_Method"))
            B.put(K, "");
        B.put("Package_Name", "");
        B.put("Ride_Status", Booked);
        B.put("OTP", String.format("%04d", 1000 + Random.nextInt(9000)));
        B.put("End_OTP", String.format("%04d", 1000 + Random.nextInt(9000)));
        for (String K : List.of("Driver_ID", "Driver_Name", "Car_Number", "Ride_Start_Time", "Ride_End_Time", "Received_Amount", "Customer_Invoice_Number",
                "Feedback_Availability", "Driver_Rating", "Driver_Feedback", "Cab_Rating", "Cab_Feedback"))
            B.put(K, null);
        // The details screens parse these three as numbers before branching, so they are numeric even without a driver.
        B.put("Driver_Latitude", "0.0");
        B.put("Driver_Longitude", "0.0");
        B.put("Driver_Direction", "0");
        B.put("Driver_Photo", "");
        B.put("Booked_On", Now());
        for (Map.Entry<String, String> E : P.entrySet()) if (!E.getKey().equals("Booking_ID") && E.getValue() != null) B.put(E.getKey(), E.getValue());
        String Type = B.get("Booking_Type").replace(" Booking", "").trim();
        B.put("Booking_Type", Type.isEmpty() ? "Local" : Type);
        if (Blank(B.get("Ride_Schedule"))) B.put("Ride_Schedule", Now());
        if (Blank(B.get("From_Latitude"))) B.put("From_Latitude", "0.0");
        if (Blank(B.get("From_Longitude"))) B.put("From_Longitude", "0.0");
        if (Blank(B.get("To_Latitude"))) B.put("To_Latitude", B.get("From_Latitude"));
        if (Blank(B.get("To_Longitude"))) B.put("To_Longitude", B.get("From_Longitude"));
        if (B.get("Booking_Type").equals("Outstation") && Blank(B.get("Trip_Type"))) B.put("Trip_Type", "One Way");
        for (Rental_Package K : Rental_Packages) if (K.Package_ID().equals(B.get("Package_ID"))) B.put("Package_Name", K.Package_Name());
        Bookings.put(Id, B);
        if (!Booked.equals(B.get("Ride_Status"))) Apply_Status(B, Map.of());
        return Id;
    }

    private static String[] Booking_Data(String Array_Name, String Booking_ID) {
        Map<String, String> B = Bookings.get(Booking_ID);
        return Json(O(Array_Name, B == null ? List.of() : List.of(B)));
    }

    /** Copies the given fields (but Booking_ID, Request_For) and fills what the new Ride_Status implies. */
    private static void Apply_Status(Map<String, String> B, Map<String, String> F) {
        for (Map.Entry<String, String> E : F.entrySet())
            if (!E.getKey().equals("Booking_ID") && !E.getKey().equals("Request_For") && E.getValue() != null) B.put(E.getKey(), E.getValue());
        String Status = B.get("Ride_Status");
        if (!List.of(Driver_Assigned, Driver_Reached, Started, Completed).contains(Status)) return;
        Default(B, "Driver_ID", Default_Driver_ID);
        Default(B, "Driver_Name", Default_Driver_Name);
        Default(B, "Car_Number", Default_Car_Number);
        if (!F.containsKey("Driver_Latitude") && !F.containsKey("Driver_Longitude")) {
            // Assigned: about 1 km north of the pickup, heading south; otherwise at the pickup.
            double Offset = Status.equals(Driver_Assigned) ? 0.009 : 0;
            B.put("Driver_Latitude", String.valueOf(Number(B.get("From_Latitude")) + Offset));
            B.put("Driver_Longitude", String.valueOf(Number(B.get("From_Longitude"))));
            if (!F.containsKey("Driver_Direction")) B.put("Driver_Direction", "180");
        }
        if (Status.equals(Started) || Status.equals(Completed)) Default(B, "Ride_Start_Time", Now());
        if (Status.equals(Completed)) {
            Default(B, "Ride_End_Time", Now());
            Default(B, "Received_Amount", B.get("Total_Amount"));
            Default(B, "Customer_Invoice_Number", "INV" + Next_Invoice++);
            Default(B, "Feedback_Availability", "Available");
        }
        // An assigned driver leaves the ride Booked: the details screens read Booked with a
        // Driver_ID as Driver Assigned.
        if (Status.equals(Driver_Assigned)) B.put("Ride_Status", Booked);
    }

    private static void Default(Map<String, String> B, String Key, String Value) {
        if (Blank(B.get(Key))) B.put(Key, Value);
    }

    private static String Invoice(String Unique_ID) {
        Map<String, String> B = null;
        for (Map<String, String> C : Bookings.values()) if (C.get("Booking_ID").equals(Unique_ID) || Unique_ID != null && Unique_ID.equals(C.get("Customer_Invoice_Number"))) B = C;
        if (B == null) return "<html><body><h2>Invoice Not Found</h2></body></html>";
        StringBuilder H = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Invoice ").append(Html(B.get("Customer_Invoice_Number")))
                .append("</title></head><body><h2>Invoice ").append(Html(B.get("Customer_Invoice_Number"))).append("</h2><table>");
        String[][] Rows = {{"Booking ID", "Booking_ID"}, {"Booking Type", "Booking_Type"}, {"Car Type", "Car_Type"}, {"Car Number", "Car_Number"},
                {"From", "From_Address"}, {"To", "To_Address"}, {"Ride Start", "Ride_Start_Time"}, {"Ride End", "Ride_End_Time"},
                {"Payment Method", "Payment_Method"}, {"Amount Paid", "Received_Amount"}};
        for (String[] R : Rows) H.append("<tr><td>").append(R[0]).append("</td><td>").append(Html(B.get(R[1]))).append("</td></tr>");
        return H.append("</table></body></html>").toString();
    }

    // ---------------------------------------------------------------- Google web services

    static double Haversine_Km(double Lat1, double Lng1, double Lat2, double Lng2) {
        double D_Lat = Math.toRadians(Lat2 - Lat1), D_Lng = Math.toRadians(Lng2 - Lng1);
        double A = Math.pow(Math.sin(D_Lat / 2), 2) + Math.cos(Math.toRadians(Lat1)) * Math.cos(Math.toRadians(Lat2)) * Math.pow(Math.sin(D_Lng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(A));
    }

    /** "lat,lng", or a place name from Shadow_Geocoder's table; null when neither. */
    private static double[] Point(String Text) {
        if (Text == null) return null;
        String[] Parts = Text.split(",");
        try {
            if (Parts.length == 2) return new double[] {Double.parseDouble(Parts[0].trim()), Double.parseDouble(Parts[1].trim())};
        } catch (NumberFormatException E) {
            // a name
        }
        List<Shadow_Geocoder.Place> Found = Shadow_Geocoder.Find_Places(Text);
        return Found.isEmpty() ? null : new double[] {Found.get(0).Latitude, Found.get(0).Longitude};
    }

    /** One decimal km; minutes at 30 km/h, at least 1. */
    private static Map<String, Object> Distance_And_Duration(double[] From, double[] To) {
        double Km = Math.round(Haversine_Km(From[0], From[1], To[0], To[1]) * 10) / 10.0;
        long Minutes = Math.max(1, Math.round(Km * 2));
        return O("distance", O("text", String.format(Locale.ROOT, "%.1f km", Km), "value", Math.round(Km * 1000)),
                "duration", O("text", Minutes + " mins", "value", Minutes * 60));
    }

    private static Map<String, Object> Distance_Matrix(Map<String, String> P) {
        List<Object> Rows = new ArrayList<>();
        for (String Origin : P.getOrDefault("origins", "").split("\\|")) {
            List<Object> Elements = new ArrayList<>();
            for (String Destination : P.getOrDefault("destinations", "").split("\\|")) {
                double[] From = Point(Origin), To = Point(Destination);
                if (From == null || To == null) { Elements.add(O("status", "NOT_FOUND")); continue; }
                Map<String, Object> E = Distance_And_Duration(From, To);
                E.put("status", "OK");
                Elements.add(E);
            }
            Rows.add(O("elements", Elements));
        }
        return O("rows", Rows, "status", "OK");
    }

    private static Map<String, Object> Directions(Map<String, String> P) {
        double[] From = Point(P.get("origin")), To = Point(P.get("destination"));
        if (From == null || To == null) return O("routes", List.of(), "status", "NOT_FOUND");
        int Steps = 4;
        double[][] Path = new double[Steps + 1][];
        for (int I = 0; I <= Steps; I++) Path[I] = new double[] {From[0] + (To[0] - From[0]) * I / Steps, From[1] + (To[1] - From[1]) * I / Steps};
        Map<String, Object> Leg = Distance_And_Duration(From, To);
        Leg.put("start_location", O("lat", From[0], "lng", From[1]));
        Leg.put("end_location", O("lat", To[0], "lng", To[1]));
        return O("routes", List.of(O("legs", List.of(Leg), "overview_polyline", O("points", Encode_Polyline(Path)), "summary", "Straight line")), "status", "OK");
    }

    /** Google's encoded polyline format: zig-zag signed deltas of 1e-5 degrees in 5-bit chunks, each + 63. */
    private static String Encode_Polyline(double[][] Points) {
        StringBuilder Out = new StringBuilder();
        long Last_Lat = 0, Last_Lng = 0;
        for (double[] Point : Points) {
            long Lat = Math.round(Point[0] * 1e5), Lng = Math.round(Point[1] * 1e5);
            Encode_Value(Lat - Last_Lat, Out);
            Encode_Value(Lng - Last_Lng, Out);
            Last_Lat = Lat;
            Last_Lng = Lng;
        }
        return Out.toString();
    }

    private static void Encode_Value(long Delta, StringBuilder Out) {
        long V = Delta < 0 ? ~(Delta << 1) : Delta << 1;
        while (V >= 0x20) {
            Out.append((char) ((0x20 | (V & 0x1f)) + 63));
            V >>= 5;
        }
        Out.append((char) (V + 63));
    }

    // ---------------------------------------------------------------- small helpers

    private static String Now() {
        return LocalDateTime.now().format(Time_Format);
    }

    private static boolean Blank(String S) {
        return S == null || S.trim().isEmpty() || S.equals("null");
    }

    private static double Number(String S) {
        if (S == null) return 0;
        try {
            return Double.parseDouble(S.replaceAll("[^\\d.\\-]", ""));
        } catch (NumberFormatException E) {
            return 0;
        }
    }

    private static String Whole(double Amount) {
        return String.valueOf(Math.round(Amount));
    }

    private static Map<String, Object> O(Object... Keys_And_Values) {
        Map<String, Object> M = new LinkedHashMap<>();
        for (int I = 0; I < Keys_And_Values.length; I += 2) M.put((String) Keys_And_Values[I], Keys_And_Values[I + 1]);
        return M;
    }

    private static String[] Json(Object Value) {
        StringBuilder Out = new StringBuilder();
        Write_Json(Value, Out);
        return new String[] {"200", "application/json", Out.toString()};
    }

    private static void Write_Json(Object V, StringBuilder Out) {
        if (V == null) {
            Out.append("null");
        } else if (V instanceof Number || V instanceof Boolean) {
            Out.append(V);
        } else if (V instanceof Map<?, ?> M) {
            Out.append('{');
            String Sep = "";
            for (Map.Entry<?, ?> E : M.entrySet()) {
                Out.append(Sep);
                Write_Json(String.valueOf(E.getKey()), Out);
                Out.append(':');
                Write_Json(E.getValue(), Out);
                Sep = ",";
            }
            Out.append('}');
        } else if (V instanceof List<?> L) {
            Out.append('[');
            for (int I = 0; I < L.size(); I++) {
                if (I > 0) Out.append(',');
                Write_Json(L.get(I), Out);
            }
            Out.append(']');
        } else {
            Out.append('"');
            for (char C : V.toString().toCharArray()) {
                if (C == '"' || C == '\\') Out.append('\\').append(C);
                else if (C == '\n') Out.append("\\n");
                else if (C == '\r') Out.append("\\r");
                else if (C == '\t') Out.append("\\t");
                else if (C < 0x20) Out.append(String.format("\\u%04x", (int) C));
                else Out.append(C);
            }
            Out.append('"');
        }
    }

    private static String Html(String S) {
        return S == null ? "" : S.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
