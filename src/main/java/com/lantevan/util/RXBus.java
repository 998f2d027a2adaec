package com.lantevan.util;

/**
 * The application's bus object. WXApplication only creates it; nothing posts to it or listens.
 */
public class RXBus {
}
