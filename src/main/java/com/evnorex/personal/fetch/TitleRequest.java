package com.evnorex.personal.fetch;

import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

/** A queued title fetch: the page address and the item whose name and/or link title get the page title. */
final class TitleRequest {

	final ModelFacade nameEditor;
	final ModelFacade linkEditor;
	private final Value target;
	private final String url;
	private final boolean updateName;
	private final boolean updateLink;

	TitleRequest(ModelFacade node, Value target, String url, boolean updateName, boolean updateLink) {
		this.nameEditor = node;
		this.linkEditor = node;
		this.target = target;
		this.url = url;
		this.updateName = updateName;
		this.updateLink = updateLink;
	}

	String getUrl() {
		return url;
	}

	Value getTarget() {
		return target;
	}

	boolean updatesName() {
		return updateName;
	}

	boolean updatesLink() {
		return updateLink;
	}
}
