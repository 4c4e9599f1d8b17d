package com.evnorex.common.db;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.TextFormat;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Brings the tables of an opened brain database up to the current schema,
 * statement by statement, and reports its progress.
 */
public final class UpgradeJob {

    /**
     * Hears the progress of an upgrade
     */
    public interface ProgressCallback {

        void onStart(String title);

        void onUpgradeStart(int version, int max);

        void onStepDone();

        void onProgress(double progress);

        void onIndexStart();

        void onRebuildStart(int max);

        void onFinished(boolean success);
    }

    private IndexManager database;

    private ProgressCallback callback;

    private Vector errors;

    public UpgradeJob(IndexManager database, ProgressCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    public void execute() {
        String[] statements = TextFormat.createTablesSql().split(";");
        callback.onUpgradeStart(database.queryInt(TextFormat.selectBrainVersion()), statements.length);
        for (int i = 0; i < statements.length; i++) {
            String sql = statements[i].trim();
            if (sql.length() > 0) {
                try {
                    Statement statement = database.getConnection().createStatement();
                    try {
                        statement.execute(sql);
                    } finally {
                        statement.close();
                    }
                } catch (SQLException e) {
                    if (errors == null) {
                        errors = new Vector();
                    }
                    errors.add(e.getMessage());
                }
            }
            callback.onStepDone();
        }
    }

    /**
     * Answers the messages of the statements that failed, or null if none did
     */
    public Vector getErrors() {
        return errors;
    }

    public void finish() {
        callback.onFinished(errors == null);
    }

    public void dispose() {
        callback = null;
        database = null;
    }
}
