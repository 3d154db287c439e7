/*
 * The app's name for org.greenrobot.eventbus.EventBus (real EventBus is on the class path): b() is getDefault(),
 * f(event) is post(event); handed on to the one default bus, so subscribers registered under the real name get
 * these events.
 */
package u.a.a;

import org.greenrobot.eventbus.EventBus;

public class c {
    private static final c DEFAULT = new c(EventBus.getDefault());
    private final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    public static c b() {
        return DEFAULT;
    }

    public void f(Object event) {
        bus.post(event);
    }
}
