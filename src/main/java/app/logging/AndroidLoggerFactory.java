/*
 * Hands out SLF4J loggers backed by Android logging, turning each requested name into a tag of at
 * most 23 characters and caching one logger per tag. safeTag keeps short names unchanged,
 * otherwise abbreviates each package segment, and falls back to shortName when the result would
 * still be too long.
 */
package app.logging;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class AndroidLoggerFactory implements ILoggerFactory {

    private final ConcurrentMap<String, Logger> loggerCache = 
        new ConcurrentHashMap<String, Logger>();

    /**
     * Only reached for names longer than 23 characters: keeps the last segment if it fits,
     * otherwise a star plus the final 22 characters, exactly 23 in total.
     */
    private static String shortName(String name) {
        int suffixLength = 23;
        int nameLength = name.length();
        int lastDotIndex = name.lastIndexOf('.');
        if (lastDotIndex == -1 || nameLength - (lastDotIndex + 1) > suffixLength) {
            return "*" + name.substring(nameLength - suffixLength + 1);
        } else {
            return name.substring(lastDotIndex + 1);
        }
    }

    // Shortens a logger name to a log tag of at most 23 characters
    static String safeTag(String name) {
        int suffixLength = 23;
        int nameLength = name == null ? -1 : name.length();
        if (name == null) {
            return "null";
        }
        if (nameLength <= suffixLength) {   
            return name;
        }

        // Example: "com.example.app.MyLogger" (24 chars) builds "c*.e*.a*." and then appends
        // "MyLogger", giving "c*.e*.a*.MyLogger"; a one-character segment gets no star.
        StringBuilder builder = new StringBuilder(suffixLength + 3);
        int lastPos;
        int currentPos = 0;
        for (;;) {
            lastPos = name.indexOf('.', currentPos);
            if (lastPos == -1) {
                break;
            }
            builder.append(name.charAt(currentPos));
            if (lastPos - currentPos > 1) {
                builder.append('*');
            }
            builder.append('.');
            currentPos = lastPos + 1;
            if (builder.length() > suffixLength) {
                return shortName(name);
            }
        }
        // An empty builder means the name contains no dot.
        if (builder.length() == 0 || builder.length() + (nameLength - currentPos) > suffixLength) {
            return shortName(name);
        }
        builder.append(name, currentPos, nameLength);
        return builder.toString();
    }

    @Override
    public Logger getLogger(String name) {
        // The cache is keyed by the shortened tag, so distinct names that shorten alike share one
        // logger.
        String loggerKey = safeTag(name);
        Logger logger = loggerCache.get(loggerKey);
        if (logger == null) {
            logger = new AndroidLogger(loggerKey);
            // putIfAbsent makes threads that race on the same tag all end up with the instance
            // stored first.
            Logger existingLogger = loggerCache.putIfAbsent(loggerKey, logger);
            if (existingLogger != null) {
                logger = existingLogger;
            }
        }
        return logger;
    }
}
