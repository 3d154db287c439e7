/*
 * Stand-in for ArcMenu's FloatingActionButton (com.bvapp:arcmenulibrary is not served): a round action button,
 * here Material's FloatingActionButton.
 */
package com.bvapp.arcmenulibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
