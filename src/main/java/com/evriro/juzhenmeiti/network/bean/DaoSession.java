/*
 * Unit of work over the six registered entity DAOs. It builds per-session copies of the master's
 * DAO configurations, applies the chosen identity scope to each copy and constructs one DAO per
 * entity over it. Each DAO is also registered by its entity class for generic session operations.
 * clear() empties the identity caches of all six configurations, and the typed getters hand out
 * the DAO instances that were created once per session.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
  private final DaoConfig detailCacheBeanDaoConfig;
  private final DaoConfig guideDialogBeanDaoConfig;
  private final DaoConfig homeMediaDataDaoConfig;
  private final DaoConfig newsRecordDaoConfig;
  private final DaoConfig rechargeCacheDataDaoConfig;
  private final DaoConfig splashDaoConfig;

  private final DetailCacheBeanDao detailCacheBeanDao;
  private final GuideDialogBeanDao guideDialogBeanDao;
  private final HomeMediaDataDao homeMediaDataDao;
  private final NewsRecordDao newsRecordDao;
  private final RechargeCacheDataDao rechargeCacheDataDao;
  private final SplashDao splashDao;

  /**
   * Expects daoConfigMap to hold entries for all six DAO classes. A missing entry returns null
   * from get and fails at clone().
   */
  public DaoSession(
      Database db,
      IdentityScopeType type,
      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);

    // Cloning gives this session its own config, so initIdentityScope and later clearIdentityScope
    // affect only this session's cache and leave the master's map untouched.
    detailCacheBeanDaoConfig = daoConfigMap.get(DetailCacheBeanDao.class).clone();
    detailCacheBeanDaoConfig.initIdentityScope(type);

    guideDialogBeanDaoConfig = daoConfigMap.get(GuideDialogBeanDao.class).clone();
    guideDialogBeanDaoConfig.initIdentityScope(type);

    homeMediaDataDaoConfig = daoConfigMap.get(HomeMediaDataDao.class).clone();
    homeMediaDataDaoConfig.initIdentityScope(type);

    newsRecordDaoConfig = daoConfigMap.get(NewsRecordDao.class).clone();
    newsRecordDaoConfig.initIdentityScope(type);

    rechargeCacheDataDaoConfig = daoConfigMap.get(RechargeCacheDataDao.class).clone();
    rechargeCacheDataDaoConfig.initIdentityScope(type);

    splashDaoConfig = daoConfigMap.get(SplashDao.class).clone();
    splashDaoConfig.initIdentityScope(type);

    // The DAOs are built only after every config is cloned and scoped, because each DAO is
    // constructed over its finished config.
    detailCacheBeanDao = new DetailCacheBeanDao(detailCacheBeanDaoConfig, this);
    guideDialogBeanDao = new GuideDialogBeanDao(guideDialogBeanDaoConfig, this);
    homeMediaDataDao = new HomeMediaDataDao(homeMediaDataDaoConfig, this);
    newsRecordDao = new NewsRecordDao(newsRecordDaoConfig, this);
    rechargeCacheDataDao = new RechargeCacheDataDao(rechargeCacheDataDaoConfig, this);
    splashDao = new SplashDao(splashDaoConfig, this);

    // Maps each entity class to its DAO, so session-level calls that take an entity find the right
    // DAO from the entity's class.
    registerDao(DetailCacheBean.class, detailCacheBeanDao);
    registerDao(GuideDialogBean.class, guideDialogBeanDao);
    registerDao(HomeMediaData.class, homeMediaDataDao);
    registerDao(NewsRecord.class, newsRecordDao);
    registerDao(RechargeCacheData.class, rechargeCacheDataDao);
    registerDao(Splash.class, splashDao);
  }

  /**
   * Empties the identity caches only. Database rows are untouched, and later loads read fresh
   * objects from the database.
   */
  public void clear() {
    detailCacheBeanDaoConfig.clearIdentityScope();
    guideDialogBeanDaoConfig.clearIdentityScope();
    homeMediaDataDaoConfig.clearIdentityScope();
    newsRecordDaoConfig.clearIdentityScope();
    rechargeCacheDataDaoConfig.clearIdentityScope();
    splashDaoConfig.clearIdentityScope();
  }

  public DetailCacheBeanDao getDetailCacheBeanDao() {
    return detailCacheBeanDao;
  }

  public GuideDialogBeanDao getGuideDialogBeanDao() {
    return guideDialogBeanDao;
  }

  public HomeMediaDataDao getHomeMediaDataDao() {
    return homeMediaDataDao;
  }

  public NewsRecordDao getNewsRecordDao() {
    return newsRecordDao;
  }

  public RechargeCacheDataDao getRechargeCacheDataDao() {
    return rechargeCacheDataDao;
  }

  public SplashDao getSplashDao() {
    return splashDao;
  }
}
