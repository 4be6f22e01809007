/*
 * Callback pair of the contract RemoteUrlConfig presenter. For each completed request exactly one
 * of the two is called, unless the view has been detached.
 */
package contract;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;

import java.util.List;

/**
 * View of ReleaseFilterActivity: one page of published releases, or a failed load.
 */
public interface SpCache extends BaseView {

    void onFilterDataLoaded(List<ReleaseContentData> releaseContentDataList);

    void onFilterLoadFailed();
}
