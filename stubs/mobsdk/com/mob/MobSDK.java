// Stand-in for MobSDK (not served on Maven Central): only the members this app calls.
package com.mob;

import android.content.Context;

/** Keeps the application context; there is no Mob service to register with. */
public class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
