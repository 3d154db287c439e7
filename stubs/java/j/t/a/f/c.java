/*
 * The app's name for ImagePicker's Image (com.nguyenhoanglam:ImagePicker is not served): a picked image; h is its
 * file path.
 */
package j.t.a.f;

import android.os.Parcel;
import android.os.Parcelable;

public class c implements Parcelable {
    public final long f;
    public final String g;
    public final String h;

    /** id, name, path */
    public c(long id, String name, String path) {
        this.f = id;
        this.g = name;
        this.h = path;
    }

    protected c(Parcel in) {
        f = in.readLong();
        g = in.readString();
        h = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(f);
        dest.writeString(g);
        dest.writeString(h);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<c> CREATOR = new Creator<c>() {
        @Override
        public c createFromParcel(Parcel in) {
            return new c(in);
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };
}
