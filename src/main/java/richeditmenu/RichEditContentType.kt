/*
 * Text and subtitle read RichEditMenuType, so changing a block number there changes it here too.
 * Title 4 and caption 5 share the same Content.type field, so they must stay clear of the block
 * numbers.
 */
package richeditmenu

/**
 * The kind of element tapped on the preview page (Content.type): the block types of RichEditMenuType
 * (text and subtitle), plus the article title and the caption line, which are no blocks of their
 * own and so take the numbers after them.
 */
object RichEditContentType {
    @JvmStatic fun textType() = RichEditMenuType.text()
    @JvmStatic fun subtitleType() = RichEditMenuType.subTitleType()
    @JvmStatic fun titleType() = 4
    @JvmStatic fun captionType() = 5
}
