/*
 * init only sets the shared AppState flag loggedIn to true; nothing here sets it back to false.
 */
package app.util2

import app.config.AppState

/**
 * The signed-in session of this process. MainActivity opens only for a signed-in user (after login,
 * or at start with a stored token), so its start marks the session as signed in; logout clears it.
 */
object SessionManager {
    fun init() {
        AppState.getInstance().loggedIn = true
    }
}
