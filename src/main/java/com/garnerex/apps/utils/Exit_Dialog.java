/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.garnerex.apps.utils;

public class Exit_Dialog {
}
