/*
 * Runs one process-wide event bus. post pushes non-null events into a serialized subject. The
 * single subscription made in the constructor moves each event to the main thread and passes it to
 * dispatch. dispatch then calls every registered subscriber method whose event type accepts the
 * event. Registrations live in the list inherited from AbstractEventMethodMessageFactory, and
 * dispatch copies that list before each delivery.
 */
package com.lantevan.baseLib.rxeventbus;

import android.util.Log;

import com.lantevan.baseLib.rxeventbus.model.EventMethodMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus over an Rx subject: posted events are handed, on the main thread, to each
 * subscriber method whose event type matches.
 */
public class RxEventBus extends AbstractEventMethodMessageFactory {
    private static final String TAG = "RxEventBus";
    /**
     * volatile, so the double-checked lock in getDefault hands other threads a fully built
     * instance.
     */
    private static volatile RxEventBus defaultInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxEventBus() {
        bus.observeOn(AndroidSchedulers.mainThread()).subscribe(this::dispatch);
    }

    public static RxEventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxEventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxEventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    private void dispatch(Object event) {
        List<EventMethodMessage> messages;
        synchronized (mEventMethodMessages) {
            // The copy is taken while holding the list's monitor, so a method that registers or
            // unregisters during delivery changes the list and not this loop.
            messages = new ArrayList<>(getEventMethodMessageList());
        }
        for (EventMethodMessage message : messages) {
            // isInstance also matches subclasses, so a method declared for a parent type also
            // receives events of its subtypes.
            if (message.getEventType().isInstance(event)) {
                try {
                    message.getMethod().invoke(message.getSubscriber(), event);
                } catch (Exception e) {
                    Log.e(TAG, "event method failed: " + message.getMethod(), e);
                }
            }
        }
    }

    @Override
    List<EventMethodMessage> getEventMethodMessageList() {
        return mEventMethodMessages;
    }
}
