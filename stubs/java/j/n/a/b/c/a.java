/*
 * The app's name for two Google Play services utilities (play-services-basement, on the class path):
 * r(in, out) is IOUtils.copyStream closing both streams, j(text) is Preconditions.checkNotEmpty.
 */
package j.n.a.b.c;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class a {
    private a() {
    }

    public static long r(InputStream in, OutputStream out) throws IOException {
        return IOUtils.copyStream(in, out, true, 1024);
    }

    public static String j(String text) {
        return Preconditions.checkNotEmpty(text);
    }
}
