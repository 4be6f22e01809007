/*
 * Supplies the cached uid from LoginCache as a callable, cast to String on each invoke.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build

import app.config.LoginCache

/**
 * 用户Id缓存
 */
object UidProvider : () -> String {
    override fun invoke(): String {
        return LoginCache.get("uid", "") as String
    }
}
