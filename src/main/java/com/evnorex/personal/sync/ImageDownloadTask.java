package com.evnorex.personal.sync;

import com.evnorex.common.app.AppState;
import com.evnorex.common.format.IndexManager;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.graph.Item;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.export.FileHandler;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class ImageDownloadTask
    extends SyncTask
{

    @Override
    public boolean execute()
        throws Exception
    {
        String s = PathUtils.getBaseName(imageUrl.getPath());
        BufferedImage bufferedimage = null;
        try
        {
            bufferedimage = ImageIO.read(imageUrl);
        }
        catch (IOException ioexception)
        {
            log.error(XorStringDecoder.decode(""), ioexception);
        }
        if (bufferedimage == null)
            return false;
        if (s.equals(XorStringDecoder.decode("")))
            s = XorStringDecoder.decode("");
        s = (new StringBuilder(XorStringDecoder.decode(""))).append(s).toString();
        try
        {
            savedFile = new File(targetDir, s);
            boolean flag = FileHandler.saveImage(storage.getId(), bufferedimage, savedFile.getAbsolutePath(), false, 0);
            log.debug((new StringBuilder(XorStringDecoder.decode(""))).append(flag).toString());
            if (!flag)
                return false;
        }
        catch (Exception exception)
        {
            log.error(XorStringDecoder.decode(""), exception);
        }
        if (!AppState.isBatchMode())
            Launcher.getMainWindow().showNodeAndRefresh(storage.getId(), false);
        return true;
    }

    public ImageDownloadTask(String s, IndexManager indexmanager, Item item, String s1, URL url)
    {
        super(s, indexmanager);
        context = indexmanager;
        storage = item;
        targetDir = s1;
        imageUrl = url;
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        if (savedFile == null)
        {
            return false;
        } else
        {
            savedFile.delete();
            if (savedFile.exists())
                return false;
            if (!AppState.isBatchMode())
                Launcher.getMainWindow().showNodeAndRefresh(storage.getId(), false);
            return true;
        }
    }

    static final Logger log = LoggerFactory.getLogger(ImageDownloadTask.class);
    private final IndexManager context;
    private final Item storage;
    private File savedFile;
    private final URL imageUrl;
    private final String targetDir;
}
