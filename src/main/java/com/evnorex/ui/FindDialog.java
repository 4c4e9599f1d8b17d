package com.evnorex.ui;

import com.evnorex.graph.Attribute;
import com.evnorex.graph.Attributes2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Group;
import com.evnorex.graph.Item;
import com.evnorex.graph.TaggedValue;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.ui.widget.FloatingPanel;
import com.evnorex.ui.widget.SelectableList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.XorStringDecoder;

/**
 * Dialog allowing the user to search the current <code>Document2</code> for
 * items matching an entered text.
 */
public final class FindDialog extends FloatingPanel implements ActionListener, ItemListener, KeyListener
{
	///// private properties //////////////////////////////
	
	/// List of items found to match the search criterion
	private SelectableList resultsPanel;
	
	/// Buttons used to initiate searches and to close the dialog
	private JButton searchButton, closeButton;
		
	/// Checkbox which shows the results panel.
	private JCheckBox advancedCheck;
	
	/// Combo box allowing the user to specify the scope of a search.
	private JComboBox scopeCombo;
	
	/// Textfield with which the user can specify a criterion value
	private JTextField searchField;
	
	/// indicates whether the results pane is displayed
	private boolean expanded;
	
	/// indicates whether the dialog was opened for a selected item
	private boolean hasSelection;
	
	/// Current main view being rendered.
	private DisplayOptions parentView;
	
	/// Document2 searched and extended by the dialog
	private Document2 resultStore;
	
	/// The item the dialog was opened for.
	private Item selectedItem;
	
	/// The current search mode.
	private int searchMode;
	
	/// MRU search text
	private String lastText;
	
	/// Codes of the scope choices
	private int[] modeCodes;
	
	/// The maximum length of the text in the search field.
	private int maxLength;
	
	/// width of find dialog
	private final int WIDTH = 263;
	
	/// height of find dialog, when presenting name field
	private final int COLLAPSED_HEIGHT = 80;
	
	/// height of find dialog, when presenting results
	private final int EXPANDED_HEIGHT = 160;
	
	///// public methods //////////////////////////////////
	
	/**
	 * Sets the maximum length permitted by the dialog's text search field.
	 *
	 * @param length Maximum length of the search text
	 */
	public void setMaxLength(int length)
	{
		//
		// If the length is valid, set it.
		//
		
		if (length >= 0)
		{
			maxLength = length;
		}
	}
	
	/** 
	 * Shows or hides the results panel following the advanced checkbox
	 */
	private void open()
	{
		///// validation //////////////////////
		
		// Ensure there is data in the search field.
		if (searchField.getText().trim().length() <= 0)
		{
			/// abort
			advancedCheck.setSelected(false);
			return;
			/// end
		}
		/// end
		
		/// if the results panel is not to be shown
		if (advancedCheck.isSelected() == false)
		{
			/// disable the result box
			expanded = false;
			/// end
			
			/// set the dialog
			setSize(WIDTH, 80);
			/// end
			
			/// enable the label field
			searchField.setEnabled(true);
			/// end
			
			/// request focus for the label field
			searchField.requestFocus();
			/// end
		}
		else
		{
			/// enable the result box
			expanded = true;
			/// end
			
			/// set the dialog
			setSize(WIDTH, 160);
			/// end
			
			/// disable the label field
			searchField.setEnabled(false);
			/// end
			
			/// request focus for the display box
			resultsPanel.requestFocus();
			/// end
			
			///// pass on the term to search by /////////////
			
			/// set the sender to the current instance
			outbox.setSender(this);
			/// end
			
			/// store the term to search by in the message
			outbox.setText(searchField.getText());
			/// end
			
			/// set the message type to search by term
			outbox.setType((short)0xA6);
			/// end
			
			/// notify the receiver
			listener.handle(outbox);
			/// end			
			///// end
		}
		
		/// reflect the expanded state in the results panel's visibility
		resultsPanel.setVisible(expanded);
		/// end
	}
	
	/**
	 * Responds to user selection of buttons
	 * @param event Represents the user-action which generated this notification.
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		///// local properties /////////////////
		
		/// the name of the fired event
		String eventName;
		/// end
		
		/// get the name of the current event
		eventName = event.getActionCommand();
		/// end
		
		///// command interpretation //////////
		
		/// if the event is the hide command, hide the dialog
		if (eventName.equals(XorStringDecoder.decode("")))
		{
			/// accept
			setVisible(false);
			/// end
		}
		/// end
		
		/// if the event is the search command, run it
		if (eventName.equals(XorStringDecoder.decode("")))
		{
			/// accept
			close();
			/// end
		}
		/// end
	}
	
	/**
	 * Handles the user pressing a key on the keyboard
	 * @param event Represents the user-action which generated this notification.
	 */
	@Override
	public void keyPressed(KeyEvent event)
	{
		return;
	}
	
	/**
	 * Handles the user typing a key on the keyboard
	 * @param event Represents the user-action which generated this notification.
	 */
	@Override
	public void keyTyped(KeyEvent event)
	{
		/// If the label text length is below the specified maximum length.
		if (searchField.getText().length() <= maxLength)
		{
			/// Store the text
			lastText = searchField.getText().trim();
			/// end
		}
		else
		{
			/// Obtain the caret position and subtract 1 because the last key press cause the limit to be reached
			int i = searchField.getCaretPosition() - 1;
			/// end
			
			/// Reset the the text to the last valid text
			searchField.setText(lastText);
			/// end
			
			/// Reset the caret position to the last position - 1
			searchField.setCaretPosition(i);
			/// end
		}		
	}
	
	/**
	 * Initializes a new instance.
	 * @param name <code>String</code> containing the title for the dialog
	 */
	public FindDialog(String name)
	{
		/// supercall
		super(name);
		/// end
		
		///// initialization ////////////////////////
		
		/// initialize the maximum text length
		maxLength = 150;
		/// end
		
		/// initialize the last valid text
		lastText = XorStringDecoder.decode("");
		/// end
		
		/// initialize search mode codes
		modeCodes = new int[5];
		/// end
		
		/// store the initial size
		super.setSize(WIDTH, COLLAPSED_HEIGHT);
		/// end
		
		/// create the text field
		searchField = new JTextField();
		/// end
		
		/// make the text field visible
		searchField.setVisible(true);
		/// end
		
		/// create the Search button
		searchButton = new JButton(XorStringDecoder.decode(""));
		/// end
		
		/// make the search button visible
		searchButton.setVisible(true);
		/// end
		
		/// create the close button
		closeButton = new JButton(XorStringDecoder.decode(""));
		/// end
		
		/// make the close button visible
		closeButton.setVisible(true);
		/// end
		
		/// create the advanced checkbox
		advancedCheck = new JCheckBox(XorStringDecoder.decode(""));
		/// end
		
		/// make the advanced checkbox visible
		advancedCheck.setVisible(true);
		/// end
		
		/// create the results panel
		resultsPanel = new SelectableList(this);
		/// end
		
		/// hide the results panel
		resultsPanel.setVisible(false);
		/// end
		
		/// Allow multiple selections
		resultsPanel.setMultiSelect(true);
		/// end
		
		/// Turn off Double click selects
		resultsPanel.setDoubleClickSelects(false);
		/// end
		
		/// create the scope combo
		scopeCombo = new JComboBox();
		/// end
		
		/// add the scope choices
		scopeCombo.addItem(XorStringDecoder.decode(""));
		scopeCombo.addItem(XorStringDecoder.decode(""));
		scopeCombo.addItem(XorStringDecoder.decode(""));
		scopeCombo.addItem(XorStringDecoder.decode(""));
		scopeCombo.addItem(XorStringDecoder.decode(""));
		/// end
		
		/// show the scope combo
		scopeCombo.setVisible(true);
		/// end
		
		///// Mode Properties ///////////////////////
		
		/// Initialize the match between the scope choices and the mode codes
		modeCodes[0] = 11;
		modeCodes[1] = 12;
		modeCodes[2] = 14;
		modeCodes[3] = 13;
		modeCodes[4] = 10;
		/// end
		
		///// mounting //////////////////////////////
		
		/// add the text field
		setContent(searchField);
		/// end
		
		/// add the advanced checkbox
		setContent(advancedCheck);
		/// end
		
		/// add the results panel
		setContent(resultsPanel);
		/// end
		
		/// add the Search button
		setContent(searchButton);
		/// end
		
		/// add the close button
		setContent(closeButton);
		/// end
		
		/// add the scope combo
		setContent(scopeCombo);
		/// end
		
		///// listening /////////////////////////////
		
		/// register the dialog as a key listener
		searchField.addKeyListener(this);
		advancedCheck.addKeyListener(this);
		searchButton.addKeyListener(this);
		closeButton.addKeyListener(this);
		/// end
		
		/// register the dialog as a button listener
		searchButton.addActionListener(this);
		searchButton.setActionCommand(XorStringDecoder.decode(""));
		closeButton.addActionListener(this);
		closeButton.setActionCommand(XorStringDecoder.decode(""));
		/// end
		
		/// register the dialog as the advanced checkbox listener
		advancedCheck.addItemListener(this);
		/// end
		
		///// Initial Mode //////////////////////////
		
		/// set the panel mode
		setMode(10);
		/// end
		
		///// positioning //////////////////////////////
		
		/// set the location of the search field
		searchField.setBounds(0, 2, 168, 22);
		/// end
		
		/// set the location of the search button
		searchButton.setBounds(173, 3, 25, 20);
		/// end
		
		/// set the location of the close button
		closeButton.setBounds(203, 3, 48, 20);
		/// end
		
		/// set the location of the advanced checkbox
		advancedCheck.setBounds(0, 26, 120, 18);
		/// end
		
		/// set the location of the scope combo
		scopeCombo.setBounds(150, 26, 102, 18);
		/// end
	}
	
	/**
	 * Commits the selected results or runs a search, then hides the dialog
	 */
	private void close()
	{
		///// validation //////////////////////
		
		/// if the dialog is not open, abort
		if (isOpen() == false)
		{
			/// abort
			return;
			/// end
		}
		/// end
		
		///// results processing
		
		/// if the box is expanded
		if (expanded)
		{
			/// Local properties
			Item[] result;
			int i;
			// end
			
			/// Fetch the results from the display box
			result = (Item[])resultsPanel.getSelectedItems();
			/// end
			
			/// For each selected item
			for (i = 0; i < result.length; i++)
			{
				/// Set properties of message
				outbox.setType((short)0x9D);
				outbox.setItem(selectedItem);
				outbox.setItem(result[i]);
				outbox.setSearchMode(searchMode);
				outbox.setSubtype((short)0x161);
				
				/// The message is flagged
				outbox.setFlagged(true);
				/// end
				
				/// The message is pending
				outbox.setPending(true);
				/// end
				
				// Set the sender of the message
				outbox.setSender(this);
				/// end
				
				// If this is the last message
				if (i == (result.length - 1))
				{
					/// The message is last
					outbox.setLast(true);
					/// end
				}
				/// end
				
				/// Process the message
				listener.handle(outbox);
				/// end
			}
			/// end
			
			/// Not expanded
			expanded = false;
			/// end
		}
		/// If the box is not expanded, search by the entered text
		else
		{
			/// Local properties
			String label;
			
			/// Fetch the text to search by
			label = searchField.getText().trim();
			/// end
			
			if (label.length() != 0)
			{
				/// Fetch the matching items
				addResults(selectedItem, label, searchMode, modeCodes[scopeCombo.getSelectedIndex()]);
			}
			/// end
		}
		/// end
		
		/// Make the dialog invisible
		setVisible(false);
		/// end
	}
	
	/**
	 * Receives notification of update messages.
	 * @param message <code>Message</code> representing the notification.
	 */
	@Override
	synchronized public void deliver(com.evnorex.events.Message message)
	{
		/// Pass the message into the outbox
		message.copyInto(outbox);
		/// end
		
		/// Set the sender of the message
		outbox.setSender(this);
		/// end
		
		///// check the type of message ///////////////
		
		/// switch based on the message type
		switch (outbox.getType())
		{
			case (short)0xFF:
			{
				/// collapse the results
				expanded = false;
				/// end
				
				/// Hide the results box.
				resultsPanel.setVisible(false);
				/// End
				
				/// Adjust the size of the dialog box
				setSize(WIDTH, COLLAPSED_HEIGHT);
				/// end
				
				/// Clear the advanced checkbox.
				advancedCheck.setSelected(false);
				/// end
				
				/// Enable advanced search check box.
				advancedCheck.setEnabled(true);
				/// end
				
				/// enable the label field
				searchField.setEnabled(true);
				/// end
				
				/// Branch based on subtype
				switch (outbox.getSubtype())
				{
					/// Opened for a selected item
					case (short)0x9A:
					{
						/// branch
						{
							///// insert the label name //////////////////////
							
							/// fill in the text field with the label name
							searchField.setText(outbox.getItem().getName());
							/// end
							
							/// Remember that a selection was made.
							hasSelection = true;
							/// end
							
							/// Remember the selected item.
							selectedItem = outbox.getItem();
							/// end
							
							/// Set the dialog label
							setName(XorStringDecoder.decode(""));
							/// end
							
							/// Disable the advanced checkbox;
							advancedCheck.setEnabled(false);
							/// end
						}
						
						/// end
					}
					break;
					case (short)0x9C:
					{
						///// clear the label name //////////////////////
						
						/// clear the text field
						searchField.setText(XorStringDecoder.decode(""));
						/// end
						
						/// Clear selection marker
						hasSelection = false;
						/// end
						
						/// Remember the selected item.
						selectedItem = outbox.getItem();
						/// end
						
						/// Store the search mode
						searchMode = outbox.getSearchMode();
						/// end
						
						/// Based on the search mode
						switch (searchMode)
						{
							case 1:
							{
								/// Set the dialog label
								setName(XorStringDecoder.decode(""));
								/// end
								break;
							}
							case 2:
							{
								/// Set the dialog label
								setName(XorStringDecoder.decode(""));
								/// end
								break;
							}
							case 3:
							{
								/// Set the dialog label
								setName(XorStringDecoder.decode(""));
								/// end
								break;
							}
							default:
							{
								/// leave immediately
								return;
								/// end
							}
						}
						/// end
					}
					break;
					default:
					{
						/// leave immediately
						return;
						/// end
					}
				}
				/// end
				
				/// set the dialog location to the event location
				showAt(outbox.getX(), outbox.getY());
				/// end
				
				/// return immediately
				return;
				/// end
			}
			/// end
			
			/// if the items have been specified
			case (short)0xD0:
			{
				/// local properties
				ConnectionTable items;
				///end
				
				/// Fetch the result set
				items = (ConnectionTable)outbox.getPayload();
				/// end
				
				/// Clear the result panel.
				resultsPanel.removeAll();
				/// end
				
				/// If there are any items
				if (items != null)
				{
					/// Fill with the nodes of each column
					resultsPanel.addItem((items.nodesOf(0)));
					resultsPanel.addItem((items.nodesOf(1)));
					resultsPanel.addItem((items.nodesOf(2)));
					resultsPanel.addItem((items.nodesOf(3)));
					/// end
				}
				/// end
				
				/// enable result box
				resultsPanel.setEnabled(true);
				/// end
				
				/// If there were no results.
				if (resultsPanel.getItemCount() <= 0)
				{
					/// disable result box
					resultsPanel.addItem(XorStringDecoder.decode(""));
					resultsPanel.addItem(XorStringDecoder.decode(""));
					resultsPanel.setEnabled(false);
					/// end
				}
				/// end
				
				/// return immediately
				return;
				/// end
			}
			/// end
			
			/// message indicating arrival of the primary document
			case (short)0x64:
			{
				/// store the parent view
				parentView = message.getOptions();
				/// end
				
				/// Store the document
				resultStore = message.getDocument();
				/// end
				
				/// return immediately
				return;
				/// end
			}
			/// end
			
			/// If the dialog is to follow its location.
			case (0x160):
			{
				/// If the dialog is open.
				if (isOpen())
				{
					/// If the parent view has no current page.
					if ((parentView != null) && (parentView.currentPage == null))
					{
						/// Close the dialog box
						setVisible(false);
						/// end
					}
					else
					{
						/// move the dialog to the current location
						setLocation(posX, posY);
					}
				}
				/// end
				
				/// leave immediately
				return;
				/// end
			}
			/// end
			
			/// if the container should be closed
			case (0x16B):
			{
				/// close
				setVisible(false);
				/// end
				
				/// leave immediately
				return;
				/// end
			}
			/// end
			
			case (0x4ED):
			{
				/// fill the search field with the selected names
				if (outbox.getSubtype() == (short)0x4EF)
				{
					notifyShown();
				}
				/// end
				
				/// commit the dialog
				if (outbox.getSubtype() == (short)0x4F1)
				{
					close();
				}
				/// end
				
				/// leave immediately
				return;
				/// end
			}			
			/// end
			
			/// do nothing 
			default:
			{
				/// leave immediately
				return;
				/// end			
			}
		}
		/// end
		
	}
	
	/**
	 * Adds the items matching a name to the document, each with UI attributes
	 * built from the searched item's attributes.
	 * @param item The item to search by.
	 * @param name Name to search by.
	 * @param mode Search mode (the current search mode is used).
	 * @param scope Scope code stored with each result.
	 */
	private void addResults(Item item, String name, int mode, int scope)
	{
		//
		// Fetch the list of results
		//
		
		Vector matches = null;
		
		switch (searchMode)
		{
			case 1:
			{
				matches = resultStore.findByName(item.getKey(), name);
				break;
			}
			
			case 2:
			{
				matches = resultStore.findByKey(item.getKey(), name);
				break;
			}
			
			case 3:
			{
				matches = resultStore.findByPattern(item.getKey(), name);
				break;
			}
		}
		
		if (matches != null)
		{
			Item match;	
			Attributes2 instances;
			
			for (Enumeration items = matches.elements(); items.hasMoreElements();)
			{
				/// if the match and the attributes of the searched item exist
				if (((match = (Item)items.nextElement()) != null)
					&& ((instances = item.get(XorStringDecoder.decode(""))) != null))
				{
					/// Retrieve the current path
					Attribute path = instances.find(XorStringDecoder.decode(""));
					/// end
					
					///// Construct the user interface attribute /////////
					
					/// Remove the previous attribute.
					match.remove(XorStringDecoder.decode(""));
					/// end
					
					/// Construct the attribute type.
					Attribute uiType = new TaggedValue(4, Integer.toString(13));
					/// end
					
					/// Construct the attribute scope.
					Attribute uiScope = new TaggedValue(4, Integer.toString(scope));
					/// end
					
					/// Set the tag attribute
					Attributes2 uiAttribute = new Group();
					uiAttribute.put(XorStringDecoder.decode(""), uiType);
					uiAttribute.put(XorStringDecoder.decode(""), path);
					uiAttribute.put(XorStringDecoder.decode(""), uiScope);
					/// end
					
					/// Add the UI attribute to the match.
					match.put(XorStringDecoder.decode(""), uiAttribute);
					/// end
					
					///// Construct the item's label attribute /////////
					
					/// Construct the label attribute.
					Attributes2 label = buildUi(Integer.toString(11));
					/// end
					
					/// Add the label attribute to the match item.
					match.put(XorStringDecoder.decode(""), label);
					/// end
					
					/// Add the item to the document.
					resultStore.putItem(match);
					/// end
				}
			}
		}
	}
	
	/** 
	 * Fills the search field with the names of the selected results
	 */
	private void notifyShown()
	{
		if (expanded)
		{
			///// local properties /////////////////
			
			/// the name of the current label
			String label;
			/// the item array comprising the result set
			Item[] items;
			/// the current item index of the results array
			int i;
			/// end
			
			///// initialization ////////////////////
			
			/// initialize the name of the label
			label = XorStringDecoder.decode("");
			/// end
			
			/// get the result set from the results box
			items = (Item[])resultsPanel.getSelectedItems();
			/// end
			
			/// start at the first item of the results set
			i = 0;
			/// end
			
			///// formatting ///////////////////////
			
			/// iterate through each item of the results set, appending its label
			for(;;)
			{
				/// if the current iteration is past the end of the array, break out of the loop
				if ((i + 1) > items.length)
				{
					/// break
					break;
					/// end				
				}
				/// end
				
				///// text formatting /////////////////
				
				/// append the current label name to the list of labels
				label += items[i].getName() + XorStringDecoder.decode("");
				/// end
				
				///// loop ///////////////////////////
				
				/// go to the next label in the array
				i++;
				/// end
			}
			/// end
			
			///// assignment ///////////////////////
			
			/// assign the formatted label name as the value of the search field
			searchField.setText(label);
			/// end
		}
		/// end
	}
	
	/**
	 * Shows the dialog
	 * @param X Horizontal coordinate at which to position the dialog.
	 * @param Y Vertical coordinate at which to position the dialog.
	 */
	private void showAt(int X, int Y)
	{
		/// set the location to the event location, horizontally centered on it
		setLocation(X - 131, Y);
		/// end
		
		/// make the dialog visible
		super.setVisible(true);
		/// end
		
		/// Request focus for the title field
		searchField.requestFocus();
		/// end
	}
	
	/**
	 * Returns the label which corresponds to the specified scope code
	 * @param mode Code for which to return the label
	 * @return Label describing the specified code
	 */
	private String labelFor(int mode)
	{
		/// Branch based on the code
		switch (mode)
		{
			case 10:
			{
				return XorStringDecoder.decode("");
			}
			
			case 11:
			{
				return XorStringDecoder.decode("");
			}
			
			case 12:
			{
				return XorStringDecoder.decode("");
			}
			
			case 13:
			{
				return XorStringDecoder.decode("");
			}
			
			case 14:
			{
				return XorStringDecoder.decode("");
			}
			
			/// All other codes
			default:
			{
				return XorStringDecoder.decode("");
			}
			/// end
		}
		/// end
	}
	
	/**
	 * Builds an attribute group holding a UI type code.
	 * @param typeCode Code representing the type which the UI control is representing.
	 * @return An <code>Attributes2</code> instance storing the type code.
	 */
	private Attributes2 buildUi(String typeCode)
	{
		///// provisioning /////////////////////
		
		/// Create a tagged value to store the type code
		Attribute type = new TaggedValue(4, typeCode);
		/// end
		
		/// create the attribute group
		Attributes2 data = new Group();
		/// end
		
		///// compilation //////////////////////
		
		/// Store the type tagged value in the group
		data.put(XorStringDecoder.decode(""), type);
		/// end
		
		/// Return the Attributes2
		return data;
		/// end
	}
	
	/**
	 * Responds to the user changing the state of selectable component in the dialog
	 * @param event Represents the user-action which generated this notification.
	 */
	@Override
	public void itemStateChanged(ItemEvent event)
	{
		/// if the Advanced checkbox was the event source
		String attributeKey = (String)event.getItem();
		if (attributeKey.equalsIgnoreCase(advancedCheck.getText()))
		{
			/// show or hide the results panel
			open();
			/// end
		}
		
		return;
	}
	
	/**
	 * Sets the dialog's visibility
	 * @param visible Whether the dialog is to be visible
	 */
	@Override
	public void setVisible(boolean visible)
	{
		if (visible)
		{
			/// move the dialog to the event location
			showAt(posX, posY);
			/// end
		}
		else
		{
			/// If the dialog is open
			if (isOpen())
			{		
				/// hide the dialog
				super.setVisible(false);
				/// end
				
				/// Clear the results panel
				resultsPanel.removeAll();
				/// end
				
				/// send a notification that the dialog was closed
				sendCommand((short)0x16A);
				/// end
			}
		}
		/// end		
	}
	
	/**
	 * Responds to the user releasing a key on the keyboard
	 * @param event Represents the user-action which generated this notification.
	 */
	@Override
	public void keyReleased(KeyEvent event)
	{
		///// key processing ///////////////////////////
		
		/// branch based on the key code
		switch (event.getKeyCode())
		{
			/// if the user typed the Return key
			case (KeyEvent.VK_ENTER):
			{
				/// if the user typed enter from the close button
				if (event.getSource().equals(closeButton) == true)
				{
					/// accept
					setVisible(false);
					/// end
				}	
				/// if the user typed enter from the Search button or the label field
				else if (event.getSource().equals(searchButton) || event.getSource().equals(searchField))
				{
					/// search
					close();
					/// end
				}
				/// end
			}
			break;
			/// end
			
			/// if the user typed the Escape Key
			case (KeyEvent.VK_ESCAPE):
			{
				/// if the user typed escape from the label field
				if (event.getSource().equals(searchField) == true)
				{
					/// hide the dialog
					setVisible(false);
					/// end
				}
				/// end
			}
			break;
			/// end
		}
		/// end
	}
	
	/**
	 * Sends the specified command
	 * @param command Message type to send.
	 */
	private void sendCommand(short command)
	{
		/// if there is a registered listener
		if (listener != null)
		{
			/// send the message to the listener
			outbox.setSender(this);
			outbox.setType(command);
			listener.handle(outbox);
			/// end
		}
		/// end
	}
	
	/** 
	 * Moves the dialog to the specified location
	 * @param X New horizontal coordinate for the dialog's location
	 * @param Y New vertical coordinate for the dialog's location
	 */
	@Override
	public void setLocation(int X, int Y)
	{
		/// supercall to set the location
		super.setLocation(X, Y);
		/// end
		
		///// store the new location /////////////
		
		/// if the parent view is specified
		if (parentView != null)
		{
			/// reflect the new horizontal center in the parent view
			parentView.selectedIndex = posX + 131;
			/// end
			
			/// reflect the new vertical location in the parent view
			parentView.selectionOffset = posY;
			/// end
		}
		/// end
	}
}
