/*
 * An immutable triple that ties a subscriber object to one of its methods and to the event class
 * that method takes. The bus invokes method on subscriber only when eventType accepts the posted
 * event.
 */
package com.lantevan.baseLib.rxeventbus.model;

import java.lang.reflect.Method;

/**
 * A subscriber's method that receives events of one type.
 */
public class EventMethodMessage {
    private final Object subscriber;
    private final Method method;
    private final Class<?> eventType;

    public EventMethodMessage(Object subscriber, Method method, Class<?> eventType) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public Method getMethod() {
        return method;
    }

    public Class<?> getEventType() {
        return eventType;
    }
}
