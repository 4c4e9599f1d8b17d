package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.menu.ActionHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UnsupportedLookAndFeelException;

import unnamed.XorStringDecoder;

/**
 * A dialog that corresponds to a single selection from multiple options.
 * 
 */
@SuppressWarnings("serial")
public final class RadioChoiceDialog extends EscapeDialog implements ActionListener, KeyListener
{
    public static String title = LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""));

    private Vector buttons = new Vector();

    private int selectedIndex = 0;

    public static String groupTitle = LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""));

    private MainWindow owner;

    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_UP)
        {
            selectedIndex--;

            if (selectedIndex < 0)
            {
                selectedIndex = buttons.size() - 1;
            }

            JRadioButton button = (JRadioButton) buttons.get(selectedIndex);

            button.requestFocusInWindow();

        } else if (e.getKeyCode() == KeyEvent.VK_DOWN)
        {
            selectedIndex++;

            if (selectedIndex >= buttons.size())
            {
                selectedIndex = 0;
            }

            JRadioButton button = (JRadioButton) buttons.get(selectedIndex);

            button.requestFocusInWindow();

        } else if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            JRadioButton button = (JRadioButton) buttons.get(selectedIndex);
            button.setSelected(true);
            button.getAction().actionPerformed(null);
            actionPerformed(null);
        }

    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.removeDialog(this);
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public RadioChoiceDialog(Frame owner, Vector actions, MainWindow parent)
    {
        super(owner, true);
        this.owner = parent;

        this.setTitle(title);

        Container contentPane = getContentPane();

        contentPane.setLayout(new BorderLayout());

        JPanel groupPanel = new JPanel();
        groupPanel.setLayout(new BoxLayout(groupPanel, BoxLayout.Y_AXIS));

        groupPanel.setBorder(BorderFactory.createTitledBorder(groupTitle));

        ButtonGroup group = new ButtonGroup();

        for (int i = 0; i < actions.size(); i++)
        {

            ActionHelper actionX = (ActionHelper) actions.get(i);

            JRadioButton button = new JRadioButton(actionX);

            button.addActionListener(this);

            button.addKeyListener(this);

            group.add(button);

            groupPanel.add(button);

            buttons.add(button);

        }
        contentPane.add(groupPanel, XorStringDecoder.decodeWithCallerKey(""));

        JPanel buttonPanel = new JPanel();

        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        JButton yesButton = new JButton(XorStringDecoder.decodeWithCallerKey(""));
        yesButton.addActionListener(this);

        buttonPanel.add(yesButton);

        contentPane.add(buttonPanel, XorStringDecoder.decodeWithCallerKey(""));

        JRadioButton button = (JRadioButton) buttons.get(selectedIndex);

        button.requestFocus();

        pack();
        this.setLocationRelativeTo(owner);
        this.owner.addDialog(this);
        this.setVisible(true);

    }

    public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException,
            javax.swing.UnsupportedLookAndFeelException
    {
        open(null, new Vector(), null);
    }

    public static void open(Frame owner, Vector actions, MainWindow parent)
    {

        if (parent.autoSave2 && DialogHelper.isNativeMode())
        {
            parent.openPath(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")));
            return;
        }

        new RadioChoiceDialog(owner, actions, parent);

    }

}
