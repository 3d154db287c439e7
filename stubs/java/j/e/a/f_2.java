/*
 * The app's name for the location-tracking SDK's logger interface (the maker's own SDK, not public): a(message)
 * receives each log line.
 */
package j.e.a;

public interface f_2 {
    void a(String message);
}
