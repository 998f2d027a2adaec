package com.lantevan.modal;

/**
 * Kept by the SKU dialog; it reads no field of it.
 */
public class Product {

}
