/*
 * Contract between the home feed presenter and its page, covering the feed load and preloaded
 * detail caching.
 */
package homecontent;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Home feed page: the raw feed response (parsed by the page, which also caches it), and the
 * content details fetched ahead of opening them.
 */
public interface HomeClassContentView extends BaseView {
    /**
     * Always followed directly by onLoadSuccess with the same response.
     */
    void onLoadStart();

    void onLoadSuccess(String response);

    void onLoadFailed(String msg);

    /**
     * A preloaded content detail (raw response) for the content with this idcode.
     */
    void saveCache(String cache, String idcode);
}
