package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.export.FileHandler;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.WrappingFlowLayout;
import com.evnorex.servlet.cache.PathUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public final class FilePickerDialog
    extends EscapeDialog
    implements ActionListener, KeyListener
{
    private File[] files;

    JTextField pathField;

    JButton browseButton;

    private boolean listVisibleByDefault=true;

    JButton cancelButton;

    private static List<File> selectedFiles=null;

    JTextField nameField;

    JButton okButton;

    private static JCheckBox listToggle;
    
    private static String result=null;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource().equals(this.cancelButton))
        {
            FilePickerDialog.result=null;
            this.dispose();
        }
        if(e.getSource().equals(this.okButton))
        {
            FilePickerDialog.result=this.pathField.getText()+DialogHelper.separator+this.nameField.getText();
            this.dispose();
        }
        if(e.getSource().equals(this.browseButton))
        {
            final String ret=DialogHelper.chooseDirectory(((MainWindow) Launcher.getMainWindow()).getOwnerFrame(),
                LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),this.pathField.getText());
            if(ret!=null)
            {
                this.pathField.setText(ret);
            }
        }
    }

    @Override
    public void keyPressed(KeyEvent ke)
    {
        this.okButton.setEnabled(this.nameField.getText().length()>0);
    }

    private void loadFiles()
    {
        final File f=new File(Launcher.getSupportDir());
        if(f.isDirectory())
        {
            files=f.listFiles(new FilenameFilter()
            {
                @Override
                public boolean accept(File file,String s)
                {
                    if(s.endsWith(unnamed.XorStringDecoder.decode("")))
                    {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public static String prompt(MainWindow mw,String folder)
    {
        final FilePickerDialog dlg=
            new FilePickerDialog(mw.getOwnerFrame(),folder);
        dlg.setVisible(true);
        if(FilePickerDialog.result!=null)
        {
            return FilePickerDialog.result+unnamed.XorStringDecoder.decode("");
        }
        return null;
    }

    @Override
    public void keyTyped(KeyEvent ke)
    {
        this.okButton.setEnabled(this.nameField.getText().length()>0);
    }

    public static String getResult()
    {
        return FilePickerDialog.result;
    }

    public static List<File> getSelectedFiles()
    {
        if(listToggle.isSelected())
        {
            return FilePickerDialog.selectedFiles;
        }
        else
        {
            return new ArrayList<File>();
        }
    }

    @Override
    public void keyReleased(KeyEvent ke)
    {
        this.okButton.setEnabled(this.nameField.getText().length()>0);
    }

    public FilePickerDialog(Frame owner,String start)
    {
        super(owner,
            LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")),true);
        final LocaleStrings bundle=LocaleStrings.getInstance();
        if(start!=null)
        {
            File tmp=new File(start);
            if(tmp.isFile())
            {
                tmp=tmp.getParentFile();
            }
            start=tmp.getPath();
        }
        else
        {
            start=FileHandler.getHomeDirectory();
        }
        FilePickerDialog.result=null;
        final Container content=this.getContentPane();
        content.setLayout(new WrappingFlowLayout());
        this.setResizable(false);
        this.nameField=new JTextField(
            unnamed.XorStringDecoder.decode(""),20){
            @Override
            public String getText()
            {
                return PathUtils.normalize(super.getText().trim());
            }
        };
        content.add(this.nameField);
        loadFiles();
        final FilePickerDialog dialog=this;
        JScrollPane scrollpane=null;
        final JPanel panel=new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        panel.setAlignmentX(0);
        if(this.files!=null)
        {
            for(final File file : this.files)
            {
                String name=file.getName();
                final int n=name.lastIndexOf(unnamed.XorStringDecoder.decode(""));
                name=name.substring(0,n);
                if(name.startsWith(unnamed.XorStringDecoder.decode("")))
                {
                    name=name.substring(4);
                }
                final JCheckBox checkBox=new JCheckBox(name,false);
                panel.add(checkBox);
                checkBox.addActionListener(new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent ae)
                    {
                        if(checkBox.isSelected())
                        {
                            FilePickerDialog.selectedFiles.add(file);
                        }
                        else
                        {
                            FilePickerDialog.selectedFiles.remove(file);
                        }
                    }
                });
            }
        }
        scrollpane=new JScrollPane(panel);
        scrollpane.setPreferredSize(new Dimension(20,100));
        scrollpane.getVerticalScrollBar().setUnitIncrement(6);
        final JScrollPane fScrollpane=scrollpane;
        FilePickerDialog.listToggle=new JCheckBox(
            bundle.getText(unnamed.XorStringDecoder.decode("")),this.listVisibleByDefault);
        FilePickerDialog.selectedFiles=new ArrayList<File>();
        FilePickerDialog.listToggle.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ae)
            {
                if(FilePickerDialog.listToggle.isSelected())
                {
                    fScrollpane.setVisible(true);
                    dialog.pack();
                }
                else
                {
                    fScrollpane.setVisible(false);
                    dialog.pack();
                }
            }
        });
        content.add(FilePickerDialog.listToggle);
        content.add(scrollpane);
        scrollpane.setVisible(this.listVisibleByDefault);
        final JPanel centerPanel=new JPanel(
            new FlowLayout(FlowLayout.LEFT,4,4));
        centerPanel.add(new JLabel(bundle.getText(unnamed.XorStringDecoder.decode(""))));
        this.pathField=new JTextField(start,20);
        this.pathField.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.pathField.setFont(owner.getFont());
        this.pathField.setEditable(false);
        this.pathField.setText(start);
        centerPanel.add(this.pathField);
        this.browseButton=new JButton(bundle.getText(unnamed.XorStringDecoder.decode("")));
        centerPanel.add(this.browseButton);
        content.add(centerPanel);
        final JPanel buttonPanel=
            new JPanel(new FlowLayout(FlowLayout.CENTER,4,4));
        this.okButton=new JButton(bundle.getText(unnamed.XorStringDecoder.decode("")));
        this.okButton.setEnabled(false);
        this.getRootPane().setDefaultButton(this.okButton);
        this.cancelButton=new JButton(bundle.getText(unnamed.XorStringDecoder.decode("")));
        if(DialogHelper.isNativeMode())
        {
            buttonPanel.add(this.cancelButton);
            buttonPanel.add(this.okButton);
        }
        else
        {
            buttonPanel.add(this.okButton);
            buttonPanel.add(this.cancelButton);
        }
        content.add(buttonPanel);
        this.browseButton.addActionListener(this);
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);
        this.nameField.addKeyListener(this);
        this.pack();
        if(this.cancelButton.getSize().width>
            this.okButton.getSize().getWidth())
        {
            final Dimension newSize=this.cancelButton.getPreferredSize();
            this.okButton.setPreferredSize(newSize);
            this.okButton.setMinimumSize(newSize);
            this.okButton.setMaximumSize(newSize);
            this.okButton.setSize(newSize);
        }
        else
        {
            final Dimension newSize=this.okButton.getPreferredSize();
            this.cancelButton.setPreferredSize(newSize);
            this.cancelButton.setMinimumSize(newSize);
            this.cancelButton.setMaximumSize(newSize);
            this.cancelButton.setSize(newSize);
        }
        this.pack();
        this.setLocationRelativeTo(owner);
    }
}
