package com.evriro.juzhenmeiti.network.bean

/**
 * The def field is var so the chosen option index can change; it indexes options, which may be
 * null.
 */
data class PlaceChoiceBean(
    var def: Int = 0,
    val id: Int = 0,
    val name: String?,
    val options: List<DictItemData>?
)

/*
    name	String	选项名称
    options	Array	dict的数组，选项
    id	Int	列表的key
    def	Int	默认的选项index
*/
