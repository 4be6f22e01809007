/*
 * Keeps a local store of HomeMediaData rows in step with lists fetched elsewhere, using the
 * DaoSession of the shared DbManager. syncMedia updates known rows field by field and inserts new
 * ones inside one transaction. The other methods delete, load or update single rows or all of
 * them. Every DAO access is followed by notifyChanged. Each write reports failure only as a false
 * return, because any exception is caught.
 */
package app.home.media;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.HomeMediaData;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;

import app.db.DbManager;

import java.util.List;

public class HomeMediaRepository {

    private DbManager database;

    /**
     * Takes the DbManager singleton and calls init with the given context each time a repository
     * is built, before any DAO access in this class.
     */
    public HomeMediaRepository(Context context) {
        database = DbManager.getInstance();
        database.init(context);
    }

    /**
     * Runs after every DAO call here, including the nested loadMedia and updateMedia calls made
     * inside the syncMedia transaction.
     */
    private void notifyChanged() {
        database.release();
    }

    /**
     * Deletes every HomeMediaData row in one transaction and returns true only when runInTx
     * completes without throwing.
     */
    public boolean clearAllMedia() {
        boolean isSuccess = false;
        try {
            database.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    database.getDaoSession().deleteAll(HomeMediaData.class);
                    notifyChanged();
                }
            });
            isSuccess = true;
        } catch (Exception e) {
        }

        return isSuccess;
    }

    public boolean removeMedia(HomeMediaData media) {
        boolean isSuccess = false;
        try {
            database.getDaoSession().delete(media);
            notifyChanged();
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * Updates stored entries that already exist and inserts the others.
     * With type -3 the red dot is shown when the new place notification is not older than the stored one.
     */
    public boolean syncMedia(final List<HomeMediaData> medias, final int type) {
        boolean isSuccess = false;
        try {
            database.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {

                    for (HomeMediaData media : medias) {
                        // A null result means the id is not stored yet, which sends the entry to
                        // the insert branch.
                        HomeMediaData oldMedia = loadMedia(media.get_id());
                        if (oldMedia != null) {
                            // Starts false, so for any type other than -3 an updated row always
                            // loses its dot.
                            boolean visibleDot = false;
                            oldMedia.setCreated(media.getCreated());
                            oldMedia.setOrder(media.getOrder());
                            oldMedia.setTop(media.getTop());
                            if (type == -3) {
                                PlaceBean newPlace = media.getPlace();

                                if (newPlace == null || newPlace.getNotify() == null) {
                                    visibleDot = false;
                                } else {
                                    PlaceBean oldPlace = oldMedia.getPlace();
                                    if (oldPlace == null || oldPlace.getNotify() == null) {
                                        visibleDot = true;
                                    } else if (newPlace.getNotify().getTimestamp() >= oldPlace.getNotify().getTimestamp()) {
                                        visibleDot = true;
                                    } else {
                                        visibleDot = false;
                                    }
                                }
                            }
                            oldMedia.setIsVisibleDot(visibleDot);
                            // The stored place is replaced only after the comparison, even when
                            // the new place is null.
                            oldMedia.setPlace(media.getPlace());
                            updateMedia(oldMedia);
                        } else {
                            // New entries are stored as given, with whatever dot flag they already
                            // carry.
                            database.getDaoSession().insertOrReplace(media);
                        }
                    }
                    notifyChanged();
                }
            });
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    public List<HomeMediaData> loadAllMedia() {
        List<HomeMediaData> list = database.getDaoSession().loadAll(HomeMediaData.class);
        notifyChanged();
        return list;
    }

    public HomeMediaData loadMedia(String id) {
        HomeMediaData media = database.getDaoSession().load(HomeMediaData.class, id);
        notifyChanged();
        return media;
    }

    public boolean updateMedia(HomeMediaData mediaData) {
        boolean isSuccess = false;
        try {
            database.getDaoSession().update(mediaData);
            notifyChanged();
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

}
