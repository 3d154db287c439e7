/*
 * The app's name for ImagePicker's Config (com.nguyenhoanglam:ImagePicker is not served), handed to the picker as
 * the extra "ImagePickerConfig". Colours: a toolbar, g status bar, h toolbar text, i toolbar icon, j_3 progress
 * bar, k background. l camera only, m multiple mode, n folder mode, o show camera, p max size, q done title,
 * r folder title, s image title, t limit message, u save path, v always show done, w keep screen on,
 * x request code, y already selected images.
 */
package j.t.a.f;

import java.io.Serializable;
import java.util.ArrayList;

public class a implements Serializable {
    public String a;
    public String g;
    public String h;
    public String i;
    public String j_3;
    public String k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int p = Integer.MAX_VALUE;
    public String q;
    public String r;
    public String s;
    public String t;
    public d_2 u = d_2.h;
    public boolean v;
    public boolean w;
    public int x;
    public ArrayList<c> y = new ArrayList<>();
}
