package com.lantevan.hjshop;

/**
 * Ids of the bindable properties that the data binding classes observe. The layouts declare no
 * variables, so only _all, which stands for "every property", is used: an included binding
 * reports its changes with it.
 */
public class BR {
  public static final int _all = 0;
}
