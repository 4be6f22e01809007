// Stand-in for the vendored JiaoZi video player (cn.jzvd, not served under this package): only the members this app calls.
// What a player plays: one URL and its title.
package com.evriro.juzhenmeiti.widget.jz_video;

public class JZDataSource {
    public String url;
    public String title;

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Returns the single url, where JiaoZi picks from a map of URLs by index.
     */
    public Object getCurrentUrl() {
        return url;
    }
}
