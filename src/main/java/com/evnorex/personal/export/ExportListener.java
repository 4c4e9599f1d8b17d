package com.evnorex.personal.export;

import com.evnorex.id.Value;

import java.sql.ResultSet;

/**
 * Receives the rows of an export run, one call per item, then the end of the run.
 */
public interface ExportListener {

    /**
     * @return false to stop the run
     */
    boolean onRecord(Value id, int current, int maximum, ResultSet resultSet);

    void onFinished(boolean aborted);
}
