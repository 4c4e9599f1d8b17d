package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.personal.export.WorkspaceSession;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.personal.fetch.FileCopier2;
import unnamed.XorStringDecoder;

import java.io.File;
import java.util.Arrays;

class FileTransferTask2 extends SyncTask {
	private CountSyncTask countStep;
	private ItemSync attachments;
	private Integer itemId;
	private Integer mode;
	private Value source;
	private String localPath;
	private boolean prepared;
	private boolean overwrite;
	private FileBackup uploadStep;
	private NodeChangeTask fileStep;
	public static final Integer MODE_CREATE = new Integer(1);
	public static final Integer MODE_UPDATE = new Integer(2);
	public static final Integer MODE_DELETE = new Integer(3);
	private static final boolean ALWAYS_REPLACE = true;

	@Override
	public boolean update() throws Exception {
		boolean ok = false;
		TaskQueue.getInstance().refresh(source);
		if (fileStep != null && fileStep.update() && attachments != null
				&& attachments.update()) {
			if (uploadStep != null)
				uploadStep.update();
			if (countStep != null && countStep.update()) {
				setDescription((new StringBuilder(XorStringDecoder.decode("")))
						.append(getName()).append(XorStringDecoder.decode(""))
						.append(itemId)
						.append(XorStringDecoder.decode(""))
						.append(localPath)
						.append(XorStringDecoder.decode(""))
						.append(source)
						.append(XorStringDecoder.decode("")).toString());
				jdbc.getChangeNotifier().notifyChange(source, itemId.intValue(),
						1, 3);
				NodeChangeTask.markChanged(source, false);
				if (mode.equals(MODE_DELETE))
					FileChecks.check(session, source, null,
							localPath);
				TaskQueue.getInstance().refresh(source, false);
				ok = true;
			}
		}
		if (ok)
			prepared = true;
		TaskQueue.getInstance().refresh(source, false);
		return ok;
	}

	@Override
	public boolean execute() throws Exception {
		ItemSync.prepare(itemId);
		if (prepared) {
			return tryFinish();
		}
		boolean ok = false;
		TaskQueue.getInstance().refresh(source);
		if (source != null && itemId != null && itemId.intValue() > 0
				&& mode != null) {
			localPath = jdbc.queryString(
					TextFormat.filePathQuery(),
					Integer.valueOf(ownerId), itemId);
			countStep = new CountSyncTask(itemId,
					jdbc);
			if (!countStep.execute())
				countStep = null;
			if (countStep != null) {
				attachments = new ItemSync(itemId, jdbc);
				if (!attachments.execute())
					attachments = null;
				if (attachments != null) {
					if (mode.equals(MODE_CREATE)) {
						String basePath = session.getRootPath();
						localPath = PathUtils.resolve(basePath, localPath);
						File parentFile = new File(localPath).getParentFile();
						uploadStep = new FileBackup(localPath,
								overwrite, jdbc);
						if (!uploadStep.execute())
							uploadStep = null;
						FileCopier2.handleDirectory(parentFile);
					}
					fileStep = new NodeChangeTask(source, jdbc);
					if (!fileStep.execute())
						fileStep = null;
					if (fileStep != null) {
						setDescription((new StringBuilder(XorStringDecoder.decode(""))).append(getName())
								.append(XorStringDecoder.decode("")).append(itemId)
								.append(XorStringDecoder.decode("")).append(localPath)
								.append(XorStringDecoder.decode("")).append(source)
								.append(XorStringDecoder.decode("")).toString());
						jdbc.getChangeNotifier().notifyChange(source, itemId.intValue(), 3, 3);
						if (mode.equals(MODE_DELETE) && !localPath.startsWith(XorStringDecoder.decode(""))
								&& !localPath.startsWith(XorStringDecoder.decode(""))) {
							FileChecks.check(session, source, localPath, null);
							if (!TextFormat.enabled) {
								FileCopier2.cleanUp(Arrays.asList(WorkspaceSession.forKey(
										jdbc.getBrainId()).getItemStore().getFiles(source)));
							}
						}
						NodeChangeTask.markChanged(source, false);
						ok = true;
					}
				}
			}
			// roll back the steps already done when a later one failed
			if (!ok) {
				if (fileStep != null) {
					fileStep.update();
					fileStep = null;
				}
				if (uploadStep != null) {
					uploadStep.update();
					uploadStep = null;
				}
				if (attachments != null) {
					attachments.update();
					attachments = null;
				}
				if (countStep != null) {
					countStep.update();
					countStep = null;
				}
			}
		}
		TaskQueue.getInstance().refresh(source, false);
		return ok;
	}

	protected FileTransferTask2(String tag,
			Value source, Integer id, Integer mode, IndexManager jdbc) {
		this(tag, source, id, mode, true, jdbc);
	}

	protected FileTransferTask2(String tag,
			Value source, Integer id, Integer mode, boolean overwrite,
			IndexManager jdbc) {
		super(tag, jdbc);
		this.source = source;
		itemId = id;
		localPath = null;
		this.mode = mode;
		this.overwrite = overwrite;
		countStep = null;
		uploadStep = null;
		attachments = null;
		fileStep = null;
		prepared = false;
	}

	private boolean tryFinish() throws Exception {
		boolean ok = false;
		TaskQueue.getInstance().refresh(source);
		if (countStep != null && countStep.execute() && attachments != null
				&& attachments.execute()) {
			if (uploadStep != null)
				uploadStep.execute();
			if (fileStep != null && fileStep.execute()) {
				setDescription((new StringBuilder(XorStringDecoder.decode("")))
						.append(getName()).append(XorStringDecoder.decode("")).append(itemId)
						.append(XorStringDecoder.decode("")).append(localPath)
						.append(XorStringDecoder.decode("")).append(source)
						.append(XorStringDecoder.decode("")).toString());
				jdbc.getChangeNotifier().notifyChange(source, itemId.intValue(), 3,
						3);
				NodeChangeTask.markChanged(source, false);
				if (mode.equals(MODE_DELETE))
					FileChecks.check(session, source, localPath, null);
				TaskQueue.getInstance().refresh(source, false);
				ok = true;
			}
		}
		TaskQueue.getInstance().refresh(source, false);
		return ok;
	}
}
