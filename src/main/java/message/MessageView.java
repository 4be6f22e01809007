/*
 * View interface with one callback that receives an action string to show.
 */
package message;

public interface MessageView {

    void showMessage(String action);

}
