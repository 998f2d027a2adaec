/*
 * Declares an empty ThawAmountDialog class with no fields or methods.
 */
package com.lantevan.view;

public class ThawAmountDialog  {
}
