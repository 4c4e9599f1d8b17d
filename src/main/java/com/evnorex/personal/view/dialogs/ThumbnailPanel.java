package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.image.ImageCache;
import com.evnorex.personal.image.ImageEntry;
import com.evnorex.personal.image.ImageFileLoader;
import com.evnorex.personal.image.ImageListener;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.ImageReceiver;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

final class ThumbnailPanel
    extends JPanel
{
    private ItemDialog selectionListener;

    private List<File> files;

    // receivers waiting for an image, keyed by the entry's owner
    private static Hashtable pendingCallbacks;

    // shared loader for all thumbnails
    private static ImageCache imageLoader;

    ThumbnailPanel()
    {
        super();
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        if(ThumbnailPanel.imageLoader==null)
        {
            final ImageListener imageNotify=new ImageListener()
            {
                @Override
                public void onImageReady(final ImageEntry imageEntry)
                {
                    HashSet callbacks=null;
                    callbacks=
                        (HashSet)ThumbnailPanel.pendingCallbacks
                            .remove(imageEntry.getOwner());
                    if(callbacks!=null)
                    {
                        for(final Iterator iter=callbacks.iterator();
                            iter.hasNext();)
                        {
                            final ImageReceiver recall=
                                (ImageReceiver)iter.next();
                            if(recall!=null)
                            {
                                recall.receiveImage(imageEntry.getImage());
                            }
                        }
                    }
                }
            };
            ThumbnailPanel.imageLoader=new ImageCache(Launcher.getMainWindow(),
                Launcher.getResourceDir()+unnamed.XorStringDecoder.decode(""),
                false,1,imageNotify,1000000,3000,1000);
            ThumbnailPanel.imageLoader.setImageLoader(new ImageFileLoader());
        }
    }

    public static void addCallback(final Object path,
        final ImageReceiver receiver)
    {
        if(receiver==null)
        {
            return;
        }
        synchronized(ThumbnailPanel.pendingCallbacks)
        {
            HashSet callbacks=null;
            callbacks=(HashSet)ThumbnailPanel.pendingCallbacks.get(path);
            if(callbacks==null)
            {
                callbacks=new HashSet();
            }
            callbacks.add(receiver);
            ThumbnailPanel.pendingCallbacks.put(path,callbacks);
        }
    }

    public void refresh()
    {
        this.removeAll();
        if(this.files!=null&&this.files.size()>0)
        {
            for(int i=0;i<this.files.size();++i)
            {
                if(this.files.get(i)!=null)
                {
                    final ImageLabel label=
                        new ImageLabel(this.files.get(i).getPath());
                    this.add(label);
                    label.addMouseListener(new MouseListener()
                    {
                        @Override
                        public void mousePressed(final MouseEvent e)
                        {
                        }

                        @Override
                        public void mouseExited(final MouseEvent e)
                        {
                        }

                        @Override
                        public void mouseEntered(final MouseEvent e)
                        {
                        }

                        @Override
                        public void mouseClicked(final MouseEvent e)
                        {
                            ThumbnailPanel.this.selectionListener
                                .applyName(label.getKey());
                        }

                        @Override
                        public void mouseReleased(final MouseEvent e)
                        {
                        }
                    });
                }
            }
        }
        else
        {
            this.add(new Label(unnamed.XorStringDecoder.decode("")));
        }
    }

    public void setFiles(final List<File> files)
    {
        this.files=files;
        ThumbnailPanel.pendingCallbacks.clear();
    }

    public static Image loadThumbnail(final String path,final boolean backgnd,
        final ImageReceiver callback)
    {
        final ImageEntry entry=ThumbnailPanel.imageLoader.getImage(path,
            new File(path),24,24,100000,false,false,true);
        // a file that changed is released here and loaded again, so it is not ready below
        entry.getImage();
        // still loading: notify the receiver once the image is ready
        if(!entry.isReady())
        {
            ThumbnailPanel.addCallback(entry.getOwner(),callback);
        }
        return entry.getImage();
    }

    public void setSelectionListener(final ItemDialog dialog)
    {
        this.selectionListener=dialog;
    }

    static
    {
        ThumbnailPanel.pendingCallbacks=new Hashtable();
        ThumbnailPanel.imageLoader=null;
    }
}
