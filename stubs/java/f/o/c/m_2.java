/*
 * The app's name for androidx.fragment.app.FragmentActivity.
 */
package f.o.c;

import androidx.fragment.app.FragmentActivity;

public class m_2 extends FragmentActivity {
}
