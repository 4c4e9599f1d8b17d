package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.graph.Connection2;
import com.evnorex.id.Value;
import com.evnorex.personal.history2.EntryIndex;
import com.evnorex.personal.history2.EventCache;
import com.evnorex.personal.history2.TimeSlot;
import com.evnorex.personal.view.LocaleStrings;

import java.util.Date;

public final class PairSyncTask extends SyncTask {
    private EntryIndex deleteMgr;
    private EventCache workFlowMgr;

    private static final String headTag = LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode(""));

    private Integer returnValue;
    private Integer entryCount;

    private Value parentColl1;
    private Value parentColl2;

    private Integer aUid1;
    private Integer aPurpose1;
    private Integer aPurpose2;
    private Integer aQuery1;
    private Integer aQuery2;
    private Integer aNum1;
    private Integer aNum2;
    private Integer aCode1;
    private Integer aCode2;

    private Integer aIsDefault1;
    private Integer aIsDefault2;
    private Integer aSize1;
    private Integer aSize2;

    private Integer mySize1;
    private Integer mySize2;
    private Integer myWidth1;
    private Integer myWidth2;
    private Integer myTimeStamp1;
    private Integer myTimeStamp2;

    private Date myBeginTimeStamp1;
    private Date myEndTimeStamp1;

    private Date myBeginTimeStamp2;
    private Date myEndTimeStamp2;

    private Integer myStatus1;
    private Integer myStatus2;
    private String occurrence2;
    private String occurrence1;

    private Integer myType1;
    private Integer myType2;

    private String myDefTag1;
    private String myDefTag2;

    private String fromText1;
    private String toText1;
    private String fromText2;
    private String toText2;

    private SyncTask timeRange1;
    private SyncTask upperId1;
    private SyncTask endpoint2;
    private boolean cySize;
    private boolean authorColor;

    private boolean title1;

    private boolean isDouble;

    private static final long srcTime = 1000L;

    public Integer getFirstEncoded() {
        return myType2;
    }

    public Value getSecondEntry() {
        return parentColl2;
    }

    public void setRefreshEntries(boolean flag) {
        cySize = flag;
    }

    public void setFlushChanges(boolean flag) {
        authorColor = flag;
    }

    public Value dcRatio2() {
        return parentColl1;
    }

    public Integer getLinkType() {
        return myType1;
    }

    private int selectIntValue(Value aParam, Value bParam, Integer cParam) {
        int returnVal;
        // a_b
        String alarmStr = TextFormat.describePairWithCount(aParam, bParam,
                cParam.intValue(), scopeId);
        if ((returnVal = manager.queryInt(alarmStr)) > 0) {
            return returnVal;
        }
        // b_a
        int num = Connection2.reverseOf(
                (byte) cParam.intValue());
        alarmStr = TextFormat.describePairWithCount(bParam, aParam, num, scopeId);
        returnVal = manager.queryInt(alarmStr);
        return returnVal;
    }

    private int compareOrder(Value first, Value second) {
        int count;
        // a_b
        String aProc = TextFormat.describePair(first, second, scopeId);
        if ((count = manager.queryCount(aProc)) > 0) {
            return count;
        }
        // b_a
        String anotherProc = TextFormat.describePair(second, first, scopeId);
        count = manager.queryCount(anotherProc);
        return count;
    }

    public PairSyncTask(Integer connectId, Value entry1, Value entry2,
                        Integer numLength1, Integer numLength2, IndexManager indexManager,
                        boolean isDouble) {
        super(headTag, indexManager);
        this.deleteMgr = EntryIndex.getInstance(indexManager);
        this.workFlowMgr = EventCache.getInstance(indexManager);
        this.aUid1 = connectId;
        this.parentColl1 = entry1;
        this.parentColl2 = entry2;
        this.returnValue = null;
        this.entryCount = null;

        this.mySize1 = numLength1;
        this.mySize2 = numLength2;
        this.myWidth1 = null;
        this.myWidth2 = null;
        this.myTimeStamp1 = null;
        this.myTimeStamp2 = null;
        this.occurrence1 = null;
        this.occurrence2 = null;

        this.aPurpose1 = null;
        this.aPurpose2 = null;
        this.aQuery1 = null;
        this.aQuery2 = null;
        this.fromText1 = null;
        this.fromText2 = null;
        this.toText1 = null;
        this.toText2 = null;

        this.myType1 = null;
        this.myType2 = null;
        this.myBeginTimeStamp1 = null;
        this.myBeginTimeStamp2 = null;
        this.myEndTimeStamp1 = null;
        this.myEndTimeStamp2 = null;

        this.myStatus1 = null;
        this.myStatus2 = null;
        this.aSize1 = null;
        this.aSize2 = null;
        this.myDefTag1 = null;
        this.myDefTag2 = null;

        this.aCode1 = null;
        this.aCode2 = null;
        this.aNum1 = null;
        this.aNum2 = null;
        this.aIsDefault1 = null;
        this.aIsDefault2 = null;
        this.timeRange1 = null;
        this.upperId1 = null;
        this.endpoint2 = null;

        this.cySize = true;
        this.authorColor = true;
        this.title1 = false;
        this.isDouble = isDouble;
    }

    @Override
    public boolean execute() throws Exception {
        if (title1) {
            return redo();
        }

        boolean flag = false;
        if (aUid1 != null && aUid1.intValue() > 0) {
            if (parentColl1 != null && parentColl2 != null && !parentColl1.equals(parentColl2)) {
                returnValue = new Integer(manager.executeStatement(TextFormat.idDown(),
                        Integer.valueOf(scopeId), parentColl1));
                entryCount = new Integer(manager.executeStatement(TextFormat.idDown(),
                        Integer.valueOf(scopeId), parentColl2));

                TimeSlot timeSlot;
                if (isDouble && entryCount.intValue() == 2
                        && (timeSlot = deleteMgr.slotFor(parentColl2)) != null) {
                    workFlowMgr.removeEvent(timeSlot);
                }

                if (mySize1 != null && mySize2 != null
                        && selectIntValue(parentColl1, parentColl2, mySize1) <= 0) {
                    int existingLink;
                    if ((existingLink = compareOrder(parentColl1, parentColl2)) > 0) {
                        // the entries are already linked: that link is updated instead
                        endpoint2 = new UpdateLinkTask(ValueUtil.newBooleanValue(existingLink), true,
                                parentColl1, parentColl2, null, mySize1, mySize2, null, null, null,
                                false, manager);
                        if (!endpoint2.execute()) {
                            endpoint2 = null;
                        } else {
                            setName(LocaleStrings.getInstance().getText(unnamed.XorStringDecoder.decode("")));
                        }
                        flag = true;
                    } else {
                        myTimeStamp1 = aUid1;
                        myTimeStamp2 = aUid1;
                        occurrence1 = TextFormat.createKey();
                        occurrence2 = TextFormat.createKey();

                        if (!ValueUtil.isNotBoolean(parentColl1) && !ValueUtil.isNotBoolean(parentColl2)) {
                            aPurpose1 = new Integer(ValueUtil.readBooleanInt(parentColl1));
                            aPurpose2 = new Integer(ValueUtil.readBooleanInt(parentColl2));
                            aQuery1 = new Integer(ValueUtil.readBooleanInt(parentColl2));
                            aQuery2 = new Integer(ValueUtil.readBooleanInt(parentColl1));
                        } else {
                            System.err.println(unnamed.XorStringDecoder.decode(""));
                            if (!ValueUtil.isNotBoolean(parentColl1) && ValueUtil.isNotBoolean(parentColl2)) {
                                aPurpose1 = new Integer(ValueUtil.readBooleanInt(parentColl1));
                                fromText2 = parentColl2.toString();
                                toText1 = parentColl2.toString();
                                aQuery2 = new Integer(ValueUtil.readBooleanInt(parentColl1));
                            } else if (ValueUtil.isNotBoolean(parentColl1) && !ValueUtil.isNotBoolean(parentColl2)) {
                                fromText1 = parentColl1.toString();
                                aPurpose2 = new Integer(ValueUtil.readBooleanInt(parentColl2));
                                aQuery1 = new Integer(ValueUtil.readBooleanInt(parentColl2));
                                toText2 = parentColl1.toString();
                            } else {
                                fromText1 = parentColl1.toString();
                                fromText2 = parentColl2.toString();
                                toText1 = parentColl2.toString();
                                toText2 = parentColl1.toString();
                            }
                        }

                        myType1 = mySize1;
                        myType2 = new Integer(Connection2.reverseOf(
                                (byte) mySize1.intValue()));
                        myStatus1 = new Integer(0);
                        myStatus2 = new Integer(1);
                        aSize1 = mySize2;
                        aSize2 = mySize2;

                        if (manager.executeStatement(TextFormat.nowEventId(),
                                myTimeStamp1, occurrence1, aPurpose1, aQuery1, fromText1, toText1,
                                myType1, myStatus1, aSize1, myDefTag1, aCode1, aNum1, aIsDefault1) > 0
                                && manager.executeStatement(TextFormat.nowEventId(),
                                myTimeStamp2, occurrence2, aPurpose2, aQuery2, fromText2, toText2,
                                myType2, myStatus2, aSize2, myDefTag2, aCode2, aNum2, aIsDefault2) > 0) {
                            myWidth1 = new Integer(manager.queryInt(
                                    TextFormat.describePair(parentColl1, parentColl2, scopeId)));
                            myWidth2 = new Integer(manager.queryInt(
                                    TextFormat.describePair(parentColl2, parentColl1, scopeId)));

                            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(occurrence1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(fromText1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(toText1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myType1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aSize1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aCode1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aNum1)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault1)
                                    .append(unnamed.XorStringDecoder.decode("")).toString());

                            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(occurrence2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(fromText2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(toText2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myType2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aSize2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aCode2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aNum2)
                                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault2)
                                    .append(unnamed.XorStringDecoder.decode("")).toString());

                            myBeginTimeStamp1 = manager.queryDate(
                                    TextFormat.linkDateQuery(), Integer.valueOf(scopeId),
                                    myWidth1);
                            myBeginTimeStamp2 = manager.queryDate(
                                    TextFormat.linkDateQuery(), Integer.valueOf(scopeId),
                                    myWidth2);
                            myEndTimeStamp1 = manager.queryDate(
                                    TextFormat.emptyMarker(), Integer.valueOf(scopeId),
                                    myWidth1);
                            myEndTimeStamp2 = manager.queryDate(TextFormat.emptyMarker(),
                                    Integer.valueOf(scopeId), myWidth2);

                            timeRange1 = new EntryLoadTask(parentColl1,
                                    manager);
                            if (!timeRange1.execute()) {
                                timeRange1 = null;
                            }

                            upperId1 = new EntryLoadTask(parentColl2,
                                    manager);
                            if (!upperId1.execute()) {
                                upperId1 = null;
                            }

                            if (cySize) {
                                if (graph.isMarked(parentColl1)) {
                                    history.evict(parentColl2);
                                    history.reload(parentColl2);
                                    queue.refresh(parentColl2, false);
                                }

                                if (graph.isMarked(parentColl2)) {
                                    history.evict(parentColl1);
                                    history.reload(parentColl1);
                                    queue.refresh(parentColl1, false);
                                }
                            }

                            int priority = Math.min(myWidth1.intValue(),
                                    myWidth2.intValue());

                            manager.getNotifier().notifyChange(parentColl1,
                                    priority, 6, 1);
                            manager.getNotifier().notifyChange(parentColl2,
                                    priority, 6, 1);

                            if (authorColor) {
                                TaskQueue.getInstance().flush();
                            }

                            flag = true;
                        }
                    }
                }
            }

            TimeSlot timeSlot;
            if (isDouble && entryCount != null && entryCount.intValue() == 2
                    && (timeSlot = deleteMgr.slotFor(parentColl2)) != null) {
                workFlowMgr.updateEvent(timeSlot);
            }
        }

        return flag;
    }

    @Override
    public boolean undo() throws Exception {
        if (isDouble && entryCount.intValue() == 2) {
            TimeSlot collectionSlot = deleteMgr.slotFor(parentColl2);
            workFlowMgr.removeEvent(collectionSlot);
        }

        if (endpoint2 != null) {
            title1 = endpoint2.undo();

            return title1;
        }

        boolean successFlag = false;

        if (manager.executeStatement(TextFormat.iDown(), new Object[]{Integer
                .valueOf(scopeId), myWidth1}) > 0
                && manager.executeStatement(TextFormat.iDown(), new Object[]{Integer
                .valueOf(scopeId), myWidth2}) > 0) {

            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(occurrence1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery1)
                    .append(unnamed.XorStringDecoder.decode("")).append(fromText1)
                    .append(unnamed.XorStringDecoder.decode("")).append(toText1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myType1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myBeginTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myEndTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aSize1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aCode1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aNum1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault1)
                    .append(unnamed.XorStringDecoder.decode("")).toString());

            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(occurrence2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery2)
                    .append(unnamed.XorStringDecoder.decode("")).append(fromText2)
                    .append(unnamed.XorStringDecoder.decode("")).append(toText2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myType2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myBeginTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myEndTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aSize2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aCode2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aNum2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault2)
                    .append(unnamed.XorStringDecoder.decode("")).toString());

            if (timeRange1 != null) {
                timeRange1.undo();
            }

            if (upperId1 != null) {
                upperId1.undo();
            }

            if (cySize) {
                if (graph.isMarked(parentColl1)) {
                    history.evict(parentColl2);
                    history.reload(parentColl2);
                    queue.refresh(parentColl2, false);
                }
                if (graph.isMarked(parentColl2)) {
                    history.evict(parentColl1);
                    history.reload(parentColl1);
                    queue.refresh(parentColl1, false);
                }
            }

            int priority = Math.min(myWidth1.intValue(),
                    myWidth2.intValue());
            manager.getNotifier().notifyChange(parentColl1, priority, 7,
                    1);
            manager.getNotifier().notifyChange(parentColl2, priority, 7,
                    1);

            if (authorColor) {
                TaskQueue.getInstance().removePair(parentColl1, parentColl2);
                TaskQueue.getInstance().flush();
            }

            successFlag = true;
        }

        if (successFlag) {
            title1 = true;
        }

        if (isDouble && entryCount.intValue() == 2) {
            TimeSlot collectionSlot = deleteMgr.slotFor(parentColl2);
            workFlowMgr.updateEvent(collectionSlot);
        }

        return successFlag;
    }

    private boolean redo() throws Exception {
        if (isDouble && entryCount.intValue() == 2) {
            TimeSlot collectionNode = deleteMgr.slotFor(parentColl2);
            workFlowMgr.removeEvent(collectionNode);
        }
        if (endpoint2 != null) {
            return endpoint2.execute();
        }
        boolean taskResult = false;
        if (manager.executeStatement(TextFormat.restoreLinkQuery(),
                aPurpose1, aQuery1, Integer.valueOf(scopeId), myWidth1) > 0
                && manager.executeStatement(TextFormat.restoreLinkQuery(),
                aPurpose2, aQuery2, Integer.valueOf(scopeId), myWidth2) > 0) {

            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(this.occurrence1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery1)
                    .append(unnamed.XorStringDecoder.decode("")).append(fromText1)
                    .append(unnamed.XorStringDecoder.decode("")).append(toText1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myType1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myBeginTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myEndTimeStamp1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aSize1)
                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aCode1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aNum1)
                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault1)
                    .append(unnamed.XorStringDecoder.decode("")).toString());

            log(new StringBuilder(unnamed.XorStringDecoder.decode("")).append(getName())
                    .append(unnamed.XorStringDecoder.decode("")).append(myWidth2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(occurrence2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aPurpose2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aQuery2)
                    .append(unnamed.XorStringDecoder.decode("")).append(fromText2)
                    .append(unnamed.XorStringDecoder.decode("")).append(toText2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myType2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myBeginTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myEndTimeStamp2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myStatus2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aSize2)
                    .append(unnamed.XorStringDecoder.decode("")).append(myDefTag2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aCode2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aNum2)
                    .append(unnamed.XorStringDecoder.decode("")).append(aIsDefault2)
                    .append(unnamed.XorStringDecoder.decode("")).toString());

            if (timeRange1 != null) {
                timeRange1.execute();
            }

            if (upperId1 != null) {
                upperId1.execute();
            }

            if (cySize) {
                if (graph.isMarked(parentColl1)) {
                    history.evict(parentColl2);
                    history.reload(parentColl2);
                    queue.refresh(parentColl2, false);
                }
                if (graph.isMarked(parentColl2)) {
                    history.evict(parentColl1);
                    history.reload(parentColl1);
                    queue.refresh(parentColl1, false);
                }
            }

            int minValue = Math.min(myWidth1.intValue(),
                    myWidth2.intValue());
            manager.getNotifier().notifyChange(parentColl1, minValue, 6,
                    1);
            manager.getNotifier().notifyChange(parentColl2, minValue, 6,
                    1);

            if (authorColor) {
                TaskQueue.getInstance().flush();
            }

            taskResult = true;
        }
        if (isDouble && entryCount.intValue() == 2) {
            TimeSlot collectionNode = deleteMgr.slotFor(parentColl2);
            workFlowMgr.updateEvent(collectionNode);
        }

        return taskResult;
    }
}
