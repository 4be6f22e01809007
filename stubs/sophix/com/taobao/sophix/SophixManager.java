// Stand-in for Aliyun Sophix hotfix (not served on Maven Central): only the members this app calls.
package com.taobao.sophix;

import android.util.Log;

/** Patch manager. There is no patch server behind this stand-in: a query finds no new patch and loads nothing. */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; Sophix itself fetches and loads patches from its server.
     */
    public void queryAndLoadNewPatch() {
        Log.i("SophixManager", "no patch server: no new patch");
    }
}
