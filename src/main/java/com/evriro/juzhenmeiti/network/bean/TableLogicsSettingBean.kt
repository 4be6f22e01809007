package com.evriro.juzhenmeiti.network.bean

/**
 * 设置表单 填写逻辑
 */
data class TableLogicsSettingBean(
    var position: Int = 0, // 外层选了第几个key
    var currentInputBean: InputBean? = null // 选中的key
)
