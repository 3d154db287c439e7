/*
 * Checks the earnings screen, opened from the main screen's menu, against completed orders in the
 * backend store. The default time zone is pinned to Asia/Kolkata for each test, the zone the
 * second test uses for today. The first test moves the ride to today and switches segments, and
 * the second starts from the no-data sheet and picks a date range.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.NoEarningDataBottomDialog;
import com.ixromex.multiserviceoperator.holders.earnings.HolderEarningDetails;
import com.ixromex.multiserviceoperator.holders.earnings.HolderEarningTrips;
import com.mindorks.placeholderview.PlaceHolderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

/**
 * Earnings from the driver's completed orders: a day per segment, a date range, and the sheet shown
 * when there are none. Arjun's completed taxi ride TX-0503 (INR 250.00 cash) was yesterday.
 */
public class EarningsTest extends AppTest {
    private static final String ARJUN = "9876543210";
    /**
     * Holds the zone to put back after the test; setDefault changes the whole JVM, so later tests
     * would otherwise inherit Asia/Kolkata.
     */
    private TimeZone deviceZone;

    @Before
    public void deviceInDelhi() {
        // The device keeps the time of the driver's area, as the stand-in dates the orders.
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void deviceZoneBack() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void theMenuOpensTodaysEarningsOfTheFirstSegmentAndAnotherSegmentWithoutAnyShowsTheNoDataSheet() {
        // Setting booking_date to today puts the ride in the screen's default day, so its INR
        // 250.00 shows without picking dates.
        backend.store().byId("orders", "503").addProperty("booking_date", "today");
        EarningsActivity earnings = openEarnings();
        waitFor("the earnings", () -> "INR 250.00".equals(earnings.totalEarning.getText().toString()));
        assertEquals("Taxi", earnings.segmentText.getText().toString());
        assertEquals(earnings.getString(R.string.cash_collection) + "INR 250.00", earnings.totalCashCollected.getText().toString());
        // Expects four detail rows with the fourth bold, and two trip rows with the order in the
        // second.
        assertEquals(4, rows(earnings.placeholderOne).size());
        assertTrue(((HolderEarningDetails) rows(earnings.placeholderOne).get(3)).bold);
        assertEquals(2, rows(earnings.placeholderTwo).size());
        assertEquals("TX-0503", ((HolderEarningTrips) rows(earnings.placeholderTwo).get(1)).mData.getOrder_number());

        earnings.segmentText.performClick();
        waitFor("the segments", () -> dialog(earnings, "select_segment") != null && dialog(earnings, "select_segment").getView() != null);
        PlaceHolderView segments = dialog(earnings, "select_segment").getView().findViewById(R.id.place_holder_view);
        // Row 1 of the segment list is Delivery, which has no earnings. The no-data sheet opens,
        // while the content stays visible with an empty trip list.
        row(segments, 1).findViewById(R.id.root).performClick();
        waitFor("the no-data sheet", () -> dialog(earnings, "no-earning") != null);
        assertEquals("Delivery", earnings.segmentText.getText().toString());
        assertEquals(View.VISIBLE, earnings.contentView.getVisibility());
        assertTrue(rows(earnings.placeholderTwo).isEmpty());
    }

    @Test
    public void withNoneTodayTheSheetLeadsToADateRangeWhoseEarningsShowAndNoDatesAreRefused() {
        EarningsActivity earnings = openEarnings();
        waitFor("the no-data sheet", () -> dialog(earnings, "no-earning") != null);
        // Confirming without dates opens a new no-data sheet, told apart from the first by
        // identity.
        Dialog dates = openDates(earnings);
        dates.findViewById(R.id.btn_ok).performClick();
        Fragment first = dialog(earnings, "no-earning");
        waitFor("the sheet again", () -> dialog(earnings, "no-earning") != null && dialog(earnings, "no-earning") != first);

        dates = openDates(earnings);
        // The range from yesterday to today in the pinned zone covers TX-0503.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Kolkata"));
        pick(dates.findViewById(R.id.from_date_earnings), today.minusDays(1));
        pick(dates.findViewById(R.id.to_date_earnings), today);
        dates.findViewById(R.id.btn_ok).performClick();
        waitFor("the earnings", () -> "INR 250.00".equals(earnings.totalEarning.getText().toString()));
        assertEquals("TX-0503", ((HolderEarningTrips) rows(earnings.placeholderTwo).get(1)).mData.getOrder_number());
    }

    private static EarningsActivity openEarnings() {
        MainActivity main = openMainScreen(ARJUN);
        main.mainSceenMenuView.five.performClick();
        return next(main, EarningsActivity.class);
    }

    /** Taps the no-data sheet's date button and returns the date-range dialog it opens. */
    private static Dialog openDates(EarningsActivity earnings) {
        // selectDate is null until the sheet's view exists, so it is awaited before the tap.
        waitFor("the sheet's buttons", () -> ((NoEarningDataBottomDialog) dialog(earnings, "no-earning")).selectDate != null);
        ((NoEarningDataBottomDialog) dialog(earnings, "no-earning")).selectDate.performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        assertTrue(dates.isShowing());
        return dates;
    }

    private static void pick(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's callback fill the field before the next pick.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
