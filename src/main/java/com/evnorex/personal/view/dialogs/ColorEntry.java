package com.evnorex.personal.view.dialogs;

import java.awt.Color;

final class ColorEntry implements Comparable {
  int order = 0;
  String label;
  Color color;

  ColorEntry(int order, String label, Color color) {
    this.order = order;
    this.label = label;
    this.color = color;
  }

  @Override
  public String toString() {
    return label;
  }

  @Override
  public int compareTo(Object o) {
    String thisLabel = this.toString();
    String otherLabel = o.toString();
    if (thisLabel.startsWith(unnamed.XorStringDecoder.decode("")))  //$NON-NLS-1$
      thisLabel = unnamed.XorStringDecoder.decode("") + thisLabel;  //$NON-NLS-1$
    if (otherLabel.startsWith(unnamed.XorStringDecoder.decode("")))  //$NON-NLS-1$
      otherLabel = unnamed.XorStringDecoder.decode("") + otherLabel;  //$NON-NLS-1$
    return thisLabel.compareTo(otherLabel);
  }
}
