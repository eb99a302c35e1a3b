/*
 * Declares an empty class with no fields or methods.
 */
package com.valderex.circle.xapp.bean;

public class ValueBean {
}
