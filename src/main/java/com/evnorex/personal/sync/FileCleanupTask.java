package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.view.IconFactory;
import unnamed.XorStringDecoder;

import java.io.File;

final class FileCleanupTask
  extends FileBackup
{
  private File parentDir;
  private String absolutePath;
  private static final String TEXT = XorStringDecoder.decode("");
  private static final boolean DEFAULT_FLAG = true;
  
  // Cuts the path off at its last '?'.
  private static File stripQuery(File file)
  {
    if (file != null)
    {
      String filePath = file.getAbsolutePath();
      int index = -1;
      if ((index = filePath.lastIndexOf('?')) != -1) {
        filePath = filePath.substring(0, index);
      }
      file = new File(filePath);
    }
    return file;
  }
  
  public FileCleanupTask(String filePath, IndexManager indexManager)
  {
    this(filePath, true, indexManager);
  }
  
  public FileCleanupTask(String fileName, boolean checkExists, IndexManager indexManager)
  {
    this((fileName != null) && (fileName.length() > 0) ? new File(fileName) : null, checkExists, indexManager);
  }
  
  public FileCleanupTask(File file, IndexManager indexManager)
  {
    this(file, true, indexManager);
  }
  
  public FileCleanupTask(File file, boolean checkExists, IndexManager indexManager)
  {
    super(XorStringDecoder.decode(""), stripQuery(file), checkExists, indexManager);
    if (this.file != null)
    {
      parentDir = this.file.getParentFile();
      absolutePath = this.file.getAbsolutePath();
    }
  }
  
  @Override
  public boolean execute()
    throws Exception
  {
    IconFactory.invalidateCache(absolutePath);
    ModelFacade itemStore = new ModelFacade(indexManager);
    boolean executed = false;
    boolean managed = file.getName().startsWith(XorStringDecoder.decode(""));
    if ((managed) && (itemStore.isManaged(file)) && 
      (executed = super.execute()))
    {
      // Removes the parent folder once it is left empty.
      boolean cleanupDir = (parentDir != null) && (parentDir.exists());
      if ((cleanupDir) && (parentDir.listFiles().length == 0)) {
        parentDir.delete();
      }
    }
    return executed;
  }
}
