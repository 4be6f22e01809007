/*
 * Carries a single nullable id string and nothing else.
 */
package com.evriro.juzhenmeiti.network.bean

data class CreateMediaNotifyData(
    /**
     * 唯一 id
     */
    val id: String?
)
