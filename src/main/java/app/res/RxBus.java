package app.res;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus. Senders call getSubject().onNext(event) from any thread (push messages,
 * view-models); subscribers get only the events sent after they subscribed.
 */
public abstract class RxBus {

    private static final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static Subject<Object> getSubject() {
        return subject;
    }
}
