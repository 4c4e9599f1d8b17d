package com.evnorex.personal.view;

import java.util.Vector;

import com.evnorex.common.model.SearchHit;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.ui.widget.AutoCompleteField;
import com.evnorex.ui.widget.SearchProvider;

/**
 * The suggestions of the board's search field: the thoughts of the open brain whose names match what was typed.
 */
public final class ThoughtSearchProvider implements SearchProvider {

    private static final int MAX_HITS = 20;

    private final MainWindow window;

    private final AutoCompleteField field;

    public ThoughtSearchProvider(MainWindow window, AutoCompleteField field) {
        this.window = window;
        this.field = field;
    }

    @Override
    public boolean search(String query, Value origin, InstantSearchCallback callback) {
        WorkspaceSession session = window.getSession();
        if (session == null || query == null || query.length() == 0 || !field.isSearchEnabled()) {
            return false;
        }
        Vector<Item> items = new Vector<Item>();
        ModelFacade facade = ModelFacade.of(window);
        for (SearchHit hit : session.findByNameLimited(query, MAX_HITS)) {
            items.add(facade.fetchItem(hit.getPage(), false, true));
        }
        callback.showResults(items, true);
        callback.onComplete();
        return true;
    }
}
