/*
 * Background thread that prunes the detail cache: it loads every stored entry and deletes each one
 * whose stop time lies more than five days in the past. Entries without a stop time are kept, and
 * any exception ends the pass silently.
 */
package app.startup;

import android.content.Context;

import app.cache.DetailCacheStore;

import com.evriro.juzhenmeiti.network.bean.DetailCacheBean;

import java.util.List;

public class LocationThread extends Thread {
    /**
     * 432000000 ms is five days: 5 × 24 × 3600 × 1000.
     */
    private final long maxAgeMillis = 432000000L;
    private final Context context;

    public LocationThread(Context context) { 
        this.context = context;  
    }

    @Override
    public void run() {
        super.run(); 
        try {
            DetailCacheStore detailCacheStore = new DetailCacheStore(context);
            List<DetailCacheBean> detailCacheBean = detailCacheStore.loadAllDetails();
            if (detailCacheBean != null && detailCacheBean.size() > 0){
                for (int i = 0; i< detailCacheBean.size();i ++){//遍历全部数据
                    if (detailCacheBean.get(i).getStopTime() != null) {
                        // The stop time is compared with System.currentTimeMillis(), so it is
                        // treated as epoch milliseconds.
                        if (System.currentTimeMillis() - detailCacheBean.get(i).getStopTime() > maxAgeMillis) {
                            detailCacheStore.deleteDetail(detailCacheBean.get(i));
                        }
                    }
               }
            }

        } catch (Exception ignored) {
        }
    }
}
