package com.evnorex.personal.system.io;

import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.DialogProvider;
import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Opens files and addresses with the programs the desktop associates with them.
 */
public final class PlainDialogProvider implements DialogProvider {

    @Override
    public void openPath(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        Desktop.getDesktop().open(file);
    }

    @Override
    public void openUrl(String url) throws IOException {
        if (DialogHelper.handleUriScheme(url)) {
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (URISyntaxException e) {
            openPath(url);
        }
    }

    @Override
    public void openWithChooser(String path) throws IOException {
        String program = Launcher.promptForText(path, null);
        if (program != null && !program.isEmpty()) {
            new ProcessBuilder(program, path).start();
        }
    }

    @Override
    public void rejectOperation(String key, String reason) throws Exception {
        throw new Exception(reason);
    }
}
