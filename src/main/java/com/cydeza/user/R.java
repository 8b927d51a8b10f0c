package com.cydeza.user;

public final class R {

    private R() {
    }

    public static final class array {

        private array() {
        }

        public static int Payment_Methods = 0x7f030000;
    }

    public static final class color {

        private color() {
        }

        public static int black = 0x7f060021;

        public static int blue = 0x7f060022;

        public static int colorResendOtpClickable = 0x7f060031;

        public static int colorResendOtpNotClickable = 0x7f060032;

        public static int grey = 0x7f06006c;

        public static int red = 0x7f06046f;

        public static int white = 0x7f06048b;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int aadhar = 0x7f080029;

        public static int blue_bg = 0x7f08007b;

        public static int blue_border_rounded_corner = 0x7f08007c;

        public static int blue_fill__rounded_color = 0x7f08007d;

        public static int car = 0x7f080086;

        public static int card_view_selected = 0x7f080087;

        public static int card_view_unselected = 0x7f080088;

        public static int cash = 0x7f080089;

        public static int dl = 0x7f0800a2;

        public static int drawer_background = 0x7f0800a3;

        public static int drop_circle_red = 0x7f0800a4;

        public static int elite_suv = 0x7f0800a5;

        public static int email = 0x7f0800a6;

        public static int end_marker = 0x7f0800a7;

        public static int end_pin = 0x7f0800a8;

        public static int ic_launcher_background = 0x7f0800b5;

        public static int ic_launcher_foreground = 0x7f0800b6;

        public static int ic_map_pointer = 0x7f0800ba;

        public static int info_button_bg = 0x7f0800c1;

        public static int local = 0x7f0800c2;

        public static int logo_animated = 0x7f0800c3;

        public static int mini = 0x7f0800d9;

        public static int mobile = 0x7f0800da;

        public static int no_internet = 0x7f080101;

        public static int outstation = 0x7f08010f;

        public static int package_button_bg = 0x7f080110;

        public static int pan = 0x7f080111;

        public static int password = 0x7f080112;

        public static int phone = 0x7f080113;

        public static int pickup_circle_green = 0x7f080114;

        public static int profile_image_bg = 0x7f080118;

        public static int profile_img = 0x7f080119;

        public static int rental = 0x7f08011e;

        public static int reset = 0x7f08011f;

        public static int right_arrow = 0x7f080120;

        public static int rounded_border_edit_text = 0x7f080121;

        public static int rounded_edittext_grey_bg = 0x7f080122;

        public static int rounded_rect_gray = 0x7f080123;

        public static int rounded_top_corners = 0x7f080124;

        public static int rupee = 0x7f080125;

        public static int schedule_button_bg = 0x7f08012f;

        public static int sedan = 0x7f080130;

        public static int sedan_top = 0x7f080131;

        public static int select_on_map_bg = 0x7f080132;

        public static int start_marker = 0x7f080133;

        public static int start_pin = 0x7f080134;

        public static int support_phone = 0x7f080135;

        public static int suv = 0x7f080136;

        public static int toolbar_edit_text = 0x7f080138;

        public static int wallet = 0x7f08013b;
    }

    public static final class font {

        private font() {
        }

        public static int poppins_medium = 0x7f090000;

        public static int poppins_regular = 0x7f090001;

        public static int poppins_semibold = 0x7f090002;
    }

    public static final class id {

        private id() {
        }

        public static int About = 0x7f0a0001;

        public static int Add_Money_Button = 0x7f0a0002;

        public static int Amount_Text_View = 0x7f0a0003;

        public static int Animated_Logo_Image_View = 0x7f0a0004;

        public static int Available_Local_Cabs_Card_View = 0x7f0a0005;

        public static int Available_Local_Cabs_Recycler_View = 0x7f0a0006;

        public static int Available_Outstation_Cabs_Card_View = 0x7f0a0007;

        public static int Available_Outstation_Cabs_Recycler_View = 0x7f0a0008;

        public static int Available_Rental_Cabs_Card_View = 0x7f0a0009;

        public static int Available_Rental_Cabs_Recycler_View = 0x7f0a000a;

        public static int Balance_Text_View = 0x7f0a000d;

        public static int Book_Now_Button = 0x7f0a000e;

        public static int Booking_Bottom_Sheet = 0x7f0a000f;

        public static int Booking_Bottom_Sheet_Container = 0x7f0a0010;

        public static int Booking_For_Text_View = 0x7f0a0011;

        public static int Booking_ID_Text_View = 0x7f0a0012;

        public static int Booking_Type_Text_View = 0x7f0a0013;

        public static int Bookings_Master_Data_Card_View = 0x7f0a0014;

        public static int Bookings_Master_Data_Recycler_View = 0x7f0a0015;

        public static int Bottom_Navigation = 0x7f0a0016;

        public static int Bottom_Sheet_Toolbar_Heading = 0x7f0a0017;

        public static int Buttons_Container = 0x7f0a0018;

        public static int Call_Driver_Button = 0x7f0a001a;

        public static int Cancel_Ride_Button = 0x7f0a001b;

        public static int Car_Feedback_Edit_Text = 0x7f0a001c;

        public static int Car_Number_Text_View = 0x7f0a001d;

        public static int Car_Rating_Bar = 0x7f0a001e;

        public static int Car_Rating_Text_View = 0x7f0a001f;

        public static int Car_Type_Image_View = 0x7f0a0020;

        public static int Car_Type_Text_View = 0x7f0a0021;

        public static int Cash_Card_View = 0x7f0a0022;

        public static int Cash_Text_View = 0x7f0a0023;

        public static int Close_Button = 0x7f0a0024;

        public static int Conform_Location_Button = 0x7f0a0025;

        public static int DOB_Edit_Text = 0x7f0a0026;

        public static int Destination_Edit_Text = 0x7f0a0027;

        public static int Download_Invoice_Button = 0x7f0a0028;

        public static int Driver_Feedback_Edit_Text = 0x7f0a0029;

        public static int Driver_Image_View = 0x7f0a002a;

        public static int Driver_Rating_Bar = 0x7f0a002b;

        public static int Driver_Rating_Text_View = 0x7f0a002c;

        public static int Email_Edit_Text = 0x7f0a002d;

        public static int Email_ID_Text_View = 0x7f0a002e;

        public static int Email_Text_View = 0x7f0a002f;

        public static int Enter_Amount_Edit_Text = 0x7f0a0030;

        public static int Feedback_Elements = 0x7f0a0032;

        public static int Female_Radio_Button = 0x7f0a0033;

        public static int From_Auto_Complete_Fragment = 0x7f0a0034;

        public static int From_Elements_Container = 0x7f0a0035;

        public static int From_Select_From_Map_Button = 0x7f0a0036;

        public static int From_Text_View = 0x7f0a0037;

        public static int From_To_Edit_Text_Container = 0x7f0a0038;

        public static int Gender_Radio_Group = 0x7f0a0039;

        public static int Get_OTP_Button = 0x7f0a003a;

        public static int Google_Map = 0x7f0a003b;

        public static int Loading_Layout = 0x7f0a003c;

        public static int Local_Booking_Bottom_Sheet = 0x7f0a003d;

        public static int Local_Booking_Bottom_Sheet_Container = 0x7f0a003e;

        public static int Local_Booking_Dummy_Hyphen = 0x7f0a003f;

        public static int Local_Booking_Maximum_Fare_Dummy_Text_View = 0x7f0a0040;

        public static int Local_Booking_Maximum_Fare_Text_View = 0x7f0a0041;

        public static int Local_Booking_Minimum_Fare_Dummy_Text = 0x7f0a0042;

        public static int Local_Booking_Minimum_Fare_Text_View = 0x7f0a0043;

        public static int Local_Schedule_Button = 0x7f0a0044;

        public static int Location_Picker_Bottom_Sheet = 0x7f0a0045;

        public static int Location_Picker_Bottom_Sheet_Container = 0x7f0a0046;

        public static int Login_Button = 0x7f0a0047;

        public static int Logout = 0x7f0a0048;

        public static int Main_Bottom_Sheet = 0x7f0a004a;

        public static int Main_Bottom_Sheet_Container = 0x7f0a004b;

        public static int Main_Layout = 0x7f0a004c;

        public static int Male_Radio_Button = 0x7f0a004d;

        public static int Master_Card_Image_View = 0x7f0a004e;

        public static int Master_Data_Card_View = 0x7f0a004f;

        public static int Mobile_Image_View = 0x7f0a0050;

        public static int Mobile_Number_Text_View = 0x7f0a0051;

        public static int Mobile_Text_View = 0x7f0a0052;

        public static int Mobile_card_View = 0x7f0a0053;

        public static int My_Rides = 0x7f0a0054;

        public static int Name_Edit_Text = 0x7f0a0056;

        public static int Name_Text_View = 0x7f0a0057;

        public static int Navigation_Google_Map = 0x7f0a0058;

        public static int No_Bookings_Text_View = 0x7f0a0059;

        public static int No_Cabs_Text_View = 0x7f0a005a;

        public static int No_Internet_Text_View = 0x7f0a005b;

        public static int Number_Text_View = 0x7f0a005c;

        public static int OTP_Edit_Text = 0x7f0a005d;

        public static int OTP_Text_View = 0x7f0a005e;

        public static int One2one_Wallet_Text_View = 0x7f0a005f;

        public static int Oneway_Radio_Button = 0x7f0a0060;

        public static int Other_Methods_Text_View = 0x7f0a0061;

        public static int Others_Radio_Button = 0x7f0a0062;

        public static int Outstation_Booking_Maximum_Fare_Dummy_Text_View = 0x7f0a0063;

        public static int Outstation_Booking_Maximum_Fare_Text_View = 0x7f0a0064;

        public static int Outstation_Booking_Minimum_Fare_Dummy_Text = 0x7f0a0065;

        public static int Outstation_Booking_Minimum_Fare_Text_View = 0x7f0a0066;

        public static int Package_Card_View = 0x7f0a0067;

        public static int Package_Free_Kms_Text_View = 0x7f0a0068;

        public static int Package_Name_Text_View = 0x7f0a0069;

        public static int Packages_Recycler_View = 0x7f0a006a;

        public static int Payment_Method_Spinner = 0x7f0a006b;

        public static int Phone_Edit_Text = 0x7f0a006c;

        public static int Phone_Number_Text_View = 0x7f0a006d;

        public static int Phone_Text_View = 0x7f0a006e;

        public static int Phone_card_View = 0x7f0a006f;

        public static int Pickup_Reset_Button = 0x7f0a0070;

        public static int Pickup_Schedule_Button = 0x7f0a0071;

        public static int Privacy_Policy_Text_View = 0x7f0a0072;

        public static int Profile_Card_View = 0x7f0a0073;

        public static int Profile_Image_Card_View = 0x7f0a0074;

        public static int Profile_Image_View = 0x7f0a0075;

        public static int Radio_Container = 0x7f0a0076;

        public static int Radio_Group = 0x7f0a0077;

        public static int Rate_Container = 0x7f0a0078;

        public static int Rating_Container = 0x7f0a0079;

        public static int Rental_Booking_Dummy_Hyphen = 0x7f0a007a;

        public static int Rental_Booking_Maximum_Fare_Dummy_Text_View = 0x7f0a007b;

        public static int Rental_Booking_Maximum_Fare_Text_View = 0x7f0a007c;

        public static int Rental_Booking_Minimum_Fare_Dummy_Text = 0x7f0a007d;

        public static int Rental_Booking_Minimum_Fare_Text_View = 0x7f0a007e;

        public static int Rental_Schedule_Button = 0x7f0a007f;

        public static int Resend_OTP_Button = 0x7f0a0080;

        public static int Return_Reset_Button = 0x7f0a0081;

        public static int Return_Schedule_Button = 0x7f0a0082;

        public static int Ride_Schedule_Container = 0x7f0a0083;

        public static int Ride_Schedule_Text_View = 0x7f0a0084;

        public static int Ride_Status_Text_View = 0x7f0a0085;

        public static int Round_Trip_Radio_Button = 0x7f0a0086;

        public static int Save_Button = 0x7f0a008c;

        public static int Schedule_Reset_Button = 0x7f0a008d;

        public static int Selecct_Package = 0x7f0a008e;

        public static int Status_Text_View = 0x7f0a008f;

        public static int Submit_Feedback_Button = 0x7f0a0090;

        public static int Support = 0x7f0a0091;

        public static int Swipe_Refresh_Layout = 0x7f0a0092;

        public static int Terms_And_Conditions_Text_View = 0x7f0a0095;

        public static int Text_View_Container = 0x7f0a0096;

        public static int To_Auto_Complete_Fragment = 0x7f0a0097;

        public static int To_Elements_Container = 0x7f0a0098;

        public static int To_Fragment_Container = 0x7f0a0099;

        public static int To_Select_From_Map_Button = 0x7f0a009a;

        public static int To_Text_View = 0x7f0a009b;

        public static int Toolbar_Card_View = 0x7f0a009c;

        public static int Toolbar_Close = 0x7f0a009d;

        public static int Toolbar_Main = 0x7f0a009e;

        public static int Version_Text_View = 0x7f0a009f;

        public static int Wallet_Card_View = 0x7f0a00a0;

        public static int Wallet_Image_View = 0x7f0a00a1;

        public static int Wallet_Text_View = 0x7f0a00a2;

        public static int button_confirm = 0x7f0a0100;

        public static int drawer_layout = 0x7f0a014b;

        public static int editTextContainer = 0x7f0a0152;

        public static int idRLContainer = 0x7f0a018b;

        public static int logo_Image_View = 0x7f0a01a7;

        public static int main_content = 0x7f0a01ab;

        public static int mobile_navigation = 0x7f0a01c9;

        public static int nav_host_fragment_activity_main = 0x7f0a01eb;

        public static int nav_view = 0x7f0a01ed;

        public static int navigation_local_booking = 0x7f0a01f5;

        public static int navigation_outstation_booking = 0x7f0a01f6;

        public static int navigation_rental_booking = 0x7f0a01f7;

        public static int progressBar = 0x7f0a0239;

        public static int radio_group_booking_for = 0x7f0a023d;

        public static int radio_myself = 0x7f0a023e;

        public static int radio_select_contact = 0x7f0a023f;

        public static int select_from_map_bottom_sheet = 0x7f0a0266;

        public static int text_selected_contact = 0x7f0a02ad;

        public static int username_icon = 0x7f0a02cc;
    }

    public static final class layout {

        private layout() {
        }

        public static int about_activity = 0x7f0d001c;

        public static int activity_main = 0x7f0d001d;

        public static int available_local_cabs_card_view = 0x7f0d001e;

        public static int available_outstation_cabs_card_view = 0x7f0d001f;

        public static int available_rental_cabs_card_view = 0x7f0d0020;

        public static int bookings_cards_view = 0x7f0d0021;

        public static int bottom_sheet_booking_for = 0x7f0d0022;

        public static int cab_details_card_view = 0x7f0d0023;

        public static int feedback_elements = 0x7f0d0034;

        public static int fragment_local_booking = 0x7f0d0035;

        public static int fragment_outstation_booking = 0x7f0d0036;

        public static int fragment_rental_booking = 0x7f0d0037;

        public static int loading_layout = 0x7f0d003a;

        public static int loading_layout_white = 0x7f0d003b;

        public static int local_booking_activity = 0x7f0d003c;

        public static int local_booking_details = 0x7f0d003d;

        public static int location_picker_bottom_sheet = 0x7f0d003e;

        public static int my_rides_activity = 0x7f0d0072;

        public static int nav_header = 0x7f0d0073;

        public static int no_internet_activity = 0x7f0d0074;

        public static int otp_activity = 0x7f0d007b;

        public static int outstation_booking_activity = 0x7f0d007c;

        public static int outstation_booking_details = 0x7f0d007d;

        public static int packages_card_view = 0x7f0d007e;

        public static int payment_methods_activity = 0x7f0d007f;

        public static int profile_activity = 0x7f0d0088;

        public static int register_login = 0x7f0d0089;

        public static int rental_booking_activity = 0x7f0d008a;

        public static int rental_booking_details = 0x7f0d008b;

        public static int select_on_map_activity = 0x7f0d0091;

        public static int splash_screen = 0x7f0d0092;

        public static int support_activity = 0x7f0d0093;

        public static int wallet_activity = 0x7f0d0095;
    }

    public static final class menu {

        private menu() {
        }

        public static int activity_main_drawer = 0x7f0f0000;

        public static int bottom_nav_menu = 0x7f0f0001;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_background = 0x7f100001;

        public static int ic_launcher_foreground = 0x7f100002;

        public static int ic_launcher_round = 0x7f100003;
    }

    public static final class navigation {

        private navigation() {
        }

        public static int mobile_navigation = 0x7f110000;
    }

    public static final class string {

        private string() {
        }

        public static int Add_Money_String = 0x7f140000;

        public static int Book_Now_String = 0x7f140001;

        public static int Choose_Profile_Button = 0x7f140002;

        public static int Date_Of_Birth_String = 0x7f140003;

        public static int Email_String = 0x7f140004;

        public static int Enter_Amount_String = 0x7f140005;

        public static int Female_String = 0x7f140006;

        public static int Gender_String = 0x7f140007;

        public static int Local_Booking_String = 0x7f140008;

        public static int Local_String = 0x7f140009;

        public static int Male_String = 0x7f14000a;

        public static int Name_String = 0x7f14000b;

        public static int Others_String = 0x7f14000c;

        public static int Outstation_Booking_String = 0x7f14000d;

        public static int Outstation_String = 0x7f14000e;

        public static int Razorpay_API_Key = 0x7f14000f;

        public static int Razorpay_Client_Secret = 0x7f140010;

        public static int Rental_Booking_String = 0x7f140011;

        public static int Rental_String = 0x7f140012;

        public static int Save_String = 0x7f140013;

        public static int Select_Drop_Location_String = 0x7f140014;

        public static int Select_Pickup_Location_String = 0x7f140015;

        public static int User_API_Key = 0x7f140016;

        public static int app_name = 0x7f140033;

        public static int channel_description = 0x7f140042;

        public static int channel_name = 0x7f140043;

        public static int default_web_client_id = 0x7f14005a;

        public static int gcm_defaultSenderId = 0x7f140062;

        public static int google_api_key = 0x7f140063;

        public static int google_app_id = 0x7f140064;

        public static int google_crash_reporting_api_key = 0x7f140065;

        public static int google_storage_bucket = 0x7f140066;

        public static int navigation_drawer_close = 0x7f1400d0;

        public static int navigation_drawer_open = 0x7f1400d1;

        public static int notification_channel_id = 0x7f1400d2;

        public static int notification_text = 0x7f1400d3;

        public static int notification_title = 0x7f1400d4;

        public static int project_id = 0x7f1400e2;
    }

    public static final class style {

        private style() {
        }

        public static int Add_Money_Button = 0x7f150000;

        public static int Base_Theme_CydeZaUser = 0x7f150079;

        public static int Button_Choose = 0x7f150121;

        public static int Button_Save = 0x7f150122;

        public static int Proof_Image_View = 0x7f15014e;

        public static int Radio_Button = 0x7f15014f;

        public static int Right_Text_View = 0x7f150150;

        public static int Rounded_Border_Edit_Text = 0x7f150151;

        public static int Text_View_Left = 0x7f150219;

        public static int Theme_CydeZaUser = 0x7f150283;

        public static int cardView = 0x7f15047a;

        public static int editText = 0x7f15047b;

        public static int imageCenter = 0x7f15047c;

        public static int mm = 0x7f15047d;

        public static int mw = 0x7f15047e;

        public static int textView = 0x7f15047f;

        public static int textViewBold = 0x7f150480;

        public static int ww = 0x7f150481;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 0x7f170000;

        public static int data_extraction_rules = 0x7f170001;
    }
}
