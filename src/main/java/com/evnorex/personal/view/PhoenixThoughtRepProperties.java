/*
 * Paints decorations on thought reps, loads their icon images and orders thoughts for sorting, all
 * on top of the base rep properties class. Each session gets an IconCache that maps thought ids to
 * resolved icon file paths, while one static ImageLoader shared by every instance loads the images
 * in the background. When an image has not loaded yet, loadIconImageFor registers the waiting
 * receiver through addCaller; the loader's callback later removes that registration and hands over
 * the finished image. paintThought reads attributes of the thought's pDP property to draw
 * overlays, counts, tags, notes marks, highlight and animation rings, a filtered cross and score
 * rings. The static overlays, loader, session caches and scores are shared by all instances, and
 * clearCaches resets the loader, the session caches and the scores.
 */
package com.evnorex.personal.view;

import com.evnorex.bfc.model.Thought;
import com.evnorex.bfc.util.StringUtils2;
import com.evnorex.bfc.view.ThoughtRepProperties;
import com.evnorex.common.session.DatabaseHelper;
import com.evnorex.common.util.ImageUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.image.loader.DefaultImageReader;
import com.evnorex.personal.image.loader.ImageLoadListener;
import com.evnorex.personal.image.loader.ImageLoader;
import com.evnorex.personal.image.loader.SafeImage;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.PhoenixSession;
import com.evnorex.personal.view.preview.ThoughtPreviewWindow;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Instances are bound to one thought at a time through setThought, and most instance methods read
 * that thought's pDP property.
 */
public class PhoenixThoughtRepProperties extends ThoughtRepProperties	{

	private static final Messages messages = Messages.getInstance();
	
	/**
	 * Holds the text returned by the message bundle, looked up once when the class loads;
	 * hintForThought appends it to hints as it stands.
	 */
	public static final String FILTERED_HINT_TEXT_KEY =
	    messages.getString("FILTERED_HINT_TEXT");
    
	/**
	 * The creation ring runs for 6000 ms in pulses of 2000 ms, so a new thought pulses three
	 * times.
	 */
	private static final int CREATED_ANIM_MS = 6000;
	private static final int CREATED_PULSE_MS = 2000;
	/**
	 * Rep type that gets no tags and no score ring, like rep type 2.
	 */
	private static final int TYPE_FILTER_CODE = 3;
	/**
	 * The open ring grows over 500 ms to a radius of OPEN_RING_SCALE times the rep height.
	 */
	private static final int OPEN_ANIM_MS = 500;
	private static final int OPEN_RING_SCALE = 25;
    
    private static final boolean ANIMATIONS_ENABLED = true;
    
    /**
     * Both limits are in kilobytes and are multiplied by 1024, giving 1 MiB for normal images and
     * 8 MiB for large ones.
     */
    public static final int SMALL_FILE_MAX_BYTES = 1024;
	public static final int LARGE_FILE_MAX_BYTES = 8192;
	private static final int NO_FLAG_CODE = 0;
	private static final boolean FLAG_DISABLED = false;
	/**
	 * Maps a SafeImage id to the HashSet of ImageLoadReceivers waiting for it; addCaller fills it
	 * while holding its lock, and the loader callback removes an entry when that image arrives.
	 */
	private static Hashtable pendingCallers = new Hashtable();
    public static final int THUMBNAIL_SIZE = 48;
    /**
     * 2304 is 48 × 48, so thumbnails are bounded by the area of a THUMBNAIL_SIZE square.
     */
    public static final int SMALL_IMAGE_AREA = 2304;
	public static final int MIN_COUNT_ICON_HEIGHT = 10;
	public static final int MIN_NOTES_HEIGHT = 12;
	/**
	 * Upper bound on the number of thought ids whose paths each session cache keeps; past it the
	 * oldest entry is evicted.
	 */
	private static final int MAX_CACHED_ICONS = 300;
	
    /**
     * Passed to the ImageLoader constructor as its last two arguments.
     */
    static final int LOADER_TIMEOUT_MS = 5000;
	static final int LOADER_DELAY_MS = 2500;
    
    /**
     * Filled together by loadOverlays; only shortcutOverlay is tested to decide whether loading is
     * still needed.
     */
    private static Image shortcutOverlay = null;
    private static Image someShortcutsOverlay = null;
    private static Image notesOverlay = null;
    private static Image defaultIcon = null;
    /**
     * Created by the first constructor call and then shared by all instances and static methods.
     */
    private static ImageLoader iconLoader = null;
    
    /**
     * Set by setThought; stays null when the thought does not lead to a session, which turns off
     * the creation and open animations in paintThought.
     */
    private IconCache iconCache = null;

    /**
     * Per-session icon state: resolved paths with insertion order for eviction, ids awaiting path
     * re-resolution, ids already reported missing, plus the session's info cache and API used for
     * sorting and animations.
     */
    private static class IconCache {
        /**
         * Ids whose missing icon was already repaired once, so repairMissingIcon does not repeat
         * the repair for the same id.
         */
        ArrayList missingIconIds = new ArrayList();
        /**
         * Ids whose cached path must be re-resolved on the next lookup; loadIconImageFor removes
         * an id when it handles it.
         */
        Vector pendingRefreshIds = new Vector();
        HashMap iconPaths = new HashMap();
        /**
         * Ids in the order their paths were stored; the head is evicted first.
         */
        LinkedList recentIds = new LinkedList();
        com.evnorex.personal.model.phoenix.ThoughtInfoCache model = null;
        PhoenixAPI api = null;

        /**
         * One cache per session key, created on demand and emptied by clearAll.
         */
        static HashMap cacheBySession = new HashMap();

        private IconCache(com.evnorex.common.session.BrainSession session) {
            this.model = new com.evnorex.personal.model.phoenix.ThoughtInfoCache(session);
            this.api = new PhoenixAPI(session);
        }
        
        /**
         * Follows the thought's pBd property to its aBd attribute, takes the DatabaseHelper stored
         * there and uses its session key; if any link is missing it returns null rather than a
         * cache.
         */
        static IconCache forThought(com.evnorex.bfc.model.Thought thought) {
            if (thought == null) {
                return null;
            }
            com.evnorex.bfc.model.Property prop = thought.getProperty("pBd");
            if (prop == null) {
                return null;
            }
            com.evnorex.bfc.model.Attribute attr = prop.getAttribute("aBd");
            if (attr == null) {
                return null;
            }
            DatabaseHelper dbHelper = (DatabaseHelper) attr.getValue();
            return forSession(PhoenixSession.getSession(dbHelper.getSessionKey()));
        }

        static IconCache forBrain(com.evnorex.bfc.model.Brain brain) {
            return forSession((PhoenixSession) brain.getSession());
        }
        
        /**
         * Lazily creates one cache per session key; later calls with the same key return the same
         * object.
         */
        static IconCache forSession(com.evnorex.common.session.BrainSession bs) {
            IconCache cache = (IconCache) cacheBySession.get(bs.getKey());
            if (cache == null) {
                cache = new IconCache(bs);
                cacheBySession.put(bs.getKey(), cache);
            }
            return cache;
        }
        
        /**
         * Empties each cache's contents before dropping the map, so any instance still holding an
         * old cache sees empty maps, and the next lookup builds a fresh cache.
         */
        static void clearAll() {
            for (Iterator i = cacheBySession.values().iterator(); i.hasNext(); ) {
                IconCache cache = (IconCache) i.next();
                cache.iconPaths.clear();
                cache.recentIds.clear();
                cache.model.clear();
                cache.missingIconIds.clear();
            }                
            cacheBySession.clear();
        }
    };
	
	/**
	 * The first instance loads the overlay images and builds the shared loader; later instances
	 * find both set and skip this.
	 */
	public PhoenixThoughtRepProperties() {
	    if (shortcutOverlay == null) {
	        loadOverlays();
	    }
        if (iconLoader == null) {
            // Runs each time the loader finishes an image: preview windows showing the same image
            // id are refreshed, then the receivers registered for that id are removed from
            // pendingCallers and given the image, so each registration is notified at most once.
            ImageLoadListener callback = new ImageLoadListener() {
                public void imageLoaded(SafeImage image) {
                    List tpwList = ThoughtPreviewWindow.getAll();
                    for (int x=0; x<tpwList.size(); x++) {
                        ThoughtPreviewWindow thisTPW = (ThoughtPreviewWindow)tpwList.get(x);
                        if (image != null && thisTPW != null && thisTPW.getImageId() != null && thisTPW.getImageId().equals(image.getId())) {
                            thisTPW.refresh();
                        }
                    }
                    HashSet rendersWaiting = (HashSet)pendingCallers.remove(image.getId());
                    if (rendersWaiting != null) {
	                	for (Iterator ite=rendersWaiting.iterator(); ite.hasNext(); ) {
	                        ImageLoadReceiver ilr = (ImageLoadReceiver)ite.next();
	                		if (ilr != null) {
	                            ilr.imageReady(image.getImage());
	                		}
	                	}
                    }
                }};
            // The loader gets the main window, the loading.gif resource, the thumbnail area limit
            // and the timing constants, plus the callback above.
            iconLoader = new ImageLoader(
                App.getMainWindow(),
                App.getResPath() + "/loading.gif", FLAG_DISABLED, 1,
                callback, SMALL_IMAGE_AREA, LOADER_TIMEOUT_MS, LOADER_DELAY_MS);
            iconLoader.setImageReader(new DefaultImageReader());
        }
	}
	
    /**
     * The session cache is looked up again on each new thought, so painting and animations use the
     * cache of that thought's session.
     */
    public void setThought(com.evnorex.bfc.model.Thought thought) {
        super.setThought(thought);
        this.iconCache = IconCache.forThought(this.thought);
    }

    /**
	 * @return Returns the shortcutOverlay.
	 */
	public static Image getShortcutOverlay() {
	    if (shortcutOverlay == null) {
	        loadOverlays();
	    }
		return shortcutOverlay;
	}
    
	/**
	 * Loads all three overlay images from the resource directory in one pass.
	 */
	private static void loadOverlays() {
        String path = App.getResPath() + "/shortcutOverlay.png";
        shortcutOverlay = ImageUtils2.loadImage(path);
        path = App.getResPath() + "/someShortcutsOverlay.png";
        someShortcutsOverlay = ImageUtils2.loadImage(path);
        path = App.getResPath() + "/notesOverlay.png";
        notesOverlay = ImageUtils2.loadImage(path);
	}
	
	/**
	 * Clears the icon loader, the icon caches and the score assignments.
	 */
	public static void clearCaches() {
	    if (iconLoader != null) {
	        iconLoader.clear();
	    }
        IconCache.clearAll();
        scoresByThought = null;
	}
	
	/**
	 * No default icon is used for thought reps; always returns null.
	 */
	public Image getDefaultIcon()	{
		return null;
	}
    
    /**
     * Overlay sizes are measured on the first paint; zero means not measured yet.
     */
    int overlayHeight = 0;
    int notesWidth = 0;
    int notesHeight = 0;
	

	/**
	 * Custom rendering of the thought icons around the rep content.
	 */ 
	public void paintThought(com.evnorex.bfc.view.ThoughtRep rep, Graphics2D graphics, 
	        Rectangle fullRect, Rectangle iconRect, Rectangle nameRect) {
        boolean drawHighlight = false;
        
        // Depends on the overlays having been loaded by the constructor.
        if (overlayHeight == 0) {
            overlayHeight = shortcutOverlay.getHeight(null);
        }
        
        if (notesHeight == 0) {
            notesHeight = notesOverlay.getHeight(null);
            notesWidth = notesOverlay.getWidth(null); 
        }
        
        com.evnorex.bfc.model.Property displayProperty = 
                thought.getProperty("pDP");
        
        // Icon decorations need an icon taller than 15 px and a pDP property; the cIP string
        // carries the icon location plus parameters, which IconPaths parses into a table.
        if (iconRect != null && iconRect.height > 15 &&
                displayProperty != null) {
            com.evnorex.bfc.model.Attribute atr = 
                    displayProperty.getAttribute("cIP");
            String iconLocationAndParameters = (String)atr.getValue();

            Hashtable params = 
                com.evnorex.personal.model.phoenix.IconPaths.parseParameters(iconLocationAndParameters);
            if (params != null) {
                String overlay = (String)params.get(com.evnorex.personal.model.phoenix.IconPaths.OVERLAY_PARAM);
                if (overlay != null) {
                    // The overlay sits at the icon's bottom left, 1 px to the left and with its
                    // bottom 1 px below the icon; for example, with iconRect.y 10, height 32 and
                    // overlay height 12, it is drawn at y 31, so it ends at 43 against the icon's
                    // bottom at 42.
                    if (overlay.equals(com.evnorex.personal.model.phoenix.IconPaths.OVERLAY_SOME_SHORTCUTS)) {
                        graphics.drawImage(someShortcutsOverlay, iconRect.x - 1, 
                                iconRect.y + 1 
                               + iconRect.height - overlayHeight, null);
                    } else if (overlay.equals(com.evnorex.personal.model.phoenix.IconPaths.OVERLAY_SHORTCUT)) {
                        graphics.drawImage(shortcutOverlay, iconRect.x - 1, 
                                iconRect.y + 1 
                                + iconRect.height - overlayHeight, null);
                    }
                }
                
                //Draw icon count
                if (iconRect.height >= MIN_COUNT_ICON_HEIGHT) {
	                // A missing count or a count of "1" ends up null here, so no number is drawn
	                // for it.
	                String count = (String)params.get(com.evnorex.personal.model.phoenix.IconPaths.COUNT_PARAM);
	                if (count == null || count.equals("1")) {
	                    // check the file type
	                    String ext = com.evnorex.bfc.util.FileNames.getExtension(
	                            com.evnorex.personal.model.phoenix.IconPaths.getLocation(iconLocationAndParameters));
	                    if (!ext.equals(".png") && !ext.equals(".jpg") && 
	                            !ext.equals("gif") && !ext.equals("jpeg")) {
	                        count = null;
	                    }
	                    count = null;
	                }
	            
		            // The count's font is 3/7 of the icon height, capped at the view's maximum; a
		            // 35 px icon gives 15 px. The text is right-aligned to the icon's right edge
		            // with its baseline on the icon's bottom edge.
		            if (count != null && !count.equals("0")) {
		                // size the font to the icon, capped at the maximum font size
		                int height = iconRect.height * 3 / 7;
		                height = (height > view.getMaxFontSize()) ? view.getMaxFontSize() : height;
		                Font font = view.getFont(height, Font.PLAIN);
		                FontMetrics fm = view.getFontMetrics(height, Font.PLAIN);
		                int width = fm.stringWidth(count);
		                int x = iconRect.x + iconRect.width - width;
		                
	                    int y = iconRect.y + iconRect.height;
	                    graphics.setFont(font);
	                    // light outline around the text
	                    graphics.setColor(new Color(255, 255, 255, 192));
	                    graphics.drawString(count, x-1, y-1);
	                    graphics.drawString(count, x+1, y-1);
	                    graphics.drawString(count, x-1, y+1);
	                    graphics.drawString(count, x+1, y+1);
	                    graphics.drawString(count, x, y-1);
	                    graphics.drawString(count, x, y+1);
	                    graphics.drawString(count, x-1, y);
	                    graphics.drawString(count, x+1, y);
	                    
	                    //primary text
	                    graphics.setColor(Color.black);
	                    graphics.drawString(count, x, y);
	                }
                }
            }
        }
        
        // check to draw visible tags
        if (displayProperty != null && 
        		!UiState.preferences.hideTags() &&
                rep.getRepType() != TYPE_FILTER_CODE &&
                rep.getRepType() != 2 &&
                !rep.isGhost() && !rep.isAnimating()) {
        	// Tags are skipped when preferences hide them and for ghost, animating, filter-type or
        	// type 2 reps; the tgV attribute holds a Vector of Tag objects.
        	com.evnorex.bfc.model.Attribute visibleTagsAttribute = 
                displayProperty.getAttribute("tgV");
	        if (visibleTagsAttribute != null) {
	        	Vector visibleTags = (Vector)visibleTagsAttribute.getValue();
		        //change font size
		        int height = (int)(rep.fontSize * 0.75 + 0.5);
		        Font font = view.getFont(height, Font.PLAIN);
		        FontMetrics fm = view.getFontMetrics(height, Font.PLAIN);
		        Color defaultColor = view.getColor(2);
		        Color shadowColor = view.getColor(34);
                
		        Rectangle rectangle = fullRect;
                if (iconRect != null) {
	                rectangle = fullRect.union(iconRect);
                } 
                
		        // Tags start one space width to the right of the union of name and icon, with the
		        // baseline half an ascent below its bottom.
		        int x = rectangle.x + rectangle.width + fm.stringWidth(" ");
		        int y = rectangle.y + rectangle.height + (int)(fm.getAscent() / 2.0);
		        graphics.setFont(font);
		        
		        // Tags are separated by ", " in the default color, and x advances by each drawn
		        // width so the next tag follows on the same line.
		        for (int ii=0; ii<visibleTags.size(); ii++) {
		        	com.evnorex.personal.view.tags.Tag tag = 
		        	    (com.evnorex.personal.view.tags.Tag)visibleTags.get(ii);
		        	if (ii > 0) {
		        		//separator needed
		        		graphics.setColor(defaultColor);
		        		graphics.drawString(", ", x, y);
		        		x += fm.stringWidth(", ");
		        	}
                    
                    // When view option 27 is set, each tag name first gets a copy offset by one
                    // pixel in color 34 behind it.
                    if (view.isOptionSet(27)) {
                        //shadow on all user tags.
                        graphics.setColor(shadowColor);
                        graphics.drawString(tag.getName(), x + 1, y + 1);
                    }
                    
		            // A tag without its own color uses view color 2.
		            Color color = (tag.getColor() == null) ? defaultColor : new Color(tag.getColor().intValue());
		            graphics.setColor(color);
		            graphics.drawString(tag.getName(), x, y);
		            x += fm.stringWidth(tag.getName());
		        }
	        }
        }

        // check to draw notes

		if (UiState.preferences.showNotesIndicator &&
                fullRect.height >= MIN_NOTES_HEIGHT &&
                !rep.isGhost() && !rep.isLabelHidden() && !rep.isCollapsed() && !rep.isAnimating() &&
                displayProperty != null) {
	        // -1 means no count is known yet.
	        int cachedNotesCount = -1;
	            
            //look for cache of unsaved counts
            cachedNotesCount = com.evnorex.personal.notes.NotesCountCache.getCount(rep.getId());
            // A count held in NotesCountCache wins; the cNC attribute is read only when that cache
            // returns -1.
            if (cachedNotesCount == -1) {
			    // look for existing notes property
	    	    com.evnorex.bfc.model.Attribute atr = 
	                    displayProperty.getAttribute("cNC");
			    if (atr != null) {
		            cachedNotesCount = ((Integer)atr.getValue()).intValue();
			    }
            }

	        // The notes mark is centred on the name's bottom-right corner and shifted 2 px to the
	        // right.
	        if (cachedNotesCount > 0) {
	            graphics.drawImage(notesOverlay, 
	            		nameRect.x + nameRect.width - notesWidth / 2 + 2, 
	    				nameRect.y + nameRect.height - notesHeight / 2,
                        null);
	        }
        }
        
        // highlight thoughts selected for highlighting or under the mouse
        int highlightStrength = 3;
        // Selected thoughts are highlighted only when view option 31 is set; a selection gives a 3
        // px stroke.
        com.evnorex.bfc.id.ThoughtID[] hIDs = App.getMainWindow().getHighlightedIds();
        if (hIDs != null && view.isOptionSet(31)) {
            // compare ID to selected thoughts
            com.evnorex.bfc.id.ThoughtID id = thought.getId();
            for (int i=0; i<hIDs.length; i++) {
                if (id.equals(hIDs[i])) {
                    drawHighlight = true;
                    break;
                }
            }
        }
        
        // The mouse inside fullRect also highlights, and with a thicker 5 px stroke, even when the
        // thought is selected.
        if (HoverState.mousePoint != null) {
            if (fullRect.contains(HoverState.mousePoint)) {
                drawHighlight = true;
                highlightStrength = 5;
            }
        }

        if (drawHighlight) {
            // draw ring behind image
            Color color = view.getColor(9);
            // Color 9 at half opacity (alpha 128), drawn around the union of name and icon with
            // the view's corner radius; the previous stroke is restored afterwards.
            color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
            graphics.setColor(color);
            Rectangle rect = fullRect;
            if (iconRect != null) {
                rect = fullRect.union(iconRect);
            }
            int rSize = view.getCornerRadius();
            Stroke s = graphics.getStroke();
            graphics.setStroke(new BasicStroke(highlightStrength));
            graphics.drawRoundRect(rect.x, rect.y, 
                    rect.width, rect.height, rSize, rSize);
            graphics.setStroke(s);
        }
        
        // The rings are drawn only for rep type 1, when the thought has a session cache and the
        // preference is on.
        if (ANIMATIONS_ENABLED && rep.getRepType() == 1 && iconCache != null) {
            if (UiState.preferences.animateThoughts) {
	            // Info 3 from the session's info cache is read as the creation date.
	            Date createdDate =(Date)iconCache.model.getInfo(
	                    3, thought.getId());
	            if (createdDate != null) {                
		            long createdTime = createdDate.getTime();
		            long now = System.currentTimeMillis();

		            int realSize = 3 * fullRect.height;

		            // pulse a shrinking ring until the duration has passed
		            long timeLeft = now - createdTime;
		            // timeLeft is the time elapsed since creation. Within each pulse strength goes
		            // from 0 to 1, so the ring shrinks from 3 × height while it fades in. Example:
		            // 2500 ms elapsed and height 20 give strength 500/2000 = 0.25, realSize 60,
		            // radius 60 - 15 = 45 and alpha 63.
		            if (timeLeft < CREATED_ANIM_MS) {
		                //continual pulse animation
		                double strength = timeLeft % (long)CREATED_PULSE_MS;
		                strength = strength / (double)CREATED_PULSE_MS;
			            if (strength < 0.0)
			                strength = 0.0;
			            if (strength > 1.0)
			                strength = 1.0;
		                int size = (int)((strength) * realSize + 0.5);
        	        
			            size = realSize - size;

		                // draw ring behind image
		                Color color = view.getColor(9);
			            color = new Color(
			                    color.getRed(),
		                      color.getGreen(), 
		                      color.getBlue(), 
		                      (int)(strength * 255));
			            graphics.setColor(color);
			            Rectangle rect = fullRect;
			            Stroke s = graphics.getStroke();
			            graphics.setStroke(new BasicStroke(5f));
			            int x=rect.x + rect.width / 2;
			            int y=rect.y + rect.height / 2;
			            graphics.drawOval(
			                    x - size, 
			                    y - size, 
			                    size * 2, 
			                    size * 2);
			            graphics.setStroke(s);
		            
		                // Asks for another frame so the pulse keeps moving; no request is made
		                // here once 6000 ms have passed.
		                App.getMainWindow().getAnimator().requestRepaint(timeLeft);
		            }
	            }
	            
	            // The open ring grows while it fades: 250 ms after opening and with height 20,
	            // strength is 0.5, the radius is 0.5 × 500 = 250 and alpha is 127; the remaining
	            // 250 ms are passed to requestRepaint.
	            long openTime = 
	                com.evnorex.personal.model.phoenix.ThoughtOpenTracker.getTimeSinceOpened(thought.getId());
	            if ((openTime > 0) && (openTime < OPEN_ANIM_MS)) {
	                // open ring animation
	                double strength = (double)openTime / (double)OPEN_ANIM_MS;
	                if (strength < 0.0)
	                    strength = 0.0;
	                if (strength > 1.0)
	                    strength = 1.0;
	            
	                int realSize = OPEN_RING_SCALE * fullRect.height;
	                int size = (int)((strength) * realSize + 0.5);

		            // draw ring behind image
		        
		            Color color = view.getColor(9);
		            color = new Color(
		                    color.getRed(),
	                      color.getGreen(), 
	                      color.getBlue(), 
	                      (int)((1.0 - strength) * 255));
		            graphics.setColor(color);
		            Rectangle rect = fullRect;
		            Stroke s = graphics.getStroke();
		            graphics.setStroke(new BasicStroke(5));
		            int x=rect.x + rect.width / 2;
		            int y=rect.y + rect.height / 2;
		            graphics.drawOval(
		                    x - size, 
		                    y - size, 
		                    size * 2, 
		                    size * 2);
		            graphics.setStroke(s);
	            
		            long timeLeft = (long)(OPEN_ANIM_MS - openTime);
		            App.getMainWindow().getAnimator().requestRepaint(timeLeft);
	            }
            }
        }
        
		// Filtered reps are crossed out corner to corner across the union of name and icon, in the
		// border color.
		if (App.getMainWindow().isFiltered(rep.getId())) {
	        graphics.setColor(this.getBorderColor());
	        Rectangle rect = fullRect;
	        if (iconRect != null) {
	            rect = fullRect.union(iconRect);
	        }
	        graphics.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
	        graphics.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y);
		}
		
		// if scores by thought assignment, check to paint a ring behind the rep
        if (scoresByThought != null && rep.getRepType() != TYPE_FILTER_CODE && rep.getRepType() != 2) {
        	// The radius grows with the score: score 150 and height 40 give 150/300 × 40 + 20 = 40
        	// px around the centre, in color 12 at alpha 192.
        	Integer score = (Integer) scoresByThought.get(rep.getId());
        	if (score != null) {
                Point cen = new Point((int) fullRect.getCenterX(), (int) fullRect.getCenterY());
                int size = (int)(score.intValue() / 300.0F * fullRect.height) + fullRect.height / 2;

                Color color = view.getColor(12);
                color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 192);
                graphics.setColor(color);                
                graphics.drawOval(cen.x - size, cen.y - size, size * 2, size * 2);
            }
        }
	}
	
	/**
	 * Lookup the display property and return a color.
	 */
	public Color getBorderColor() {
		Color color = view.getColor(2);
		com.evnorex.bfc.model.Property displayProperty = 
		        thought.getProperty("pDP");
		if (displayProperty != null) {
            // look for image property
            com.evnorex.bfc.model.Attribute atr = 
		            displayProperty.getAttribute("iF");
		    if (atr != null) {
		    	return view.getColor(3);
		    } else {
                // does it have a type?				
	    	    atr = displayProperty.getAttribute("aCT");
	            int accessControlType = 0;
	            if (atr != null) {
	                accessControlType = ((Integer)atr.getValue()).intValue();
	            }
	            if (accessControlType == 1) {
                    // type found 
	    	        color = view.getColor(36);
	            } else {
	            // does it have a color?
		    	    if (!UiState.displayOptions.colorFill || com.evnorex.common.access.ThoughtAccess.isRestricted(
	                        thought.getId())) {
		    		    Color thoughtColor = this.getCurrentThoughtColor();
		    		    if (thoughtColor != null) {
	                        //found a color.
	    	    	        color = thoughtColor;
		    		    }
	                }
		        }
		    }
		}
		return color;
	}

	/**
	 * Get the default color for painting icon ruler when no color set explicitly.
	 */
	public Color getDefaultColor() {
        Color color = view.getColor(35);
            
        if (UiState.displayOptions.colorFill && !com.evnorex.common.access.ThoughtAccess.isRestricted(
                    thought.getId())) {
    		Color thoughtColor = this.getCurrentThoughtColor();
    		if (thoughtColor != null) {
                //found a color.
		        color = thoughtColor;
    		}
        }

        return color;
	}
	
	/**
	 * Lookup the display property and return a color.
	 */
	private Color getCurrentThoughtColor() {
		return colorForThought(thought);
	}

	/**
	 * Lookup the display property and return a color for the given thought.
	 */
	public static Color colorForThought(com.evnorex.bfc.model.Thought thought) {
		Color color = null;
		com.evnorex.bfc.model.Property displayProperty = thought.getProperty("pDP");
		if (displayProperty != null) {
		    // check its color
		    com.evnorex.bfc.model.Attribute atr = 
		            displayProperty.getAttribute("cC");
		    if (atr != null) {
                // found it!
		    	color = new Color(((Integer)atr.getValue()).intValue());
		    }
		}
		return color;
	}
	
	/**
	 * Get the text that should appear on hover.
	 */
	public String getHintText() {
	    return hintForThought(thought);
	}

    /**
	 * Get the text that should appear on hover for a given thought. 
	 */
	public static String hintForThought(com.evnorex.bfc.model.Thought thought) {
	    String hint = null;
        
        com.evnorex.bfc.model.Property displayProperties = 
                thought.getProperty("pDP");
	    if (displayProperties != null) {
	    	com.evnorex.bfc.model.Attribute cachedLabel = 
	                displayProperties.getAttribute("cL");
            displayProperties.getAttribute("tgS");
            if (cachedLabel != null && 
	                ((String)cachedLabel.getValue()).trim().length() > 0) {
	    	    hint = ((String)cachedLabel.getValue()).trim();
            }
	    } 
    
        // filtered?
	    if (App.getMainWindow().isFiltered(thought.getId())) {
        
	        if (hint == null) {
			    hint = FILTERED_HINT_TEXT_KEY;
	        } else {
			    hint += " " + FILTERED_HINT_TEXT_KEY;
	        }
	    }
	    return hint;
	}
	
	/**
     * Get the alternate hint to precede the normal hint, if any. 
     */
    public String getTooltip() {
        return null;
    }
    

    /**
     * Hover tracking for this instance: the thought hovered last and when that hover began.
     */
    private com.evnorex.bfc.id.ThoughtID lastHoverId = null;
    private long hoverStartTime = 0;

    /**
	 * Lookup the display property and return an image.
	 */
	public Image getIconImage() {
        boolean loadFullSize = false;
        if (this.view != null && this.view.hoverRep != null) {
            com.evnorex.bfc.id.ThoughtID id = this.view.hoverRep.getId();
            boolean isOverIcon = id.equals(thought.getId()) && 
                    view.hoverArea == 5;
            if (isOverIcon) {
                if (this.lastHoverId == null || 
                        !this.lastHoverId.equals(id)) {
                    this.lastHoverId = id;
                    this.hoverStartTime = System.currentTimeMillis();
                }
                
                if (System.currentTimeMillis() - this.hoverStartTime > 0) {
                    loadFullSize = true;
                }
            }
        }
	    return loadIconImage(thought, loadFullSize);
	}
	
	/**
	 * Lookup the icon image and return the result.
	 */
	private static Image loadIconImage(com.evnorex.bfc.model.Thought thought, boolean loadFullSize) {
	    return loadIconImageFor(thought, loadFullSize, null);
	}
    
    /**
     * Returns null when the thought has no session cache. A cached path that is not awaiting
     * refresh is loaded straight away; otherwise the path is resolved from the thought and cached
     * first. Whenever the image is not ready, the caller is registered and the loader's current
     * image is returned.
     */
    public static Image loadIconImageFor(
            com.evnorex.bfc.model.Thought thought, boolean loadFullSize, ImageLoadReceiver caller) {
        IconCache iconCache = IconCache.forThought(thought);
        if (iconCache == null) {
            return null;
        }
        
        String path = (String)iconCache.iconPaths.get(thought.getId());
        // NO_ICON gives null only while empty icons are hidden; otherwise the cached marker is
        // handled like any other path.
        if (com.evnorex.personal.model.phoenix.IconPaths.NO_ICON.equals(path)) {
            if (UiState.preferences.hideEmptyIcons) {
                return null;
            }
        }
        // Fast path: a cached path that is not waiting for re-resolution.
        if (path != null && !iconCache.pendingRefreshIds.contains(thought.getId())) {
            // cached path: load the image, full size first when asked for
            File iconFile = null;
            if (!StringUtils2.isEmpty(path)) {
                iconFile = new File(path);
            }
            // Full size is bounded by screen 0's bounds with no area limit. If it is ready it is
            // returned; otherwise the caller waits for it and the thumbnail below is returned in
            // the meantime.
            if (loadFullSize) {
                Rectangle displayRect = App.getMainWindow().getScreenInfo().getBounds(0);
                int maxWidth = displayRect.width;
                int maxHeight = displayRect.height;
                int maxArea = 0;
                SafeImage fullSafeImage =
                    iconLoader.load(
                        thought.getId(),
                        iconFile,
                        maxWidth, maxHeight, maxArea,
                        true, true,
                        false);
                if (fullSafeImage.isLoaded()) {
                    return fullSafeImage.getImage();
                }
                addCaller(fullSafeImage.getId(), caller);
                fullSafeImage.getImage();
            }
            // The thumbnail is bounded only by the 2304-pixel area; width and height 0 leave those
            // unbounded.
            int maxArea = SMALL_IMAGE_AREA;
            int maxWidth = 0;
            int maxHeight = 0;
            SafeImage safeImage =
                iconLoader.load(
                    thought.getId(),
                    iconFile,
                    maxWidth, maxHeight, maxArea,
                    false, false,
                    true);
            if (!safeImage.isLoaded()) {
                addCaller(safeImage.getId(), caller);
            }
            return safeImage.getImage();
        }

        // Slow path: derive the path from the cIP attribute.
        path = null;
        String iconLocationAndParameters = null;
        String iconLocation = null;
	    com.evnorex.bfc.model.Property displayProperty = 
		    thought.getProperty("pDP");
        if (displayProperty != null) {
            com.evnorex.bfc.model.Attribute atr = 
                displayProperty.getAttribute("cIP");
            iconLocationAndParameters = (String)atr.getValue();
            iconLocation = 
                com.evnorex.personal.model.phoenix.IconPaths.getLocation(iconLocationAndParameters);
        }
        
    	// A pending refresh is consumed here. For local ids the API recomputes the cached icon
    	// path; a null result becomes "", and a changed value is written back to cIP as an
    	// attribute of type 12, creating the pDP property when needed.
    	boolean injectReloadRequest = 
        	iconCache.pendingRefreshIds.contains(thought.getId());
        if (injectReloadRequest) {
            iconCache.pendingRefreshIds.remove(thought.getId());
    	    if (!PhoenixAPI.isForeignID(thought.getId())) {
	    	    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(thought);
	    	    phoenixAPI.setCachedIconPath(thought.getId());
	    	    String newIconLocationAndParameters = 
	    	        phoenixAPI.getCachedIconPathAndParameters(thought.getId());
    		    if (newIconLocationAndParameters == null) {
    			    newIconLocationAndParameters = "";
    		    }
	    	    if (!newIconLocationAndParameters.equals(
	    	    	    iconLocationAndParameters)) {
    	    	    iconLocationAndParameters = newIconLocationAndParameters;
                    iconLocation = 
                        com.evnorex.personal.model.phoenix.IconPaths.getLocation(iconLocationAndParameters);
                    if (displayProperty == null) {
    	    		    displayProperty = new com.evnorex.bfc.model.BasicProperty();
    	    		    thought.setProperty("pDP", 
    	    		    		displayProperty);
    	    	    }
	    	    	displayProperty.setAttribute("cIP", 
	    	    			new com.evnorex.bfc.model.BasicAttribute(
	    	    					12, 
	    	    					iconLocationAndParameters));
	    	    }
    	    }
        }
        
        // check cache for new path as needed
        if (iconLocation == null || iconLocation.length() == 0) {
        	// Without a location, the thought falls back to the default thought icon, or to ""
        	// when the preference turns that off.
        	if (UiState.preferences.showDefaultThoughtIcon) {
        		path = com.evnorex.personal.model.phoenix.IconPaths.getIconPath("thought");
        	} else {
        		path = "";
        	}
        } else {
            // A bare name such as "pdf" is looked up as a named icon, while anything with a slash
            // or backslash is used as a file path.
            if (iconLocation.indexOf('/') == -1 && 
                    iconLocation.indexOf('\\') == -1) {
                path = com.evnorex.personal.model.phoenix.IconPaths.getIconPath(iconLocation);
            } else {
                path = iconLocation;
            }
        }
        
        // Directories get the folder icon; other paths go through resolvePath, and a null result
        // becomes "".
        if (new File(path).isDirectory()) {
            path = com.evnorex.personal.model.phoenix.IconPaths.getIconPath("folder");
        } else {
            path = com.evnorex.personal.model.phoenix.IconPaths.resolvePath(path);
        }
        if (path == null) {
            path = "";
        }
        
    	// After a repair the id is awaiting refresh, so the recursive call skips the fast path and
    	// resolves the path again; the id is now in missingIconIds, so a second miss returns false
    	// and the recursion stops.
    	if (repairMissingIcon(thought, path)) { 
    	    return loadIconImage(thought, loadFullSize);
        }
      
        // Each resolved path is cached and its id appended; once more than 300 ids are held, the
        // oldest id and its path are dropped.
        iconCache.iconPaths.put(thought.getId(), path);
        iconCache.recentIds.add(thought.getId());
        
        // evict the oldest cached path when the cache is full
        if (iconCache.recentIds.size() > MAX_CACHED_ICONS) {
            Object removeKey = iconCache.recentIds.removeFirst();
            iconCache.iconPaths.remove(removeKey);
        }
        
        int maxArea = SMALL_IMAGE_AREA;
        int maxWidth = 0;
        int maxHeight = 0;
        // As in the fast path, full size uses the screen bounds with no area limit, and the loader
        // flags follow loadFullSize.
        if (loadFullSize) {
            Rectangle displayRect = App.getMainWindow().getScreenInfo().getBounds(0);
            maxWidth = (int)displayRect.width;
            maxHeight = (int)displayRect.height;
            maxArea = 0;
        }
        
        File iconFile = null;
        if (!StringUtils2.isEmpty(path)) {
            iconFile = new File(path);
        }
        SafeImage safeImage =
            iconLoader.load(
                thought.getId(), 
                iconFile,
    		    maxWidth, maxHeight, maxArea,
                loadFullSize, loadFullSize, 
                !loadFullSize);
        if (!safeImage.isLoaded()) {
            addCaller(safeImage.getId(), caller);
        }
        return safeImage.getImage();
    }
    
    /**
     * A null caller is ignored. Registrations are kept per image id in a set, so the same receiver
     * added twice is notified once; the table's lock guards creating and updating the set.
     */
    public static void addCaller(Object safeImageID, ImageLoadReceiver caller) {
        if (caller == null) return;
        synchronized (pendingCallers) {
            HashSet aSet = (HashSet)pendingCallers.get(safeImageID);
        	if (aSet == null) {
        		aSet = new HashSet();
        	}
        	aSet.add(caller);
        	pendingCallers.put(safeImageID, aSet);
        }
    }
    
	/**
	 * Returns true only when the file does not exist, the path without a trailing ",parameters"
	 * part does not exist either, and this id has not been repaired before. For "/icons/a.png,s=2"
	 * the file "/icons/a.png" is also checked. A repair logs the path, resets the icon path from
	 * the attachments, refreshes the cached path and marks the id for reload.
	 */
	private static boolean repairMissingIcon(com.evnorex.bfc.model.Thought thought, String path) {
	    // when the icon file is missing, reset the icon path from the
	    // attachments and mark the icon for reload
	    if (path == null || path.length() == 0) {
	    	return false;
	    }
        File file = new File(path);
        if (!file.exists()) {
            boolean missing = true;
            
            // the path may carry parameters after a comma
            String loc = file.getAbsolutePath();
            if (loc.lastIndexOf(",") != -1) {
            	String parmsRemoved = loc.substring(0, loc.lastIndexOf(","));
            	if (new File(parmsRemoved).exists()) {
            		missing = false;
            	}
            }
            IconCache iconCache = IconCache.forThought(thought);
            if (missing && !iconCache.missingIconIds.contains(thought.getId())) {
        	    iconCache.missingIconIds.add(thought.getId());
        	    System.out.println("Icon file was missing for " + thought.getName() +
        	    	    " - " + file.getAbsolutePath());

        	    PhoenixAPI phoenixAPI = 
        	        PhoenixAPI.getInstance(thought);
        	    phoenixAPI.resetIconPathBasedOnAttachments(thought.getId());
        	    phoenixAPI.setCachedIconPath(thought.getId());

                // mark for reload
                markForRefresh(thought);
        	    return true;
            }
        }
        return false;
    }
	
    /**
     * Only queues the id; the path is re-resolved when the icon is next looked up.
     */
    public static void markIconMissing(
            com.evnorex.common.session.BrainSession session, com.evnorex.bfc.id.ThoughtID id) {
        IconCache iconCache = IconCache.forSession(session);
        iconCache.pendingRefreshIds.add(id);
    }

    /**
     * Creates the session's cache if it does not exist yet.
     */
    public static com.evnorex.personal.model.phoenix.ThoughtInfoCache getModel(
            com.evnorex.common.session.BrainSession session) {
        return IconCache.forSession(session).model;
    }
    
	/**
	 * Mark a thought's icon path for reload on its next lookup.
	 */
	public static void markForRefresh(com.evnorex.bfc.model.Thought thought) {
        IconCache iconCache = IconCache.forThought(thought);
	    iconCache.pendingRefreshIds.add(thought.getId());
	}

	/**
	 * Request that the image loader evict this icon's path
	 */
	public static void evictIcon(String path)	{
	    iconLoader.evict(path);
	}
	
    /**
     * Accepts gif, jpg, jpeg or png in any letter case and no larger than 1024 × 1024 bytes, so a
     * file of exactly 1 MiB still passes.
     */
    private static boolean isSupportedImage(String filename, long len) {
        String extension = 
	        com.evnorex.bfc.util.FileNames.getExtension(filename);
        int mult = SMALL_FILE_MAX_BYTES;
		if (
		    (extension.equalsIgnoreCase(".gif") || 
		     extension.equalsIgnoreCase(".jpg") || 
		     extension.equalsIgnoreCase(".jpeg") || 
		     extension.equalsIgnoreCase(".png")) && 
		    (len <= mult * 1024)) {
		    return true;
		}
		return false;
	}

	/**
	 * Returns the canonical path of the first attached gif, jpg, jpeg or png (lower-case
	 * extensions only) below 1 MiB, or below 8 MiB when largeImage is set. A file whose canonical
	 * path fails is skipped. With no image match, several files give the collection icon and a
	 * single file gets an icon for its type. With no files at all it returns the default thought
	 * icon, or null when the preference turns that icon off.
	 */
	public static String findThoughtImagePath(com.evnorex.bfc.model.Thought thought, boolean largeImage) {
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(thought);
		File[] files = phoenixAPI.getThoughtFiles(thought.getId());
		if (files == null || files.length == 0) {
            if (UiState.preferences.showDefaultThoughtIcon) {
				return com.evnorex.personal.model.phoenix.IconPaths.getIconPath("thought");
			} else {
				return null;
			}
		} else {
			for (int i=0; i<files.length; i++) {
				String extension = 
				    com.evnorex.bfc.util.FileNames.getExtension(
					files[i].getName());
				if (extension.equals(".gif") || extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png")) {
				    int mult = SMALL_FILE_MAX_BYTES;
				    if (largeImage) {
				        mult = LARGE_FILE_MAX_BYTES;
		            }
					if (files[i].length() < mult * 1024) {
						String imageName = null;
						try {
							imageName = files[i].getCanonicalPath();
						}
						catch (IOException e1) {}
						if (imageName != null) {
							return imageName;
						}
					}
				}
			}
			if (files.length > 1) {
				// more than one file but none were compatible image types, 
				// so show a generic 'collection' icon
				return com.evnorex.personal.model.phoenix.IconPaths.getIconPath("multipleFileTypes");
			} else {
				return iconPathForFile(files[0], largeImage);
			}
		}
	}

	/**
	 * Directories map to the folder icon, and all other files are looked up by name suffix.
	 */
	public static String iconPathForFile(File file, boolean largeImage) {
		String contextType;
		if (file.isDirectory()) {
			contextType = "folder";
		} else {
			contextType = "file";
		}
		return iconPathForType(file.getAbsolutePath(), contextType, largeImage);
	}

	/**
	 * The text after the last dot names the icon: "report.pdf" gives "pdf", and a path with no dot
	 * gives the "default" icon.
	 */
	public static String iconPathForType(String filePath, String contextType, boolean largeImage) {
	     if (contextType.equalsIgnoreCase("folder")) {
			return com.evnorex.personal.model.phoenix.IconPaths.getIconPath("folder");
		}

		// the icon is chosen by the file name suffix
		int cut = filePath.lastIndexOf(".");
		String ext;
		if (cut != -1) {
			ext = filePath.substring(cut+1);
		}
		else {
			ext = "";
			return com.evnorex.personal.model.phoenix.IconPaths.getIconPath("default");
		}

		return com.evnorex.personal.model.phoenix.IconPaths.getIconPath(ext);
	}

	/**
	 * Running timing of compareIds; both counters are reset together every 100 comparisons.
	 */
	private static long compareTimeTotal = 0;
	private static int compareCount;
	
	/**
	 * Compare two thought ids, keeping a running total of the comparison time.
     * @param idA	ID of the first thought
     * @param idB	ID of the thought to compare with                    
     */                    
	public int compareIds(com.evnorex.bfc.id.ThoughtID idA, com.evnorex.bfc.id.ThoughtID idB) {
        long start = System.currentTimeMillis();
		int ret = compareThoughtIds(idA, idB);
		long end = System.currentTimeMillis();
		long time = end - start;
		compareTimeTotal += time;
		compareCount += 1;
		if (compareCount == 100) {
			compareTimeTotal = 0;
			compareCount = 0;  //avoid overflow
		}
		
		return ret;
	}
	
	/**
     * A comparator for sorting based on any default sort order.
     * @param sortMethod	sort order used to compare
     * @param info1	first info to compare
     * @param info2	second info to compare
     */
	private int compareWithOrder(int sortMethod, Comparable info1, Comparable info2) {
		int ret;
		if (info1 == null && info2 == null) {
			ret = 0;
		}
		else if (info1 != null && info2 != null) {
			ret = info1.compareTo(info2);
		}
		else if (info1 == null && info2 != null) {
			ret = 1;  //info1, the null value, is greater so goes to end
		}
		else if (info2 == null && info1 != null) {
			ret = -1;  //info2, the null value, is greater so goes to end
		}
		else {
			System.err.println("Error in comparison code logic *************");
			ret = 0;
		}

		if (sortMethod == 1 || 
                sortMethod == 3 || 
                sortMethod == 2) {
			ret = -ret;
		}
		
		return ret;
	}
	
	/**
	 * Compare two thoughts.	
	 */
	public int compareThoughtIds(com.evnorex.bfc.id.ThoughtID idA, com.evnorex.bfc.id.ThoughtID idB) {
	    int comparisonResult = 0;
        IconCache iconCache = IconCache.forBrain(this.brain);
        if (!iconCache.api.isInitialized()) {
            return 0; // not ready yet...
        }
        
	    if (PhoenixAPI.isForeignID(idA) || PhoenixAPI.isForeignID(idB)) {
	        if (PhoenixAPI.isForeignID(idA) && !PhoenixAPI.isForeignID(idB)) {
	            return 1;
	        }
	        if (!PhoenixAPI.isForeignID(idA) && PhoenixAPI.isForeignID(idB)) {
	            return -1;
	        }
	        
	        // comparing two foreign rep nodes, the order is based on the thought names
			com.evnorex.bfc.model.Thought thtA = iconCache.api.getThought(idA);
			com.evnorex.bfc.model.Thought thtB = iconCache.api.getThought(idB);
	        if (thtA == null) {
	            return 1;
	        } else if (thtB == null) {
	            return -1;
	        }
	        return com.evnorex.common.util.StringCompare.compare(
	            thtA.getName().toLowerCase(), thtB.getName().toLowerCase());
	    }
	    
        try {
            // order filtered thoughts last
            boolean isFilteredA = isFiltered(idA);
            boolean isFilteredB = isFiltered(idB);
            if (isFilteredA && !isFilteredB) {
                return 1;
            }
            if (!isFilteredA && isFilteredB) {
                return -1;
            }
            
            int order = UiState.preferences.sortOrder;
            Comparable info1 = iconCache.model.getInfo(order, idA);
            Comparable info2 = iconCache.model.getInfo(order, idB);
                
            // first try default sort order
    	    comparisonResult = compareWithOrder(
                    order, info1, info2);
    
    	    if (comparisonResult != 0) {
                return comparisonResult;
            }
    
    	    // if they are still equal, fall back to a secondary order
            if (order == 0) {
                order = 3;
            } else {
                order = 0;
            }
            info1 = iconCache.model.getInfo(order, idA);
            info2 = iconCache.model.getInfo(order, idB);
            return compareWithOrder(order, info1, info2);
            
        } catch (Exception e1) {
            System.out.println("Exception during comparison: " + e1.getMessage());
            e1.printStackTrace();
            return 0;
        }

	}
	
	private boolean isFiltered(com.evnorex.bfc.id.ThoughtID id) {
	    return App.getMainWindow().isFiltered(id);
	}

	/**
	 * Default comparator for sorting.	
	 */
	public int compareThoughts(com.evnorex.bfc.model.Thought t1, com.evnorex.bfc.model.Thought t2) {
	    return compareIds(t1.getId(), t2.getId());
	}
	
	/**
	 * Compare this rep's thought with the thought of the given rep.
	 */
	public int compareToRep(com.evnorex.bfc.view.ThoughtRep rep) {
		com.evnorex.bfc.model.Thought t1 = getThought();
		com.evnorex.bfc.model.Thought t2 = rep.getThought();
		return compareThoughts(t1, t2);
	}
	
	/**
	 * Integer scores keyed by rep id; null means no score rings. setScores replaces the whole map,
	 * and clearCaches sets it back to null.
	 */
	private static HashMap scoresByThought = null;

	/**
	 * Set or clear score assignments to paint
	 * @param scoresByThought scores keyed by thought id, or null to clear
	 */
	public static void setScores(HashMap scoresByThought) {
		PhoenixThoughtRepProperties.scoresByThought = scoresByThought;
	}

}
