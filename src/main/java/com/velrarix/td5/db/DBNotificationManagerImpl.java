/*
 * Passes project lifecycle events to DataBaseConnection: shutdown disposes every pool, while close
 * and delete dispose only the pools for the given database paths. DataBaseConnection's static
 * initializer registers one instance.
 */
package com.velrarix.td5.db;

import com.velrarix.td5.common.INotificationManager;

import java.util.List;

public class DBNotificationManagerImpl implements INotificationManager.ProjectShutdown,
        INotificationManager.ProjectPreDelete, INotificationManager.ProjectPreClose {

    @Override
    public void projectWillShutdowned() {
        DataBaseConnection.disposeAllConnections();
    }

    @Override
    public void projectWillClosed(List<String> dbPathList) {
        // Paths that have no pool are skipped.
        DataBaseConnection.disposeProjectDBConnections(dbPathList);
    }

    @Override
    public void projectWillDeleted(List<String> dbPathList) {
        DataBaseConnection.disposeProjectDBConnections(dbPathList);
    }
}
