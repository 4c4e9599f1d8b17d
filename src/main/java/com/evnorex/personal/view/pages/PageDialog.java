package com.evnorex.personal.view.pages;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.BrainPageView;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.EscapeDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.XorStringDecoder;

public final class PageDialog extends EscapeDialog implements ActionListener {
    JButton previousButton;
    JCheckBox optionBox;
    String[] pages;
    JButton nextButton;
    JLabel pageLabel;
    static int currentPage = 0;
    JButton closeButton;

    private void showPage(int index) {
        LocaleStrings strings = LocaleStrings.getInstance();

        if (index >= pages.length) index = 0;

        pageLabel.setText(XorStringDecoder.decode("") + pages[index] + XorStringDecoder.decode(""));

        pageLabel.setMinimumSize(new Dimension(300, 120));
        pageLabel.setPreferredSize(new Dimension(300, 120));
        pageLabel.setSize(new Dimension(300, 120));

        currentPage = index;

        setTitle(strings.getText(XorStringDecoder.decode("")) +
                XorStringDecoder.decode("") + (index + 1) + XorStringDecoder.decode("") +
                strings.getText(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + pages.length);
    }

    private void loadPages(File file) {
        String fileContent;

        try {
            InputStreamReader reader;
            int length;

            if (file.getName().indexOf(XorStringDecoder.decode("")) > 0)
                reader = new InputStreamReader(new FileInputStream(file), XorStringDecoder.decode(""));
            else if (file.getName().indexOf(XorStringDecoder.decode("")) > 0)
                reader = new InputStreamReader(new FileInputStream(file), XorStringDecoder.decode(""));
            else reader = new InputStreamReader(new FileInputStream(file));

            char[] charArray = new char[length = (int) file.length()];
            // 字节长度只是字符数的上限，按实际读到的字符数截取
            int total = 0;
            int count;
            while (total < length && (count = reader.read(charArray, total, length - total)) > 0)
                total += count;
            reader.close();

            fileContent = new String(charArray, 0, total);
            pages = fileContent.split(XorStringDecoder.decode(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public PageDialog(MainWindow mainWindow) {
        super(mainWindow.getOwnerFrame());

        LocaleStrings strings = LocaleStrings.getInstance();
        setTitle(strings.getText(XorStringDecoder.decode("")));

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        File pagesFile = new File(Launcher.getResourceDir() + XorStringDecoder.decode("") +
                strings.getText(XorStringDecoder.decode("")));

        if (pagesFile.exists()) this.loadPages(pagesFile);
        else this.pages = new String[]{strings.getText(XorStringDecoder.decode(""))};

        // 创建标签
        pageLabel = new JLabel();
        pageLabel.setIcon(new ImageIcon(Launcher.getResourceDir() +
                XorStringDecoder.decode("")));
        pageLabel.setIconTextGap(10);
        pageLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        pageLabel.setBackground(Color.white);

        contentPane.add(pageLabel, XorStringDecoder.decode(""));

        int currentIndex = BrainPageView.getPageIndex();
        showPage(currentIndex);

        // 创建选项面板
        JPanel buttonsPanel = new JPanel(new BorderLayout());

        // 创建导航按钮面板
        JPanel navButtonPanel = new JPanel(new FlowLayout());
        navButtonPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        JPanel optionsPanel = new JPanel(new FlowLayout());
        optionsPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        previousButton = new JButton(strings.getText(XorStringDecoder.decode("")));
        nextButton = new JButton(strings.getText(XorStringDecoder.decode("")));
        navButtonPanel.add(previousButton);
        navButtonPanel.add(nextButton);
        buttonsPanel.add(navButtonPanel, XorStringDecoder.decode(""));

        // 创建选项
        String optionText = strings.getText(XorStringDecoder.decode(""));
        Launcher.getMainWindow();
        optionBox = new JCheckBox(optionText, MainWindow.settings.showWelcome);
        optionsPanel.add(optionBox);
        closeButton = new JButton(strings.getText(XorStringDecoder.decode("")));
        optionsPanel.add(closeButton);

        optionBox.addActionListener(this);
        closeButton.addActionListener(this);
        nextButton.addActionListener(this);
        previousButton.addActionListener(this);
        optionBox.addActionListener(this);
        buttonsPanel.add(optionsPanel, XorStringDecoder.decode(""));
        contentPane.add(buttonsPanel, XorStringDecoder.decode(""));
    }

    public static PageDialog showDialog(MainWindow owner) {
        PageDialog dialog = new PageDialog(owner);
        dialog.pack();

        int parentX = owner.getX();
        int parentY = owner.getY();

        int dialogX = parentX + 50;
        int dialogY = parentY + 100;

        dialog.setLocation(dialogX, dialogY);
        dialog.setVisible(true);

        dialog.closeButton.requestFocus();
        return dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source.equals(closeButton)) {
            turnPage(1);
            dispose();
        } else if (source.equals(nextButton)) {
            turnPage(1);
        } else if (source.equals(previousButton)) {
            turnPage(-1);
        } else if (source.equals(optionBox)) {
            Launcher.getMainWindow();
            MainWindow.settings.showWelcome = optionBox.isSelected();
        }
    }

    private void turnPage(int delta) {
        currentPage += delta;

        if (currentPage >= pages.length) {
            currentPage = 0;
        }
        if (currentPage < 0) {
            currentPage = pages.length - 1;
        }

        showPage(currentPage);
        BrainPageView.setPageIndex(currentPage);
    }
}
