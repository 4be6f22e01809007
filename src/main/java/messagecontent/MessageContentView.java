package messagecontent;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * The message detail screen; marking a message read shows nothing.
 */
public interface MessageContentView extends BaseView {
}
