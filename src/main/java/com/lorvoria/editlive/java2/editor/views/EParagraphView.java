package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.apache.commons.logging.Log;
import com.lorvoria.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.text.BreakIterator;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.FlowView;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.ParagraphView;
import javax.swing.text.html.StyleSheet;

/**
 * Paragraph view that uses a floating flow strategy so that text flows around floated views.
 * It also paints borders, backgrounds and paragraph markers, and takes floats into account
 * when mapping points and caret movement to model positions.
 */
public class EParagraphView extends ParagraphView implements ClearView {

	/** Commons logging for this class */
	private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.EParagraphView");

	private Element element;

	protected int justification = StyleConstants.ALIGN_LEFT;

	protected float lineSpacing;

	private float alignment = 0;

	private BorderPainter borderPainter;

	private BackgroundPainter backgroundPainter;

	/** Used when dealing with widths and percentages */
	private ELengthValue width;

	private int clearState;

	/** Shared view helper */
	private static final ViewUtils viewUtils = new ViewUtils();
	
	public EParagraphView( Element elem, ThreadPool pool)
	{
		super( elem );

		element = elem;
		// Replaces the flow strategy the superclass set.
		strategy = createFlowStrategy(elem);
		borderPainter = new BorderPainter( elem, this, viewUtils );
		backgroundPainter = new BackgroundPainter( this, pool, viewUtils );
	}

	static FlowView.FlowStrategy createFlowStrategy( Element elem )
	{
		Document doc = elem.getDocument();
		Object i18nFlag = doc.getProperty( "i18n" );
		// A true "i18n" document property or a right-to-left element uses the general floating
		// strategy; everything else uses the left-to-right one.
		if( Boolean.TRUE.equals( i18nFlag ) || ElementUtils.isRTL( elem ) )
			return new FloatingFlowStrategy();  // handle RTL
		else
			return new LRFloatingFlowStrategy( new ViewUtils() );  // handle LTR
	}
	
	public int getOffset( int axis, int index )
	{
		return super.getOffset( axis, index );
	}

	/**
	 * Fetch the alignment to use along the given axis. This is called so that
	 * HTML views supporting vertical alignment of content (ParagraphView) can
	 * expose it to the parent view.
	 *
	 * @param axis may be either View.X_AXIS or View.Y_AXIS
	 */
	public float getAlignment( int axis )
	{
		// HORIZONTAL equals X_AXIS, so the stored alignment answers the x axis and the superclass
		// answers y.
		if( axis == HORIZONTAL )
			return alignment;

		return super.getAlignment( axis );
	}

	/**
	 * Sets up the paragraph properties from the element's attributes.
	 */
	public void setPropertiesFromAttributes(){
		// The superclass applies the CSS first, so the changes below override its justification.
		super.setPropertiesFromAttributes();
		updateAlignment();
		updateJustification();

		width = ELengthValue.parseCSSValue( getAttributes().getAttribute( CSS.Attribute.WIDTH ) );
		updateInsets();

		// if the paragraph is inside a table cell, set the justification from the ancestor tr element
		if( ElementUtils.isATableCell(getElement().getParentElement())){
			Integer alignmentValue = (Integer)getAttributes().getAttribute(StyleConstants.Alignment);
			// The row's align attribute applies only when the paragraph has no text-align. Values
			// are matched exactly, and others leave the justification alone.
			if( alignmentValue == null ){ //implies no 'text-align:' attribute is defined
				Element tr = ElementUtils.getAncestorWithTag(HTML.Tag.TR, getElement());
				if( tr != null ){
					AttributeSet attr = tr.getAttributes();
					if( attr.isDefined(HTML.Attribute.ALIGN) ){
						String val = attr.getAttribute(HTML.Attribute.ALIGN).toString();
						if( val.equals("left") ) {
							setJustification(StyleConstants.ALIGN_LEFT);
						} else if( val.equals("right") ) {
							setJustification(StyleConstants.ALIGN_RIGHT);
						} else if( val.equals("center") ) {
							setJustification(StyleConstants.ALIGN_CENTER);
						} else if( val.equals("justify") ){
							setJustification(StyleConstants.ALIGN_JUSTIFIED);
						}					
					}
				}
			}
		}

		updateClearState(getAttributes());
	}

	private void updateAlignment()
	{
		setAlignment( viewUtils.calculateAlignment( this ) );
	}

	private void updateJustification()
	{
		// The dir setting decides only when neither align nor text-align is present; -1 from it
		// means no change.
		if( !hasAlignAttribute() && !hasTextAlignAttribute() )
			applyDirJustification();
	}

	private void applyDirJustification()
	{
		int justification = viewUtils.getJustificationForDirSetting( getElement() );
		if( justification != -1 )
			setJustification( justification );
	}

	private boolean hasTextAlignAttribute()
	{
		return getAttributes().getAttribute( CSS.Attribute.TEXT_ALIGN ) != null;
	}

	private boolean hasAlignAttribute()
	{
		return getElement().getAttributes().getAttribute( HTML.Attribute.ALIGN ) != null;
	}

	public void setAlignment( float alignment )
	{
		this.alignment = alignment;
	}

	/**
	 * Update the insets on the paragraph. For an implied paragraph directly inside the body,
	 * the margins defined on the 'p' Style Rule are added to the box painter insets (unless
	 * white-space is 'pre'). Other paragraphs keep their current insets.
	 */
	private void updateInsets(){
		// The painters are assigned only in the constructor, so a call before they exist does
		// nothing.
		if( borderPainter != null ){
			borderPainter.update();

			HTMLDocument doc = (HTMLDocument)element.getDocument();

			float top = 0, left = 0, bottom = 0, right = 0;
			if( ElementUtils.getTag(element) == HTML.Tag.IMPLIED ){
				if( ElementUtils.getTag(element.getParentElement()) == HTML.Tag.BODY ){
					String ws = (String)element.getAttributes().getAttribute(CSS.Attribute.WHITE_SPACE);
					if( ws == null || !ws.equals("pre") ){
						Style s = doc.getStyleSheet().getRule("p");
						if( s != null ){
							Object o = s.getAttribute(CSS.Attribute.MARGIN);
							ELengthValue l = ELengthValue.parseCSSValue(o);
							// The margin shorthand sets all four sides, then single-side rules
							// override it. For example, margin 10 with margin-top 4 gives top 4
							// and 10 on the other sides.
							if( l != null ){ top = l.getValue(); left = l.getValue(); right = l.getValue(); bottom = l.getValue(); }
							o = s.getAttribute(CSS.Attribute.MARGIN_TOP);
							l = ELengthValue.parseCSSValue(o);
							if( l != null ) top = l.getValue();
							o = s.getAttribute(CSS.Attribute.MARGIN_LEFT);
							l = ELengthValue.parseCSSValue(o);
							if( l != null ) left = l.getValue();
							l = ELengthValue.parseCSSValue(s.getAttribute(CSS.Attribute.MARGIN_BOTTOM));
							if( l != null ) bottom = l.getValue();
							l = ELengthValue.parseCSSValue(s.getAttribute(CSS.Attribute.MARGIN_RIGHT));
							if( l != null ) right = l.getValue();
						}
					}
					StyleSheet.BoxPainter painter = doc.getStyleSheet().getBoxPainter(getAttributes());
					// Sides 1 to 4 are the SwingConstants TOP, LEFT, BOTTOM and RIGHT values. The
					// sums are cut to short to match setInsets.
					float otop = painter.getInset( 1, this );
					float oleft = painter.getInset( 2, this );
					float obottom = painter.getInset( 3, this );
					float oright = painter.getInset( 4, this );
					setInsets( (short)( otop + top + borderPainter.getExtraTopMargin() ),
									(short)( oleft + left ),
									(short)( obottom + bottom ),
									(short)( oright + right ) );
				}
			}
			else
				setInsets( getTopInset(), getLeftInset(), getBottomInset(), getRightInset() );

			backgroundPainter.update();
		}
	}

	void updateClearState( AttributeSet attributeSet )
	{
		clearState = viewUtils.getClearAttribute( attributeSet );
	}

	public int getClearState() {
		return clearState;
	}

	public int getExtraTopMargin()
	{
		return borderPainter.getExtraTopMargin();
	}

	public void setExtraTopMargin( int extraTopMargin )
	{
		borderPainter.setExtraTopMargin( extraTopMargin );
		backgroundPainter.setExtraTopMargin( extraTopMargin );
	}

	public void paint( Graphics g, Shape allocation )
	{
		// Paint order sets stacking: the background first, then the text, then the floats above
		// the text, and the border last on top.
		backgroundPainter.paint( g, allocation );
		// Markers are refreshed before the rows paint so each row draws its current marker state.
		updateParagraphMarkers();
		super.paint( g, allocation );
		paintFloatedViews( this, g, allocation );
		paintOverlappingViews( g, null );
		borderPainter.paint( g, allocation );
	}

	public void paintOverlappingViews( Graphics g, Shape allocation )
	{
		if( hasOverlappingViews() ) {
			View parent = getParent();
			if( parent != null ) {
				boolean foundThisView = false;
				// Siblings are walked from the last one backward; once this view is found, the
				// remaining ones are the paragraphs before it, whose floats are repainted over
				// this paragraph's content.
				for( int i = parent.getViewCount()-1; i>=0; i-- ) {
					if( !foundThisView ) {
						if( parent.getView(i)==this )
							foundThisView=true;
					} else {
						if( parent.getView(i) instanceof EParagraphView ) {
							EParagraphView v = ((EParagraphView)parent.getView(i));
							paintFloatedViews( v, g, allocation );
						}
					}
				}
			}
		}
	}

	private boolean hasOverlappingViews()
	{
		return hasLeftIndent() || hasRightFloatSpan();
	}

	private boolean hasRightFloatSpan()
	{
		return getAvailableSpanForRow( 0 ) < Float.MAX_VALUE;
	}

	private boolean hasLeftIndent()
	{
		return getLeftIndentForRow( 0 ) > 0;
	}
	
	void paintFloatedViews( EParagraphView v, Graphics g, Shape paraAllocation )
	{
		for( int i=0; i<v.getViewCount(); i++ ) {
			if( hasFloatedChildInRow( v, i ) ) {
				View row = v.getView(i);
				for( int j=0; j < row.getViewCount(); j++ ) {
					View rowChild = row.getView(j);
					if( viewUtils.isFloatedView( rowChild ) ) {
						// Floated views are treated as image views here. A cached allocation is
						// used when present, otherwise it is derived from the row's allocation in
						// the paragraph.
						Rectangle currentAllocation = ((LorvoriaImageView) rowChild).getCurrentAllocation();
						if( currentAllocation == null && paraAllocation != null ) {
							Shape eRowAllocation = v.getChildAllocation(i,paraAllocation);
							currentAllocation = (Rectangle) row.getChildAllocation(j,eRowAllocation);
						}
						if( paraAllocation != null ){
							rowChild.paint(g,currentAllocation);
						}
					}
				}
			}
		}
	}

	private boolean hasFloatedChildInRow( EParagraphView v, int i )
	{
		View row = v.getView(i);
		for( int childIndex=0; childIndex < row.getViewCount(); childIndex++ ) {
			View child = row.getView(childIndex);
			if( viewUtils.isFloatedView( child ) )
				return true;
		}
		return false;
	}

	protected View createRow()
	{
		return new EParagraphRow( getElement(), new ViewUtils() );
	}

	public int getFlowSpan( int index )
	{
		View child = getView( index );
		int adjust = 0;
		if( child instanceof EParagraphRow ) {
			EParagraphRow row = (EParagraphRow) child;
			adjust = row.getLeftInset() + row.getRightInset();
		}
		// Each row's own left and right insets come off the layout span. For example, a layout
		// span of 500 with a 40 left inset gives 460.
		int span = layoutSpan - adjust;
		return span;
	}

	public int getFlowStart( int index )
	{
		View child = getView( index );
		int adjust = 0;
		if( child instanceof EParagraphRow ) {
			EParagraphRow row = (EParagraphRow) child;
			adjust = row.getLeftInset();
		}
		// A row starts at the tab base plus its own left inset.
		return (int)getTabBase() + adjust;
	}

	public int getLeftIndentForRow( int row )
	{
		View view = getView( row );
		return getLeftIndentOf( view );
	}

	public int getAvailableSpanForRow( int row )
	{
		View view = getView( row );
		return getAvailableSpanOf( view );
	}

	int getLeftIndentOf( View view )
	{
		if( view != null )
			return (int) viewUtils.getFloatManagerForContext( this ).getLeftInsetOfView( view );
		else
			return 0;
	}

	int getAvailableSpanOf( View view )
	{
		if( view != null )
			return (int) viewUtils.getFloatManagerForContext( this ).getAvailableSpanOfView( view );
		else
			return 0;
	}

	public float getMarginBottom(){ return borderPainter.getInsets().bottom; }

	public float getMarginTop(){ return borderPainter.getInsets().top; }

	protected short getTopInset(){ return (short)borderPainter.getInsets().top; }

	public short getLeftInset(){ return super.getLeftInset(); }

	protected short getRightInset(){ return super.getRightInset(); }

	protected void setJustification( int justification )
	{
		// A copy is kept here so getJustification can return it.
		this.justification = justification;
		super.setJustification( justification );
	}

	public int getJustification() {
		return justification;
	}

	public int getFirstLineIndent()
	{
		return firstLineIndent;
	}

	public void preferenceChanged( View child, boolean width, boolean height ) {
		// Cached float positions are reset only when the height changed. Later siblings are
		// notified because a float here can reach down into them. Insets are updated before the
		// parent is told, so it sees the new values.
		resetFloatedAllocations( height, this);
		viewUtils.notifySubsequentSiblingsOfChange(this,height);
		updateInsets();
		super.preferenceChanged( child, width, height );
	}

	static void resetFloatedAllocations( boolean height, View parent )
	{
		if( height ) {
			for( int i=0; i<parent.getViewCount(); i++ ) {
				View view = parent.getView(i);
				// Image views are reset and not descended into; other views are searched
				// recursively.
				if( view instanceof LorvoriaImageView ) {
					((LorvoriaImageView)view).resetCurrentAllocation();
				} else {
					resetFloatedAllocations( height, view );
				}
			}
		}
	}

	public boolean flipEastAndWestAtEnds( int p, Position.Bias bias )
	{
		return super.flipEastAndWestAtEnds( p, bias );
	}

	/**
	 * Overwritten so that if floating layout is applied it accounts for this.
	 * Returns true if a point is before the rectangle defined by the allocation.
	 */
	protected boolean isBefore( int x, int y, Rectangle alloc )
	{
		x -= alloc.x;
		// points beside a left or right float at the top of the paragraph count as before it
		if( y < alloc.y + viewUtils.getFloatManagerForContext(this).getLeftFloatHeight( getView(0) ) ){
			if( x - alloc.x < getLeftIndentForRow( 0 ) )
				return true;
		}

		if( y < alloc.y + viewUtils.getFloatManagerForContext(this).getRightFloatHeight( getView(0) ) ){
			if( x - alloc.x > alloc.width - getAvailableSpanForRow( 0 ) )
				return true;
		}

		boolean before = super.isBefore( x, y, alloc );
		return before;
	}

	protected boolean isAfter( int x, int y, Rectangle alloc )
	{
		x -= alloc.x;
		float marginTop = alloc.y - getMarginTop();
		float marginBottom = alloc.y + alloc.height + getMarginBottom();

		float leftImageY = viewUtils.getFloatManagerForContext( this ).getLeftAlignedFloatingViewYPosition( x, y );
		float rightImageY = viewUtils.getFloatManagerForContext( this ).getRightAlignedFloatingViewYPosition( alloc.width - x, y );

		// A point level with a float, between this paragraph's outer margins, is not after it, so
		// clicks beside a float stay in this paragraph.
		if( isWithinFloatMargins( leftImageY, marginTop, marginBottom )  ||  isWithinFloatMargins( rightImageY, marginTop, marginBottom ) )
			return false;

		boolean after = super.isAfter( x, y, alloc );
		return after;
	}

	private boolean isWithinFloatMargins( float leftImageY, float marginTop, float marginBottom )
	{
		// A y of 0 or less counts as no float.
		return leftImageY > 0 && marginTop <= leftImageY && leftImageY <= marginBottom;
	}

	protected View getViewAtPoint( int x, int y, Rectangle alloc )
	{
		if( getViewCount() == 0 ) {
			return null;
		}
		// check if it lies before the view
		if( y < alloc.y + getOffset(Y_AXIS,0) ){
			// childAllocation narrows alloc to the chosen row, which callers then use as that
			// row's bounds.
			childAllocation( 0, alloc );
			return getView(0);
		}
		// find the row the point lies in, taking floats into account
		int n = getViewCount();
		for( int i=0; i< n; i++ ) {
			View viewAtPoint = findViewAtIndex( x, y, alloc, i );
			if( viewAtPoint != null )
				return viewAtPoint;
		}
		// didn't find any row the point lies in, choose
		// the last one by default.
		childAllocation( n -1, alloc );
		return getView( n - 1 );
	}

	private View findViewAtIndex( int x, int y, Rectangle alloc, int i )
	{
		return findFloatAwareViewAt( getView(i), x, y, alloc, i, getSpan(Y_AXIS,i), getOffset(Y_AXIS,i));
	}

	/**
		finds the view that the point is found within, should check each floated child of the row before checking in the row itself.
	*/
	private View findFloatAwareViewAt( View row, int x, int y, Rectangle alloc, int i, int currentChildHeight, int heightOffset )
	{
		int width = 0;
		int floatHeight =0;
		for( int index = 0; index < row.getViewCount(); index++ ) {
			View firstViewInRow = row.getView(index);
			if( !( firstViewInRow instanceof FloatableView))
				break;
			FloatableView floatableView= (FloatableView) firstViewInRow;
			// Leading floatable views are summed from the row start, and the scan stops at the
			// first view that cannot float; a float under x makes the row's hit area reach to the
			// float's bottom.
			width += (int)( firstViewInRow.getPreferredSpan(View.X_AXIS)+ viewUtils.getFloatManagerForContext(this).getLeftInsetOfView(row) );
			if(floatableView.isFloated() && viewUtils.isXPosInView(x, alloc, width, floatableView, true))
				floatHeight=viewUtils.getFloatManagerForContext(this).getLeftFloatHeight(firstViewInRow)-currentChildHeight;
		}

		width = 0;
		// Trailing floatable views are scanned the same way from the row end. A finite available
		// span means a right float is taking up the rest of the allocation width.
		for( int index = row.getViewCount()-1; index > -1; index-- ) {
			View lastViewInRow = row.getView(index);
			if(!(lastViewInRow instanceof FloatableView))
				break;

			FloatableView floatableView = (FloatableView)lastViewInRow;
			width += lastViewInRow.getPreferredSpan(View.X_AXIS);
			float availableSpanGivenFloatingRightView = viewUtils.getFloatManagerForContext(this).getAvailableSpanOfView(row);
			if(availableSpanGivenFloatingRightView != Float.MAX_VALUE)
				width += (int)(alloc.width - availableSpanGivenFloatingRightView);

			if(floatableView.isFloated() && viewUtils.isXPosInView(x, alloc, width, floatableView, false))
				floatHeight = viewUtils.getFloatManagerForContext(this).getRightFloatHeight(lastViewInRow)-currentChildHeight;
		}

		// floatHeight extends the row's hit area downward. For example, with a row height of 20
		// and a float 60 high, floatHeight is 40, so the row takes any y below alloc.y + offset +
		// 60.
		if(alloc.y + heightOffset + currentChildHeight + floatHeight > y) {
			childAllocation( i, alloc );
			return getView( i );
		}
		return null;
	}

	protected int getViewIndexAtPosition(int pos){
		// Rows are searched from last to first, and the first row with a child spanning [start,
		// end) containing pos wins; -1 when none does.
		for(int counter = getViewCount() - 1; counter >= 0; counter--){
			View v = getView(counter);

			for( int rowChildIndex=0; rowChildIndex < v.getViewCount(); rowChildIndex++ )
			{
				View rowChild = v.getView( rowChildIndex );
				if(rowChild.getStartOffset() <= pos && pos < rowChild.getEndOffset()){
					return counter;
				}
			}
		}
		return -1;
	}

	/**
	 * Get the closest position to a location that is
	 * flowed in the next row/column in the given direction.
	 * This assumes the children are layed out horizontally
	 * so that the give direction is north or south.
	 *
	 * @param pos the starting position >= 0
	 * @param b forward or backward bias
	 * @param a the allocated region to render into
	 * @param direction the direction from the current position that can
	 *  be traversed to be looked for a location.  This will be one
	 *  of the values in SwingConstants.West, SwingConstants.East,
	 *  SwingConstants.North or SwingConstants.South.
	 * @return the position to place the caret within >= 0,
	 *  or -1 if there is no position in the given direction.
	 * @exception BadLocationException for an invalid starting position
	 */
	protected int getNextNorthSouthVisualPositionFrom(int pos,
													  Position.Bias b,
													  Shape a,
													  int direction,
													  Position.Bias[] biasRet
	) throws BadLocationException
	{
		// A pos of -1 means the caret is entering this paragraph from outside, so moving north
		// starts at the last row and moving south at the first.
		int vIndex;
		if (pos == -1) {
			vIndex = (direction == NORTH) ? getViewCount() - 1 :
					0;

			pos = getStartOffset();
		} else {
			// Index of the view that corresponds to the model
			// position.
			if (b == Position.Bias.Backward && pos > 0) {
				vIndex = getViewIndexAtPosition(pos - 1);
			} else {
				vIndex = getViewIndexAtPosition(pos);
			}
			// No row holds pos (getViewIndexAtPosition gives -1), so there is no position in this
			// direction.
			if (vIndex < 0) {
				return -1;
			}

			if (direction == NORTH) {
				if (vIndex == 0) {
					return -1;
				}
				vIndex--;
			} else {
				vIndex++;
				if (vIndex >= getViewCount()) {
					return -1;
				}
			}
		}
		int x;
		JTextComponent text = (JTextComponent) getContainer();
		Caret c = text.getCaret();
		// The magic caret position keeps the same column over repeated up/down moves; without it
		// the x of pos is used, or 0 when that cannot be mapped.
		Point magicPoint = (c != null) ? c.getMagicCaretPosition() : null;
		if (magicPoint == null) {
			Shape posBounds =
					text.getUI().modelToView(text, pos, b);
			if (posBounds == null) {
				x = 0;
			} else {
				x = posBounds.getBounds().x;
			}
		} else {
			x = magicPoint.x;
		}
		return getClosestPositionTo(pos, b, a, direction, biasRet, vIndex, x);
	}

	/**
	 * Gets the position in the given row whose x coordinate is closest
	 * to the supplied x coordinate.
	 *
	 * @param rowIndex the index of the row to search
	 * @param x the x coordinate to match
	 * @return the closest position in the row, or the start offset if the row is empty
	 * @exception BadLocationException for an invalid position
	 */
	protected int getClosestPositionTo(int pos,
									   Position.Bias bias,
									   Shape a,
									   int direction,
									   Position.Bias[] biasRet,
									   int rowIndex,
									   int x
	) throws BadLocationException
	{

		JTextComponent text = (JTextComponent) getContainer();
		Document doc = getDocument();

		LorvoriaHTMLDocument aDoc = doc instanceof LorvoriaHTMLDocument ? (LorvoriaHTMLDocument) doc : null;

		View row = getView(rowIndex);
		int lastPos = -1;
		int lastX = 0;
		biasRet[0] = Position.Bias.Forward;

		int rowViewCount = row.getViewCount();
		for( int viewIndex = 0; viewIndex < rowViewCount; viewIndex++) {
			View v = row.getView(viewIndex);
			int start = v.getStartOffset();
			boolean ltr = aDoc != null ? aDoc.isLeftToRight(start, start + 1) : true;
			if (ltr) {
				lastPos = start;
				lastX = 0;
				int end = v.getEndOffset();
				// Walks positions left to right until one reaches x; if the previous position is
				// nearer, the caret steps back one. For example, with x = 50, a previous x of 45
				// and a current x of 60, |50 - 45| = 5 < |60 - 50| = 10, so the earlier position
				// is returned.
				while (lastPos < end) {
					int currentX = text.modelToView(lastPos).getBounds().x;
					if (currentX >= x) {
						if (isCloserPosition(lastX, currentX, x)) {
							lastPos--;
						}
						return lastPos;
					}
					lastPos++;
					lastX = currentX;
				}
				// If we are here, we walked all the way through LTR, and
				// didn't find it, return the last position.
				lastPos--;
			} else {
				lastX = 0;
				// Right-to-left runs are walked from the end offset down, so a step toward the
				// nearer position goes up by one instead of down.
				for (lastPos = v.getEndOffset() - 1; lastPos >= start;
						lastPos--) {
					int currentX = text.modelToView(lastPos).getBounds().x;
					if (currentX >= x) {
						if (isCloserPosition(lastX, currentX, x)) {
							lastPos++;
						}
						return lastPos;
					}
					lastX = currentX;
				}
				// If we are here, we walked all the way through RTL, and
				// didn't find it, return the last position.
				lastPos++;
			}
		}
		// lastPos stays -1 only when the row has no children; the paragraph start is then
		// returned.
		if( lastPos == -1 )
			return getStartOffset();
		return lastPos;
	}

	private boolean isCloserPosition( int lastX, int currentX, int x )
	{
		// A lastX of 0 means no previous position was measured, so the first position in a run is
		// never stepped back from.
		return lastX != 0 && Math.abs( x - lastX ) < Math.abs( currentX - x );
	}

	/**
	 * For the given direction, find the nearest location
	 * visually to the given starting location that represents
	 * a valid insertion position for the caret, and is representative
	 * of the next location in the direction given.  This can be
	 * used to determine the position to place the caret when requested
	 * to change a selection from one location to another in a natural
	 * way.
	 *
	 * @param pos the original position >= 0.
	 * @param bias either Position.Bias.Forward
	 *  or Position.Bias.Backward.
	 * @param a the bounds to use for the view
	 * @param direction the direction from the current position that can
	 *  be traversed to be looked for a location.  This will be one
	 *  of the values in SwingConstants.West, SwingConstants.East,
	 *  SwingConstants.North or SwingConstants.South.
	 * @param biasRet an array contain the bias that was checked
	 * @return the location within the model that best represents the
	 *  next location in the given direction.  Returns -1 if a valid
	 *  position can't be found.
	 * @exception BadLocationException for an invalid starting position
	 */
	public int getNextVisualPositionFrom(int pos,
										 Position.Bias bias,
										 Shape a,
										 int direction,
										 Position.Bias[] biasRet
	) throws BadLocationException
	{
		if (direction == NORTH ||
				direction == SOUTH) {
			return getNextNorthSouthVisualPositionFrom(pos, bias, a,
					direction, biasRet);
		} else {
			// East and west moves are handed to EViewUtilities; north and south are worked out
			// from rows here.
			return EViewUtilities.getNextVisualPositionFrom( this, pos, bias, a, direction, biasRet );
		}
	}

	protected void setLineSpacing( float spacing )
	{
		lineSpacing = spacing;
		super.setLineSpacing( spacing );
	}

	// overridden to ensure that the paragraph markers appear correctly.
	protected void layout( int width, int height )
	{
		// Markers are set after layout because layout can rebuild the rows.
		super.layout( width, height );
		updateParagraphMarkers();
	}

	protected SizeRequirements calculateMinorAxisRequirements( int axis, SizeRequirements r )
	{
		if (r == null) {
			r = new SizeRequirements();
		}

		int extraWidth = getExtraWidth( axis );
		// The character width is added to the minimum and to the preferred width on top of that.
		// For example, with a minimum of 100, a preferred width of 300 and an extra 8, the results
		// are 108 and 308.
		r.maximum = Integer.MAX_VALUE;
		r.minimum = (int) layoutPool.getMinimumSpan( axis ) + extraWidth;
		r.preferred = Math.max( (int) layoutPool.getPreferredSpan( axis ), r.minimum ) + extraWidth;
		r.alignment = 0.5f;

		// A fixed, non-percentage CSS width pins all three sizes to that width less the left and
		// right insets. For example, 300 less insets of 10 and 20 gives 270.
		if( width != null && !width.isPercentage() ) {
			r.minimum = (int) width.getValue();
			r.minimum -= getLeftInset() + getRightInset();
			r.preferred = r.minimum;
			r.maximum = r.minimum;
		} else {
			float min = 0;
			int layoutViewCount = getLayoutViewCount();
			// Otherwise the minimum is never below the widest unbreakable word of any child.
			for( int i = 0; i < layoutViewCount; i++ ) {
				View v = getLayoutView( i );
				min = Math.max( min, getLongestWordSpan( v ) );
			}
			r.minimum = Math.max( r.minimum, (int) min );
			r.preferred = Math.max( r.minimum, r.preferred );
			r.maximum = Math.max( r.preferred, r.maximum );
		}

		return r;
	}

	private int getExtraWidth( int axis )
	{
		if( axis == X_AXIS )
			return viewUtils.getParagraphCharWidth( getContainer() );
		else
			return 0;
	}

	private float getLongestWordSpan( View v )
	{
		// Only content views are measured word by word; other views give their own minimum width.
		if( ElementUtils.getTag( v.getElement() ) != HTML.Tag.CONTENT )
			return v.getMinimumSpan( X_AXIS );
		float span = 0;
		Segment segment = new Segment();
		try {
			getDocument().getText( v.getStartOffset(), v.getEndOffset() - v.getStartOffset(), segment );
			Container c = getContainer();
			BreakIterator iterator;
			if( c != null )
				iterator = BreakIterator.getWordInstance( c.getLocale() );
			else
				iterator = BreakIterator.getWordInstance();
			iterator.setText( segment );
			int longestWordOffset = -1;
			int longestWordLength = 0;

			int wordStart = iterator.first();
			int wordEnd = iterator.next();
			// BreakIterator.DONE is -1. Runs of spaces and punctuation are boundaries too, so the
			// longest run of any kind is measured.
			while( wordEnd != -1 ) {
				if( wordEnd - wordStart > longestWordLength ) {
					longestWordOffset = wordStart;
					longestWordLength = wordEnd - wordStart;
				}
				wordStart = wordEnd;
				wordEnd = iterator.next();
			}
			if( longestWordLength > 0 ) {
				FontMetrics metrics = getStyleSheet().getFontMetrics( getStyleSheet().getFont( v.getAttributes() ) );
				// Break indices start at the segment's begin index, so removing it and adding the
				// array offset gives the array index.
				int offs = segment.offset + longestWordOffset - segment.getBeginIndex();
				span = metrics.charsWidth( segment.array, offs, longestWordLength );
			}
		} catch( BadLocationException e ) {
			log.debug("Failed to calculate longest word size.", e);
		}
		return span;
	}

	protected void updateParagraphMarkers()
	{
		if( getViewCount() > 0 ) {
			Document doc = getDocument();
			Boolean bool = (Boolean) doc.getProperty( "showParagraphMarker" );
			boolean showParagraphMark = false;
			if( bool != null ) {
				showParagraphMark = bool.booleanValue();
			}
			for( int i = 0; i < getViewCount(); i++ ) {
				// Every row is assumed to come from createRow.
				EParagraphRow row = (EParagraphRow) getView( i );
				int rowCount = row.getViewCount() - 1;
				if( rowCount >= 0 ) {
					View lastView = row.getView( rowCount );
					// A row ending in a BR shows the BR marker; otherwise only the paragraph's
					// last row can show the end marker, and only when the document's
					// showParagraphMarker property is true.
					if( lastView.getElement().getAttributes().getAttribute( AttributeSet.NameAttribute ) == HTML.Tag.BR )
						row.setBRRow( showParagraphMark );
					else {
						row.setBRRow( false );
						row.setLastRow( showParagraphMark && i==getViewCount() - 1);
					}
				}
			}
		}
	}
}
