/*
 * Single-method callback that hands a keyword string to whoever implements it.
 */
package app.data;

public interface SearchKeywordListener {
    void onKeywordSearch(String keyword);
}
