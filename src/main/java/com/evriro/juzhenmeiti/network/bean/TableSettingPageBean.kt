/*
 * Groups a result code, defaulting to 0, with a table's settings part and its table-items part.
 */
package com.evriro.juzhenmeiti.network.bean

data class TableSettingPageBean(
    var code: Int? = 0,
    var tableSetItem: TableSetItem? = null,//表格数据,设置项
    var tableCollectionData: TableCollectionData? = null//表格数据,表格项
)
