/*
 * Holds thirteen nullable DictItemData values, one per ads setting; any of them may be null, so
 * each must be checked before use.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseAds(
    val btn_id: DictItemData?,
    val addr: DictItemData?,
    val gender: DictItemData?,
    val age: DictItemData?,
    val btn_jump: DictItemData?,
    val btn_lable: DictItemData?,
    val content: DictItemData?,
    val filter: DictItemData?,
    val reward_type: DictItemData?,
    val template: DictItemData?,
    val reward_quant: DictItemData?,
    val reward_count: DictItemData?,
    val reward_ts: DictItemData?
)
