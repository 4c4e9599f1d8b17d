/*
 * Undoable task over a source file and a target file. execute needs the source to exist, passes
 * both files to two library calls, and judges success only by whether the target exists
 * afterwards. rollback deletes the target. When either method succeeds, and also after execute
 * handles an IOException, the owner node is refreshed in the main window unless the app runs in
 * batch mode.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.id.Value;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.io.IOException;

import unnamed.XorStringDecoder;

public final class CopyFileTask
    extends SyncTask
{

    public CopyFileTask(String s, IndexManager indexmanager, Value value, File file, File file1)
    {
        super(s, indexmanager);
        context = indexmanager;
        ownerId = value;
        sourceFile = file;
        targetFile = file1;
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        // The result of delete is ignored and success is judged by whether the file still exists;
        // if the target survives, no refresh happens.
        targetFile.delete();
        if (targetFile.exists())
        {
            return false;
        } else
        {
            if (!AppState.isBatchMode())
                Launcher.getMainWindow().showNodeAndRefresh(ownerId, true);
            return true;
        }
    }

    @Override
    public boolean execute()
        throws Exception
    {
        // A missing source fails at once, with no message and no window refresh.
        if (!sourceFile.exists())
            return false;
        try
        {
            org.apache.commons.d.t.F(sourceFile, targetFile);
            org.apache.commons.d.t.G(targetFile);
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            String s = messages.getText(XorStringDecoder.decode(""));
            s = messages.replaceText(s, XorStringDecoder.decode(""), sourceFile.getName());
            Launcher.showDefaultMessage(s);
        }
        if (!AppState.isBatchMode())
            Launcher.getMainWindow().showNodeAndRefresh(ownerId, true);
        if (targetFile.exists())
            return true;
        else
            return false;
    }

    private final Value ownerId;
    private final IndexManager context;
    private final File sourceFile;
    private final File targetFile;
    private LocaleStrings messages = LocaleStrings.getInstance();
}
