/*
 * Selector callback for the demo sign-up dialog: each tap on an item overwrites the dialog's
 * selectedgroup_id with that item's id, so only the last tap counts.
 */
package app.listeners.dialogs;

import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;

/**
 * Keeps the segment group the driver taps in the demo sign-up.
 */
public final class SegmentSelectListener implements HorizontalSelectorView.OnItemClickListener {
    public final DemoLoginDialog dialog;

    public SegmentSelectListener(DemoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(HorizontalSelectorView.ModelSelcterItem item) {
        // String concatenation stores the id as text, whatever its type.
        dialog.selectedgroup_id = "" + item.id;
    }
}
