package com.evnorex.personal.view.dialog2;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.graph.Item;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.palette.ColorEntry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

// Reads a page file written by FileSaver (SearchFilter.toString()) back
// into a filter, section by section in the order they are written.
final class PageLoader {
    private final ModelFacade facade;
    private String text;
    private int pos;

    public PageLoader(ConnectionSource model) {
        this.facade = ModelFacade.getFacade(model);
    }

    public SearchFilter load(File file) throws Exception {
        text = new String(Files.readAllBytes(file.toPath()));
        pos = 0;
        SearchFilter filter = new SearchFilter(facade, file);
        skip(SearchFilter.prefixText);
        if (skip(SearchFilter.filterPrefix)) {
            if (skip(SearchFilter.emptyMarker))
                filter.addThought(null);
            while (!skip(SearchFilter.sectionEndText)) {
                ArrayList<Item> found = facade.findByTitle(value(SearchFilter.openingLabel));
                if (!found.isEmpty())
                    filter.addThought(found.get(0));
            }
        }
        if (skip(SearchFilter.nameIntroText)) {
            if (skip(SearchFilter.emptyMarker))
                filter.addName(null);
            while (!skip(SearchFilter.nameSuffix))
                filter.addName(StringEscapeUtils.unescapeXml(value(SearchFilter.openingLabel)));
        }
        if (skip(SearchFilter.joinLabel)) {
            if (skip(SearchFilter.placeholderText))
                filter.setJoinMode(SearchFilter.JOIN_ANY);
            else
                skip(SearchFilter.plainText);
            skip(SearchFilter.separatorText);
            if (skip(SearchFilter.emptyMarker))
                filter.addItem(null);
            while (text.startsWith(SearchFilter.includeLabel, pos) && !text.startsWith(SearchFilter.sectionEndText, pos)) {
                ColorEntry tag = facade.findView2(value(SearchFilter.includeLabel));
                if (tag != null)
                    filter.addItem(tag);
            }
            if (skip(SearchFilter.emptyLabel))
                filter.addExcludedTag(null);
            while (!skip(SearchFilter.sectionEndText)) {
                ColorEntry tag = facade.findView2(value(SearchFilter.excludeLabel));
                if (tag != null)
                    filter.addExcludedTag(tag);
            }
        }
        if (skip(SearchFilter.modeHeading)) {
            if (skip(SearchFilter.modeOneText))
                filter.setDisplayMode(SearchFilter.MODE_ONE);
            else if (skip(SearchFilter.modeTwoText))
                filter.setDisplayMode(SearchFilter.MODE_TWO);
            else if (skip(SearchFilter.modeThreeText))
                filter.setDisplayMode(SearchFilter.MODE_THREE);
            else if (skip(SearchFilter.modeFourText))
                filter.setDisplayMode(SearchFilter.MODE_FOUR);
            else if (skip(SearchFilter.modeFiveText))
                filter.setDisplayMode(SearchFilter.MODE_FIVE);
            else if (skip(SearchFilter.modeSixIntro)) {
                filter.setDisplayMode(SearchFilter.MODE_SIX);
                while (!skip(SearchFilter.modeSixText))
                    filter.addLabel(value(SearchFilter.openingLabel));
            }
            skip(SearchFilter.sectionEndText);
        }
        skip(SearchFilter.suffixText);
        return filter;
    }

    private boolean skip(String marker) {
        if (!text.startsWith(marker, pos))
            return false;
        pos += marker.length();
        return true;
    }

    // The text between the opening marker at the cursor and the next closing label.
    private String value(String opening) {
        skip(opening);
        int end = text.indexOf(SearchFilter.closingLabel, pos);
        String value = text.substring(pos, end);
        pos = end + SearchFilter.closingLabel.length();
        return value;
    }
}
