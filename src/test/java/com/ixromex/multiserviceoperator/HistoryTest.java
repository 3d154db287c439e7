package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.DriverModeHistoryActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.PastFragment;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;
import com.ixromex.multiserviceoperator.holders.history.HolderDrivermodePastOrder;

import org.junit.Test;

/**
 * The driver's order history (Live, Scheduled, Past), opened from the main screen's bottom menu.
 */
public class HistoryTest extends AppTest {
    private static final String ARJUN = "9876543210";

    @Test
    public void thePastTabListsTheFinishedOrdersOfEachSegmentTheDriverWorksIn() {
        DriverModeHistoryActivity history = openHistory(ARJUN);
        history.pager.setCurrentItem(2);
        PastFragment past = fragment(history, PastFragment.class);
        waitFor("the past orders", () -> rows(past.placeholder).size() == 2);
        assertEquals(View.VISIBLE, past.horizontalSelectorView.getVisibility());
        HolderDrivermodePastOrder newest = (HolderDrivermodePastOrder) rows(past.placeholder).get(0);
        assertEquals("503", newest.mData.getId());
        row(past.placeholder, 0);
        assertEquals("Completed", newest.statusText.getText().toString());
        assertEquals("Cancelled by user", ((HolderDrivermodePastOrder) rows(past.placeholder).get(1)).mData.getStatus_text());

        ((ViewGroup) past.horizontalSelectorView.getChildAt(0)).getChildAt(1).performClick();
        waitFor("the delivery segment", () -> past.SELECTED_SEGMENT_SLUG.equals("DELIVERY") && !rows(past.placeholder).isEmpty());
        assertTrue(rows(past.placeholder).get(0) instanceof HolderNoDataFound);
    }

    private DriverModeHistoryActivity openHistory(String phone) {
        MainActivity main = openMainScreen(phone);
        main.mainSceenMenuView.three.performClick();
        return next(main, DriverModeHistoryActivity.class);
    }

    private static <T extends Fragment> T fragment(DriverModeHistoryActivity history, Class<T> type) {
        waitFor(type.getSimpleName(), () -> history.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
