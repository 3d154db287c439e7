package app.allotment.callbacks;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity$4;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Ok listener that finishes the outer activity.
 */
public final class AllotmentOkFinishListener implements OnOkListener {

    public final AllotmentActivity$4 owner;

    public AllotmentOkFinishListener(AllotmentActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onOkClick() {
        // Finishes owner.this$0 on OK; nothing else runs, so no other screen is opened first.
        owner.this$0.finish();
    }
}
