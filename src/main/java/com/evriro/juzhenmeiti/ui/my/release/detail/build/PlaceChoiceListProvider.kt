/*
 * Supplies the place choices held in DictCache as a no-argument callable, read on each invoke.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build

import app.config.DictCache
import com.evriro.juzhenmeiti.network.bean.PlaceChoiceBean

/**
 * 版位数据缓存
 */
object PlaceChoiceListProvider : () -> List<PlaceChoiceBean> {
    override fun invoke(): List<PlaceChoiceBean> {
        return DictCache.getPlaceChoices()
    }
}
