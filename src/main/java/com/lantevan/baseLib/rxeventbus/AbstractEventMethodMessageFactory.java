/*
 * Base for factories that supply a list of EventMethodMessage. The shared list is volatile, backed
 * by a LinkedList and wrapped in a CheckedArrayList.
 */
package com.lantevan.baseLib.rxeventbus;

import com.lantevan.baseLib.rxeventbus.model.EventMethodMessage;

import java.util.LinkedList;
import java.util.List;

abstract class AbstractEventMethodMessageFactory {
    volatile CheckedArrayList<EventMethodMessage> mEventMethodMessages = new CheckedArrayList<>(new LinkedList<EventMethodMessage>());

    abstract List<EventMethodMessage> getEventMethodMessageList();
}
