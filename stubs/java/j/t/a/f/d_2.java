/*
 * The app's name for ImagePicker's SavePath (com.nguyenhoanglam:ImagePicker is not served): where camera photos
 * go; h is DEFAULT.
 */
package j.t.a.f;

import java.io.Serializable;

public class d_2 implements Serializable {
    public static final d_2 h = new d_2("Camera", false);

    public final String path;
    public final boolean isFullPath;

    public d_2(String path, boolean isFullPath) {
        this.path = path;
        this.isFullPath = isFullPath;
    }
}
