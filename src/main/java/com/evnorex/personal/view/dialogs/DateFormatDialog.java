package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class DateFormatDialog
    extends JDialog
{
    static LocaleStrings localizer;
    private JLabel messageLabel;
    private JLabel previewLabel;
    private SimpleDateFormat pendingFormat;
    private static final String defaultPattern=unnamed.XorStringDecoder.decode("");
    private JButton okButton;
    private static SimpleDateFormat currentFormat;
    private String currentPattern;
    private JTextField patternField;
    Date now;

    static
    {
        DateFormatDialog.localizer=LocaleStrings.getInstance();
        DateFormatDialog.currentFormat=
            new SimpleDateFormat(unnamed.XorStringDecoder.decode(""));
    }

    public static void setPattern(final String pattern)
    {
        try
        {
            DateFormatDialog.currentFormat=new SimpleDateFormat(pattern);
        }
        catch(final Exception ex)
        {
        }
    }

    public static DateFormat getFormat()
    {
        return DateFormatDialog.currentFormat;
    }

    private DateFormatDialog(final Frame parent)
    {
        super(parent,DateFormatDialog.localizer.getText(unnamed.XorStringDecoder.decode("")),true);
        this.now=new Date();
        this.pendingFormat=DateFormatDialog.currentFormat;
        final String initialMessage=DateFormatDialog.localizer
            .getText(unnamed.XorStringDecoder.decode(""));
        final Container pane=this.getContentPane();
        pane.setLayout(new BorderLayout(2,2));
        final JPanel fieldPanel=new JPanel(new GridLayout(2,2,10,0));
        final JPanel labelRow=new JPanel(new FlowLayout(FlowLayout.LEFT));
        labelRow.add(new JLabel(DateFormatDialog.localizer.getText(unnamed.XorStringDecoder.decode(""))));
        final JLabel linkLabel=new JLabel(unnamed.XorStringDecoder.decode(""));
        labelRow.add(linkLabel);
        linkLabel
            .setToolTipText(DateFormatDialog.localizer.getText(unnamed.XorStringDecoder.decode("")));
        linkLabel.setCursor(Cursor.getPredefinedCursor(12));
        linkLabel.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(final MouseEvent e)
            {
                try
                {
                    DialogHelper.createHandler().openPath(
                        Launcher.getResourceDir()+DialogHelper.separator+unnamed.XorStringDecoder.decode(""));
                }
                catch(final Exception ex)
                {
                }
            }
        });
        fieldPanel.add(labelRow);
        this.messageLabel=new JLabel(initialMessage);
        fieldPanel.add(this.messageLabel);
        this.patternField=new JTextField(
            this.currentPattern=DateFormatDialog.currentFormat.toPattern(),20);
        fieldPanel.add(this.patternField);
        this.patternField.getDocument().addDocumentListener(
            new DocumentListener()
            {
                @Override
                public void removeUpdate(final DocumentEvent e)
                {
                    this.updatePreview();
                }

                @Override
                public void insertUpdate(final DocumentEvent e)
                {
                    this.updatePreview();
                }

                private void updatePreview()
                {
                    final String pattern=DateFormatDialog.this.patternField
                        .getText();
                    try
                    {
                        final SimpleDateFormat format=
                            new SimpleDateFormat(pattern);
                        DateFormatDialog.this.previewLabel
                            .setText(format.format(DateFormatDialog.this.now));
                        DateFormatDialog.this.currentPattern=pattern;
                        DateFormatDialog.this.pendingFormat=format;
                        DateFormatDialog.this.messageLabel
                            .setText(initialMessage);
                        DateFormatDialog.this.messageLabel.setForeground(Color.
                            BLACK);
                        DateFormatDialog.this.okButton.setEnabled(true);
                    }
                    catch(final Exception ex)
                    {
                        DateFormatDialog.this.messageLabel
                            .setText(DateFormatDialog.localizer
                                            .getText(unnamed.XorStringDecoder.decode("")));
                        DateFormatDialog.this.messageLabel.setForeground(
                                        Color.RED);
                        Toolkit.getDefaultToolkit().beep();
                        DateFormatDialog.this.okButton.setEnabled(false);
                    }
                }

                @Override
                public void changedUpdate(final DocumentEvent e)
                {
                    this.updatePreview();
                }
            });
        this.previewLabel=new JLabel(
            DateFormatDialog.currentFormat.format(this.now));
        fieldPanel.add(this.previewLabel);
        pane.add(Box.createVerticalStrut(10),unnamed.XorStringDecoder.decode(""));
        pane.add(fieldPanel,unnamed.XorStringDecoder.decode(""));
        final JPanel buffer1=new JPanel();
        buffer1.setSize(1,1);
        pane.add(buffer1,unnamed.XorStringDecoder.decode(""));
        final JPanel buffer2=new JPanel();
        buffer2.setSize(1,1);
        pane.add(buffer2,unnamed.XorStringDecoder.decode(""));
        final Box buttonBox=Box.createVerticalBox();
        buttonBox.add(Box.createVerticalStrut(10));
        final Box buttonRow=new Box(BoxLayout.X_AXIS);
        this.okButton=new JButton(new AbstractAction(DateFormatDialog.localizer
            .getText(unnamed.XorStringDecoder.decode("")))
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                DateFormatDialog.currentFormat=DateFormatDialog.this.
                    pendingFormat;
                DateFormatDialog.this.dispose();
            }
        });
        this.getRootPane().setDefaultButton(this.okButton);
        final JButton cancel=new JButton(
            new AbstractAction(DateFormatDialog.localizer.getText(unnamed.XorStringDecoder.decode("")))
            {
                @Override
                public void actionPerformed(final ActionEvent e)
                {
                    DateFormatDialog.this.dispose();
                }
            });
        this.okButton.setPreferredSize(cancel.getPreferredSize());
        if(DialogHelper.isNativeMode())
        {
            buttonRow.add(Box.createHorizontalGlue());
            buttonRow.add(cancel);
            buttonRow.add(Box.createHorizontalStrut(10));
            buttonRow.add(this.okButton);
            buttonRow.add(Box.createHorizontalStrut(10));
        }
        else
        {
            buttonRow.add(Box.createHorizontalGlue());
            buttonRow.add(this.okButton);
            buttonRow.add(Box.createHorizontalStrut(10));
            buttonRow.add(cancel);
            buttonRow.add(Box.createHorizontalStrut(10));
        }
        buttonBox.add(buttonRow);
        buttonBox.add(Box.createVerticalStrut(10));
        pane.add(buttonBox,unnamed.XorStringDecoder.decode(""));
        this.pack();
        this.setResizable(false);
        this.setLocationRelativeTo(parent);
        this.setVisible(true);
    }

    public static void showDialog(final Frame parent)
    {
        new DateFormatDialog(parent);
    }
}
