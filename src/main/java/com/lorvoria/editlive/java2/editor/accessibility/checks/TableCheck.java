package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.java2.editor.table.TableModel;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Accessibility check for WCAG 1.0 checkpoints:
 * 
 * 5.1: For data tables, identify row and column headers.
 * 5.2: For data tables that have two or more logical levels of row or column headers, use markup to associate data cells and header cells.
 * 5.3: Do not use tables for layout unless the table makes sense when linearized. Otherwise, if the table does not make sense, provide an alternative equivalent 
 *      (which may be a linearized version).
 * 5.4: If a table is used for layout, do not use any structural markup for the purpose of visual formatting.
 * 
 */
public class TableCheck implements AccessibilityCheck {

  /*
   * Note: a TableModel is required for this check.
   */

  private Position anchorPosition;

  /**
   * Starts at 1. updateSettingsFromConfig changes it only to 2, and only when the setting is
   * "WARN". It becomes the error type of the missing-markup and structure errors.
   */
  private int tableMappingErrorType = 1;
  
  /**
   * Only TABLE elements produce errors; every other tag gets an empty list. The four layout-table
   * errors are added for every table. The cell checks are skipped when the table has exactly one
   * cell.
   */
  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
    HTML.Tag tag = ElementUtils.getTag(el);
    if (tag == HTML.Tag.TABLE) {
      Collection errors = new ArrayList();
      
      // Kept in a field because every error factory reads it. It must be set before any error is
      // built, and each table overwrites it, so all errors from one call point at that table's
      // start.
      anchorPosition = el.getDocument().createPosition(el.getStartOffset());
      TableModel tableModel = new TableModel(el, null); 
      
      if (!isSingleCell(tableModel)) {
        errors.addAll(checkTableCells(tableModel));
      }

      errors.addAll(createLayoutTableErrors(el));
      
      return errors;
    } else {
      return Collections.EMPTY_LIST; 
    }
  }
  
  Collection createLayoutTableErrors(Element el) {
    List errors = new ArrayList();
   
    errors.add(new AccessibilityError(4, 16, 64, 5, 3, Languages.getString(1349), Languages.getString(1350), 
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-table-for-layout", this.anchorPosition, el));
    
    errors.add(new AccessibilityError(4, 16, 64, 5, 4, Languages.getString(1376), Languages.getString(1376), 
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-layout", this.anchorPosition, el));

    errors.add(new AccessibilityError(4, 
        'G', 
        Languages.getString(1366), 
        Languages.getString(1400), 
        this.anchorPosition, el));
    
    errors.add(new AccessibilityError(4, 
        'H', 
        Languages.getString(1367),
        Languages.getString(1399),
        this.anchorPosition, el));

    return errors;
  }
  
  /**
   * Removes from the model's cell collection every cell covered by markup. That is each cell from
   * a row or col scope header onwards, plus any cell carrying an id or headers. If any cells are
   * left, the two unmarked-cell errors are reported.
   */
  Collection checkTableCells(TableModel tableModel) {
    boolean tableHasScope = false;
    Collection errors = new HashSet();
    Collection allCellsToCheck = tableModel.getAllCells();
    
    Element cellEl = null;
    for (int x = 0; x < tableModel.getDisplayRows(); x++ ) {
      for (int y = 0; y < tableModel.getDisplayCols(); y ++) {
        
        // Grid positions for which the model returns no element are skipped.
        cellEl = tableModel.getElement(x, y);
        if (cellEl == null) {
          continue;
        }
        
        AttributeSet cellAttributes = cellEl.getAttributes();
        
        boolean hasScope = cellAttributes.isDefined("scope");
        
        // The span test runs only once, at the first scoped cell. It looks at every cell in the
        // table, not just that one, and returns with the scope error alone.
        if (hasScope && !tableHasScope) {
          tableHasScope = true;
          if (hasSpanningCells(tableModel)) {
            errors.add(createScopeError(cellEl));
            return errors; // tables with cells having scope with col or row spans cant be processed as such
          }
        } 

        if (hasScope) {
          // The value is lowercased, so "Row" and "COL" match. Any value other than row, col,
          // rowgroup or colgroup removes nothing and raises no error.
          String scopeAtt = cellAttributes.getAttribute("scope").toString().toLowerCase();
          if ("row".equals(scopeAtt)) {
            // For example, scope="row" at (2,1) in a four-column table removes (2,1), (2,2) and
            // (2,3). Cell (2,0) stays to be checked.
            allCellsToCheck.removeAll(collectRowCells(tableModel, x, y));
          } else if ("col".equals(scopeAtt)) {
            allCellsToCheck.removeAll(collectColumnCells(tableModel, x, y));
          } else if ("rowgroup".equals(scopeAtt) || "colgroup".equals(scopeAtt)) {
            errors.add(createScopeError(cellEl));
            // Returning here drops any cells still unchecked. Only the scope error is reported.
            return errors; // grouped ids cant be processed as such - dont check any more
          }
        } else if (cellAttributes.isDefined(HTML.Attribute.ID) || cellAttributes.isDefined("headers")) {
          // assume user knows what they are doing if they are using these
          allCellsToCheck.remove(cellEl);
        }
        
        // TODO: cells with row/col spans can't be processed by the algorithm ....
        
      }
    }
    
    // any remaining cells probably have some invalid markup
    addUnmarkedCellErrors(errors, allCellsToCheck, cellEl);

    return errors;
  }

  /**
   * Adds nothing when every cell was accounted for. Otherwise it adds exactly two errors, however
   * many cells remain, both tied to the element passed in.
   */
  void addUnmarkedCellErrors(Collection errors, Collection allCellsToCheck, Element cellEl) {
    if (!allCellsToCheck.isEmpty()) {
      errors.add(createMissingMarkupError(cellEl, this.tableMappingErrorType));
      errors.add(createStructureError(cellEl, this.tableMappingErrorType));
    }
  }

  /**
   * @return true if the table has any cells that have col or row spans
   */
  private boolean hasSpanningCells(TableModel tableModel) {
    Collection allCells = tableModel.getAllCells();
    for (Iterator iter = allCells.iterator(); iter.hasNext();) {
      Element cell = (Element)iter.next();
      AttributeSet cellAttributes = cell.getAttributes();
      if (cellAttributes.isDefined(HTML.Attribute.COLSPAN) || cellAttributes.isDefined(HTML.Attribute.ROWSPAN)) {
        return true;
      }
    }
    
    return false;
  }

  /**
   * The loop starts at colNum, so the header cell itself is included.
   */
  private Collection collectRowCells(TableModel tableModel, int rowNum, int colNum) {
    Collection cells = new LinkedList();

    // the header cell and the rest of its row
    for (int i = colNum; i < tableModel.getDisplayCols(); i++) {
      cells.add(tableModel.getElement(rowNum, i));
    }
    
    return cells;
  }

  private Collection collectColumnCells(TableModel tableModel, int rowNum, int colNum) {
    Collection cells = new LinkedList();

    // the header cell and the rest of its column
    for (int i = rowNum; i < tableModel.getDisplayRows(); i++) {
      cells.add(tableModel.getElement(i, colNum));
    }
    
    return cells;
  }

  AccessibilityError createMissingMarkupError(Element element, int errorType) {
    return new AccessibilityError(errorType, 8, 64, 5, 1, Languages.getString(1253), Languages.getString(1254),
        "http://www.w3.org/TR/WCAG10-TECHS/#gl-table-markup", this.anchorPosition, element);
  }

  AccessibilityError createStructureError(Element element, int errorType) {
    return new AccessibilityError(errorType, 8, 64, 5, 2, Languages.getString(1401), Languages.getString(1402),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-structure", this.anchorPosition, element);
  }

  AccessibilityError createScopeError(Element element) {
    return new AccessibilityError(2, 8, 64, 5, 2, Languages.getString(1592), Languages.getString(1593),
        "http://www.w3.org/TR/WCAG10-TECHS/#tech-table-structure", this.anchorPosition, element);
  }

  /**
   * A table with zero cells does not count as single.
   */
  private boolean isSingleCell(TableModel model) {
    return model.getCellCount() == 1;
  }

  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
    String tableMappingIssues = config.getSettingFromFirstChildItem("accessibilityChecks", "tableMappingIssues");
    // The comparison ignores case. Any other value, or none, leaves the current type unchanged.
    if ("WARN".equalsIgnoreCase(tableMappingIssues)) {
      this.tableMappingErrorType = 2;
    }
  }
  
  void setTableMappingErrorType(int tableMappingErrorType) {
    this.tableMappingErrorType = tableMappingErrorType;
  }

  public int getTableMappingErrorType() {
    return tableMappingErrorType;
  }

}
