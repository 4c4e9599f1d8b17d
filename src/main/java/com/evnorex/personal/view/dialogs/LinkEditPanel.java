/*
 * Edits one connection between two items in a small non-resizable dialog: a combo picks which
 * shared record the connection uses, buttons rename or delete that record or set its color, a
 * combo sets its priority, and read-only fields show its two dates. showDialog reuses or builds
 * the dialog. setLink commits any pending name edit, then loadLink reads the record from the
 * ModelFacade and fills the fields later on the Swing event thread. User actions write through the
 * store and call refresh, which reloads the record and calls owner.runStartup. The panel's state
 * lives in linkData, linkId and the loading, dirty and updatingCombo flags, and a Swing timer
 * commits name edits every 2.5 seconds.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.export.ItemRecord;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.LocaleStrings;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.dialogs.layout.SpringGrids;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * The panel is its own KeyListener and ActionListener, so events from nameField, both combos and
 * the buttons all arrive here and are told apart by getSource.
 */
public final class LinkEditPanel extends JPanel implements KeyListener, ActionListener
{
    static final Logger log = LoggerFactory.getLogger(LinkEditPanel.class);

    /**
     * When true, setColor returns before touching the store or the record.
     */
    private boolean locked;// don't allow changes


    /**
     * dirty is set by key events on nameField and cleared by commitText; loading stays true from
     * construction and during each loadLink until refreshFields has run, and commitText does
     * nothing while it is set.
     */
    boolean ready, dirty, loading;

    private Connection2 node;

    private MainWindow owner;

    /**
     * renameButton and deleteButton are built by field initializers, so they exist before the
     * constructor body runs; resetColorButton is built in the constructor.
     */
    JButton resetColorButton, deleteButton = new JButton(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""))), renameButton = new JButton(LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey("")));

    /**
     * parentCombo caps its preferred width so it fits beside the two buttons on the nameField-wide
     * row.
     */
    JComboBox priorityCombo, parentCombo  = new JComboBox()
    {
        public Dimension getPreferredSize()
        {
            final Dimension size = super.getPreferredSize();

            // custom - resize to fill width of edit panel
            final int allWidth = nameField.getSize().width;
            final int buttons = renameButton.getPreferredSize().width +  deleteButton.getPreferredSize().width * 1;
            // Example: nameField 400 wide, rename 80, delete 70 gives 400-150-20 = 230, so a
            // natural width of 300 shrinks to 230; before layout nameField is 0 wide, width is
            // negative and the natural size is kept.
            final int width = allWidth - buttons - 20;
            if (width > 0) {
                size.width = Math.min(size.width, width);
            }
            return size;
        }
    };
    JLabel titleLabel, nameLabel, valueLabel,
            statusLabel, typeLabel, extraLabel;

    JTextField nameField, dataField, infoField;
    JPanel buttonPanel;

    /**
     * Record being edited: hits is its id, owner its name, rowCount its RGB color (0 = none),
     * depth its priority, count gates delete, and accessed and modified are the shown dates.
     */
    ItemRecord linkData = new ItemRecord();
    private ModelFacade linkStore = null;

    boolean updatingCombo = false;
    /**
     * Id of the connection's own summary record, kept even after loadLink swaps linkData for the
     * record it refers to; the calls that re-point the connection use this id.
     */
    int linkId = 0;

    /**
     * Loads the record for a connection; with pinned true and a nonzero height in the summary, the
     * record stored under that height replaces it, e.g. height 7 loads getPinned(7) while linkId
     * keeps the summary's hits.
     */
    private void loadLink(final Connection2 item, boolean pinned)
    {
        loading = true;
        this.node = item;
        linkData = linkStore.getSummary(this.node);
        linkId = linkData.hits;
        if (linkData.height != 0 && pinned) {
            linkData = linkStore.getPinned(linkData.height);
        }
        // Fields are filled on the event thread, and loading drops only afterwards, so a timer
        // commit cannot write the old nameField text onto the newly loaded record.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                refreshFields();
                loading = false;
            }
        });

    }



    public static void showDialog(MainWindow owner, Connection2 item)
    {
        // A connection that already has a dialog registered with the owner just gets it shown
        // again rather than a second one built.
        JDialog dialog = owner.findDialog(item);

        if (dialog != null)
        {
            dialog.setVisible(true);
        } else {

            LinkEditPanel panel = new LinkEditPanel(owner);

            // Both endpoint items are fetched only to build the title, which joins their names
            // with a decoded string.
            Item fromItem = panel.linkStore.fetchItem(item.getEndpointA(), false, false);

            Item toItem = panel.linkStore.fetchItem(item.getEndpointB(), false, false);

            panel.setLink(item, true);
            panel.setVisible(true);
            dialog = new JDialog ( owner.getOwnerFrame() ) ;
            dialog.setContentPane(panel);
            dialog.pack();
            dialog.setTitle(fromItem.getName() + XorStringDecoder.decodeWithCallerKey("") + toItem.getName());
            dialog.setResizable(false);

            // Adds 100 pixels to the packed width, which also gives the width-capped parentCombo
            // room.
            Dimension size = dialog.getSize();
            size.width+=100;
            dialog.setSize(size);

            Dimension windowSize = new Dimension( owner.getWidth(), owner.getHeight() );
            //center the dialog within the window
            int x = (owner.getX() + (int) ((windowSize.getWidth() - dialog.getWidth()) / 2.0));
            int y = (owner.getY() + (int) ((windowSize.getHeight() - dialog.getHeight()) / 2.0));
            dialog.setLocation(x, y);
            dialog.setVisible(true);
            final JDialog curDialog = dialog;

            // Closing removes the dialog from the owner's registry, so the next showDialog for
            // this connection builds a fresh panel.
            dialog.addWindowListener( new WindowAdapter() {
                public void windowClosing(WindowEvent e){

                    owner.removeDialog(curDialog);
                }
            });

            DialogHelper.setAlwaysOnTop(dialog, false);
            owner.addDialog(dialog);
        }
    }



    /**
     * Commits a pending name edit against the current record before loading the new one, so a
     * switch does not lose typing.
     */
    public void setLink(Connection2 fi, boolean pinned){
        commitText();
        loadLink(fi, pinned);
    }


    /**
     * Shortens labels in place: a 50-character label becomes its first 38 characters plus a
     * decoded suffix; labels of 40 or fewer are left alone.
     */
    private void truncateLabels(Vector<LinkType> items)
    {
        LinkType fi;
        for (int i=0; i < items.size(); i++) {
            fi = (LinkType) items.get(i);
            if (fi.label.length()>40) {
                fi.label = fi.label.substring(0,38) + XorStringDecoder.decodeWithCallerKey("");
            }
        }

    }



    /**
     * Only typing in nameField marks the panel dirty; the other fields are read-only or combos.
     */
    public void markEdited(KeyEvent e) {
        if (e.getSource() == nameField){
            dirty = true;
        }
    }


    public void keyPressed(KeyEvent e) {
        markEdited(e);
    }


    public LinkEditPanel(final MainWindow mainWindow)
    {
        titleLabel = new JLabel();
        nameField = new JTextField();
        statusLabel = new JLabel();
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        resetColorButton = new JButton();
        nameLabel = new JLabel();
        // actionPerformed parses the selected entry with Integer.parseInt and refreshFields
        // selects by "" + depth, so each entry must be integer text.
        priorityCombo = new JComboBox<>(new String[]{XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""),
                XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""),
                XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""), XorStringDecoder.decodeWithCallerKey(""),
                XorStringDecoder.decodeWithCallerKey("")});
        valueLabel = new JLabel();
        dataField = new JTextField();
        typeLabel = new JLabel();
        infoField = new JTextField();
        extraLabel = new JLabel();
        ready = true;
        loading = true;

        this.owner=mainWindow;
        linkStore = ModelFacade.of(owner);
        // A layout failure is only logged, so the panel is still created, possibly empty.
        try {
            buildLayout();
        } catch (Exception e){
            log.error(XorStringDecoder.decodeWithCallerKey(""), e);
        }

        //Timer - commit edits periodically

        int delay = 2500; //milliseconds
        ActionListener taskPerformer = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                commitText();
            }
        };
        // The timer fires on the event thread every 2500 ms, so edits reach the store without the
        // user leaving the field.
        new Timer(delay, taskPerformer).start();

        // Color button: prepare remembers the current color and preselects it, onCancel writes
        // that color back, and onColorChanged applies each pick at once as a live preview.
        buttonPanel.add( new com.evnorex.personal.view.ColorButton(owner, null) {

            private int color = linkData.rowCount;

            @Override
            public void prepare() {

                getPicker().clearSelection();
                color = linkData.rowCount;
                if (linkData.rowCount!=0) getPicker().selectColor(new Color(linkData.rowCount));
            }

            @Override
            public void onCancel() {
                LinkEditPanel.this.setColor(color);
            }

            @Override
            public void onColorOk(Color color) {
                if (color==null)
                {
                    LinkEditPanel.this.setColor(0);
                } else {
                    LinkEditPanel.this.setColor(color.getRGB());
                }
            }

            @Override
            public void onColorChanged(Color color) {
                onColorOk(color);
            }
        });
    }

    /**
     * Writes a color for the record: nonzero goes through setFlag with the RGB value, 0 through
     * setFlagFor, then refresh reloads and rebuilds the combos.
     */
    private void setColor(int color)
    {
        if (locked) return;

        log.debug(XorStringDecoder.decodeWithCallerKey("") + color);
        linkData.rowCount = color;

        if (color!=0) {
            linkStore.setFlag(linkData.hits, color, true);
        } else {
            linkStore.setFlagFor(linkData.hits, true);
        }

        refresh(true);// rebuild combos for change of color
    }


    /**
     * Builds the parentCombo entries: first an entry with id 0 that actionPerformed treats as
     * choosing no record, then one per id from getVersions, labelled with that record's name.
     */
    private Vector<LinkType> buildLinks()
    {
        final Vector<LinkType> items = new Vector<LinkType>();
        items.add(new LinkType(0, LocaleStrings.getInstance().getText(XorStringDecoder.decodeWithCallerKey(""))));

        final int[] map = linkStore.getVersions();


        ItemRecord r;
        for (int i=0; i <map.length; i++) {
            final int id = map[i];

            r = linkStore.getPinned(id);
            items.add(new LinkType(r.hits, r.owner));
        }

        return items;
    }


    public void clear() {
        commitText();
        this.node = null;
    }


    /**
     * Adds fourteen components in label and field pairs, so SpringGrids can lay them out as 7 rows
     * of 2 columns; the add order sets the rows.
     */
    private void buildLayout() throws Exception
    {
        final JPanel panel = this;

        panel.setLayout(new SpringLayout());

        final LocaleStrings strings = LocaleStrings.getInstance();

        // topic title
        titleLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );

        JPanel topicNameLayoutPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        parentCombo.addActionListener(this);
        renameButton.addActionListener(this);
        deleteButton.addActionListener(this);
        topicNameLayoutPanel.add(parentCombo);

        topicNameLayoutPanel.add(renameButton);
        topicNameLayoutPanel.add(deleteButton);

        statusLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );
        nameField.addKeyListener(this);
        nameLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );

        resetColorButton.addActionListener( this);

        valueLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );

        priorityCombo.setRenderer(new ScaleComboRenderer());
        priorityCombo.addActionListener(this);

        typeLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );
        dataField.setEditable(false);

        extraLabel.setText( strings.getText(XorStringDecoder.decodeWithCallerKey("")) );
        infoField.setEditable(false);



        panel.add(titleLabel);
        panel.add(topicNameLayoutPanel);
        panel.add(statusLabel);
        panel.add(nameField);
        panel.add(nameLabel);
        panel.add(buttonPanel);
        panel.add(valueLabel);
        panel.add(priorityCombo);
        panel.add(typeLabel);
        panel.add(dataField);
        panel.add(extraLabel);
        panel.add(infoField);

        JLabel x = new JLabel() , y = new JLabel();
        // The filler pair completes the last row, and the 300-pixel width of y sets a floor on the
        // second column's width.
        y.setPreferredSize(new Dimension(300, 5));
        panel.add(x);
        panel.add(y);
        SpringGrids.layoutGrid(panel, 7, 2, 5, 5, 5, 5);

    }

    public void actionPerformed(ActionEvent e)
    {
        final LocaleStrings strings = LocaleStrings.getInstance();

        // Reset only acts when a color is set, then clears it through setFlagFor and reloads.
        if (e.getSource() == resetColorButton && linkData.rowCount != 0) {
            linkData.rowCount = 0;
            linkStore.setFlagFor(linkData.hits, true);
            refresh(true);
        } else if (e.getSource() == priorityCombo)
        {
            // Example: depth 3 and "5" chosen calls setRange with 5, "0" calls setFlagState;
            // choosing the current value writes nothing, which also keeps refreshFields'
            // reselection from writing.
            final int priority = linkData.depth;
            linkData.depth = Integer.parseInt((String) priorityCombo.getSelectedItem());
            if (priority != linkData.depth) {
                if (linkData.depth!=0) {
                    linkStore.setRange(linkData.hits, linkData.depth, true);
                } else {
                    linkStore.setFlagState(linkData.hits, true);
                }

                refresh(true);
            }
        } else if (e.getSource() == deleteButton && linkData.count == 1)
        {
            int state = Launcher.showConfirmDialog((Object) strings.replaceText( strings.getText(XorStringDecoder.decodeWithCallerKey("")),
                    XorStringDecoder.decodeWithCallerKey(""),
                    linkData.owner ),
                    strings.getText(XorStringDecoder.decodeWithCallerKey("")),
                    JOptionPane.YES_NO_OPTION);

            if (state == JOptionPane.YES_OPTION)
            {
                linkStore.clearAt(linkData.hits);
                loadLink(node, false);
                refresh(true);
            }

        } else if (e.getSource() == renameButton)
        {
            String newValue = null;
            newValue = (String)Launcher.showInputDialog( strings.getText(XorStringDecoder.decodeWithCallerKey("")),
                    strings.getText(XorStringDecoder.decodeWithCallerKey("")),
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    linkData.owner
                    );

            // A null result means the dialog was cancelled; an empty name is replaced by a decoded
            // default text.
            if (newValue != null)
            {
                if (newValue.length() == 0)
                {
                    newValue = strings.getText(XorStringDecoder.decodeWithCallerKey(""));
                }

                linkData.owner = newValue;
                // The new name, color, priority and status go to storeCount; a nonzero result is
                // then bound to linkId through clearRange, otherwise toggleItem is applied to
                // linkId.
                final int newBuild = linkStore.storeCount(linkData.owner, linkData.rowCount, linkData.depth,
                        linkData.status);
                if (newBuild!=0) {
                    linkStore.clearRange(linkId, newBuild, true);
                } else {
                    linkStore.toggleItem(linkId, true);
                }

                loadLink(node, true);

            }
        } else if (e.getSource() == parentCombo  && !updatingCombo)
        {
            LinkType shad = (LinkType)parentCombo.getSelectedItem();
            // The id 0 entry only has an effect when count is 1.
            if (shad.targetId == 0)
            {
                if(linkData.count == 1) {
                    linkStore.toggleItem(linkId, true);
                    loadLink(this.node, false);
                    refresh(true);
                }
            }
            else  {
                if (shad.targetId != 0) {
                    linkStore.clearRange(linkId, shad.targetId, true);
                } else {
                    linkStore.toggleItem(linkId, true);
                }
                loadLink(node, true);
                refresh(true);
            }
        }

    }

    /**
     * With save true the record is reloaded, following height only when count is nonzero;
     * runStartup on the owner runs in both cases.
     */
    public void refresh(boolean save) {
        if (save) setLink(node, linkData.count!=0);
        owner.runStartup();
    }


    public void keyReleased(KeyEvent e)
    {
        markEdited(e);
    }

    public Connection2 getNode() {
        return node;
    }

    public void refreshFields()
    {
        final Vector<LinkType> links = buildLinks();
        truncateLabels(links);


        // Rebuilds the combo from the store each time, so renamed or new records appear.
        this.parentCombo.setModel(new DefaultComboBoxModel(links));

        updatingCombo = true;

        int i = 0;
        // Selects the entry whose id equals the record's hits; when count is 0 the first entry
        // with id 0 is selected and delete is disabled.
        if (linkData.count != 0) {
            deleteButton.setEnabled(true);
            for (; i < links.size(); i++) {
                LinkType fi = (LinkType) links.get(i);
                if (fi.targetId == linkData.hits) {
                    parentCombo.setSelectedIndex(i);
                    break;
                }
            }
        } else {
            deleteButton.setEnabled(false);
            parentCombo.setSelectedIndex(0);

        }
        updatingCombo = false;

        nameField.setText(linkData.owner);
        priorityCombo.setSelectedItem("" + linkData.depth);
        priorityCombo.setMinimumSize(priorityCombo.getPreferredSize());

        // A null date shows a decoded placeholder in place of a formatted relative time.
        if (linkData.accessed != null) {
            infoField.setText(DateUtils.formatRelativeDateTime(linkData.accessed, true));
        } else {
            infoField.setText(XorStringDecoder.decodeWithCallerKey(""));
        }

        if (linkData.modified!=null) {
            dataField.setText(DateUtils.formatRelativeDateTime(linkData.modified, true));
        } else {
            dataField.setText(XorStringDecoder.decodeWithCallerKey(""));
        }


    }


    public void keyTyped(KeyEvent e) {
        markEdited(e);
    }


    public void commitText()
    {
        // Runs only when not loading and when nameField was typed in; the trimmed text is written
        // only if it differs from the stored name.
        if (!loading && dirty)
        {
            if (dirty)
            {
                dirty = false;
                final String text = nameField.getText().trim();
                if (!text.equals(linkData.owner))
                {
                    // Nonblank text is stored with setText; blank text goes to setFlagOn.
                    if (text != null && text.length() > 0)
                    {
                        linkStore.setText(linkData.hits, text, true);
                    } else {
                        linkStore.setFlagOn(linkData.hits, true);
                    }

                    linkData.owner = text;

                    // The selected combo entry is relabelled in place so the new name shows
                    // without rebuilding the model; the id 0 entry is skipped.
                    final LinkType fi = (LinkType) parentCombo.getSelectedItem();
                    if ( fi.targetId > 0 )
                    {
                        fi.label = text;
                        parentCombo.repaint();
                    }

                    // refresh(false) skips the reload, because linkData already holds the new
                    // name, and only calls runStartup.
                    refresh(false);
                }

            }
        }

    }

    /**
     * Gathers the distinct nonzero colors of every record from getVersions, in the order first
     * seen; Color equality compares the RGB value, so repeats collapse.
     */
    private Color[] getUsedColors()
    {
        System.currentTimeMillis();

        final Vector<ItemRecord> pinned = new Vector<ItemRecord>();
        final int[] v = linkStore.getVersions();
        for (int i = 0; i < v.length; i++)
        {
            pinned.add(linkStore.getPinned(v[i]));
        }

        final Vector<Color> selected = new Vector<Color>();
        int next;
        for (int i = 0; i < pinned.size(); i++)
        {
            next = pinned.get(i).rowCount;
            if (next != 0)
            {
                final Color c = new Color(next);
                if (!selected.contains(c))
                {
                    selected.add(c);
                }
            }
        }

        return (Color[]) selected.toArray( new Color[0] );
    }

    /**
     * Button that paints a block of its color over its normal look.
     */
    private final class ColorButton extends JButton
    {
        private int color;

        public ColorButton(String text)
        {
            super(text);
        }

        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);

            g.setColor(new Color(color));

            Rectangle rect = getBounds();
            // getBounds is in the parent's coordinates; converting it into the button's own gives
            // an origin near 0,0, so a 40 by 20 button fills 32 by 12 at 4,4.
            rect = SwingUtilities.convertRectangle(getParent(), rect, this);


            int inset = 4;
            g.fillRect(rect.x + inset, rect.y + inset, rect.width - inset * 2, rect.height - inset * 2);

        }

        public void setColor(int color)
        {
            this.color = color;
        }
    }
    
    /**
     * Combo entry pairing a record id with its label; toString returns the label so the combo
     * shows it, and label is changed in place by truncation and renaming.
     */
    private final class LinkType {
        int targetId;
        String label;

        public LinkType(int targetId, String label) {
            this.targetId = targetId;
            this.label = label;
        }        
        public String toString() {
            return label;
        }

    }   
    
}
