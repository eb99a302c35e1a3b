/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.raldenex.user;

public class QuickReplyEven {
}
