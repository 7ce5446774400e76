package com.velrarix.td5.logger;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.handlers.CLIConsoleHandler;
import com.velrarix.td5.logger.handlers.FileHandler;
import com.velrarix.td5.logger.handlers.TD5LoggerHandler;
import com.velrarix.td5.logger.utility.LoggerConstants;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Logger;

/**
 * Logger manager is the singleton class which will provide the required loggers for tool at various
 * locations like:
 * 1) Using Logger for each project of Workspace import phase.
 * 2) Using Logger for each project in Build phase
 *
 */
public class LoggerManager {

    /**
     * Created on the first getInstance call. The constructor also opens the shared TD5 log file.
     */
    private static LoggerManager INSTANCE;
    private TD5LoggerHandler td5LoggerHandler;
    private Logger td5Logger;

    /**
     * Static, but reset by each constructor call. Loggers that use the same key share the same
     * console handler list.
     */
    private static Map<String, List<Handler>> consoleHandlers;
    /**
     * Holds only the latest file handler per key. A later logger for the same key replaces the
     * entry.
     */
    private static Map<String, FileHandler> fileHandlers;

    private String td5LogFilePath;

    /**
     * Private constructor to keep up with singleton implementation.
     *
     */
    private LoggerManager() {
        consoleHandlers = new HashMap<String, List<Handler>>();
        fileHandlers = new HashMap<String, FileHandler>();
        registerTD5Logger();
    }

    /**
     * Return the instance of Logger manager
     *
     * @return loggerManager instance
     *
     */
    public static LoggerManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoggerManager();
        }
        return INSTANCE;
    }

    /**
     * Returns the Logger object created for the project provided as BuildProperties.
     *
     * @param buildProperties
     *            buildProperties for which the logger to be created.
     * @param consoleType
     *            console Type from where the logger is instantiated
     * @return logger for the project
     */
    public Logger getImportLogger(BuildProperties buildProperties, ConsoleType consoleType) {
        // Logger.getLogger returns the same logger for the same name. Repeated calls therefore add
        // more handlers to one logger unless closeLogger ran in between.
        Logger logger = Logger.getLogger(buildProperties.getProjectName());
        // Without this, records would also reach the root logger's handlers and be printed a
        // second time.
        logger.setUseParentHandlers(false);

        // consoleType is not used here. Only the console handler carried by buildProperties
        // decides console output.
        manageConsoleHandling(logger, buildProperties, buildProperties.getProjectName());

        try {
            // The file is <projectPath>/<tmp build dir>/log/<project name><ext>.
            String fileName = buildProperties.getProjectName() + LoggerConstants.LOG_FILE_EXT;
            // log Folder path
            String logFolder = new StringBuilder().append("/").append(Utility.getTmpBuildDrectory())
                .append("/").append("log").append("/").toString();
            Path path = Paths.get(buildProperties.getProjectPath() + logFolder);
            // Creates any missing parent folders too.
            if (!Files.exists(path)) {
                Files.createDirectories(path);
            }
            StringBuilder newprojectPath =
                    new StringBuilder().append(buildProperties.getProjectPath()).append(logFolder)
                        .append(fileName);
            FileHandler fileHandler = new FileHandler(newprojectPath.toString());
            logger.addHandler(fileHandler);
            fileHandlers.put(buildProperties.getProjectName(), fileHandler);

        } catch (IOException e) {
            // The IOException message, or an empty string when it has none, is passed as the
            // message argument.
            throw new TD5Exception(Messages.msg_1206,
                    e.getMessage() != null ? new Object[] { e.getMessage() } : new Object[] { "" });
        }
        // Null when registerTD5Logger failed. In that case only the project handlers receive the
        // records.
        if (td5LoggerHandler != null) {
            logger.addHandler(td5LoggerHandler);
        }
        return logger;
    }

    /**
     * Returns the Logger object created for the target provided as BuildProperties.
     *
     * @param buildProperties
     *            buildProperties for which the logger to be created.
     * @param consoleType
     *            console Type from where the logger is instantiated
     * @return logger for the target
     */
    public Logger getBuildLogger(BuildProperties buildProperties, ConsoleType consoleType) {
        // A null buildProperties is replaced by an empty one. It gets a console handler only for
        // CMD, so a GUI call logs to file only. consoleType must not be null here.
        if (buildProperties == null) {
            buildProperties = new BuildProperties();
            if (ConsoleType.CMD.value().equals(consoleType.value())) {
                buildProperties.setConsoleHandler(CLIConsoleHandler.getInstance());
            }
        }
        Logger logger =
                Logger.getLogger(buildProperties.getProjectName() + buildProperties.getTargetName());
        logger.setUseParentHandlers(false);

        // For example, target "T1" and project "P" give "T1" + opening + "P" + closing. Without a
        // target, the key is the project name alone, the same key the import logger uses.
        String handlersMapKey = null;
        if (null != buildProperties.getTargetName()
            && !LoggerConstants.EMPTY_STRING.equals(buildProperties.getTargetName())) {
            StringBuilder stringBuilder = new StringBuilder(buildProperties.getTargetName());
            handlersMapKey =
                    stringBuilder.append(LoggerConstants.CONSOLE_NAME_OPENING)
                        .append(buildProperties.getProjectName())
                        .append(LoggerConstants.CONSOLE_NAME_CLOSING).toString();

        } else {
            handlersMapKey = buildProperties.getProjectName();
        }

        manageConsoleHandling(logger, buildProperties, handlersMapKey);

        try {
            String fileName = buildProperties.getProjectName() + LoggerConstants.LOG_FILE_EXT;

            // log Folder path
            String logFolder = new StringBuilder().append("/").append(Utility.getTmpBuildDrectory())
                .append("/").append("log").append("/").toString();
            // The file is named after the target when one is set, otherwise after the project.
            if (null != buildProperties.getTargetName()
                && !LoggerConstants.EMPTY_STRING.equals(buildProperties.getTargetName())) {
                fileName = buildProperties.getTargetName() + LoggerConstants.LOG_FILE_EXT;
            }

            Path path = Paths.get(buildProperties.getProjectPath() + logFolder);
            if (!Files.exists(path)) {
                Files.createDirectories(path);
            }

            StringBuilder newprojectPath =
                    new StringBuilder().append(buildProperties.getProjectPath()).append(logFolder)
                        .append(fileName);
            FileHandler fileHandler = new FileHandler(newprojectPath.toString());
            logger.addHandler(fileHandler);
            // Stored under the same key as the console handlers.
            fileHandlers.put(handlersMapKey, fileHandler);

        } catch (IOException e) {
            throw new TD5Exception(Messages.msg_1206,
                    e.getMessage() != null ? new Object[] { e.getMessage() } : new Object[] { "" });
        }

        if (td5LoggerHandler != null) {
            logger.addHandler(td5LoggerHandler);
        }
        return logger;
    }

    /**
     * This method handles the console handling for the Build and import logger
     *
     * @param logger
     *            Logger instance
     * @param buildProperties
     *            buildProperties for which the logger to be created.
     * @param handlersMapKey
     *            key under which the console handlers are stored
     */
    private void manageConsoleHandling(Logger logger, BuildProperties buildProperties,
            String handlersMapKey) {
        // The first caller for a key fixes the handler list. Later callers reuse it even if their
        // buildProperties carry a different handler.
        if (!consoleHandlers.containsKey(handlersMapKey)) {
            List<Handler> handlersList = new ArrayList<Handler>();

            /* no console handler configured, nothing to register */
            if (buildProperties.getConsoleHandler() == null) {
                // Nothing is stored for the key, so a later call that does carry a handler can
                // still register it.
                return;
            }
            Handler handler = buildProperties.getConsoleHandler();
            handlersList.add(handler);
            logger.addHandler(handler);

            consoleHandlers.put(handlersMapKey, handlersList);
        } else {
            List<Handler> handlerList = consoleHandlers.get(handlersMapKey);
            for (Handler handler : handlerList) {
                logger.addHandler(handler);
            }
        }
    }

    /**
     * This method releases the handlers
     *
     * @param logger
     *            Logger for which we need to release the handlers
     */
    public void closeLogger(Logger logger) {
        if (logger != null) {
            Handler[] handlers = logger.getHandlers();
            if (handlers != null && handlers.length > 0) {
                // Iterates over a snapshot because handlers are removed inside the loop.
                List<Handler> handlerList = new ArrayList<Handler>(Arrays.asList(handlers));
                for (Handler handler : handlerList) {
                    // The TD5LoggerHandler is shared by every project logger, every target logger
                    // and the product logger. Closing it here would end the TD5 log file for all
                    // of them, so it is only detached.
                    if (!(handler instanceof TD5LoggerHandler)) {
                        handler.close();
                    }
                    logger.removeHandler(handler);
                }
            }
        }
    }

    /**
     * Adds the given handler to the product logger.
     *
     */
    public void registerHandler(Handler handler) {
        // The product logger is the process-wide logger named "TD5".
        Logger productLogger = getProductLogger();
        productLogger.addHandler(handler);
    }

    /**
     * Registers the TD5 log file handler on the product logger.
     *
     */
    private void registerTD5Logger() {
        td5Logger = getProductLogger();
        td5Logger.setUseParentHandlers(false);
        // The file is <local tmp>/TD5/td5_<timestamp><ext>. On IOException, td5LoggerHandler and
        // td5LogFilePath stay null, and the other loggers then skip the shared handler.
        try {
            Path loggerHandlerPath = Paths.get(getLocalTmpPath(), "TD5");
            Path loggerHandlerFilePath = Paths.get(loggerHandlerPath.toString(), getTD5LoggerName());
            if (!Files.exists(loggerHandlerPath)) {
                Files.createDirectories(loggerHandlerPath);
            }
            // Runs before the new handler is created, so the new file does not exist yet when
            // older files are pruned.
            deleteOlderFiles(loggerHandlerPath);
            td5LoggerHandler = new TD5LoggerHandler(loggerHandlerFilePath.toString());
            td5Logger.addHandler(td5LoggerHandler);
            // Set only after the handler is attached, so a non-null path means the file is in use.
            td5LogFilePath = loggerHandlerFilePath.toString();
        } catch (IOException ioE) {
        }
    }

    /**
     * @return the product logger
     */
    private Logger getProductLogger() {
        return Logger.getLogger("TD5");
    }

    /**
     * This method release the TD5 Logger
     *
     */
    public void closeTD5Logger() {
        // Unlike closeLogger, this also closes the TD5LoggerHandler and every handler added
        // through registerHandler.
        if (td5Logger != null) {
            Handler[] handlers = td5Logger.getHandlers();
            if (handlers != null && handlers.length > 0) {
                List<Handler> handlerList = new ArrayList<Handler>(Arrays.asList(handlers));
                for (Handler handler : handlerList) {
                    handler.close();
                    td5Logger.removeHandler(handler);
                }
            }
        }
    }

    public Logger getTD5Logger() {
        return td5Logger;
    }

    public String getTD5LogFilePath() {
        return td5LogFilePath;
    }

    private void deleteOlderFiles(Path loggerHandlerPath) {
        FileUtil.deleteOlderLogFiles(loggerHandlerPath, 10, new String[] { "log", "lck" });
    }

    private String getLocalTmpPath() {
        String localTmpPath = null;
        /*
         * Getting the TD5 Temp path
         */
        try {
            // getenv can throw SecurityException. That case is treated like an unset variable.
            localTmpPath = System.getenv("TD5_LOC_TMP_PATH");
        } catch (SecurityException e) {

        }

        // An unset value, an empty value and the literal text "null" all count as missing. If TEMP
        // is also unset, the JVM temp directory is used.
        if (localTmpPath == null || localTmpPath.equalsIgnoreCase("null")
            || localTmpPath.length() <= 0) {
            localTmpPath = System.getenv("TEMP");
        }
        if (localTmpPath == null) {
            localTmpPath = System.getProperty("java.io.tmpdir");
        }

        return localTmpPath;
    }

    /*
     * TD5 Logger Name
     */
    private String getTD5LoggerName() {
        // The start timestamp in the name keeps files from different runs apart.
        String td5LoggerName =
                new StringBuilder().append("td5_")
                    .append(Utility.getCurrentDateWithFormat(LoggerConstants.LOGGER_FILE_TIME_FORMAT))
                    .append(LoggerConstants.LOG_FILE_EXT).toString();
        return td5LoggerName;
    }
}
