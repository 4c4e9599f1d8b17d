/*
 * Wraps a string as clipboard contents by extending StringSelection; the constructor and
 * getTransferData both hand straight to the superclass, so supported flavors and failures are
 * those of StringSelection.
 */
package com.evnorex.personal.desktop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class TextTransferable extends StringSelection {

  public TextTransferable(final String data) {
    super(data);
  }

  /**
   * getTransferData
   *
   * @param flavor DataFlavor
   * @throws UnsupportedFlavorException
   * @throws IOException
   * @return Object
   */
  @Override
  public Object getTransferData(final DataFlavor flavor)
      throws UnsupportedFlavorException, IOException {
    // Delegating unchanged means an unsupported flavor still raises UnsupportedFlavorException
    // from StringSelection itself.
    return super.getTransferData(flavor);
  }
}
