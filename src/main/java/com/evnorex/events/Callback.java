package com.evnorex.events;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.graph.Item;
import com.evnorex.graph.RemoteException2;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;
import com.evnorex.map.view.Marker;

import java.awt.Component;
import java.awt.Image;
import java.util.HashMap;
import java.util.Vector;

/**
 * An event passed between the board's parts: a type and subtype, a position and
 * the objects it is about. Message is the same object under its other name.
 * Fields that are set under one name and read under another share one slot.
 */
public class Callback implements Cloneable {

	private HashMap<String, Object> props = new HashMap<String, Object>();
	private Vector<Object> args = new Vector<Object>();

	public Callback(Object source) {
		setSource(source);
	}

	private void set(String key, Object value) {
		if (value == null)
			props.remove(key);
		else
			props.put(key, value);
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String key) {
		return (T) props.get(key);
	}

	private short getShort(String key) {
		Object v = props.get(key);
		return v == null ? 0 : ((Number) v).shortValue();
	}

	private int getInt(String key) {
		Object v = props.get(key);
		return v == null ? 0 : ((Number) v).intValue();
	}

	private boolean getBool(String key) {
		Object v = props.get(key);
		return v != null && ((Boolean) v).booleanValue();
	}

	/* copying and passing on */

	public void copyFrom(Callback other) {
		props = new HashMap<String, Object>(other.props);
		args = new Vector<Object>(other.args);
	}

	public void copyInto(Callback other) {
		other.copyFrom(this);
	}

	public void copyTo(Callback other) {
		other.copyFrom(this);
	}

	/** Copies this event into the other one. */
	public void forward(Callback other) {
		other.copyFrom(this);
	}

	private Message toMessage() {
		if (this instanceof Message)
			return (Message) this;
		Message m = new Message(getSource());
		m.copyFrom(this);
		return m;
	}

	/** Sets the type and hands this event to its source when the source handles events. */
	public void sendEvent(short type) {
		setType(type);
		if (getSource() instanceof PacketHandler)
			((PacketHandler) getSource()).deliver(toMessage());
	}

	public void sendStatus(short status) {
		setStatus(status);
		sendEvent(getType());
	}

	public void send(Object payload) {
		setPayload(payload);
		sendEvent(getType());
	}

	/* sequential arguments */

	public void add(Object o) { args.add(o); }
	public void add(Marker m) { set("marker", m); }
	public void add(DisplayOptions o) { set("options", o); }
	public void add(MapView v) { set("mapView", v); }
	public void addString(String s) { args.add(s); }
	public void writeBoolean(boolean b) { set("payload", b); }
	public void writeShort(short s) { setType(s); }
	public void writeObject(Object o) { setOwner(o); }
	public void writeValue(Item item) { set("value", item == null ? null : item.getValue()); }

	/* type: also code, kind, command and the event ids */

	public short getType() { return getShort("type"); }
	public void setType(short t) { set("type", t); }
	public void setKind(short k) { setType(k); }
	/** The int kind is the link type (NewPageDialog's 156 sets it, then its type). */
	public void setKind(int k) { setMode(k); }
	public short getCommand() { return getType(); }
	public void setCommand(short c) { setType(c); }
	public void setOp(short op) { setType(op); }
	public short getCode() { return getType(); }
	public void setCode(short c) { setType(c); }
	public short getModifier() { return getType(); }

	/* subtype: also the action and sub command */

	public short getSubtype() { return getShort("subtype"); }
	public void setSubtype(short s) { set("subtype", s); }
	public short getSubType() { return getSubtype(); }
	public short getAction() { return getSubtype(); }
	public void setAction(short a) { setSubtype(a); }
	public void setAction(String a) { set("actionName", a); }

	public void setStatus(short s) { set("status", s); }
	public void setReplyType(short s) { set("replyType", s); }
	public void setTextCode(short s) { set("textCode", s); }
	public short getTextCode() { return getShort("textCode"); }
	public void setCursor(short s) { set("cursor", s); }
	public short getSubCode() { return getShort("cursor"); }
	public short getKeyCode() { return getSubCode(); }
	public short getSourceArea() { return getSubCode(); }
	public void setSecondaryCode(short s) { set("secondaryCode", s); }
	public void setWidth(short w) { set("width", w); }
	public void setHeight(short h) { set("height", h); }
	public void setRecorded(boolean b) { set("recordable", b); }
	public void setMode(int m) { set("mode", m); }
	public int getMode() { return getInt("mode"); }

	/* position */

	public int getX() { return getInt("x"); }
	public int getY() { return getInt("y"); }
	public void setPoint(int x, int y) { set("x", x); set("y", y); }
	public void setLocation(int x, int y) { setPoint(x, y); }
	public void setPosition(int x, int y) { setPoint(x, y); }

	/* who sent it and where it goes */

	public <T> T getSource() { return get("source"); }
	public void setSource(Object s) { set("source", s); }
	public void setSender(Object s) { setSource(s); }
	public <T> T getOwner() { return get("owner"); }
	public void setOwner(Object o) { set("owner", o); }
	public void setObserver(Object o) { set("observer", o); }
	public void setRecipient(Object o) { set("observer", o); }
	public <T> T getTarget() { return get("target"); }
	public void setTarget(Object t) { set("target", t); }

	/* the board it happens on */

	public <T> T getModel() { return get("model"); }
	public void setModel(Object m) { set("model", m); }
	public <T> T getDocument() { return getModel(); }
	public DisplayOptions getOptions() { return get("options"); }
	public void setOptions(Object o) { set("options", o); }
	public DisplayOptions getDisplayOptions() { return getOptions(); }
	public BoardView getView() { return get("view"); }
	public void setView(Object v) { set("view", v); }
	public BoardView getBoardView() { return getView(); }
	public BoardController getController() { return get("hitRouter"); }
	public void setHitRouter(Object r) { set("hitRouter", r); }
	public <T> T getNode() { return get("node"); }
	public void setNode(Object n) { set("node", n); }
	public void setRange(Object from, Object to) { set("rangeFrom", from); set("rangeTo", to); }
	public <T> T getLink() { return get("link"); }
	public void setLink(Object l) { set("link", l); }
	public <T> T getLinkPainter() { return getLink(); }
	public NodeView getHit() { return getNode(); }
	public MapView getMapView() { return get("mapView"); }
	public Marker getMarker() { return get("marker"); }
	public Component getComponent() { return get("component"); }
	public <T> T getRegion() { return get("region"); }
	public void setRegion(Object r) { set("region", r); }
	public <T> T getLinkTarget() { return get("linkTarget"); }
	public void setLinkTarget(Object t) { set("linkTarget", t); }
	public void setDropData(Object d) { set("payload", d); }

	/* what it carries */

	public <T> T getPayload() { return get("payload"); }
	public void setPayload(Object p) { set("payload", p); }
	public <T> T getData() { return get("data"); }
	public void setData(Object d) { set("data", d); }
	public <T> T getAltData() { return get("altData"); }
	public <T> T getAltObject() { return get("altObject"); }
	public void setAltObject(Object o) { set("altObject", o); }
	public <T> T getValue() { return get("value"); }
	public void setValue(Object v) { set("value", v); }
	public void setArg(short a) { set("value", a); }
	public <T> T getKey() { return get("text"); }
	public Image getImage() { return get("image"); }
	public void setImage(Image i) { set("image", i); }
	public void setItems(Item[] items) { set("items", items); }
	public void setError(RemoteException2 e) { set("data", e); }

	public Item getItem() { return get("item"); }
	public void setItem(Item i) { set("item", i); }
	public void setSubject(Item i) { setItem(i); }
	public Item getSourceItem() { return get("sourceItem"); }
	public void setSourceItem(Item i) { set("sourceItem", i); }
	public Item getTargetItem() { return get("targetItem"); }
	public void setTargetItem(Item i) { set("targetItem", i); }
	public void setParentItem(Item i) { setSourceItem(i); }
	public void setChildItem(Item i) { setTargetItem(i); }
	public void setOtherItem(Item i) { setTargetItem(i); }
	public void setRelatedItem(Item i) { setTargetItem(i); }
	public void setAnchor(Item i) { setSourceItem(i); }
	public void setReference(Item i) { setSourceItem(i); }
	public Value getSourceUid() { Item i = getSourceItem(); return i == null ? null : i.getUid(); }
	public Value getTargetUid() { Item i = getTargetItem(); return i == null ? null : i.getUid(); }
	public <T> T getTargetId() { return get("targetId"); }
	public void setTargetId(Object id) { set("targetId", id); }
	public <T> T getTargetNode() { return get("targetNode"); }
	public void setTargetNode(Object n) { set("targetNode", n); }

	/* text */

	public String getText() { return get("text"); }
	public void setText(String t) { set("text", t); }
	public String getName() { return get("name"); }
	public void setName(String n) { set("name", n); }
	public String getLabelText() { return get("label"); }
	public void setLabelText(String l) { set("label", l); }
	public void setLabel(String l) { set("label", l); }
	public String getTitle() { return get("title"); }
	public String getHint() { return get("hint"); }
	public String getInfo() { return get("info"); }
	public String getExtra() { return get("extra"); }
	public void setExtra(String e) { set("extra", e); }
	public void setParam(String p) { set("param", p); }
	public void setArgs(String a) { set("text", a); }
	public void setImageName(String n) { set("text", n); }

	/* numbers */

	public int getId() { return getInt("id"); }
	public void setId(int id) { set("id", id); }
	public int getSlot() { return getInt("slot"); }
	public int getCount() { return getInt("id"); }
	public int getSize() { return getInt("size"); }
	public void setSize(int s) { set("size", s); }
	public int getOffset() { return getInt("offset"); }
	public void setIndex(int i) { set("id", i); }
	public int getDelay() { return getInt("delay"); }
	public int getInterval() { return getInt("interval"); }
	public void setInterval(int i) { set("interval", i); }
	public int getSearchMode() { return getInt("searchMode"); }
	public void setSearchMode(int m) { set("searchMode", m); }
	public int getRevision() { return getInt("id"); }
	public void setRevision(int r) { set("id", r); }
	public void setRepeat(int r) { set("interval", r); }
	public void setTimeout(int t) { set("delay", t); }
	public void setMaxAge(int a) { set("maxAge", a); }
	public <T> T getRelation() { return get("relation"); }
	public void setRelation(int r) { set("relation", r); }
	public void setStrength(byte s) { set("strength", s); }
	public int getLinkType() { return getInt("relation"); }
	public int getModifiers() { return getInt("modifiers"); }
	public void setModifiers(int m) { set("modifiers", m); }
	public int getPriority() { return getInt("priority"); }
	public void setPriority(int p) { set("priority", p); }
	public int getMask() { return getInt("mask"); }
	public void setMask(int m) { set("mask", m); }
	public int getParamA() { return getInt("paramA"); }
	public void setParamA(int p) { set("paramA", p); }

	/* flags */

	public boolean isEnabled() { return getBool("enabled"); }
	public void setEnabled(boolean b) { set("enabled", b); }
	public boolean isFailed() { return getBool("pending"); }
	public void setFailed(boolean b) { set("pending", b); }
	public boolean isCompact() { return getBool("compact"); }
	public boolean isRecursive() { return getBool("recursive"); }
	public boolean isPrimary() { return getBool("primary"); }
	public boolean isSecondary() { return getBool("secondary"); }
	public boolean isTertiary() { return getBool("tertiary"); }
	public void setFlag(boolean b) { set("enabled", b); }
	public void setFlag(Boolean b) { set("value", b); }
	public void setFlagOne(boolean b) { set("primary", b); }
	public void setFlagTwo(boolean b) { set("secondary", b); }
	public void setFlagThree(boolean b) { set("tertiary", b); }
	public void setExtraFlag(boolean b) { set("secondary", b); }
	public void setConsumed(boolean b) { set("consumed", b); }
	public void setBroadcast(boolean b) { set("broadcast", b); }
	public void setImmediate(boolean b) { set("immediate", b); }
	public void setActivateAfter(boolean b) { set("activateAfter", b); }
	public void setSelectAfter(boolean b) { set("selectAfter", b); }
	public void setReplaceExisting(boolean b) { set("replaceExisting", b); }
	public void setUserInitiated(boolean b) { set("userInitiated", b); }
	public void setUndoable(boolean b) { set("undoable", b); }
	public void setApplied(boolean b) { set("applied", b); }
	public void setConfirmed(boolean b) { set("confirmed", b); }
	public void setSuccess(boolean b) { set("confirmed", b); }
	public void setForwarded(boolean b) { set("forwarded", b); }
	public void setHandled(boolean b) { set("handled", b); }
	public void setSynced(boolean b) { set("synced", b); }
	public void setNotify(boolean b) { set("notify", b); }
	public void setLinked(boolean b) { set("linked", b); }
	public void setFlagged(boolean b) { set("flagged", b); }
	public void setLast(boolean b) { set("last", b); }
	public void setLastInBatch(boolean b) { set("last", b); }
	public void setPending(boolean b) { set("pending", b); }
	public void setRecordable(boolean b) { set("recordable", b); }
	public void setUseRef(boolean b) { set("useRef", b); }

	@Override
	public Callback clone() {
		Callback c;
		try {
			c = (Callback) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		c.copyFrom(this);
		return c;
	}
}
