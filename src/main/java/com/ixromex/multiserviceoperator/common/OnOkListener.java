package com.ixromex.multiserviceoperator.common;

/**
 * Told when the OK of an error dialog is tapped.
 */
public interface OnOkListener {
    void onOkClick();
}
