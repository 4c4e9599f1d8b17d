package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;

import java.util.Date;

final class EntryLoadTask extends SyncTask {
    private Date dcRatio1;
    private static final String bodyTag = unnamed.XorStringDecoder.decode("");
    private Value parentColl;
    private Date dcRatio2;
    private boolean cySize;

    public EntryLoadTask(Value theParentColl, IndexManager myKron) {
        super(unnamed.XorStringDecoder.decode(""), myKron);
        this.parentColl = theParentColl;
        this.dcRatio1 = null;
        this.dcRatio2 = null;
        this.cySize = false;
    }

    @Override
    public boolean execute() throws Exception {
        if (cySize) {
            return redo();
        }

        boolean flag = false;
        if (parentColl != null && !ValueUtil.isNotBoolean(parentColl)) {
            // date before the update, restored on undo
            dcRatio2 = manager.queryDate(
                    TextFormat.getViewGroup(), Integer.valueOf(scopeId),
                    parentColl);
            if (manager.executeStatement(TextFormat.getVersionEntry(),
                    new Object[]{Integer.valueOf(scopeId), parentColl}) > 0) {

                String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                        + parentColl + unnamed.XorStringDecoder.decode("");
                log(execStr);

                dcRatio1 = manager.queryDate(
                        TextFormat.getViewGroup(), Integer.valueOf(scopeId),
                        parentColl);
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public boolean undo() throws Exception {
        boolean flag = false;

        if (manager.executeStatement(TextFormat.restoreDateQuery(),
                new Object[]{dcRatio2, Integer.valueOf(scopeId), parentColl}) > 0) {

            String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                    + dcRatio2 + unnamed.XorStringDecoder.decode("") + parentColl + unnamed.XorStringDecoder.decode("");
            log(execStr);

            flag = true;
        }

        if (flag) {
            cySize = true;
        }

        return flag;
    }

    private boolean redo() throws Exception {
        boolean flag = false;

        if (manager.executeStatement(TextFormat.restoreDateQuery(),
                new Object[]{dcRatio1, Integer.valueOf(scopeId), parentColl}) > 0) {

            String execStr = unnamed.XorStringDecoder.decode("") + getName() + unnamed.XorStringDecoder.decode("")
                    + dcRatio1 + unnamed.XorStringDecoder.decode("") + parentColl + unnamed.XorStringDecoder.decode("");
            log(execStr);

            flag = true;
        }

        return flag;
    }
}
