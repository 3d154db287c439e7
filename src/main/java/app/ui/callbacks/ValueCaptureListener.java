package app.ui.callbacks;

/**
 * Stores the first callback value into the captured result array.
 */
public final class ValueCaptureListener implements j.u.q1.l_2 {
    public final String[] result;

    public ValueCaptureListener(String[] result) {
        this.result = result;
    }

    @Override
    public void a(String key, String value) {
        // Writes the key, not the value, into slot 0; the array needs length one or more.
        result[0] = key;
    }

}
