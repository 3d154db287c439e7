/*
 * The app's name for androidx.fragment.app.DialogFragment.
 */
package f.o.c;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
}
