/*
 * Immutable holder: the int colour is fixed at construction and read back unchanged.
 */
package wheelconfig;

/**
 * Text style of the wheel items: the colour an item is drawn in.
 */
public class WheelStyle {
    private final int textColor;

    public WheelStyle(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
