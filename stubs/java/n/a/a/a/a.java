/*
 * The app's name for EasyPermissions (pub.devrel:easypermissions is not served): u(context, perms) is
 * hasPermissions, K(activity, rationale, requestCode, perms) is requestPermissions (the system asks the person;
 * the answer comes to the activity's onRequestPermissionsResult).
 */
package n.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static boolean u(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void K(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }
}
