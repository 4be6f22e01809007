/*
 * Each type is a pair of functions that return the same number; for example image() and
 * imageType() both give 1, so callers may use either name. The subtitle number 3 is returned by
 * title().
 */
package richeditmenu

/**
 * The type of one block of rich content (Content.type): text, image, video and subtitle. The block
 * editor's type popup reports these, and each block editor is chosen by them.
 */
object RichEditMenuType {
    @JvmStatic fun text() = 0
    @JvmStatic fun textType() = text()
    @JvmStatic fun image() = 1
    @JvmStatic fun imageType() = image()
    @JvmStatic fun video() = 2
    @JvmStatic fun videoType() = video()
    /** The subtitle block, edited on the title screen. */
    @JvmStatic fun title() = 3
    @JvmStatic fun subTitleType() = title()
}
