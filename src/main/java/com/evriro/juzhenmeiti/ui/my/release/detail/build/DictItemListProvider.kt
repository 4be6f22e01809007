/*
 * Supplies the template dictionary items held in DictCache as a callable returning the list.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build

import app.config.DictCache
import com.evriro.juzhenmeiti.network.bean.DictItemData

/**
 * 字典数据缓存
 */
object DictItemListProvider : () -> List<DictItemData> {
    override fun invoke(): List<DictItemData> {
        return DictCache.getTemplateItems()
    }
}
