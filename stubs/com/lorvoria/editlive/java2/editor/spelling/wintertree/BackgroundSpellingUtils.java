// Stand-in for the commercial HTML editor component's BackgroundSpellingUtils (not in the tree): only the members its callers use.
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

public class BackgroundSpellingUtils {
    public BackgroundSpellingUtils() {
    }

    public static int getWordAt(Document a0, int a1, StringBuffer a2) {
        return 0;
    }
}
