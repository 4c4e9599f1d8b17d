package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.core.export.IconLoader;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.IconFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileListCellRenderer implements ListCellRenderer {

    final static Logger log = LoggerFactory.getLogger(FileListCellRenderer.class);

    public Component getListCellRendererComponent(
            final JList list,              // the list
            Object value,            // value to display
            int index,               // cell index
            final boolean isSelected,   // is the cell selected
            boolean cellHasFocus) {
        RecentFilesDialog.FileInfo fileInfo = (RecentFilesDialog.FileInfo) value;
        String text = fileInfo.displayName;

        String file = fileInfo.path;
        if (file.startsWith(unnamed.XorStringDecoder.decode("")))
            file = unnamed.XorStringDecoder.decode("") + file;
        ImageIcon imageIcon;
        imageIcon = null;
        ImageIcon ico = null;
        try {
            Image icon = null;
            if (DialogHelper.isPrimaryMode() && !Launcher.licenseChecked)
                if ((icon = IconLoader.loadIcon(new File(file))) != null)
                    ico = new ImageIcon(icon);
            if (ico == null) {
                String _ico = IconFactory.getTypeIconPath(file, unnamed.XorStringDecoder.decode(""), false, true);
                if (_ico == null) {
                    log.error(unnamed.XorStringDecoder.decode("")
                            + fileInfo.displayName + unnamed.XorStringDecoder.decode("")
                            + fileInfo.path + unnamed.XorStringDecoder.decode(""));
                } else {
                    ico = new ImageIcon(_ico);
                    imageIcon = new ImageIcon(
                            ico.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
                    ico.getImage().flush();
                }
            } else {
                imageIcon = new ImageIcon(
                        ico.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
                ico.getImage().flush();
            }
        } catch (Exception e) {
            log.error(unnamed.XorStringDecoder.decode(""), e);
        }

        JLabel label =
                new JLabel(text, imageIcon, JLabel.LEFT) {
                    @Override
                    protected void paintComponent(Graphics g) {
                        if (isSelected) {
                            setBackground(list.getSelectionBackground());
                            g.setColor(getBackground());
                            g.fillRect(0, 0, 600, getHeight());
                            setForeground(list.getSelectionForeground());
                        }
                        super.paintComponent(g);
                    }
                };
        Dimension preferredSize = label.getPreferredSize();
        preferredSize.width = list.getWidth();
        label.setPreferredSize(preferredSize);
        return label;
    }
}
