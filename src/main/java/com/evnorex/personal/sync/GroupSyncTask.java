package com.evnorex.personal.sync;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.ResultCollector;
import com.evnorex.common.format.ResultCollector.QueryResult;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

public final class GroupSyncTask extends SyncTask {
	
	@Override
	public boolean prepare() throws Exception {
		if (finished) {
			return saveChanges();
		}
		boolean result = false;
		if (this.recordId != null && this.context.hasRecord(this.recordId.intValue())) {
			sessionId = new Integer(this.indexManager.getStatus());
			title = this.indexManager.queryString(TextFormat.titleText(),
					ownerId, recordId);
			modifiedDate = this.indexManager.queryDate(TextFormat.modifiedDateText(),
					ownerId, recordId);
			createdDate = this.indexManager.queryDate(TextFormat.emptyMarker(),
					ownerId, recordId);
			token = this.indexManager.queryString(TextFormat.messageText(),
					ownerId, recordId);
			this.amount = new Integer(this.indexManager.queryInt(TextFormat.amountText(),
					ownerId, recordId));
			this.revision = new Integer(this.indexManager.queryInt(TextFormat.listStart(),
					ownerId, recordId));
			this.total = new Integer(this.indexManager.queryInt(TextFormat.totalText(),
					ownerId, recordId));
			Vector ids;
			if ((ids = collectChildIds(recordId)).size() > 0) {
				children = TaskQueue.createDefault();
				int i = 0;
				for (; i < ids.size(); i++) {
					Integer id = (Integer)ids.get(i);
					SyncTask task;
					task = new ZeroIndexTask(id, this.indexManager);
					children.offer(task);
				}
			}
			if (indexManager.executeUpdate(TextFormat.threadRowText(),
					new Object[] { ownerId, recordId }) > 0) {
				String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
						.append(XorStringDecoder.decode("")).append(recordId).append(XorStringDecoder.decode("")).append(sessionId)
						.append(XorStringDecoder.decode("")).append(title).append(XorStringDecoder.decode("")).append(modifiedDate)
						.append(XorStringDecoder.decode("")).append(createdDate).append(XorStringDecoder.decode("")).append(token)
						.append(XorStringDecoder.decode("")).append(this.amount).append(XorStringDecoder.decode("")).append(revision)
						.append(XorStringDecoder.decode("")).append(total).append(XorStringDecoder.decode("")).toString();
				trace(message);
				result = true;
				indexManager.getProgress().record(null, recordId.intValue(), 7, 1);
			}
		}
		return result;
	}
	
	private boolean saveChanges() throws Exception {
		boolean result = false;
		if (indexManager.executeUpdate(TextFormat.threadRowText(),
				new Object[] { ownerId, recordId }) > 0) {
			if (children != null) {
				while (children.hasHistory()) {
					children.restoreFromHistory();
				}
			}
			String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
					.append(XorStringDecoder.decode("")).append(recordId).append(XorStringDecoder.decode("")).append(sessionId)
					.append(XorStringDecoder.decode("")).append(title).append(XorStringDecoder.decode("")).append(modifiedDate)
					.append(XorStringDecoder.decode("")).append(createdDate).append(XorStringDecoder.decode("")).append(token)
					.append(XorStringDecoder.decode("")).append(this.amount).append(XorStringDecoder.decode("")).append(revision)
					.append(XorStringDecoder.decode("")).append(total).append(XorStringDecoder.decode("")).toString();
			trace(message);
			result = true;
		}
		return result;
	}
	
	private Vector collectChildIds(Integer id) {
		Vector result = new Vector();
		ResultCollector c = new ResultCollector(XorStringDecoder.decode(""));
		this.indexManager.queryWithRowHandler(TextFormat.getHeaderFull(), 
				new int[] { ownerId, id.intValue() }, c);
		List rows = c.getRows();
		QueryResult r;
		for (Iterator it = rows.iterator(); it.hasNext(); result.add(Integer.valueOf(r.getInt(0)))) {
			r = (QueryResult) it.next();
		}
		
		return result;
	}
	
	public GroupSyncTask(Integer id, IndexManager indexManager) {
		super(tag, indexManager);
		finished = false;
		recordId = id;
		sessionId = new Integer(indexManager.getStatus());
		title = null;
		modifiedDate = null;
		createdDate = null;
		token = null;
		this.amount = null;
		revision = null;
		total = null;
		children = null;
	}
	
	@Override
	public boolean apply() throws Exception {
		boolean result = false;
		if (indexManager.executeUpdate(TextFormat.groupUpdateText(),
				new Object[] { modifiedDate, createdDate, token, amount,
				revision, total, ownerId, recordId }) > 0) {
			if (children != null) {
				while (children.hasQueued()) {
					children.applyNext();
				}
			}
			String message = (new StringBuilder(XorStringDecoder.decode(""))).append(getName())
					.append(XorStringDecoder.decode("")).append(recordId).append(XorStringDecoder.decode("")).append(sessionId)
					.append(XorStringDecoder.decode("")).append(title).append(XorStringDecoder.decode("")).append(modifiedDate)
					.append(XorStringDecoder.decode("")).append(createdDate).append(XorStringDecoder.decode("")).append(token)
					.append(XorStringDecoder.decode("")).append(amount).append(XorStringDecoder.decode("")).append(revision)
					.append(XorStringDecoder.decode("")).append(total).append(XorStringDecoder.decode("")).toString();
			trace(message);
			result = true;
		}
		if (result) finished = true;
		return result;
	}
	
	private Integer recordId;
	private Integer sessionId;
	private String title;
	private Date modifiedDate;
	private Date createdDate;
	private String token;
	private Integer amount;
	private Integer revision;
	private Integer total;
	private TaskQueue children;
	private boolean finished;
	
	private final static String tag = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
