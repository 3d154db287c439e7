/*
 * The app's name for Fast Android Networking's StringRequestListener (stand-in: com.androidnetworking.interfaces).
 */
package j.d.e;

import com.androidnetworking.interfaces.StringRequestListener;

public interface d_2 extends StringRequestListener {
}
