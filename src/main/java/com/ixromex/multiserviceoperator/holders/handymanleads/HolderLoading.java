package com.ixromex.multiserviceoperator.holders.handymanleads;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;

/**
 * The loading row shown at the end of a leads list while a page is fetched.
 */
@Layout(R.layout.holder_loading_layout)
public class HolderLoading {
}
