/*
 * Swing button subclass that declares no members of its own.
 */
package com.evnorex.ui.widget;

import javax.swing.JButton;

final class ToolButton extends JButton {
}
