/*
 * Declares a final class with no fields, constructors or methods beyond Java's defaults.
 */
package com.evnorex.ui.widget;

public final class Spacer {
}
