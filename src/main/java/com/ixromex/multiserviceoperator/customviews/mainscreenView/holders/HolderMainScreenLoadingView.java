/*
 * Marks the loading row: an empty holder whose only content is holder_loading_layout.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_loading_layout)
public class HolderMainScreenLoadingView {


}
