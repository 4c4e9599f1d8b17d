package com.evnorex.personal.sync;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.id.Value;
import com.evnorex.personal.view.LocaleStrings;

import unnamed.XorStringDecoder;

public final class ForwardingTask
    extends SyncTask
{

    public ForwardingTask(Value value, Value value1, IndexManager indexmanager)
    {
        super(label, indexmanager);
        done = false;
        source = value1;
        target = value;
        context = indexmanager;
    }

    @Override
    public boolean execute()
        throws Exception
    {
        if (done)
        {
            return delegate.execute();
        } else
        {
            delegate = new ReplaceLinkTask(ValueUtil.extractValue(graph.findLink(source, target)), true, context);
            if (delegate.execute())
                done = true;
            return done;
        }
    }

    @Override
    public boolean rollback()
        throws Exception
    {
        return delegate.rollback();
    }

    private ReplaceLinkTask delegate;
    private IndexManager context;
    private boolean done;
    private Value source;
    private Value target;
    private static final String label = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));
}
