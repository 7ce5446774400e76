package com.velrarix.td5.common;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * INotificationManager API class ( will act as Notification Manager) internall
 * provide function to TD5, not for public/end user
 * 
 * 
 */

public interface INotificationManager {

	/* TD API project will shutdown */
	static Set<INotificationManager.ProjectShutdown> projectPreShutdownCallBacks = new LinkedHashSet<INotificationManager.ProjectShutdown>();

	/* TD API project will closing. allow callback picks last minute action */
	static Set<INotificationManager.ProjectPreClose> projectPreCloseCallBacks = new LinkedHashSet<INotificationManager.ProjectPreClose>();

	/* TD API project will deleting from WS. allow callbacks removes the handles */
	static Set<INotificationManager.ProjectPreDelete> projectPreDeleteCallBacks = new LinkedHashSet<INotificationManager.ProjectPreDelete>();

	/* TD API refresh callback function : All the caches must be flushed */
	static Set<INotificationManager.ProjectPreRefresh> projectPreRefreshCallBacks = new LinkedHashSet<INotificationManager.ProjectPreRefresh>();

	/**
	 * API function for client to handle project shutdown
	 * 
	 * 
	 */

	public interface ProjectShutdown {
		/**
		 * class will implement to handle project shutdown
		 */
		void projectWillShutdowned();
	}

	/**
	 * api function for client to handle project close. interface functions will
	 * get called with projects going to be closed
	 * 
	 * 
	 */
	public interface ProjectPreClose {

		/**
		 * class will impements to handle the close function
		 * 
		 * @param projectsList
		 */
		void projectWillClosed(List<String> projectsList);

	}

	/**
	 * api function for client to handle project delete. interface functions
	 * will get called with projects going to be deleted
	 * 
	 * 
	 */

	public interface ProjectPreDelete {

		/**
		 * class will implement this function to handle the deletion inside
		 * 
		 * @param projectsList
		 */
		void projectWillDeleted(List<String> projectsList);

	}

	/**
	 * api function for client to handle project refresh. interface will get
	 * call back with project going to be refreshed
	 * 
	 * 
	 */
	public interface ProjectPreRefresh {

		/**
		 * implemented class will handle refresh activity
		 * 
		 * @param projects
		 */
		void projectWillRefreshed(List<String> projects);

	}

	/*
	 * Calls back all registered shutdown handlers
	 */
	public static void handleShutdown() {
		// Handlers run while this lock is held, so register(ProjectShutdown) from another thread
		// waits until every handler has returned. A handler that registers a shutdown callback on
		// this same thread re-enters the lock and changes the set during iteration, and the
		// iterator then throws ConcurrentModificationException.
		synchronized (projectPreShutdownCallBacks) {

			// The LinkedHashSet calls handlers in registration order. A callback added twice, or
			// one equal to an earlier one, is called only once.
			for (INotificationManager.ProjectShutdown callBack : projectPreShutdownCallBacks) {
				// If a handler throws, the loop stops and later handlers are not called.
				callBack.projectWillShutdowned();
			}
		}
	}

	/**
	 * register the shutdown handler. if shutdown initiated the registerd method
	 * will be called
	 * 
	 * @param callback
	 */
	static void register(ProjectShutdown callback) {
		synchronized (projectPreShutdownCallBacks) {
			// A null callback is accepted here, and handleShutdown then throws
			// NullPointerException when it reaches it.
			projectPreShutdownCallBacks.add(callback);
		}
	}

	/**
	 * register the project preclose event . it will get call back when projects
	 * are going to be close
	 * 
	 * @param callback
	 */
	static void register(ProjectPreClose callback) {
		// Each register overload locks only its own set, so registrations for different events do
		// not block each other.
		synchronized (projectPreCloseCallBacks) {
			projectPreCloseCallBacks.add(callback);
		}
	}

	/**
	 * project prefdelete event
	 * 
	 * @param callback
	 */

	static void register(ProjectPreDelete callback) {
		synchronized (projectPreDeleteCallBacks) {
			projectPreDeleteCallBacks.add(callback);
		}
	}

	/**
	 * register the project refreshed event and this will get call back if
	 * project is going to be refreshed
	 * 
	 * @param callback
	 */
	static void register(ProjectPreRefresh callback) {
		synchronized (projectPreRefreshCallBacks) {
			projectPreRefreshCallBacks.add(callback);
		}
	}

}
