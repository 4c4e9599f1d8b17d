/*
 * Holds the criteria of a search and renders them as one descriptive string. The criteria are
 * thoughts, names, included and excluded tags combined under a JOIN_ALL or JOIN_ANY rule, a
 * display mode with optional labels, and a target file with its page name. Each add method skips
 * duplicates by equals, and getters return shallow copies of the internal vectors, so callers
 * cannot change the filter's lists through them. The join and display mode setters silently ignore
 * values outside their constants, and toString writes the sections in a fixed order, each only
 * when it has something to show.
 */
package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;
import com.evnorex.personal.view.tags.Tag;

import java.io.File;
import java.util.Vector;

import unnamed.XorStringDecoder;

final class SearchFilter
{
	/**
	 * setJoinMode accepts only these two values; a new filter starts at JOIN_ALL.
	 */
	protected final static int JOIN_ALL = 0;
	protected final static int JOIN_ANY = 1;

	protected final static int STATE_OFF = 0;

	/**
	 * setDisplayMode accepts exactly these seven values, 0 to 6; a new filter starts at MODE_NONE,
	 * and only MODE_SIX makes toString print the labels.
	 */
	protected final static int MODE_NONE = 0;
	protected final static int MODE_ONE = 1;
	protected final static int MODE_TWO = 2;
	protected final static int MODE_THREE = 3;
	protected final static int MODE_FOUR = 4;
	protected final static int MODE_FIVE = 5;
	protected final static int MODE_SIX = 6;

	protected final static String emptyLabel = XorStringDecoder.decode("");
	protected final static String emptyMarker = XorStringDecoder.decode("");
	protected final static String includeLabel = XorStringDecoder.decode("");
	protected final static String excludeLabel = XorStringDecoder.decode("");
	protected final static String separatorText = XorStringDecoder.decode("");
	protected final static String openingLabel = XorStringDecoder.decode("");
	protected final static String closingLabel = XorStringDecoder.decode("");
	
	protected final static String filterPrefix = XorStringDecoder.decode("");
	protected final static String nameSuffix = XorStringDecoder.decode("");
	protected final static String suffixText = XorStringDecoder.decode("");
	protected final static String prefixText = XorStringDecoder.decode("");
	
	protected final static String nameIntroText = XorStringDecoder.decode("");
	protected final static String sectionEndText = XorStringDecoder.decode("");
	
	protected final static String modeHeading = XorStringDecoder.decode("");
	protected final static String modeOneText = XorStringDecoder.decode("");
	protected final static String modeTwoText = XorStringDecoder.decode("");
	protected final static String modeThreeText = XorStringDecoder.decode("");
	protected final static String modeFourText = XorStringDecoder.decode("");
	protected final static String modeFiveText = XorStringDecoder.decode("");
	protected final static String modeSixText = XorStringDecoder.decode("");
	protected final static String modeSixIntro = XorStringDecoder.decode("");

	protected final static String plainText = XorStringDecoder.decode("");
	protected final static String joinLabel = XorStringDecoder.decode("");
	protected final static String placeholderText = XorStringDecoder.decode("");
	
	/**
	 * Chooses which of two texts toString writes before the tag ids; the lists themselves are not
	 * affected.
	 */
	private int joinMode;
	private ModelFacade labelResolver;
	
	/**
	 * file and displayName are kept in step: setFile derives the name from the file, and setFileIn
	 * derives the file from the name.
	 */
	private File file;
	private String displayName;
	
	private Vector<Tag> items;
	private Vector<String> names;
	/**
	 * Included and excluded tags are printed together in one toString section, introduced by the
	 * join mode text.
	 */
	private Vector<Tag> excludedTags;
	private Vector<String> labels;
	private Vector<Item> thoughts;
	private int displayMode;
	
	public void clearExcludedTags()
	{
		this.excludedTags.clear();
	}

	public int getDisplayMode()
	{
		return this.displayMode;
	}

	public void setFile(File file)
	{
		this.file = file;
		this.displayName = PageFiles.pageNameOf(this.file);
	}

	public void addItem(ColorEntry item)
	{
		// Duplicates are detected with equals, so adding the same entry twice leaves one copy; a
		// null entry can be added once.
		if (!items.contains(item))
		{
			((Vector) items).add((Object) item);
		}
	}

	public Vector<ColorEntry> getItems()
	{
		// Vector.clone copies the list but not its elements, so the copy can be reordered or
		// cleared while the entries stay shared with the filter.
		return (Vector) items.clone();
	}

	public void addName(String name)
	{
		if (!names.contains(name))
		{
			names.add(name);
		}
	}

	public int getJoinMode()
	{
		return joinMode;
	}

	public File getFile()
	{
		return file;
	}
	
	@Override
	public String toString()
	{
		Item thought;
		String text = XorStringDecoder.decode("");
		ColorEntry item;
		String name;
		int i;
		
		// Each section is written only when its list is non-empty. A null entry adds one marker
		// for the whole list and is then skipped by the loop, so a list holding only null still
		// prints its section with that marker.
		if (thoughts.size() > 0)
		{
			text += XorStringDecoder.decode("");
			if (thoughts.contains(null))
				text += XorStringDecoder.decode("");
			for (i = 0; i < thoughts.size(); i++)
			{
				if ((thought = (Item) thoughts.get(i)) != null)
					text += XorStringDecoder.decode("") + thought.getName() + XorStringDecoder.decode("");
			}
			text += XorStringDecoder.decode("");
		}

		if (names.size() > 0)
		{
			text += XorStringDecoder.decode("");
			if (names.contains(null))
				text += XorStringDecoder.decode("");
			for (i = 0; i < names.size(); i++)
			{
				if ((name = (String) names.get(i)) != null)
					text += XorStringDecoder.decode("") + labelResolver.formatName(name) + XorStringDecoder.decode("");
			}
			text += XorStringDecoder.decode("");
		}
		// The tag section opens if either tag list has entries; for example, no included tags and
		// one excluded tag still print the join text followed by that one id.
		if (items.size() > 0 || excludedTags.size() > 0)
		{
			text += XorStringDecoder.decode("") + (joinMode == JOIN_ALL ? XorStringDecoder.decode("") : XorStringDecoder.decode("")) + XorStringDecoder.decode("");

			if (items.size() > 0)
			{
				if (items.contains(null))
					text += XorStringDecoder.decode("");
				for (i = 0; i < items.size(); i++)
				{
					if ((item = (ColorEntry) items.get(i)) != null)
						text += XorStringDecoder.decode("") + item.getId() + XorStringDecoder.decode("");
				}
			}
			if (excludedTags.size() > 0)
			{
				if (excludedTags.contains(null))
					text += XorStringDecoder.decode("");
				for (i = 0; i < excludedTags.size(); i++)
				{
					if ((item = (ColorEntry) excludedTags.get(i)) != null)
						text += XorStringDecoder.decode("") + item.getId() + XorStringDecoder.decode("");
				}
			}
			text += XorStringDecoder.decode("");
		}
		// Modes one to five each append fixed text. MODE_SIX appends its text and the labels only
		// when at least one label exists, and MODE_NONE adds nothing here.
		if (displayMode == MODE_ONE)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("");
		}
		else if (displayMode == MODE_TWO)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("")
					+ XorStringDecoder.decode("");
		}
		else if (displayMode == MODE_THREE)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("")
					+ XorStringDecoder.decode("");
		}
		else if (displayMode == MODE_FOUR)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("");
		}
		else if (displayMode == MODE_FIVE)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("");
		}
		else if (displayMode == MODE_SIX && labels.size() > 0)
		{
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("");
			for (i = 0; i < labels.size(); i++)
				text += XorStringDecoder.decode("") + labels.get(i) + XorStringDecoder.decode("");
			text += XorStringDecoder.decode("") + XorStringDecoder.decode("");
		}
		// Appended in every case, even when all lists are empty.
		text += XorStringDecoder.decode("");
		return text;
	}

	public void clearNames()
	{
		this.names.clear();
	}

	public Vector<ColorEntry> getExcludedTags()
	{
		return (Vector) this.excludedTags.clone(); 
	}

	public Vector<String> getNames()
	{
		return (Vector) this.names.clone(); 
	}
	
	public String getDisplayName()
	{
		return this.displayName;
	}

	public void addExcludedTag(ColorEntry item)
	{
		if (!excludedTags.contains(item))
		{
			((Vector) excludedTags).add((Object) item);
		}
	}
	
	public SearchFilter(ModelFacade labelResolver, File file)
	{
		this.labelResolver = labelResolver;
		this.file = file;
		this.displayName = PageFiles.pageNameOf(this.file);
		// Every vector starts empty, so any add, clear or get method works straight after
		// construction.
		thoughts = new Vector<Item>();
		names = new Vector<String>();
		joinMode = JOIN_ALL;
		items = new Vector<Tag>();
		excludedTags = new Vector<Tag>();
		displayMode = MODE_NONE;
		labels = new Vector<String>();
	}

	public void setJoinMode(int joinMode)
	{
		// Any other value is dropped without error and the previous mode stays.
		if (joinMode == JOIN_ALL || joinMode == JOIN_ANY)
		{
			this.joinMode = joinMode;
		}
	}
	
	public SearchFilter(ModelFacade labelResolver)
	{
		// Delegates with a null file, which is still passed to PageFiles.pageNameOf.
		this(labelResolver, null);
	}
	
	public void addLabel(String label)
	{
		// Unlike the other add methods, this one rejects null.
		if (label != null && !labels.contains(label))
		{
			labels.add(label);
		}
	}
	
	public void setFileIn(ConnectionSource connectionSource, String displayName)
	{
		this.displayName = displayName;
		// The name is assigned first because pageFile is given this.displayName.
		this.file = PageFiles.pageFile(connectionSource, this.displayName);
	}

	public void clearLabels()
	{
		labels.clear();
	}

	public void setDisplayMode(int displayMode)
	{
		// Out-of-range values leave the current mode unchanged.
		if (displayMode == MODE_NONE || displayMode == MODE_ONE
				|| displayMode == MODE_TWO || displayMode == MODE_THREE
				|| displayMode == MODE_FOUR || displayMode == MODE_FIVE
				|| displayMode == MODE_SIX)
		{
			this.displayMode = displayMode;
		}
	}

	public Vector<String> getLabels()
	{
		return (Vector<String>) this.labels.clone(); 
	}

	public Vector<Item> getThoughts()
	{
		return (Vector) this.thoughts.clone(); 
	}

	public void clearThoughts()
	{
		this.thoughts.clear();
	}

	public void clearItems()
	{
		this.items.clear();		
	}
	
	public void addThought(Item thought)
	{
		if (!thoughts.contains(thought))
		{
			((Vector) thoughts).add((Object) thought);
		}
	}
}
