/*
 * Factory object: each call returns a new, default RichEditMenus instance.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import richeditmenu.RichEditMenus

object NewRichDataProviderR : () -> RichEditMenus {
    override fun invoke(): RichEditMenus {
        return RichEditMenus()
    }
}
