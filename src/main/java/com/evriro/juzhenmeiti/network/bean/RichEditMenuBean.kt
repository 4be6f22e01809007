/*
 * Describes one rich-edit toolbar entry: its type, icon resource ids, text format and selection
 * flags.
 */
package com.evriro.juzhenmeiti.network.bean

data class RichEditMenuBean(
    var type: String,
    var img: Int,//工具的icon
    var selectImg: Int,//工具选中的icon
    var attributeVale: String,//文字格式
    var selectBg: Int = 0x02,
    var isCancelClick: Boolean = false,
    var isSelect: Boolean = false,
    var isMutiple: Boolean =false

)
