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
                HttpServer New_Server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                New_Server.createContext("/", Local_Server::Handle);
                New_Server.setExecutor(Executors.newCachedThreadPool(Task -> { Thread Daemon_Thread = new Thread(Task, "Local_Server"); Daemon_Thread.setDaemon(true); return Daemon_Thread; }));
                // Started from a daemon thread so the dispatcher thread (which inherits it) never keeps the JVM alive.
                Thread Starter = new Thread(New_Server::start);
                Starter.setDaemon(true);
                Starter.start();
                Starter.join();
                Server = New_Server;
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
        for (Map.Entry<String, Map<String, String>> Entry : Log) {
            if (Entry.getKey().endsWith(Path_Suffix)) {
                Found.add(Entry.getValue());
            }
        }
        return Found;
    }

    public static synchronized String Get_Last_OTP(String Phone) {
        return OTPs.get(Phone);
    }

    public static synchronized String Get_FCM_Token(String Phone) {
        return FCM_Tokens.get(Phone);
    }

    public static synchronized Map<String, String> Get_User(String Phone) {
        Map<String, String> User = Users.get(Phone);
        return User == null ? null : new LinkedHashMap<>(User);
    }

    /** Stores a booking exactly as Insert_Booking.php does; returns its Booking_ID. */
    public static synchronized String Add_Booking(Map<String, String> Fields) {
        return Insert_Booking(Fields);
    }

    /** The driver side: Fields holds Ride_Status and optionally Driver_ID, Car_Number, Driver_Latitude, ... */
    public static synchronized void Update_Booking_Status(String Booking_ID, Map<String, String> Fields) {
        Map<String, String> Booking = Bookings.get(Booking_ID);
        if (Booking == null) throw new IllegalArgumentException("No booking " + Booking_ID);
        Apply_Status(Booking, Fields);
    }

    public static synchronized Map<String, String> Get_Booking(String Booking_ID) {
        Map<String, String> Booking = Bookings.get(Booking_ID);
        return Booking == null ? null : new LinkedHashMap<>(Booking);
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
        protected URLConnection openConnection(URL Url) throws IOException {
            return openConnection(Url, null);
        }

        @Override
        protected URLConnection openConnection(URL Url, Proxy Via_Proxy) throws IOException {
            String Host = Url.getHost().toLowerCase(Locale.ROOT);
            if (Host.endsWith(".example") || Host.equals("maps.googleapis.com")) {
                String Port = System.getProperty(Port_Property);
                if (Port == null) throw new IOException("Local_Server is not started");
                return new URL("http", "127.0.0.1", Integer.parseInt(Port), Url.getFile()).openConnection();
            }
            URL Real = new URL(Default_Https, Url.toExternalForm()); // same protocol: the context's (JDK) handler is used
            return Via_Proxy == null ? Real.openConnection() : Real.openConnection(Via_Proxy);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void Handle(HttpExchange Exchange) throws IOException {
        try {
            Map<String, String> Parameters = new LinkedHashMap<>();
            Parse_Form(Exchange.getRequestURI().getRawQuery(), Parameters);
            Parse_Form(new String(Exchange.getRequestBody().readAllBytes(), UTF_8), Parameters);
            String Path = Exchange.getRequestURI().getPath();
            String[] Answer; // status, content type, body
            try {
                synchronized (Local_Server.class) {
                    Log.add(Map.entry(Path, Collections.unmodifiableMap(new LinkedHashMap<>(Parameters))));
                    Answer = Route(Path, Parameters);
                }
            } catch (RuntimeException E) {
                E.printStackTrace();
                Answer = new String[] {"500", "text/plain", "Server error: " + E};
            }
            byte[] Body = Answer[2].getBytes(UTF_8);
            Exchange.getResponseHeaders().set("Content-Type", Answer[1] + "; charset=utf-8");
            Exchange.sendResponseHeaders(Integer.parseInt(Answer[0]), Body.length);
            Exchange.getResponseBody().write(Body);
        } finally {
            Exchange.close();
        }
    }

    private static void Parse_Form(String Text, Map<String, String> Into) {
        if (Text == null || Text.isEmpty()) {
            return;
        }
        for (String Pair : Text.split("&")) {
            if (Pair.isEmpty()) continue;
            int Eq = Pair.indexOf('=');
            String Key = URLDecoder.decode(Eq < 0 ? Pair : Pair.substring(0, Eq), UTF_8);
            Into.put(Key, Eq < 0 ? "" : URLDecoder.decode(Pair.substring(Eq + 1), UTF_8));
        }
    }

    private static String[] Route(String Path, Map<String, String> Parameters) {
        for (String Suffix : Failing_Suffixes) {
            if (Path.endsWith(Suffix)) {
                return new String[] {"500", "text/plain", "Failing on purpose"};
            }
        }
        String Functions = "/App/Functions/";
        switch (Path) {
            // Google answers REQUEST_DENIED to requests without a valid key parameter. These two
            // paths read no key, check no HTTP method, and answer with HTTP 200 JSON unless the
            // path was made to fail.
            case "/maps/api/distancematrix/json": return Json(Distance_Matrix(Parameters));
            case "/maps/api/directions/json": return Json(Directions(Parameters));
            case "/App/Functions/Select_Functions/Select_Invoice_Data.php": return new String[] {"200", "text/html", Invoice(Parameters.get("Unique_ID"))};
            default: break;
        }
        if (!Path.startsWith(Functions)) {
            return Not_Found(Path);
        }
        String Phone = Parameters.get("Phone"), Booking_ID = Parameters.get("Booking_ID");
        switch (Path.substring(Functions.length())) {
            case "Insert_Functions/Send_OTP.php":
                if (Blank(Phone)) {
                    return Json(Json_Object("Send_OTP_Status", "Invalid Phone"));
                }
                OTPs.put(Phone, String.format("%06d", Random.nextInt(1_000_000)));
                return Json(Json_Object("Send_OTP_Status", "OTP Sent"));
            case "Select_Functions/Verify_OTP.php":
                if (Blank(Phone) || OTPs.get(Phone) == null || !OTPs.get(Phone).equals(Parameters.get("OTP"))) {
                    return Json(Json_Object("Verify_OTP_Status", "Invalid OTP"));
                }
                if (!Users.containsKey(Phone)) Put_User(Phone, "", "", "Details Pending", "", "");
                return Json(Json_Object("Verify_OTP_Status", "Verified"));
            case "Select_Functions/Select_Master_Data.php": {
                Map<String, String> User = Users.get(Phone);
                return Json(Json_Object("Master_Data_Array", User == null ? List.of() : List.of(User)));
            }
            case "Update_Functions/Update_FCM_Token.php":
                if (Phone != null) FCM_Tokens.put(Phone, Parameters.get("Token"));
                return Json(Json_Object("Update_FCM_Token_Status", "Token Updated"));
            case "Update_Functions/Update_Profile.php":
                return Json(Json_Object("Update_Profile_Status", Update_Profile(Parameters)));
            case "Select_Functions/Select_Bookings.php":
                return Json(Json_Object("Bookings_Array", Bookings_Of(Phone)));
            case "Select_Functions/Select_Rental_Packages.php": {
                List<Object> Packages = new ArrayList<>();
                for (Rental_Package Package : Rental_Packages)
                    Packages.add(Json_Object("Package_ID", Package.Package_ID(), "Package_Name", Package.Package_Name(), "Hours", "" + Package.Hours(), "Kilometers", "" + Package.Kilometers()));
                return Json(Json_Object("Rental_Packages_Array", Packages));
            }
            case "Select_Functions/Select_Nearby_Cabs.php":
                return Json(Json_Object("Available_Cab_Data_Array", Nearby_Cabs(Parameters)));
            case "Insert_Functions/Insert_Booking.php":
                return Json(Json_Object("Insert_Booking_Status", "Booking Inserted", "Booking_ID", Insert_Booking(Parameters)));
            case "Select_Functions/Select_Local_Booking_Data.php": return Booking_Data("Local_Booking_Data_Array", Booking_ID);
            case "Select_Functions/Select_Outstation_Booking_Data.php": return Booking_Data("Outstation_Booking_Data_Array", Booking_ID);
            case "Select_Functions/Select_Rental_Booking_Data.php": return Booking_Data("Rental_Booking_Data_Array", Booking_ID);
            case "Update_Functions/Update_Booking_Status.php": {
                Map<String, String> Booking = Bookings.get(Booking_ID);
                if (Booking == null) {
                    return Json(Json_Object("Update_Booking_Status", "Booking Not Found"));
                }
                Apply_Status(Booking, Parameters);
                return Json(Json_Object("Update_Booking_Status", "Booking Updated"));
            }
            case "Insert_Functions/Submit_Feedback.php": {
                Map<String, String> Booking = Bookings.get(Booking_ID);
                if (Booking == null) {
                    return Json(Json_Object("Submit_Feedback_Status", "Booking Not Found"));
                }
                for (String Key : List.of("Driver_Rating", "Cab_Rating")) Booking.put(Key, Blank(Parameters.get(Key)) ? "0" : Parameters.get(Key));
                for (String Key : List.of("Driver_Feedback", "Cab_Feedback")) Booking.put(Key, Parameters.get(Key));
                Booking.put("Feedback_Availability", "Disabled");
                return Json(Json_Object("Submit_Feedback_Status", "Feedback Updated"));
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
        Map<String, String> User = new LinkedHashMap<>();
        User.put("Photo", "");
        User.put("Name", Name);
        User.put("Phone", Phone);
        User.put("Email", Email);
        User.put("Status", Status);
        User.put("Date_Of_Birth", Date_Of_Birth);
        User.put("Gender", Gender);
        Users.put(Phone, User);
    }

    private static String Update_Profile(Map<String, String> Parameters) {
        Map<String, String> User = Users.get(Parameters.get("Phone"));
        if (User == null) {
            return "User Not Found";
        }
        for (String Key : List.of("Name", "Email", "Date_Of_Birth", "Gender", "Photo")) {
            if (Parameters.get(Key) != null) {
                User.put(Key, Parameters.get(Key));
            }
        }
        boolean Complete = !Blank(User.get("Name")) && !Blank(User.get("Email")) && !Blank(User.get("Date_Of_Birth")) && !Blank(User.get("Gender"));
        if (Complete && "Details Pending".equals(User.get("Status"))) User.put("Status", "Active");
        return "Profile Updated";
    }

    private static List<Object> Bookings_Of(String Phone) {
        List<Object> Found = new ArrayList<>();
        for (Map<String, String> Booking : Bookings.values()) {
            if (Phone == null || !Phone.equals(Booking.get("Phone"))) continue;
            Map<String, Object> Row = new LinkedHashMap<>();
            for (String Key : List.of("Booking_ID", "Booking_Type", "From_Address", "To_Address", "Ride_Schedule", "Ride_Status", "Car_Type", "Total_Amount")) Row.put(Key, Booking.get(Key));
            Found.add(0, Row);
        }
        return Found;
    }

    private static List<Object> Nearby_Cabs(Map<String, String> Parameters) {
        List<Object> Cabs = new ArrayList<>();
        String For = Parameters.getOrDefault("Request_For", "");
        double Km = Number(Parameters.get("Distance")), Minutes = Number(Parameters.get("Travel_Duration_In_Minutes"));
        Rental_Package Package = null;
        if (For.startsWith("Rental")) {
            for (Rental_Package Candidate : Rental_Packages) {
                if (Candidate.Package_ID().equals(Parameters.get("Package_ID"))) {
                    Package = Candidate;
                }
            }
            if (Package == null) {
                return Cabs;
            }
        }
        boolean Round_Trip = "Round Trip".equals(Parameters.get("Trip_Type"));
        for (Rate Car_Rate : Rates) {
            double Amount;
            if (For.startsWith("Outstation"))
                Amount = Car_Rate.Outstation_Per_Km() * (Round_Trip ? 2 * Km : Km) + Car_Rate.Driver_Allowance_Per_Day() * (Round_Trip ? Days(Parameters.get("Ride_Schedule"), Parameters.get("Return_Schedule")) : 1);
            else if (Package != null)
                Amount = Car_Rate.Rental_Per_Hour() * Package.Hours() + Car_Rate.Rental_Per_Km() * Package.Kilometers();
            else
                Amount = Car_Rate.Base_Fare() + Car_Rate.Per_Km() * Km + Car_Rate.Per_Minute() * Minutes;
            Cabs.add(Json_Object("Car_Icon", "", "Car_Type", Car_Rate.Car_Type(),
                    "Total_Amount_Payable", Whole(Amount),
                    "Peak_Hours_Total_Amount_Payable", Whole(Amount * Peak_Factor),
                    "Total_Amount_Payable_After_Discount", Whole(Amount * Discount_Factor),
                    "Peak_Hours_Total_Amount_Payable_After_Discount", Whole(Amount * Peak_Factor * Discount_Factor),
                    "Waiting_Charge_Per_Hour", "" + Car_Rate.Waiting_Charge_Per_Hour()));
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

    private static String Insert_Booking(Map<String, String> Parameters) {
        String Id = "B" + Next_Booking++;
        Map<String, String> Booking = new LinkedHashMap<>();
        Booking.put("Booking_ID", Id);
        for (String Key : List.of("Phone", "Booking_Type", "Booking_For", "Car_Type", "Total_Amount", "From_Address", "From_Latitude", "From_Longitude",
                "To_Address", "To_Latitude", "To_Longitude", "Distance", "Duration", "Ride_Schedule", "Trip_Type", "Return_Schedule", "Package_ID", "Payment_Method"))
            Booking.put(Key, "");
        Booking.put("Package_Name", "");
        Booking.put("Ride_Status", Booked);
        Booking.put("OTP", String.format("%04d", 1000 + Random.nextInt(9000)));
        Booking.put("End_OTP", String.format("%04d", 1000 + Random.nextInt(9000)));
        for (String Key : List.of("Driver_ID", "Driver_Name", "Car_Number", "Ride_Start_Time", "Ride_End_Time", "Received_Amount", "Customer_Invoice_Number",
                "Feedback_Availability", "Driver_Rating", "Driver_Feedback", "Cab_Rating", "Cab_Feedback", "Driver_Latitude", "Driver_Longitude", "Driver_Direction"))
            Booking.put(Key, null);
        Booking.put("Driver_Photo", "");
        Booking.put("Booked_On", Now());
        for (Map.Entry<String, String> Entry : Parameters.entrySet()) {
            if (!Entry.getKey().equals("Booking_ID") && !Entry.getKey().equals("Ride_Status") && Entry.getValue() != null) {
                Booking.put(Entry.getKey(), Entry.getValue());
            }
        }
        String Type = Booking.get("Booking_Type").replace(" Booking", "").trim();
        Booking.put("Booking_Type", Type.isEmpty() ? "Local" : Type);
        if (Blank(Booking.get("Ride_Schedule"))) Booking.put("Ride_Schedule", Now());
        if (Blank(Booking.get("From_Latitude"))) Booking.put("From_Latitude", "0.0");
        if (Blank(Booking.get("From_Longitude"))) Booking.put("From_Longitude", "0.0");
        if (Blank(Booking.get("To_Latitude"))) Booking.put("To_Latitude", Booking.get("From_Latitude"));
        if (Blank(Booking.get("To_Longitude"))) Booking.put("To_Longitude", Booking.get("From_Longitude"));
        if (Booking.get("Booking_Type").equals("Outstation") && Blank(Booking.get("Trip_Type"))) Booking.put("Trip_Type", "One Way");
        for (Rental_Package Package : Rental_Packages) {
            if (Package.Package_ID().equals(Booking.get("Package_ID"))) {
                Booking.put("Package_Name", Package.Package_Name());
            }
        }
        Bookings.put(Id, Booking);
        return Id;
    }

    private static String[] Booking_Data(String Array_Name, String Booking_ID) {
        Map<String, String> Booking = Bookings.get(Booking_ID);
        return Json(Json_Object(Array_Name, Booking == null ? List.of() : List.of(Booking)));
    }

    /** Copies the given fields (but Booking_ID, Request_For) and fills what the new Ride_Status implies. */
    private static void Apply_Status(Map<String, String> Booking, Map<String, String> Fields) {
        for (Map.Entry<String, String> Entry : Fields.entrySet()) {
            if (!Entry.getKey().equals("Booking_ID") && !Entry.getKey().equals("Request_For") && Entry.getValue() != null) {
                Booking.put(Entry.getKey(), Entry.getValue());
            }
        }
        String Status = Booking.get("Ride_Status");
        if (!List.of(Driver_Assigned, Driver_Reached, Started, Completed).contains(Status)) {
            return;
        }
        if (Status.equals(Started) || Status.equals(Completed)) Default(Booking, "Ride_Start_Time", Now());
        if (Status.equals(Completed)) {
            Default(Booking, "Ride_End_Time", Now());
            Default(Booking, "Received_Amount", Booking.get("Total_Amount"));
            Default(Booking, "Customer_Invoice_Number", "INV" + Next_Invoice++);
            Default(Booking, "Feedback_Availability", "Available");
        }
        // An assigned driver leaves the ride Booked: the details screens read Booked with a
        // Driver_ID as Driver Assigned.
        if (Status.equals(Driver_Assigned)) Booking.put("Ride_Status", Booked);
    }

    private static void Default(Map<String, String> Booking, String Key, String Value) {
        if (Blank(Booking.get(Key))) Booking.put(Key, Value);
    }

    private static String Invoice(String Unique_ID) {
        Map<String, String> Booking = null;
        for (Map<String, String> Candidate : Bookings.values()) {
            if (Candidate.get("Booking_ID").equals(Unique_ID) || Unique_ID != null && Unique_ID.equals(Candidate.get("Customer_Invoice_Number"))) {
                Booking = Candidate;
            }
        }
        if (Booking == null) {
            return "<html><body><h2>Invoice Not Found</h2></body></html>";
        }
        StringBuilder Page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Invoice ").append(Html(Booking.get("Customer_Invoice_Number")))
                .append("</title></head><body><h2>Invoice ").append(Html(Booking.get("Customer_Invoice_Number"))).append("</h2><table>");
        String[][] Rows = {{"Booking ID", "Booking_ID"}, {"Booking Type", "Booking_Type"}, {"Car Type", "Car_Type"}, {"Car Number", "Car_Number"},
                {"From", "From_Address"}, {"To", "To_Address"}, {"Ride Start", "Ride_Start_Time"}, {"Ride End", "Ride_End_Time"},
                {"Payment Method", "Payment_Method"}, {"Amount Paid", "Received_Amount"}};
        for (String[] Row : Rows) Page.append("<tr><td>").append(Row[0]).append("</td><td>").append(Html(Booking.get(Row[1]))).append("</td></tr>");
        return Page.append("</table></body></html>").toString();
    }

    // ---------------------------------------------------------------- Google web services

    static double Haversine_Km(double Lat1, double Lng1, double Lat2, double Lng2) {
        double D_Lat = Math.toRadians(Lat2 - Lat1), D_Lng = Math.toRadians(Lng2 - Lng1);
        double Half_Chord = Math.pow(Math.sin(D_Lat / 2), 2) + Math.cos(Math.toRadians(Lat1)) * Math.cos(Math.toRadians(Lat2)) * Math.pow(Math.sin(D_Lng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(Half_Chord));
    }

    /** "lat,lng", or a place name from Shadow_Geocoder's table; null when neither. */
    private static double[] Point(String Text) {
        if (Text == null) {
            return null;
        }
        String[] Parts = Text.split(",");
        try {
            if (Parts.length == 2) {
                return new double[] {Double.parseDouble(Parts[0].trim()), Double.parseDouble(Parts[1].trim())};
            }
        } catch (NumberFormatException E) {
            // a name
        }
        List<Shadow_Geocoder.Place> Found = Shadow_Geocoder.Find_Places(Text);
        return Found.isEmpty() ? null : new double[] {Found.get(0).Latitude, Found.get(0).Longitude};
    }

    /** One decimal km (whole metres under a kilometre); minutes at 30 km/h, at least 1, written as Google writes them. */
    private static Map<String, Object> Distance_And_Duration(double[] From, double[] To) {
        // Google measures along roads and weighs traffic. Here the distance is the great-circle
        // (haversine, radius 6371 km) distance. For example, points 0.1 degree of latitude apart
        // give 11119 m, Km 11.1, text "11.1 km", then round(11.1 × 2) = 22 minutes, text "22
        // mins", value 1320.
        long Metres = Math.round(Haversine_Km(From[0], From[1], To[0], To[1]) * 1000);
        double Km = Math.round(Metres / 100.0) / 10.0;
        // The duration value is always a whole number of minutes expressed in seconds, unlike
        // Google's estimate. For example, Minutes 65 gives Hours 1 and text "1 hour 5 mins".
        long Minutes = Math.max(1, Math.round(Km * 2)), Hours = Minutes / 60;
        String Minutes_Text = Minutes % 60 + (Minutes % 60 == 1 ? " min" : " mins");
        String Duration_Text = Hours == 0 ? Minutes_Text : Hours + (Hours == 1 ? " hour" : " hours") + (Minutes % 60 == 0 ? "" : " " + Minutes_Text);
        return Json_Object("distance", Json_Object("text", Metres < 1000 ? Metres + " m" : String.format(Locale.ROOT, "%.1f km", Km), "value", Metres),
                "duration", Json_Object("text", Duration_Text, "value", Minutes * 60));
    }

    /**
     * Only origins and destinations are read. Google's mode, units and departure_time parameters
     * change nothing here, so the distance text is always metric.
     */
    private static Map<String, Object> Distance_Matrix(Map<String, String> Parameters) {
        List<Object> Rows = new ArrayList<>();
        // Google also accepts place ids and any address it can geocode, and it sends
        // origin_addresses and destination_addresses lists. Here an entry counts only as "lat,lng"
        // or a Shadow_Geocoder name, anything else gives a NOT_FOUND element, and no address lists
        // are sent.
        for (String Origin : Parameters.getOrDefault("origins", "").split("\\|")) {
            List<Object> Elements = new ArrayList<>();
            for (String Destination : Parameters.getOrDefault("destinations", "").split("\\|")) {
                double[] From = Point(Origin), To = Point(Destination);
                if (From == null || To == null) { Elements.add(Json_Object("status", "NOT_FOUND")); continue; }
                Map<String, Object> Element = Distance_And_Duration(From, To);
                Element.put("status", "OK");
                Elements.add(Element);
            }
            Rows.add(Json_Object("elements", Elements));
        }
        // The top-level status is always OK, even when origins or destinations are missing, where
        // Google answers INVALID_REQUEST.
        return Json_Object("rows", Rows, "status", "OK");
    }

    /**
     * Only origin and destination are read. Google's mode, waypoints and alternatives parameters
     * change nothing here.
     */
    private static Map<String, Object> Directions(Map<String, String> Parameters) {
        double[] From = Point(Parameters.get("origin")), To = Point(Parameters.get("destination"));
        if (From == null || To == null) {
            return Json_Object("routes", List.of(), "status", "NOT_FOUND");
        }
        int Steps = 4;
        double[][] Path = new double[Steps + 1][];
        // Google returns the road path, with steps, bounds and addresses in each leg. This route
        // has one leg with no steps, and its polyline is five points spaced evenly in latitude and
        // longitude. For example, from (0, 0) to (0.4, 0.8) they are (0, 0), (0.1, 0.2), (0.2,
        // 0.4), (0.3, 0.6) and (0.4, 0.8).
        for (int I = 0; I <= Steps; I++) Path[I] = new double[] {From[0] + (To[0] - From[0]) * I / Steps, From[1] + (To[1] - From[1]) * I / Steps};
        Map<String, Object> Leg = Distance_And_Duration(From, To);
        Leg.put("start_location", Json_Object("lat", From[0], "lng", From[1]));
        Leg.put("end_location", Json_Object("lat", To[0], "lng", To[1]));
        return Json_Object("routes", List.of(Json_Object("legs", List.of(Leg), "overview_polyline", Json_Object("points", Encode_Polyline(Path)), "summary", "Straight line")), "status", "OK");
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
        long Value = Delta < 0 ? ~(Delta << 1) : Delta << 1;
        while (Value >= 0x20) {
            Out.append((char) ((0x20 | (Value & 0x1f)) + 63));
            Value >>= 5;
        }
        Out.append((char) (Value + 63));
    }

    // ---------------------------------------------------------------- small helpers

    private static String Now() {
        return LocalDateTime.now().format(Time_Format);
    }

    private static boolean Blank(String Text) {
        return Text == null || Text.trim().isEmpty() || Text.equals("null");
    }

    private static double Number(String Text) {
        if (Text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(Text.replaceAll("[^\\d.\\-]", ""));
        } catch (NumberFormatException E) {
            return 0;
        }
    }

    private static String Whole(double Amount) {
        return String.valueOf(Math.round(Amount));
    }

    private static Map<String, Object> Json_Object(Object... Keys_And_Values) {
        Map<String, Object> Members = new LinkedHashMap<>();
        for (int I = 0; I < Keys_And_Values.length; I += 2) Members.put((String) Keys_And_Values[I], Keys_And_Values[I + 1]);
        return Members;
    }

    private static String[] Json(Object Value) {
        StringBuilder Out = new StringBuilder();
        Write_Json(Value, Out);
        return new String[] {"200", "application/json", Out.toString()};
    }

    private static void Write_Json(Object Value, StringBuilder Out) {
        if (Value == null) {
            Out.append("null");
        } else if (Value instanceof Number || Value instanceof Boolean) {
            Out.append(Value);
        } else if (Value instanceof Map<?, ?> Members) {
            Out.append('{');
            String Sep = "";
            for (Map.Entry<?, ?> Member : Members.entrySet()) {
                Out.append(Sep);
                Write_Json(String.valueOf(Member.getKey()), Out);
                Out.append(':');
                Write_Json(Member.getValue(), Out);
                Sep = ",";
            }
            Out.append('}');
        } else if (Value instanceof List<?> Items) {
            Out.append('[');
            for (int I = 0; I < Items.size(); I++) {
                if (I > 0) Out.append(',');
                Write_Json(Items.get(I), Out);
            }
            Out.append(']');
        } else {
            Out.append('"');
            for (char Letter : Value.toString().toCharArray()) {
                if (Letter == '"' || Letter == '\\') Out.append('\\').append(Letter);
                else if (Letter == '\n') Out.append("\\n");
                else if (Letter == '\r') Out.append("\\r");
                else if (Letter == '\t') Out.append("\\t");
                else if (Letter < 0x20) Out.append(String.format("\\u%04x", (int) Letter));
                else Out.append(Letter);
            }
            Out.append('"');
        }
    }

    private static String Html(String Text) {
        return Text == null ? "" : Text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
