package dalnedor

/**
 * The kind of element tapped on the preview page (Content.type): the block types of DalneDorType
 * (text and subtitle), plus the article title and the caption line, which are no blocks of their
 * own and so take the numbers after them.
 */
object RichEditContentType {
    @JvmStatic fun textType() = DalneDorType.text()
    @JvmStatic fun subtitleType() = DalneDorType.subTitleType()
    @JvmStatic fun titleType() = 4
    @JvmStatic fun captionType() = 5
}
