// Stand-in for the commercial HTML editor component's Range (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import java.util.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.*;
import java.io.*;
import java.net.*;
import javax.swing.*;
import javax.swing.event.*;
import javax.swing.text.*;
import javax.swing.text.html.*;
import java.util.List;
import java.util.Map;
import java.util.Collection;
import java.util.Vector;
import java.util.Set;
import java.awt.Container;

public class Range {
    public Range() {
    }

    public Range(JTextComponent a0, int a1, int a2, boolean a3) throws BadLocationException {
    }

    public Range combine(Range a0) {
        return null;
    }
}
