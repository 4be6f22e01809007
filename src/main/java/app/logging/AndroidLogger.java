/*
 * Adapts the SLF4J logger interface onto android.util.Log, using the logger's name as the log tag.
 * Every level method funnels into one of two helpers: plain messages and message-with-throwable
 * calls go through logThrowable, placeholder formats through logFormatted. Both check
 * Log.isLoggable before doing any work and end in printLog. SLF4J trace maps to VERBOSE and the
 * other levels to the same-named Android priorities; markers are ignored by the base class.
 */
package app.logging;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

class AndroidLogger extends MarkerIgnoringBase {

    /**
     * name is the protected field inherited from the SLF4J base class and receives the tag the
     * factory has already shortened.
     */
    AndroidLogger(String name) {
        this.name = name;
    }

    /**
     * The level check comes first so formatting is skipped for suppressed levels. MessageFormatter
     * fills {} placeholders and returns a trailing Throwable not used by a placeholder separately,
     * e.g. debug("x={}", 5, ex) logs "x=5" followed by ex's stack trace.
     */
    private void logFormatted(int level, String format, Object... arguments) {
        if (isLoggable(level)) {
            FormattingTuple tuple = MessageFormatter.arrayFormat(format, arguments);
            printLog(level, tuple.getMessage(), tuple.getThrowable());
        }
    }

    /**
     * Whether a level is enabled is decided by Android's per-tag log level, so name must be a
     * valid tag, which is why the factory keeps it within 23 characters.
     */
    private boolean isLoggable(int level) {
        return Log.isLoggable(name, level);
    }

    private void logThrowable(int level, String message, Throwable throwable) {
        if (isLoggable(level)) {
            printLog(level, message, throwable);
        }
    }

    /**
     * A throwable's stack trace is appended on a new line after the message; with a null throwable
     * the message is logged unchanged.
     */
    private void printLog(int level, String message, Throwable throwable) {
        String formattedMessage = (throwable != null) ? message + "\n" + Log.getStackTraceString(throwable) : message;
        Log.println(level, name, formattedMessage);
    }

    @Override
    public void debug(String msg) {
        logThrowable(Log.DEBUG, msg, null);
    }

    @Override
    public void debug(String format, Object arg) {
        logFormatted(Log.DEBUG, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        logFormatted(Log.DEBUG, format, arg1, arg2);
    }

    @Override
    public void debug(String msg, Throwable t) {
        logThrowable(Log.DEBUG, msg, t);
    }

    @Override
    public void debug(String format, Object... arguments) {
        logFormatted(Log.DEBUG, format, arguments);
    }

    @Override
    public void error(String msg) {
        logThrowable(Log.ERROR, msg, null);
    }

    @Override
    public void error(String format, Object arg) {
        logFormatted(Log.ERROR, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        logFormatted(Log.ERROR, format, arg1, arg2);
    }

    @Override
    public void error(String msg, Throwable t) {
        logThrowable(Log.ERROR, msg, t);
    }

    @Override
    public void error(String format, Object... arguments) {
        logFormatted(Log.ERROR, format, arguments);
    }

    @Override
    public void info(String msg) {
        logThrowable(Log.INFO, msg, null);
    }

    @Override
    public void info(String format, Object arg) {
        logFormatted(Log.INFO, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        logFormatted(Log.INFO, format, arg1, arg2);
    }

    @Override
    public void info(String msg, Throwable t) {
        logThrowable(Log.INFO, msg, t);
    }

    @Override
    public void info(String format, Object... arguments) {
        logFormatted(Log.INFO, format, arguments);
    }

    @Override
    public boolean isDebugEnabled() {
        return isLoggable(Log.DEBUG);
    }

    @Override
    public boolean isErrorEnabled() {
        return isLoggable(Log.ERROR);
    }

    @Override
    public boolean isInfoEnabled() {
        return isLoggable(Log.INFO);
    }

    @Override
    public boolean isTraceEnabled() {
        // SLF4J has no verbose level, so trace is tied to Android's VERBOSE priority.
        return isLoggable(Log.VERBOSE);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLoggable(Log.WARN);
    }

    @Override
    public void trace(String msg) {
        logThrowable(Log.VERBOSE, msg, null);
    }

    @Override
    public void trace(String format, Object arg) {
        logFormatted(Log.VERBOSE, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        logFormatted(Log.VERBOSE, format, arg1, arg2);
    }

    @Override
    public void trace(String msg, Throwable t) {
        logThrowable(Log.VERBOSE, msg, t);
    }

    @Override
    public void trace(String format, Object... arguments) {
        logFormatted(Log.VERBOSE, format, arguments);
    }

    @Override
    public void warn(String msg) {
        logThrowable(Log.WARN, msg, null);
    }

    @Override
    public void warn(String format, Object arg) {
        logFormatted(Log.WARN, format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        logFormatted(Log.WARN, format, arg1, arg2);
    }

    @Override
    public void warn(String msg, Throwable t) {
        logThrowable(Log.WARN, msg, t);
    }

    @Override
    public void warn(String format, Object... arguments) {
        logFormatted(Log.WARN, format, arguments);
    }

}
