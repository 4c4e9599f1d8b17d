package com.evnorex.common.model.support;

import com.evnorex.common.crypto.S3Sync;
import com.evnorex.common.format.IndexManager;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.id.Value;
import com.evnorex.personal.desktop.DateUtils;
import com.evnorex.personal.export.ImportRecord;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.fetch.FileCopier2;
import com.evnorex.personal.importer.ArchiveWriter;
import com.evnorex.personal.importer.XmlSyncParser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.d.t;

import unnamed.XorStringDecoder;

public final class BackupExporter {

    public static final String TAG = XorStringDecoder.decode("");

    File outputDir;
    IndexManager indexManager;
    Date startDate;
    Date lastModifiedFrom;
    Date endDate;
    Date cutoffDate;
    ArrayList<Integer> skippedIds;
    ErrorListener log;
    long sinceRevision;
    int itemCount;
    boolean changed;
    boolean reportEnabled;

    public BackupExporter(IndexManager iManager, Date since, Date until, Date modifiedFrom, Date cutoffInclusive, long sinceRev,
                          File toDir, ErrorListener logReceiver, boolean enableReport) {
        this.changed = false;
        this.skippedIds = new ArrayList<>();
        this.indexManager = iManager;
        this.itemCount = iManager.getStatus();
        this.startDate = since;
        if(until == null) this.endDate = new Date(System.currentTimeMillis() + 86400000L);
        else this.endDate = until;
        this.lastModifiedFrom = modifiedFrom;
        this.cutoffDate = cutoffInclusive;
        this.sinceRevision = sinceRev;
        this.outputDir = toDir;
        this.log = logReceiver;
        this.reportEnabled = enableReport;
    }

    private File getOrCreateDir(Value id, ModelFacade b) {
        String relativePath = b.getRelativePath(id);
        if(relativePath == null) return null;
        File f = new File(outputDir, relativePath);
        if(!f.exists()) f.mkdir();
        return f;
    }

    public int skippedCount() {
        return skippedIds.size();
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean export() {
        return exportData(false, null);
    }

    public boolean exportData(boolean memory, ArchiveWriter.TelepathyChannelCallback cb) {
        log.onError(XorStringDecoder.decode("") + DateUtils.formatRelativeDateTime(startDate, false));
        ModelFacade b = new ModelFacade(indexManager);
        ModelFacade s = b;

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        Set filteredGroup1 = b.findModifiedNodes(startDate, endDate, lastModifiedFrom, cutoffDate);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        Set filteredGroup2 = b.findModifiedLinks(startDate, endDate, lastModifiedFrom, cutoffDate);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        Set filteredGroup6 = b.findModifiedAttachments(startDate, endDate, lastModifiedFrom, cutoffDate);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        Set filteredGroup7 = b.findModifiedNotes(startDate, endDate, lastModifiedFrom, cutoffDate);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        Set filteredGroup10 = b.findModifiedTypes(startDate, endDate, lastModifiedFrom, cutoffDate);
        Set filteredGroup11 = b.findModifiedTags(startDate, endDate, lastModifiedFrom, cutoffDate);
        Set filteredGroup14 = b.findModifiedEvents(startDate, endDate, lastModifiedFrom, cutoffDate);
        Set filteredGroup15 = b.findDeletedItems(startDate, endDate, lastModifiedFrom, cutoffDate);

        log.onError(XorStringDecoder.decode("") + filteredGroup1.size());
        log.onError(XorStringDecoder.decode("") + filteredGroup2.size());
        log.onError(XorStringDecoder.decode("") + filteredGroup6.size());
        log.onError(XorStringDecoder.decode("") + filteredGroup7.size());

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
        // files (type 1) larger than the account's largest file size (sinceRevision) are left out of this export
        Iterator iter = filteredGroup6.iterator();
        Integer currentNumber;
        while(iter.hasNext()) {
            currentNumber = (Integer) iter.next();
            ImportRecord rec = s.getIcon(currentNumber.intValue());
            if(rec.version == 1 && rec.count > sinceRevision) {
                skippedIds.add(currentNumber);
            }
        }

        StringBuilder skippedList = new StringBuilder();
        iter = skippedIds.iterator();
        while(iter.hasNext()) {
            currentNumber = (Integer) iter.next();
            filteredGroup6.remove(currentNumber);
            skippedList.append(currentNumber + XorStringDecoder.decode(""));
        }

        if(skippedList.length() > 0) {
            log.onError(XorStringDecoder.decode("") + sinceRevision
                + XorStringDecoder.decode("") + skippedList.toString());
        }

        changed = filteredGroup1.size() > 0 || filteredGroup2.size() > 0 || filteredGroup7.size() > 0
            || filteredGroup6.size() > 0 || filteredGroup10.size() > 0 || filteredGroup11.size() > 0
            || filteredGroup14.size() > 0 || filteredGroup15.size() > 0;

        boolean rootChanged = false;
        if(b.getTimestamp() == null ||
            (b.getTimestamp().after(startDate) && b.getTimestamp().before(endDate))) {
            rootChanged = true;
            changed = true;
        }

        File markerFile = new File(b.getDirectory(), XorStringDecoder.decode(""));
        Date markerModifiedDate = new Date(markerFile.lastModified());
        boolean includeMarker = markerModifiedDate.after(startDate) && markerModifiedDate.before(endDate);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        ArchiveWriter writer = new ArchiveWriter(indexManager, null, XorStringDecoder.decode(""), 2);
        writer.setIncludeRoot(rootChanged);
        writer.addNodes(filteredGroup1);
        writer.addLinks(filteredGroup2);

        if(includeMarker) {
            writer.addFile(markerFile);
        }

        writer.addNotes(filteredGroup7);
        writer.addAttachments(filteredGroup6);
        writer.addTypes(filteredGroup10);
        writer.addTags(filteredGroup11);
        writer.addEvents(filteredGroup14);
        writer.addDeletedItems(filteredGroup15);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        writer.write(cb);

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        String xmlString = writer.toXml();
        File xmlFile = XmlSyncParser.findFile(xmlString);
        File outputTarget = new File(outputDir, XorStringDecoder.decode(""));

        if(xmlFile == null) {
            try {
                outputTarget.createNewFile();
                BufferedWriter bw = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(outputTarget), XorStringDecoder.decode("")));
                bw.write(xmlString);
                bw.close();
                log.onError(XorStringDecoder.decode("") + outputTarget.getAbsolutePath());
            } catch (Exception ex) {
                log.onErrorCause(XorStringDecoder.decode(""), ex);
                return false;
            }
        } else {
            try {
                t.F(xmlFile, outputTarget);
                log.onError(XorStringDecoder.decode("") + outputTarget.getAbsolutePath());
            } catch (Exception ex) {
                log.onErrorCause(XorStringDecoder.decode(""), ex);
                return false;
            }
        }

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        int nodeAttachmentCount = 0;
        iter = filteredGroup1.iterator();
        while(iter.hasNext()) {
            Value node = (Value) iter.next();
            File srcFile = s.getFile(node);
            if(srcFile == null) continue;
            if(!srcFile.isFile() && !ModelFacade.isRemoteEnabled()) {
                continue;
            }

            long lastMod = 0L;
            boolean isS3 = false;
            String s3Path = null;
            if(srcFile.isFile()) {
                lastMod = srcFile.lastModified();
            } else {
                // not present locally: the file lives in cloud storage
                String fileName = srcFile.getName();
                String relFolder = b.getRelativePath(node);
                s3Path = S3Sync.buildPath(indexManager.getBrainId(), relFolder, fileName);
                lastMod = S3Sync.getRemoteTimestamp(s3Path);
                isS3 = true;
            }
            if(lastMod > startDate.getTime() && lastMod < endDate.getTime()) {
                log.onError(XorStringDecoder.decode("") + srcFile);
                File targetDir = getOrCreateDir(node, b);
                if(targetDir == null) {
                    log.onError(XorStringDecoder.decode("") + node);
                } else {
                    File destFile = new File(targetDir, srcFile.getName());
                    try {
                        if(isS3) {
                            srcFile = S3Sync.downloadToLocal(s3Path, true);
                            t.M(srcFile, destFile);
                            srcFile.getParentFile().delete();
                            FileCopier2.deleteRecursively(srcFile.getParentFile());
                        } else {
                            t.F(srcFile, destFile);
                        }
                        nodeAttachmentCount++;
                    } catch(IOException ioex) {
                        log.onErrorCause(XorStringDecoder.decode("") + srcFile, ioex);
                    }
                }
            } else {
                log.onError(XorStringDecoder.decode("") + srcFile);
                File targetDir = getOrCreateDir(node, b);
                if(targetDir == null) {
                    log.onError(XorStringDecoder.decode("") + node);
                } else {
                    File destFile = new File(targetDir, srcFile.getName());
                    try {
                        destFile.createNewFile();
                    } catch(IOException ioex) {
                        log.onErrorCause(XorStringDecoder.decode("") + srcFile, ioex);
                    }
                }
            }
        }

        log.onError(XorStringDecoder.decode("") + nodeAttachmentCount + XorStringDecoder.decode(""));

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        nodeAttachmentCount = 0;
        iter = filteredGroup7.iterator();
        while(iter.hasNext()) {
            currentNumber = (Integer) iter.next();
            Value[] connectedNodes = b.getNodes(currentNumber);
            if(connectedNodes == null) continue;
            Value ownerNode = connectedNodes[0];

            File fobAttachment = new File(s.getRootPath(ownerNode) + File.separatorChar + XorStringDecoder.decode(""));

            if(fobAttachment.exists()) {
                File targetDir = getOrCreateDir(ownerNode, b);
                if(targetDir == null) {
                    log.onError(XorStringDecoder.decode("") + ownerNode);
                } else {
                    File destFile = new File(targetDir, fobAttachment.getName());
                    try {
                        t.b(fobAttachment, destFile);
                        nodeAttachmentCount++;
                    } catch(IOException ioex) {
                        log.onErrorCause(XorStringDecoder.decode("") + fobAttachment, ioex);
                    }
                }
            }
        }

        log.onError(XorStringDecoder.decode("") + nodeAttachmentCount + XorStringDecoder.decode(""));

        nodeAttachmentCount = 0;
        int attachmentNumber = 0;
        // placeholder files created for attachments that are only in cloud storage
        ArrayList<File> s3FilesToCopy = new ArrayList<>();
        iter = filteredGroup6.iterator();
        while(iter.hasNext()) {
            currentNumber = (Integer) iter.next();
            if(cb != null) cb.onProgress(XorStringDecoder.decode("") + attachmentNumber
                + XorStringDecoder.decode("") + filteredGroup6.size(), -1, -1);
            attachmentNumber++;

            ImportRecord record = s.getIcon(currentNumber);
            if(record.version == 1) {
                Value linkOwnerId = s.getOwner(currentNumber);
                if(linkOwnerId == null) {
                    log.onErrorCause(XorStringDecoder.decode(""), new Exception(
                        XorStringDecoder.decode("") + currentNumber));
                    continue;
                }
                Value linkOwnerNode = linkOwnerId;
                String ownerDir = s.getRootPath(linkOwnerNode);
                if(ownerDir == null) {
                    log.onError(XorStringDecoder.decode("") + linkOwnerNode + XorStringDecoder.decode("")
                        + currentNumber + XorStringDecoder.decode(""));
                    continue;
                }

                File fileDest = new File(ownerDir, record.owner);
                File targetDir = getOrCreateDir(linkOwnerNode, b);
                if(targetDir == null) {
                    log.onError(XorStringDecoder.decode("") + linkOwnerNode);
                } else {
                    File destFile = new File(targetDir, record.owner);
                    if(!fileDest.exists() && ModelFacade.isRemoteEnabled()) {
                        String s3RelPath;
                        s3FilesToCopy.add(fileDest);
                        s3RelPath = S3Sync.stripRootPrefix(fileDest.getAbsolutePath());
                        if(!S3Sync.exists2(s3RelPath)) {
                            try {
                                File parentFobDir;
                                parentFobDir = fileDest.getParentFile() != null ? fileDest.getParentFile() : null;
                                if(parentFobDir != null && !parentFobDir.exists()) parentFobDir.mkdirs();
                                fileDest.createNewFile();
                            } catch(IOException ioex) {
                                log.onErrorCause(XorStringDecoder.decode("") +
                                    fileDest.getAbsolutePath(), ioex);
                            }
                        } else {
                            S3Sync.downloadFile(s3RelPath, false, true);
                        }
                    }
                    try {
                        if(!fileDest.isDirectory()) {
                            File fobParentDir = destFile.getParentFile();
                            if(!fobParentDir.exists()) fobParentDir.mkdirs();
                            t.F(fileDest, destFile);
                        }
                        nodeAttachmentCount++;
                    } catch(IOException ioex) {
                        log.onErrorCause(XorStringDecoder.decode("") + fileDest, ioex);
                    }
                }
            } else if(record.version == 3) {
                Value linkOwnerId = s.getOwner(currentNumber);
                if(linkOwnerId == null) {
                    log.onError(XorStringDecoder.decode("") + currentNumber);
                    continue;
                }
                String target = s.getTarget(currentNumber);
                String filePath = FileChecks.resolvePath(s.getRootPath(linkOwnerId), target);
                if(filePath != null) {
                    File file = new File(filePath);
                    if(file.exists()) {
                        File targetDir = getOrCreateDir(linkOwnerId, b);
                        if(targetDir == null) {
                            log.onError(XorStringDecoder.decode("") + linkOwnerId);
                        } else {
                            File destFile = new File(targetDir, file.getName());
                            try {
                                t.F(file, destFile);
                                nodeAttachmentCount++;
                            } catch(IOException ioex) {
                                log.onErrorCause(XorStringDecoder.decode("") + file, ioex);
                            }
                        }
                    }
                }
            }
        }

        log.onError(XorStringDecoder.decode("") + nodeAttachmentCount + XorStringDecoder.decode(""));

        if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);

        File metaFile = new File(indexManager.getBaseDir(), XorStringDecoder.decode(""));
        if(metaFile.exists()) {
            if(metaFile.lastModified() > startDate.getTime() && metaFile.lastModified() < endDate.getTime() && !memory) {
                changed = true;
                try {
                    t.B(metaFile, outputDir, true);
                    log.onError(XorStringDecoder.decode(""));
                } catch(IOException ioex) {
                    log.onErrorCause(XorStringDecoder.decode("") + metaFile, ioex);
                }
            } else {
                log.onError(XorStringDecoder.decode("") + metaFile);
                File flagFile = new File(outputDir, XorStringDecoder.decode(""));
                try {
                    flagFile.createNewFile();
                } catch(IOException ioex) {
                    log.onErrorCause(XorStringDecoder.decode("") + metaFile, ioex);
                }
            }
        }

        if(reportEnabled) {
            if(cb != null) cb.onProgress(XorStringDecoder.decode(""), -1, -1);
            ReportWriter rw = new ReportWriter(indexManager);
            File reportFile = new File(outputDir, XorStringDecoder.decode(""));
            try {
                rw.write(reportFile, startDate, endDate);
                log.onError(XorStringDecoder.decode(""));
            } catch(Exception ex) {
                log.onErrorCause(XorStringDecoder.decode("") + ex.getMessage(), ex);
            }
        }

        if(ModelFacade.isRemoteEnabled()) {
            FileCopier2.cleanUp(s3FilesToCopy);
        }

        return true;
    }
}
