/*
 * Declares an empty class with no fields or methods.
 */
package com.lantevan.modal;

public class PayInfo {
}
