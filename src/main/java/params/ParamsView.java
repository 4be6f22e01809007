package params;

public interface ParamsView extends mvp.BaseView {
    void showError(String error);

    /**
     * json is the raw response body exactly as received, with no parsing.
     */
    void showData(String json);
}
