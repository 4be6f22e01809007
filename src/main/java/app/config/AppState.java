package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide flags of the running app, and the objects registered on EventBus by the home feed
 * pages (unregistered when the pages are rebuilt or the app data is cleared). Touched from the
 * main thread.
 */
public class AppState {
    private static AppState instance;

    /**
     * Creates the instance on the first call, and later calls return that same object for the life
     * of the process.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** Set on login; MainActivity runs its first-launch work (version check) once, then clears it. */
    public boolean firstLaunch;
    public boolean loggedIn;
    /** A location fix is in progress. */
    public boolean locating;
    /** The mobile-data notice for video has been shown in this process. */
    public boolean networkPromptShown;
    public boolean exitApp;
    /** One list under the names its users give it. */
    public final List<Object> subscribers = new ArrayList<>();
    /**
     * eventSubscribers and listeners alias subscribers, so adding or clearing through any of the
     * three names changes the same list.
     */
    public final List<Object> eventSubscribers = subscribers;
    public final List<Object> listeners = subscribers;
}
