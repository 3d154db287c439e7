/*
 * The app's name for com.google.android.material.bottomsheet.BottomSheetDialogFragment.
 */
package j.n.a.c.i;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e_2 extends BottomSheetDialogFragment {
}
