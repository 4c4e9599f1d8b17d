package com.evnorex.personal.sync;

import java.io.File;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.JdbcHelper;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.fetch.FileChecks;
import com.evnorex.servlet.cache.PathUtils;
import com.evnorex.id.Value;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

class DownloadTask2 extends SyncTask {
	
	@Override
	public boolean apply() throws Exception {
		boolean result = false;
		if (lock != null && lock.apply()) {
			if (linkTask != null && linkTask.apply()) {
			if (sessionObject != null && sessionObject.apply()) {
				if (prepared == null || prepared.apply()) {
					String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
							.append(XorStringDecoder.decode("")).append(resultId).append(XorStringDecoder.decode("")).append(title)
							.append(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).append(target)
							.append(XorStringDecoder.decode("")).toString();
					trace(message);
					if (mode.equals(TYPE_FILE)) {
						String address = PathUtils.resolve(this.context.getRootPath(), filePath);
						File parent = (new File(address)).getParentFile();
						if (sourceFile != null && cacheFile != null) {
							fileTask = new FileSyncJob(sourceFile, cacheFile, true, true, this.indexManager);
							if (!fileTask.prepare())
								fileTask = null;
						} else {
							plainTask = new FileBackup(address, overwrite, this.indexManager);
							if (!plainTask.prepare())
								plainTask = null;
						}
						if (parent.exists()) {
							File children[] = parent.listFiles();
							if (children.length == 0) {
								parent.delete();
							}
						}
					} else
					if (mode.equals(TYPE_PLAIN)) {
						FileChecks.check(
								this.context, target, filePath, null);
					}
					this.indexManager.getProgress().record(target, resultId.intValue(), 3, 3);
					NodeChangeTask.markChanged(target, false);
					TaskQueue.getInstance()
							.refresh(target, false);
					result = true;
				}
			}
			}
		}
		if (result) applied = true;
		return result;
	}
	
	@Override
	public boolean prepare() throws Exception {
		if (applied) {
			return commitAll();
		}
		boolean result = false;
		if (accountId != null && accountId.intValue() > 0 && target != null) {
			this.matchCount = new Integer(this.indexManager.queryInt(TextFormat.matchCountText(),
					ownerId, target, 
					Integer.valueOf(ValueUtil.toIntegerFlag(target))));
			if (matchCount.intValue() == -1) {
				this.prepared = new LinkSyncTask(target, XorStringDecoder.decode(""), true, false, this.indexManager);
				if (!prepared.prepare())
					prepared = null;
				if (prepared != null)
					matchCount = prepared.buildKey();
			}
			if (matchCount.intValue() > 0) {
				if (title != null && title.length() > 0) {
					if (filePath != null && filePath.length() > 0) {
						if (mode != null) {
							sessionObject = new SessionObject(
									accountId, title, filePath,
									group, mode, this.indexManager);
							if (!sessionObject.prepare()) sessionObject = null;
							if (sessionObject != null) {
								resultId = sessionObject.getId();
								if (resultId != null && resultId.intValue() > 0) {
									linkTask = new RetryTask(accountId,
											resultId, matchCount, this.indexManager);
									if (!linkTask.prepare())
										linkTask = null;
									if (linkTask != null) {
										lock = new NodeChangeTask(target, this.indexManager);
										if (!lock.prepare())
											lock = null;
										if (lock != null) {
											String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
													.append(XorStringDecoder.decode("")).append(resultId).append(XorStringDecoder.decode("")).append(title)
													.append(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).append(target)
													.append(XorStringDecoder.decode("")).toString();
											trace(message);
											if (mode.equals(TYPE_PLAIN)) {
												if (!filePath.startsWith(XorStringDecoder.decode(""))
														&& !filePath.startsWith(XorStringDecoder.decode("")))
													FileChecks.check(
															this.context, target, null, filePath);
											}
											this.indexManager.getProgress().record(target, resultId.intValue(), 1, 3);
											NodeChangeTask.markChanged(target, false);
											result = true;
										} else {
											log.error(XorStringDecoder.decode(""));
										}
									} else {
										log.error(XorStringDecoder.decode(""));
									}
								} else {
									log.error((new StringBuilder(XorStringDecoder.decode(""))).append(
											resultId).toString());
								}
							} else {
								log.error(XorStringDecoder.decode(""));
							}
						} else {
							log.error(XorStringDecoder.decode(""));
						}
					} else {
						log.error(XorStringDecoder.decode(""));
					}
				} else {
					log.error(XorStringDecoder.decode(""));
				}
			} else {
				log.error(XorStringDecoder.decode(""));
			}
			if (!result) {
				if (lock != null) {
					lock.apply();
					lock = null;
				}
				if (linkTask != null) {
					linkTask.apply();
					linkTask = null;
				}
				if (sessionObject != null) {
					sessionObject.apply();
					sessionObject = null;
				}
				if (prepared != null) {
					prepared.apply();
					prepared = null;
				}
			}
		}
		return result;
	}
	
	protected DownloadTask2(String title, Integer accountId, Value target, String name, File srcFile, 
			String path, String category, Integer mode, IndexManager indexManager) {
		this(title, accountId, target, name, srcFile, path, category, mode, true, indexManager);
	}
	
	protected DownloadTask2(String title, Integer accountId, Value target, String name, File srcFile,
			String path, String category, Integer mode, boolean overwrite, IndexManager indexManager) {
		super(title, indexManager);
		
		this.accountId = accountId;
		this.target = target;
		this.group = category;
		matchCount = null;
		resultId = null;
		
		this.title = JdbcHelper.truncate(name, 256);
		if (srcFile != null)
			this.filePath = this.context.relativePath(srcFile);
		else
			filePath = path;
		this.filePath = JdbcHelper.truncate(filePath, 1024);
		this.mode = mode;
		this.overwrite = overwrite;
		
		prepared = null;
		sessionObject = null;
		linkTask = null;
		lock = null;
		
		fileTask = null;
		sourceFile = null;
		cacheFile = null;
		plainTask = null;
		applied = false;
		
		if (this.mode.equals(TYPE_FILE)) {
			FileOperationQueue operationQueue = FileOperationQueue.getInstance();
			File source = srcFile;
			File cache = operationQueue.findCopy(source);
			if (source != null && cache != null) {
				sourceFile = source;
				cacheFile = cache;
				operationQueue.remove(source);
			}
		}
		// a link target inside the data directory is unexpected; report where it came from
		if (this.mode == TYPE_LINK) {
			if (srcFile.getAbsolutePath().startsWith(indexManager.getDataDir().getAbsolutePath())) {
				new Exception((new StringBuilder(XorStringDecoder.decode(""))).append(name).append(XorStringDecoder.decode("")).
						append(path).toString()).printStackTrace();
			}
		}
	}
	
	private boolean commitAll() throws Exception {
		boolean result = false;
		if ((prepared != null ? prepared.prepare() : true) && 
				sessionObject != null && sessionObject.prepare() && 
				linkTask != null && linkTask.prepare() && 
				lock != null && lock.prepare()) {
			String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
					.append(XorStringDecoder.decode("")).append(resultId).append(XorStringDecoder.decode("")).append(title)
					.append(XorStringDecoder.decode("")).append(filePath).append(XorStringDecoder.decode("")).append(target)
					.append(XorStringDecoder.decode("")).toString();
			trace(message);
			if (mode.equals(TYPE_FILE)) {
				if (fileTask != null)
					fileTask.apply();
				else
				if (plainTask != null)
					plainTask.apply();
			} else
			if (mode.equals(TYPE_PLAIN)) {
				FileChecks.check(
						this.context, target, null, filePath);
			}
			this.indexManager.getProgress().record(target, resultId.intValue(), 1, 3);
			NodeChangeTask.markChanged(target, false);
			TaskQueue.getInstance()
					.refresh(target, false);
			result = true;
		}
		return result;
	}
	
	public Integer getResultId() {
		return resultId;
	}
	
	private boolean applied;
	private Integer accountId;
	private Value target;
	private String group;
	private String title;
	private File sourceFile;
	private File cacheFile;
	private String filePath;
	private Integer mode;
	private boolean overwrite;
	private Integer matchCount;
	private Integer resultId;
	private LinkSyncTask prepared;
	private SessionObject sessionObject;
	private RetryTask linkTask;
	private NodeChangeTask lock;
	private FileSyncJob fileTask;
	private FileBackup plainTask;
	public final static Integer TYPE_PLAIN = new Integer(3);
	public final static Integer TYPE_FILE = new Integer(1);
	public final static Integer TYPE_LINK = new Integer(2);
	final static Logger log = LoggerFactory.getLogger(DownloadTask2.class);
	private static final boolean DEBUG = true;

}
