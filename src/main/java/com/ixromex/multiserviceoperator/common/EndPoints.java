/*
 * Lists server calls as android.util.Pair values, each holding a reported name and a path relative
 * to the base URL. Every entry except SaveCard is built by endPoint, which adds the "driver/"
 * prefix. For those entries the string passed also matches the field name, so it sets both the
 * reported name and the URL path. Callers such as the booking detail screen and LocationService
 * pass one of these constants to the API manager along with their parameters. SaveCard is built by
 * hand, giving it a hyphenated name while keeping the same path pattern.
 */
package com.ixromex.multiserviceoperator.common;

import android.util.Pair;

/**
 * The server's endpoints: first is the name that the answer is reported under, second the path under the base URL.
 */
public class EndPoints {
    /**
     * These are static finals set in textual order. endPoint reads no static field, so the order
     * of this list has no effect on the values.
     */
    public static final Pair<String, String> AcceptReject = endPoint("AcceptReject");
    public static final Pair<String, String> AcceptUpcomingBooking = endPoint("AcceptUpcomingBooking");
    public static final Pair<String, String> AddMoneyinWallet = endPoint("AddMoneyinWallet");
    /**
     * AddRequestVehicle and AddVehicle are separate entries with separate paths,
     * "driver/AddRequestVehicle" and "driver/AddVehicle".
     */
    public static final Pair<String, String> AddRequestVehicle = endPoint("AddRequestVehicle");
    public static final Pair<String, String> AddVehicle = endPoint("AddVehicle");
    public static final Pair<String, String> AriveAtPickUp = endPoint("AriveAtPickUp");
    public static final Pair<String, String> AutoUpgrade = endPoint("AutoUpgrade");
    public static final Pair<String, String> BankList = endPoint("BankList");
    /**
     * The booking detail screen posts this with booking_order_id and segment_slug and parses the
     * answer into ModelBookingDetails.
     */
    public static final Pair<String, String> BookingOrderInfo = endPoint("BookingOrderInfo");
    public static final Pair<String, String> BookingOtpVerify = endPoint("BookingOtpVerify");
    public static final Pair<String, String> CHECK_STATUS = endPoint("CHECK_STATUS");
    public static final Pair<String, String> CMSPages = endPoint("CMSPages");
    public static final Pair<String, String> CancelOrder = endPoint("CancelOrder");
    public static final Pair<String, String> CancelReasons = endPoint("CancelReasons");
    public static final Pair<String, String> CashOutHistory = endPoint("CashOutHistory");
    public static final Pair<String, String> CashOutRequest = endPoint("CashOutRequest");
    public static final Pair<String, String> ChangeGenderRide = endPoint("ChangeGenderRide");
    public static final Pair<String, String> Chat = endPoint("Chat");
    public static final Pair<String, String> Checkout = endPoint("Checkout");
    public static final Pair<String, String> CompleteOrder = endPoint("CompleteOrder");
    public static final Pair<String, String> Configuration = endPoint("Configuration");
    public static final Pair<String, String> ConfirmBooking = endPoint("ConfirmBooking");
    public static final Pair<String, String> DeleteCard = endPoint("DeleteCard");
    public static final Pair<String, String> DemandSpot = endPoint("DemandSpot");
    public static final Pair<String, String> DemoLogin = endPoint("DemoLogin");
    public static final Pair<String, String> DevelopmentVerification = endPoint("DevelopmentVerification");
    public static final Pair<String, String> DirectionApi = endPoint("DirectionApi");
    public static final Pair<String, String> DocumentList = endPoint("DocumentList");
    public static final Pair<String, String> Earnings = endPoint("Earnings");
    public static final Pair<String, String> EditProfile = endPoint("EditProfile");
    public static final Pair<String, String> EndTaxiRide = endPoint("EndTaxiRide");
    /**
     * The string becomes part of the path exactly as written, mixed case included, giving
     * "driver/GET_driver_DETAILS". Changing its case changes the requested URL.
     */
    public static final Pair<String, String> GET_driver_DETAILS = endPoint("GET_driver_DETAILS");
    public static final Pair<String, String> GetSegmentGallery = endPoint("GetSegmentGallery");
    public static final Pair<String, String> GetSegmentsList = endPoint("GetSegmentsList");
    public static final Pair<String, String> GetTimeSlot = endPoint("GetTimeSlot");
    public static final Pair<String, String> GetVehiclesList = endPoint("GetVehiclesList");
    public static final Pair<String, String> GetWorkConfig = endPoint("GetWorkConfig");
    public static final Pair<String, String> GoToHome = endPoint("GoToHome");
    public static final Pair<String, String> Leads = endPoint("Leads");
    public static final Pair<String, String> LiveOrders = endPoint("LiveOrders");
    /**
     * LocationService posts this with latitude, longitude, bearing and status "1" on each update
     * while the driver is logged in and online. A successful answer is ignored.
     */
    public static final Pair<String, String> LocationUpdater = endPoint("LocationUpdater");
    public static final Pair<String, String> Login = endPoint("Login");
    public static final Pair<String, String> Logout = endPoint("Logout");
    public static final Pair<String, String> MainScreen = endPoint("MainScreen");
    public static final Pair<String, String> MainScreenSlider = endPoint("MainScreenSlider");
    public static final Pair<String, String> MakePaymentCard = endPoint("MakePaymentCard");
    public static final Pair<String, String> MakePaymentOnline = endPoint("MakePaymentOnline");
    public static final Pair<String, String> NGENIUS = endPoint("NGENIUS");
    public static final Pair<String, String> NGENIUSstatus = endPoint("NGENIUSstatus");
    public static final Pair<String, String> OTP = endPoint("OTP");
    public static final Pair<String, String> OnlineOffline = endPoint("OnlineOffline");
    public static final Pair<String, String> OnlinePayment = endPoint("OnlinePayment");
    public static final Pair<String, String> OrangeMoney = endPoint("OrangeMoney");
    public static final Pair<String, String> OrangePay = endPoint("OrangePay");
    public static final Pair<String, String> PastOrders = endPoint("PastOrders");
    public static final Pair<String, String> PayHereCard = endPoint("PayHereCard");
    public static final Pair<String, String> PaymentInfo = endPoint("PaymentInfo");
    public static final Pair<String, String> PickOrder = endPoint("PickOrder");
    public static final Pair<String, String> PromotionalNotifications = endPoint("PromotionalNotifications");
    public static final Pair<String, String> ProxyPayTransaction = endPoint("ProxyPayTransaction");
    public static final Pair<String, String> Reached = endPoint("Reached");
    public static final Pair<String, String> ReverseGeoCode = endPoint("ReverseGeoCode");
    public static final Pair<String, String> RidePaymentStatus = endPoint("RidePaymentStatus");
    public static final Pair<String, String> SaveSegmentServices = endPoint("SaveSegmentServices");
    public static final Pair<String, String> SEND_AMOUNT = endPoint("SEND_AMOUNT");
    public static final Pair<String, String> SOS = endPoint("SOS");
    /**
     * The spelling is kept in both halves, so the path is "driver/SOS_REGISTARTION". Correcting
     * the string would request a different path.
     */
    public static final Pair<String, String> SOS_REGISTARTION = endPoint("SOS_REGISTARTION");
    /**
     * SOS, SOS_REGISTARTION and SosRequest are three distinct entries with three distinct paths.
     */
    public static final Pair<String, String> SosRequest = endPoint("SosRequest");
    /** Reported under "SAVE-CARD": the card screen checks that name. */
    public static final Pair<String, String> SaveCard = new Pair<>("SAVE-CARD", "driver/SaveCard");
    /**
     * Entries return to the endPoint pattern after SaveCard, whose reported name differs from its
     * field name.
     */
    public static final Pair<String, String> SaveDriverAddress = endPoint("SaveDriverAddress");
    public static final Pair<String, String> SaveTimeSlot = endPoint("SaveTimeSlot");
    public static final Pair<String, String> SaveWorkAreaRadiusDriveMode = endPoint("SaveWorkAreaRadiusDriveMode");
    public static final Pair<String, String> SaveWorkConfig = endPoint("SaveWorkConfig");
    public static final Pair<String, String> ScheduledOrders = endPoint("ScheduledOrders");
    /**
     * SegmentList and GetSegmentsList are different entries: "driver/SegmentList" and
     * "driver/GetSegmentsList". Using one in place of the other calls a different endpoint.
     */
    public static final Pair<String, String> SegmentList = endPoint("SegmentList");
    public static final Pair<String, String> SendMessage = endPoint("SendMessage");
    public static final Pair<String, String> SendReminder = endPoint("SendReminder");
    public static final Pair<String, String> SetMode = endPoint("SetMode");
    public static final Pair<String, String> SignUp = endPoint("SignUp");
    public static final Pair<String, String> SignUpPhaseTwo = endPoint("SignUpPhaseTwo");
    public static final Pair<String, String> SpecificSegment = endPoint("SpecificSegment");
    public static final Pair<String, String> SquarePayment = endPoint("SquarePayment");
    public static final Pair<String, String> TaxiReceipt = endPoint("TaxiReceipt");
    public static final Pair<String, String> TestAllLeads = endPoint("TestAllLeads");
    public static final Pair<String, String> TollApi = endPoint("TollApi");
    /**
     * Answers to this call carry result and message, the shape that ModelUpdateIssue reads.
     */
    public static final Pair<String, String> UPDATEISSUR = endPoint("UPDATEISSUR");
    public static final Pair<String, String> UpdateBankDetails = endPoint("UpdateBankDetails");
    public static final Pair<String, String> UpdatePassword = endPoint("UpdatePassword");
    public static final Pair<String, String> UpdatePaymentStatus = endPoint("UpdatePaymentStatus");
    public static final Pair<String, String> UploadLoadedItemImage = endPoint("UploadLoadedItemImage");
    public static final Pair<String, String> UploadDocument = endPoint("UploadDocument");
    public static final Pair<String, String> UploadWorkPhoto = endPoint("UploadWorkPhoto");
    public static final Pair<String, String> VehicleConfiguration = endPoint("VehicleConfiguration");
    public static final Pair<String, String> VehicleMake = endPoint("VehicleMake");
    public static final Pair<String, String> VehicleRequest = endPoint("VehicleRequest");
    public static final Pair<String, String> ViewCard = endPoint("ViewCard");
    /**
     * This is the last entry. A new endpoint whose name and path follow the same pattern needs
     * only one more line that calls endPoint with the field's own name.
     */
    public static final Pair<String, String> WalletTransaction = endPoint("WalletTransaction");

    /**
     * Builds both halves from one string: endPoint("Login") gives first "Login" and second
     * "driver/Login".
     */
    private static Pair<String, String> endPoint(String name) {
        return new Pair<>(name, "driver/" + name);
    }
}
