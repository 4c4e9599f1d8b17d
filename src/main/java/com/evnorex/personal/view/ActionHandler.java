package com.evnorex.personal.view;

import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.personal.export.ModelFacade;
import com.evnorex.common.model.BrainNode;
import com.evnorex.common.model.CacheWriter;
import com.evnorex.personal.sync.PlaceItemTask;
import com.evnorex.personal.sync.TimestampedTask;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.system.io.WindowsShell;
import com.evnorex.personal.view.menu.ActionHelper;

import java.awt.Window;

public final class ActionHandler implements PacketHandler,
    WindowsShell.ExtraButtonListener {
    MainWindow frame;

    @Override
    public void onAttached(PacketHandler packetHandler) {
    }

    @Override
    public void deliver(final Message msg) {
        switch (msg.getCode()) {
        case 52:
            frame.selectNode(msg.getNode());
            break;
        case 122: {
            ModelFacade result = new ModelFacade(frame);
            new CacheWriter(new BrainNode(frame.getSessionManager().getBrainDatabase()));

            int insertRow;
            if ((insertRow = frame.getDataModel().indexOf(msg.getNode())) != -1) {
                try {
                    new PlaceItemTask(new Integer(frame.getSessionManager().getBrainDatabase().getStatus()),
                        msg.getNode(),
                        frame.getSessionManager().getBrainDatabase()).execute();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                try {
                    new TimestampedTask(new Integer(frame.getSessionManager().getBrainDatabase().getStatus()),
                        msg.getNode(), insertRow, true,
                        frame.getSessionManager().getBrainDatabase()).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        case 200:
            frame.scheduleRefresh();
            ActionHelper.refreshState();
            break;
        }
    }

    public ActionHandler(MainWindow parent) {
        if(DialogHelper.isPrimaryMode()) {
            WindowsShell.addExtraButtonListener(this);
        }
        frame = parent;
    }

    @Override
    public void onExtraButton(int button) {
        // only execute the action for the app that has focus (if supported and in primary mode)
        if (DialogHelper.isPrimaryMode() && !WindowsShell.isWindowOrOwnedFocused((Window) Launcher.getMainWindow(), true)) {
            return;
        }
        if(button == 4) {
            ActionHelper.perform(frame, 900);
        }
        if(button == 5) {
            ActionHelper.perform(frame, 901);
        }
    }
}
