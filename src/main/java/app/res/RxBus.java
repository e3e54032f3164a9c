package app.res;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app-wide event bus: one subject that screens post events to (pushes, navigation, profile
 * updates) and subscribe to. It replays nothing, so an event posted while no one subscribes is
 * lost. Callers reach the same subject under several names.
 */
public class RxBus {
    private static final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static Subject<Object> getSubject() {
        return subject;
    }

    public static Subject<Object> getInstance() {
        return subject;
    }

    public static Subject<Object> getBus() {
        return subject;
    }

    public static Subject<Object> bus() {
        return subject;
    }

    public static Subject<Object> publisher() {
        return subject;
    }
}
