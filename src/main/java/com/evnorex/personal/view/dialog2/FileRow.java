/*
 * A list row that shows a page name in a label and keeps the File that PageFiles maps that name to
 * for the given source. It passes colour changes on to its label so a renderer can paint it as a
 * selected or unselected cell.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

final class FileRow extends JPanel {
    private String text;
    private JLabel label;
    private File file;

    @Override
    public void setBackground(Color color) {
        super.setBackground(color);

        // The null checks here and in setForeground cover calls that JPanel's constructor makes
        // before the label exists.
        if (this.label != null)
            label.setBackground(color);
    }

    public FileRow(ConnectionSource source, String text) {
        this.text = text;
        file = PageFiles.pageFile(source, this.text);

        label = new JLabel(this.text);

        // 构建视图
        this.setLayout(new BorderLayout());
        this.add(label, XorStringDecoder.decode(""));
    }

    public String getText() {
        return text;
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);

        if (label != null)
            label.setForeground(fg);
    }

    public File getFile() {
        return file;
    }
}
