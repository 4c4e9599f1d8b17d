package com.evnorex.personal.export;

import com.evnorex.common.format.ConnectionSource;
import com.evnorex.id.Value;
import com.evnorex.personal.view.MainWindow;

/**
 * Imports texts into thoughts of the window's brain as their notes
 * (WorkspaceSession.reimportTexts).
 */
public class ThoughtImporter {

    private final ModelFacade store;

    public ThoughtImporter(MainWindow owner) {
        store = new ModelFacade((ConnectionSource) owner);
    }

    public void importTexts(Value thought, String[] texts, boolean saveFlags) {
        for (int i = 0; i < texts.length; i++) {
            store.saveText(thought, texts[i], false, saveFlags);
        }
    }
}
