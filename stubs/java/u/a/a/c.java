/*
 * The app's name for org.greenrobot.eventbus.EventBus (real EventBus is on the class path): b() is getDefault(),
 * f(event) is post(event); handed on to the one default bus, so subscribers registered under the real name get
 * these events.
 */
package u.a.a;

import org.greenrobot.eventbus.EventBus;

public class c {
    private static final c DEFAULT = new c();

    public static c b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
