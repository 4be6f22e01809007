/*
 * Pairs contract and extra with mutable isFilter and isSelect flags that start false.
 */
package com.evriro.juzhenmeiti.network.bean

data class ReleaseContentData(
    val contract: ContractBean?,
    val extra: ReleaseExtraBean?,
    var isFilter: Boolean = false,
    var isSelect: Boolean = false,
)
