/*
 * Declares an empty class with no fields or methods.
 */
package com.lantevan.adapter;

public class GoodsDetailAdapter{
}
