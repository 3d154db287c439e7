package com.ixromex.multiserviceoperator.activity.tracking;

/**
 * An action picked in a tracking screen's bottom sheet (e.g. "CALL_USER").
 */
public interface OnBottomSheetAction {
    void onActionPerformClick(String action);
}
