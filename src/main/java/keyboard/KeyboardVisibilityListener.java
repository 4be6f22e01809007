/*
 * Single-callback interface that receives a boolean keyboard-visibility flag.
 */
package keyboard;

public interface KeyboardVisibilityListener {

    void onVisibilityChanged(boolean keyboardVisible);
}
