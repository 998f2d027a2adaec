/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.lantevan.present;

public class MyPresenter {
}
