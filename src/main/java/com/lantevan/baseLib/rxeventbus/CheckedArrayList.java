package com.lantevan.baseLib.rxeventbus;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that holds each element once and no null. Adding and removing lock the list, so
 * subscribers can be added from any thread.
 */
public class CheckedArrayList<E> extends ArrayList<E> {

    public CheckedArrayList(Collection<? extends E> elements) {
        super();
        for (E element : elements) {
            add(element);
        }
    }

    @Override
    public synchronized boolean add(E element) {
        if (element == null || contains(element)) {
            return false;
        }
        return super.add(element);
    }

    @Override
    public synchronized boolean remove(Object element) {
        return super.remove(element);
    }
}
