package com.ixromex.multiserviceoperator.db;

/**
 * One saved crash report (a row of the analytics database's crash_logs table).
 */
public class CrashLogTable {
    private String crashLog;
    private String tmestamp;

    public CrashLogTable(String crashLog, String tmestamp) {
        this.crashLog = crashLog;
        this.tmestamp = tmestamp;
    }

    public String getCrashLog() {
        return crashLog;
    }

    /** Milliseconds since the epoch, as text. */
    public String getTmestamp() {
        return tmestamp;
    }
}
