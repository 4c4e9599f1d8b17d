package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.menu.ActionHelper;
import com.evnorex.servlet.cache.DialogPlacer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class DropdownPopup
    extends EscapeDialog
    implements ListSelectionListener,WindowFocusListener
{
    public boolean needsScroll;

    private static int maxWidth;

    int selectedIndex;

    Dialog owner;

    public static final String selectedKey=unnamed.XorStringDecoder.decode("");

    boolean activateOnSelect;

    int preferredHeight;

    private MenuItemRenderer renderer;

    float rowHeight;

    public static final int scrollbarWidth=20;

    ActionHelper[] items;

    JList placeholderList;

    private JList list;

    public static final String valueKey=unnamed.XorStringDecoder.decode("");

    private int computeWidth()
    {
        final int padding=40;
        int used=0;
        if(this.renderer!=null)
        {
            used=this.renderer.getPreferredWidth(this.items)+padding;
        }
        if(this.items.length*this.computeRowHeight()>this.screenHeight())
        {
            this.needsScroll=true;
            used+=20;
        }
        if(used>DropdownPopup.maxWidth)
        {
            used=DropdownPopup.maxWidth;
        }
        return this.preferredHeight=used+10;
    }

    @Override
    public void windowGainedFocus(final WindowEvent we)
    {
    }

    private float computeRowHeight()
    {
        final float height=this.getFontMetrics(this.getFont()).getHeight();
        if(DialogHelper.isPrimaryMode())
        {
            this.rowHeight=height;
        }
        else
        {
            this.rowHeight=18.0f;
        }
        return this.rowHeight;
    }

    private int screenHeight()
    {
        final GraphicsDevice[] devices=
            GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getScreenDevices();
        int min=devices[0].getConfigurations()[0].getBounds().height;
        for(int i=1;i<devices.length;++i)
        {
            if(devices[i].getConfigurations()[0].getBounds().height<min)
            {
                min=devices[i].getConfigurations()[0].getBounds().height;
            }
        }
        return min;
    }

    private int computeHeight()
    {
        final int height=(int)this.computeRowHeight()*this.items.length+4;
        if(height>this.screenHeight())
        {
            return this.screenHeight();
        }
        return height;
    }

    public DropdownPopup(final Dialog frame,final ActionHelper[] contents,
        final int x,final int y)
    {
        super(frame,false);
        this.placeholderList=null;
        this.renderer=null;
        this.owner=null;
        this.rowHeight=16.0f;
        this.preferredHeight=10;
        this.activateOnSelect=false;
        this.needsScroll=false;
        this.owner=frame;
        this.activateOnSelect=((InstantSearchPopup)frame).isCreatingNew();
        this.setLayout(new BorderLayout());
        this.items=contents;
        this.list=new JList(this.items);
        Color defaultBackground=(Color)this.items[this.items.length-1]
            .getValue(unnamed.XorStringDecoder.decode(""));
        final Color borderColor=((MainWindow) Launcher.getMainWindow()).getCache().getColor(2);
        final Color backgroundColor=((MainWindow) Launcher.getMainWindow()).getCache().getColor(35);
        if(defaultBackground==null)
        {
            defaultBackground=borderColor;
        }
        this.list.setBackground(backgroundColor);
        this.selectedIndex=this.findSelectedIndex();
        this.list.setSelectedIndex((this.activateOnSelect)?this.selectedIndex:
            -1);
        this.renderer=new MenuItemRenderer(this.activateOnSelect);
        this.list.setCellRenderer(this.renderer);
        this.list.addListSelectionListener(this);
        this.list.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(final MouseEvent me)
            {
                DropdownPopup.this.commit();
            }
        });
        this.list.addKeyListener(new KeyListener()
        {
            @Override
            public void keyTyped(final KeyEvent ke)
            {
            }

            @Override
            public void keyPressed(final KeyEvent ke)
            {
                if(ke.getKeyCode()==32)
                {
                    DropdownPopup.this.commit();
                }
                else if(ke.getKeyCode()==10)
                {
                    DropdownPopup.this.commit();
                }
            }

            @Override
            public void keyReleased(final KeyEvent ke)
            {
            }
        });
        final JScrollPane scroller=new JScrollPane(this.list);
        final Dimension size=
            new Dimension(this.computeWidth(),this.computeHeight());
        this.setPreferredSize(size);
        this.add(scroller,unnamed.XorStringDecoder.decode(""));
        this.addWindowFocusListener(this);
        this.setUndecorated(true);
        this.setLocation(frame.getX()+x,frame.getY()+y);
        final JPanel contentPane=(JPanel)this.getContentPane();
        contentPane.setBorder(BorderFactory.createLineBorder(borderColor,1));
        this.pack();
        DialogPlacer.place(this);
        this.setVisible(true);
    }

    private int findSelectedIndex()
    {
        for(int i=0;i<this.items.length;++i)
        {
            if(unnamed.XorStringDecoder.decode("").equals(
                this.items[i].getValue(unnamed.XorStringDecoder.decode(""))))
            {
                this.selectedIndex=i;
                return i;
            }
        }
        return 0;
    }

    @Override
    public void valueChanged(final ListSelectionEvent e)
    {
        this.selectedIndex=this.list.getSelectedIndex();
    }

    @Override
    public void windowLostFocus(final WindowEvent we)
    {
        this.dispose();
    }

    public void commit()
    {
        this.selectedIndex=this.list.getSelectedIndex();
        if(this.selectedIndex>=0)
        {
            this.applySelection();
        }
        this.dispose();
    }

    private void applySelection()
    {
        final ActionHelper selected=(ActionHelper)this.list.getSelectedValue();
        if(unnamed.XorStringDecoder.decode("").equals(
            selected.getValue(unnamed.XorStringDecoder.decode(""))))
        {
            return;
        }
        selected.putValue(unnamed.XorStringDecoder.decode(""),unnamed.XorStringDecoder.decode(""));
        for(int i=0;i<this.items.length;++i)
        {
            if(i==this.selectedIndex)
            {
                continue;
            }
            this.items[i].putValue(unnamed.XorStringDecoder.decode(""),null);
        }
        if(this.activateOnSelect)
        {
            selected.actionPerformed(null);
            selected.putValue(unnamed.XorStringDecoder.decode(""),unnamed.XorStringDecoder.decode(""));
            for(int j=0;j<this.items.length;++j)
            {
                if(j==this.selectedIndex)
                {
                    continue;
                }
                this.items[j].putValue(unnamed.XorStringDecoder.decode(""),null);
            }
        }
    }

    static
    {
        maxWidth=500;
    }
}
