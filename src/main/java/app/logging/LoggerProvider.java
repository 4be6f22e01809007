/*
 * Eagerly created singleton that holds one AndroidLoggerFactory for the whole process and reports
 * that factory's class name; version is a public, mutable static string.
 */
package app.logging;

import org.slf4j.ILoggerFactory;

public class LoggerProvider {

    public static String version = "1.6.99";

    private static final LoggerProvider instance = new LoggerProvider();

    private final ILoggerFactory loggerFactory = new AndroidLoggerFactory();

    private static final String loggerFactoryClassName =
            AndroidLoggerFactory.class.getName();

    private LoggerProvider() {
    }

    public static LoggerProvider getInstance() {
        return instance;
    }

    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public String getLoggerFactoryClassName() {
        return loggerFactoryClassName;
    }
}
