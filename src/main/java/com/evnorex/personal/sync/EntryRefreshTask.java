package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

public final class EntryRefreshTask extends SyncTask {
    private Value typeMask2;
    private static final String bodyTag = LocaleStrings.getInstance()
            .getText(unnamed.XorStringDecoder.decode(""));
    private boolean cySize;
    private Value parentColl1;
    private Integer aUid1;

    public EntryRefreshTask(Integer theUid1, Value theParentColl1, IndexManager myKron) {
        super(bodyTag, myKron);
        this.aUid1 = theUid1;
        this.parentColl1 = theParentColl1;
        this.typeMask2 = null;
        this.cySize = false;
    }

    @Override
    public boolean undo() throws Exception {
        boolean flag = false;

        if (manager.executeStatement(TextFormat.getAlpha(), new Object[]{
                typeMask2, aUid1}) > 0) {

            String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                    + typeMask2 + unnamed.XorStringDecoder.decode("") + aUid1 + unnamed.XorStringDecoder.decode("");
            log(execStr);

            flag = true;
        }

        if (flag) {
            cySize = true;
        }

        return flag;
    }

    private boolean redo() {
        boolean flag = false;

        if (manager.executeStatement(TextFormat.getAlpha(), new Object[]{
                parentColl1, aUid1}) > 0) {

            String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                    + parentColl1 + unnamed.XorStringDecoder.decode("") + aUid1 + unnamed.XorStringDecoder.decode("");
            log(execStr);

            flag = true;
        }

        return flag;
    }

    @Override
    public boolean execute() throws Exception {
        if (cySize) {
            return redo();
        }

        boolean flag = false;

        if (aUid1 != null && parentColl1 != null) {
            // current value, restored on undo
            int treePath = manager.executeStatement(TextFormat
                    .currentValueQuery(), new Object[]{aUid1});
            typeMask2 = ValueUtil.newBooleanValue(treePath);

            if (!parentColl1.equals(typeMask2)) {
                if (manager.executeStatement(
                        TextFormat.getAlpha(),
                        new Object[]{parentColl1, aUid1}) > 0) {

                    String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                            + parentColl1 + unnamed.XorStringDecoder.decode("") + aUid1 + unnamed.XorStringDecoder.decode("");
                    log(execStr);

                    flag = true;
                }
            }
        }

        return flag;
    }
}
