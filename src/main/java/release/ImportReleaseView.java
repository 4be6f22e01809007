/*
 * The screen gets the response text unparsed, so parsing it is its own job; onLoadFinished carries
 * no data.
 */
package release;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View of BaseImportReleaseFragment: one page of my releases as the raw response, or a failed load.
 */
public interface ImportReleaseView extends BaseView {

    void onResponse(String response);

    void onLoadFinished();
}
