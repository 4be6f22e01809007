package app.util2;

import android.content.Context;

import app.config.AppState;
import app.home.media.HomeMediaRepository;
import news.NewsCache;

public class AppCleaner {

    public void clearAppData(Context context) {
        HomeMediaRepository repository = new HomeMediaRepository(context);
        repository.clearAllMedia();
        NewsCache newsCache = new NewsCache(context);
        newsCache.clearAll();
        // Each stored subscriber is passed to org.greenrobot.eventbus.EventBus.getDefault().unregister before the list is emptied. Clearing
        // after the loop avoids modifying the list while iterating it.
        for (Object subscriber :
                AppState.getInstance().eventSubscribers) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
        AppState.getInstance().eventSubscribers.clear();
        // The shared holder is released last, after cached media and news are cleared.
        AppHolder.getInstance().finishAll();

    }
}
