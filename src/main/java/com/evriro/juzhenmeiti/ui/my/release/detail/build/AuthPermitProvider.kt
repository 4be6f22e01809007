/*
 * Supplies the cached auth_permit integer from LoginCache as a callable, defaulting to 0.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build

import app.config.LoginCache

/**
 * 认证权限提供者
 */
object AuthPermitProvider : () -> Int {
    override fun invoke(): Int {
        return LoginCache.get("auth_permit", 0) as Int
    }
}
