package data;

import base.BaseView;

public interface DataView extends BaseView {

    /**
     * Receives the raw response string.
     */
    void showData(String s);

}
