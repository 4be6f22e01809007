/*
 * Registers the Activity screens of the "app" route group with ARouter, so code elsewhere can open
 * a screen by a string path instead of naming its class. The one method, loadInto, takes a map
 * owned by the caller and adds one RouteMeta per path. Every RouteMeta is built from the same
 * template: route type ACTIVITY, the destination class, a lowercase copy of the path, the group
 * "app", no parameter-type map, and the fixed ints -1 and Integer.MIN_VALUE. The class keeps no
 * fields, so calling loadInto again only writes the same entries over themselves. Every key starts
 * with "/app/", matching the group name passed to each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evriro.juzhenmeiti.ui.account.forget_password.ForgetPasswordActivity;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;
import com.evriro.juzhenmeiti.ui.account.login.sms.SmsLoginActivity;
import com.evriro.juzhenmeiti.ui.account.login.third_login.BindPhoneActivity;
import com.evriro.juzhenmeiti.ui.account.register.RegisterActivity;
import com.evriro.juzhenmeiti.ui.account.register.SetAgeActivity;
import com.evriro.juzhenmeiti.ui.business.BusinessActivity;
import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.business.media.OfficialMediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.detail.ContentWebActivity;
import com.evriro.juzhenmeiti.ui.detail.answer.ContentDetailActivity;
import com.evriro.juzhenmeiti.ui.detail.effective_reading.ContentDetaiEffectiveReadingActivity;
import com.evriro.juzhenmeiti.ui.detail.picture_view.PictureViewActivity;
import com.evriro.juzhenmeiti.ui.detail.table.ContentDetailTableActivity;
import com.evriro.juzhenmeiti.ui.detail.table.ContentDetailTableEndPageActivity;
import com.evriro.juzhenmeiti.ui.detail.tip_off.TipOffActivity;
import com.evriro.juzhenmeiti.ui.detail.video.ads.VideoAdsActivity;
import com.evriro.juzhenmeiti.ui.main.MainActivity;
import com.evriro.juzhenmeiti.ui.media.search.HomeMediaSearchActivity;
import com.evriro.juzhenmeiti.ui.my.agent.MyAgentActivity;
import com.evriro.juzhenmeiti.ui.my.agent.create_link.CreateAgentLinkActivity;
import com.evriro.juzhenmeiti.ui.my.agent.put_link.PutLinkActivity;
import com.evriro.juzhenmeiti.ui.my.agent.put_link.list.PutLinkMediaListActivity;
import com.evriro.juzhenmeiti.ui.my.client.MyClientActivity;
import com.evriro.juzhenmeiti.ui.my.client.contribution.ContributionActivity;
import com.evriro.juzhenmeiti.ui.my.client.senond_add.SecondClientAddActivity;
import com.evriro.juzhenmeiti.ui.my.client.senond_contribution.LowerContributionActivity;
import com.evriro.juzhenmeiti.ui.my.collection.MyCollectionActivity;
import com.evriro.juzhenmeiti.ui.my.history.MyHistoryActivity;
import com.evriro.juzhenmeiti.ui.my.invitation.InvitationActivity;
import com.evriro.juzhenmeiti.ui.my.invitation.poster.PostersInvitationActivity;
import com.evriro.juzhenmeiti.ui.my.media.agent.AgentManagerActivity;
import com.evriro.juzhenmeiti.ui.my.media.agent.detail.AgentDetailActivity;
import com.evriro.juzhenmeiti.ui.my.media.change_price.ChangeMediaPriceActivity;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.ui.my.media.detail.build.NewMediaActivity;
import com.evriro.juzhenmeiti.ui.my.media.detail.filed.MediaFiledActivity;
import com.evriro.juzhenmeiti.ui.my.media.detail.type.MediaTypeActivity;
import com.evriro.juzhenmeiti.ui.my.media.list.MediaListActivity;
import com.evriro.juzhenmeiti.ui.my.media.list.open_media.OpenMediaActivity;
import com.evriro.juzhenmeiti.ui.my.media.list.view.MediaAdvViewActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.MediaNotifyListActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_detail.MediaNotifyDetailActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.NotifyEditActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.cover.NotifyCoverActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.rich_edit.NotifyRichEditCreateActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.rich_edit.NotifyRichEditPreviewActivity;
import com.evriro.juzhenmeiti.ui.my.media.notify.notify_list.NotifyListActivity;
import com.evriro.juzhenmeiti.ui.my.media.poster_release.PosterReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.media.poster_release.qr_media.QrMediaActivity;
import com.evriro.juzhenmeiti.ui.my.media.report.CustomRegisterReportActivity;
import com.evriro.juzhenmeiti.ui.my.media.report.MediaReportActivity;
import com.evriro.juzhenmeiti.ui.my.media.setting.MediaSettingActivity;
import com.evriro.juzhenmeiti.ui.my.media.setting.introduce.MediaIntroduceActivity;
import com.evriro.juzhenmeiti.ui.my.media.setting.service.BaseMediaServiceActivity;
import com.evriro.juzhenmeiti.ui.my.media.setting.service.MediaServiceActivity;
import com.evriro.juzhenmeiti.ui.my.message.detail.MessageContentActivity;
import com.evriro.juzhenmeiti.ui.my.message.list.MyMessageActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.age.AgeActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.area.AreaFilterActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseAdvActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseEffectiveReadingActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseTableActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content.ImportContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.crop.PosterThemeCropActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.text.RichEditTextActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.title.RichEditTitleActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.video.RichEditVideoActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkNameSelectActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.WechatShareCoverActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichPreviewActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_edit.ContentEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.TableEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.TableLogicsSettingActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display.OnlyDisplayLogicsActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.jump.OnlyJumpLogicsActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.TableItemSettingActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.rule.TableItemRuleActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.verify.TableItemDataVerifyActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.end.TableEndPageActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.select_page.SelectPageActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.audio_record.AudioRecordActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.clip.VideoClipActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.play.PlayVideoActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.record.RecordActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.video_edit.VideoEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.web.ContentEditHtmlActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.filter.ReleaseFilterActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.map.MapActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.map.TianDiMapActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.map.view.MapViewActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.map.view.TianDiMapViewActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.SelectMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchPositionActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.TianDiMapSearchPositionActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.commercial_media.CommercialMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.ConferenceSearchMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.conference.search.SearchConferenceMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location.SelectLocationMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location.TianDiMapSelectLocationMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.WeMediaSelectListActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.type.ReleaseMediaTypeActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.more.ReleaseMoreFunActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.question.AddQuestionActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.reward.RewardPlanActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.sex.SexActivity;
import com.evriro.juzhenmeiti.ui.my.release.list.MyReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.list.report.ReleaseReportActivity;
import com.evriro.juzhenmeiti.ui.my.release.list.share.ShareReleaseContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.list.share.select_link.SelectPutLinkActivity;
import com.evriro.juzhenmeiti.ui.my.release.success.TransferSuccessActivity;
import com.evriro.juzhenmeiti.ui.my.service.SetInviteCodeActivity;
import com.evriro.juzhenmeiti.ui.my.setting.SettingActivity;
import com.evriro.juzhenmeiti.ui.my.setting.about.AboutUsActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.AuthenticationActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.camera.crop.CropActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.company.CompanyAuthenticationActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.personal.PersonalAuthenticationActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.short_name.CompanyShortNameActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.special.SpecialAuthListActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.special.create.CreateSpecialAuthActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.special.detail.SpecialAuthDetailActivity;
import com.evriro.juzhenmeiti.ui.my.setting.auth.special.select.SelectSpecialAuthListActivity;
import com.evriro.juzhenmeiti.ui.my.setting.help.feedback.FeedbackActivity;
import com.evriro.juzhenmeiti.ui.my.setting.personal_data.PersonalDataActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.AcountSecurityActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.change_login_password.ChangeLoginPasswordActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.change_login_password.set.SetLoginPasswordActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.change_phone.ChangePhoneActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.change_phone.ChangePhoneSecondActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.pay_password.change.ChangePayPasswordActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.pay_password.set.SetPayPasswordActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.unregister.UnregisterAccountActivity;
import com.evriro.juzhenmeiti.ui.my.setting.security.unregister.next.UnregisterSecondStepActivity;
import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;
import com.evriro.juzhenmeiti.ui.search.SearchActivity;
import com.evriro.juzhenmeiti.ui.splash.SplashActivity;
import com.evriro.juzhenmeiti.ui.splash.adv.SplashAdvActivity;
import com.evriro.juzhenmeiti.ui.wallet.bill.BillActivity;
import com.evriro.juzhenmeiti.ui.wallet.income.IncomeActivity;
import com.evriro.juzhenmeiti.ui.wallet.query.QueryResultActivity;
import com.evriro.juzhenmeiti.ui.wallet.query.ReflectResultActivity;
import com.evriro.juzhenmeiti.ui.wallet.recharge.RechargeActivity;
import com.evriro.juzhenmeiti.ui.wallet.record.TransactionRecordActivity;
import com.evriro.juzhenmeiti.ui.wallet.reflect.ReflectActivity;
import com.evriro.juzhenmeiti.ui.web.FullScreenWebActivity;
import com.evriro.juzhenmeiti.ui.web.WebViewActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup, whose contract is a single loadInto(Map) method that adds this
 * group's routes to a table supplied by the router. The class declares no fields and only the
 * implicit public no-argument constructor. Any instance therefore behaves the same, and creating
 * several of them has no effect beyond the entries each one writes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds 153 path-to-RouteMeta entries to atlas and returns nothing. It never clears or reads the
   * map, so routes from other groups already in it stay, and Map.put replaces any earlier value
   * stored under one of these keys. A null atlas throws NullPointerException on the first put. All
   * keys are distinct and listed in strictly ascending String order, so the final contents do not
   * depend on the order of the puts, and a missing or repeated path is easy to spot.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry follows one pattern, traced here for the first one. The key is
    // "/app/AboutUsActivity". RouteMeta.build receives RouteType.ACTIVITY, so the route resolves
    // to an Activity, with AboutUsActivity.class as the destination. It also receives
    // "/app/aboutusactivity" as the stored path, which is the key in lower case, "app" as the
    // group, null for the parameter-type map, -1 as the priority and -2147483648
    // (Integer.MIN_VALUE) as the extra int. Only the key, the class and the lowercase path change
    // from line to line.
    atlas.put("/app/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutusactivity", "app", null, -1, -2147483648));
    // Keys keep the capitals of the class name, while the path passed to build is the same text in
    // lower case. A String key matches only on exact equality. Asking the map for
    // "/app/acountsecurityactivity" therefore finds nothing, even though that string equals this
    // entry's stored path; only "/app/AcountSecurityActivity" finds it.
    atlas.put("/app/AcountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AcountSecurityActivity.class, "/app/acountsecurityactivity", "app", null, -1, -2147483648));
    // Every entry passes null where the parameter-type map goes, so this table declares no named
    // arguments or argument types for any screen. Whatever a caller sends along with a navigation
    // is not described by these entries.
    atlas.put("/app/AddQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, AddQuestionActivity.class, "/app/addquestionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AgeActivity", RouteMeta.build(RouteType.ACTIVITY, AgeActivity.class, "/app/ageactivity", "app", null, -1, -2147483648));
    // Each line names its destination as a class literal, so renaming or deleting one of these
    // Activity classes without changing its line here stops this file from compiling. The path
    // strings, by contrast, are plain text that nothing checks against the class name, so renaming
    // a class leaves its old key in place until the string is edited by hand.
    atlas.put("/app/AgentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AgentDetailActivity.class, "/app/agentdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AgentManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AgentManagerActivity.class, "/app/agentmanageractivity", "app", null, -1, -2147483648));
    // The group argument is the literal "app" on every line, written out rather than taken from
    // the key. A new route added here needs its key to begin with "/app/" and its group argument
    // to stay "app", because nothing in this method derives one from the other or checks that they
    // agree.
    atlas.put("/app/AreaFilterActivity", RouteMeta.build(RouteType.ACTIVITY, AreaFilterActivity.class, "/app/areafilteractivity", "app", null, -1, -2147483648));
    atlas.put("/app/AudioRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AudioRecordActivity.class, "/app/audiorecordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/app/authenticationactivity", "app", null, -1, -2147483648));
    // BaseMediaServiceActivity and MediaServiceActivity, which appears further down, come from the
    // same service package and each has its own key. Either can be opened by its own path, and
    // this table says nothing about how the two classes relate to each other.
    atlas.put("/app/BaseMediaServiceActivity", RouteMeta.build(RouteType.ACTIVITY, BaseMediaServiceActivity.class, "/app/basemediaserviceactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BillActivity", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/app/billactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/bindphoneactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BusinessActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessActivity.class, "/app/businessactivity", "app", null, -1, -2147483648));
    // The priority argument is -1 on every entry, so no route here ranks above another by that
    // value. The final int is Integer.MIN_VALUE throughout. Giving one route a different priority
    // or extra value means changing only that route's line.
    atlas.put("/app/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/app/captureactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangeLoginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginPasswordActivity.class, "/app/changeloginpasswordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangeMediaPriceActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeMediaPriceActivity.class, "/app/changemediapriceactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangePayPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePayPasswordActivity.class, "/app/changepaypasswordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/app/changephoneactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangePhoneSecondActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneSecondActivity.class, "/app/changephonesecondactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CommercialMediaActivity", RouteMeta.build(RouteType.ACTIVITY, CommercialMediaActivity.class, "/app/commercialmediaactivity", "app", null, -1, -2147483648));
    // CompanyAuthenticationActivity, PersonalAuthenticationActivity and AuthenticationActivity are
    // three separate routes from the setting.auth packages, alongside CompanyShortNameActivity,
    // CropActivity and the SpecialAuth screens further down. Keys are built from simple class
    // names only, with none of the package nesting. Two classes with the same simple name in
    // different packages therefore could not both follow this key pattern, and one of them would
    // need a different key.
    atlas.put("/app/CompanyAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyAuthenticationActivity.class, "/app/companyauthenticationactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CompanyShortNameActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyShortNameActivity.class, "/app/companyshortnameactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ConferenceSearchMediaActivity", RouteMeta.build(RouteType.ACTIVITY, ConferenceSearchMediaActivity.class, "/app/conferencesearchmediaactivity", "app", null, -1, -2147483648));
    // Four keys begin with "/app/ContentBrowse" and differ only in the word before "Activity", and
    // each points to a separate class in the same browse package. Lookup compares the whole
    // string, so the caller must name the exact variant; a shared prefix finds none of them.
    atlas.put("/app/ContentBrowseActivity", RouteMeta.build(RouteType.ACTIVITY, ContentBrowseActivity.class, "/app/contentbrowseactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentBrowseAdvActivity", RouteMeta.build(RouteType.ACTIVITY, ContentBrowseAdvActivity.class, "/app/contentbrowseadvactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentBrowseEffectiveReadingActivity", RouteMeta.build(RouteType.ACTIVITY, ContentBrowseEffectiveReadingActivity.class, "/app/contentbrowseeffectivereadingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentBrowseTableActivity", RouteMeta.build(RouteType.ACTIVITY, ContentBrowseTableActivity.class, "/app/contentbrowsetableactivity", "app", null, -1, -2147483648));
    // The key spells "ContentDetai" exactly as the class name does, and that spelling sets its
    // place in the listing. 'E' (0x45) sorts before 'l' (0x6C), so this key comes ahead of
    // "/app/ContentDetailActivity". A caller must use the key exactly as written here.
    atlas.put("/app/ContentDetaiEffectiveReadingActivity", RouteMeta.build(RouteType.ACTIVITY, ContentDetaiEffectiveReadingActivity.class, "/app/contentdetaieffectivereadingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ContentDetailActivity.class, "/app/contentdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentDetailTableActivity", RouteMeta.build(RouteType.ACTIVITY, ContentDetailTableActivity.class, "/app/contentdetailtableactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentDetailTableEndPageActivity", RouteMeta.build(RouteType.ACTIVITY, ContentDetailTableEndPageActivity.class, "/app/contentdetailtableendpageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentEditActivity", RouteMeta.build(RouteType.ACTIVITY, ContentEditActivity.class, "/app/contenteditactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentEditHtmlActivity", RouteMeta.build(RouteType.ACTIVITY, ContentEditHtmlActivity.class, "/app/contentedithtmlactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContentEditVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ContentEditVideoActivity.class, "/app/contenteditvideoactivity", "app", null, -1, -2147483648));
    // ContentWebActivity, FullScreenWebActivity and WebViewActivity come from different packages
    // and have three separate keys. Each key resolves only to its own class, so moving a call site
    // from one of these screens to another means changing the path string there, not this table.
    atlas.put("/app/ContentWebActivity", RouteMeta.build(RouteType.ACTIVITY, ContentWebActivity.class, "/app/contentwebactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ContributionActivity", RouteMeta.build(RouteType.ACTIVITY, ContributionActivity.class, "/app/contributionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CoverDesignActivity", RouteMeta.build(RouteType.ACTIVITY, CoverDesignActivity.class, "/app/coverdesignactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CreateAgentLinkActivity", RouteMeta.build(RouteType.ACTIVITY, CreateAgentLinkActivity.class, "/app/createagentlinkactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CreateSpecialAuthActivity", RouteMeta.build(RouteType.ACTIVITY, CreateSpecialAuthActivity.class, "/app/createspecialauthactivity", "app", null, -1, -2147483648));
    // CropActivity and PosterThemeCropActivity are separate classes under separate keys. The
    // shorter key does not reach the longer one, because a map lookup compares the whole string
    // and never matches on a part of it.
    atlas.put("/app/CropActivity", RouteMeta.build(RouteType.ACTIVITY, CropActivity.class, "/app/cropactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CustomRegisterReportActivity", RouteMeta.build(RouteType.ACTIVITY, CustomRegisterReportActivity.class, "/app/customregisterreportactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DirectLinkActivity", RouteMeta.build(RouteType.ACTIVITY, DirectLinkActivity.class, "/app/directlinkactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DirectLinkNameSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DirectLinkNameSelectActivity.class, "/app/directlinknameselectactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/app/forgetpasswordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FullScreenWebActivity", RouteMeta.build(RouteType.ACTIVITY, FullScreenWebActivity.class, "/app/fullscreenwebactivity", "app", null, -1, -2147483648));
    atlas.put("/app/HomeMediaSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMediaSearchActivity.class, "/app/homemediasearchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ImportContentActivity", RouteMeta.build(RouteType.ACTIVITY, ImportContentActivity.class, "/app/importcontentactivity", "app", null, -1, -2147483648));
    // The wallet screens (BillActivity, IncomeActivity, QueryResultActivity, RechargeActivity,
    // TransactionRecordActivity, ReflectActivity and ReflectResultActivity) come from subpackages
    // of one wallet package. They are spread through the listing by name, so finding every route
    // from one package means searching by the imported class, not by position.
    atlas.put("/app/IncomeActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeActivity.class, "/app/incomeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/InvitationActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationActivity.class, "/app/invitationactivity", "app", null, -1, -2147483648));
    // Traced for this line: the key "/app/LoginActivity" maps to LoginActivity.class with stored
    // path "/app/loginactivity" and group "app". SmsLoginActivity and BindPhoneActivity come from
    // packages nested under the login package, and each has its own entry rather than sharing this
    // one.
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LowerContributionActivity", RouteMeta.build(RouteType.ACTIVITY, LowerContributionActivity.class, "/app/lowercontributionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    // MapActivity and MapViewActivity each have a TianDiMap counterpart lower down,
    // TianDiMapActivity and TianDiMapViewActivity. The same holds for SearchPositionActivity and
    // SelectLocationMediaActivity. Every member of each pair is a separate route, so which screen
    // opens depends only on the path the caller passes; nothing in this table falls back from one
    // to the other.
    atlas.put("/app/MapActivity", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/app/mapactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MapViewActivity", RouteMeta.build(RouteType.ACTIVITY, MapViewActivity.class, "/app/mapviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaAdvViewActivity", RouteMeta.build(RouteType.ACTIVITY, MediaAdvViewActivity.class, "/app/mediaadvviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, MediaBusinessActivity.class, "/app/mediabusinessactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity.class, "/app/mediadetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaFiledActivity", RouteMeta.build(RouteType.ACTIVITY, MediaFiledActivity.class, "/app/mediafiledactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, MediaIntroduceActivity.class, "/app/mediaintroduceactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaListActivity.class, "/app/medialistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaNotifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNotifyDetailActivity.class, "/app/medianotifydetailactivity", "app", null, -1, -2147483648));
    // MediaNotifyListActivity and NotifyListActivity, further down, are different classes from
    // different notify packages, registered under "/app/MediaNotifyListActivity" and
    // "/app/NotifyListActivity". The two keys share a suffix, but only an exact key reaches a
    // given screen.
    atlas.put("/app/MediaNotifyListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNotifyListActivity.class, "/app/medianotifylistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaReportActivity", RouteMeta.build(RouteType.ACTIVITY, MediaReportActivity.class, "/app/mediareportactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaServiceActivity", RouteMeta.build(RouteType.ACTIVITY, MediaServiceActivity.class, "/app/mediaserviceactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MediaSettingActivity.class, "/app/mediasettingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MediaTypeActivity", RouteMeta.build(RouteType.ACTIVITY, MediaTypeActivity.class, "/app/mediatypeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MessageContentActivity", RouteMeta.build(RouteType.ACTIVITY, MessageContentActivity.class, "/app/messagecontentactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyAgentActivity", RouteMeta.build(RouteType.ACTIVITY, MyAgentActivity.class, "/app/myagentactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyClientActivity", RouteMeta.build(RouteType.ACTIVITY, MyClientActivity.class, "/app/myclientactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/app/mycollectionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, MyHistoryActivity.class, "/app/myhistoryactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyMessageActivity", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/app/mymessageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, MyReleaseActivity.class, "/app/myreleaseactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NewMediaActivity", RouteMeta.build(RouteType.ACTIVITY, NewMediaActivity.class, "/app/newmediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NewReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, NewReleaseActivity.class, "/app/newreleaseactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NotifyCoverActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyCoverActivity.class, "/app/notifycoveractivity", "app", null, -1, -2147483648));
    atlas.put("/app/NotifyEditActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyEditActivity.class, "/app/notifyeditactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NotifyListActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyListActivity.class, "/app/notifylistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NotifyRichEditCreateActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyRichEditCreateActivity.class, "/app/notifyricheditcreateactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NotifyRichEditPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyRichEditPreviewActivity.class, "/app/notifyricheditpreviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/OfficialMediaBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, OfficialMediaBusinessActivity.class, "/app/officialmediabusinessactivity", "app", null, -1, -2147483648));
    atlas.put("/app/OnlyDisplayLogicsActivity", RouteMeta.build(RouteType.ACTIVITY, OnlyDisplayLogicsActivity.class, "/app/onlydisplaylogicsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/OnlyJumpLogicsActivity", RouteMeta.build(RouteType.ACTIVITY, OnlyJumpLogicsActivity.class, "/app/onlyjumplogicsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/OpenMediaActivity", RouteMeta.build(RouteType.ACTIVITY, OpenMediaActivity.class, "/app/openmediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PersonalAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalAuthenticationActivity.class, "/app/personalauthenticationactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PersonalDataActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalDataActivity.class, "/app/personaldataactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PictureViewActivity", RouteMeta.build(RouteType.ACTIVITY, PictureViewActivity.class, "/app/pictureviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PlayVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/app/playvideoactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PosterReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, PosterReleaseActivity.class, "/app/posterreleaseactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PosterThemeCropActivity", RouteMeta.build(RouteType.ACTIVITY, PosterThemeCropActivity.class, "/app/posterthemecropactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PostersInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, PostersInvitationActivity.class, "/app/postersinvitationactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PutLinkMediaListActivity", RouteMeta.build(RouteType.ACTIVITY, PutLinkMediaListActivity.class, "/app/putlinkmedialistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QrMediaActivity", RouteMeta.build(RouteType.ACTIVITY, QrMediaActivity.class, "/app/qrmediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/QueryResultActivity", RouteMeta.build(RouteType.ACTIVITY, QueryResultActivity.class, "/app/queryresultactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/app/rechargeactivity", "app", null, -1, -2147483648));
    // RecordActivity and AudioRecordActivity come from sibling packages under the video editor and
    // are registered under distinct keys. No entry refers to another, so removing one screen means
    // deleting only its own line and import.
    atlas.put("/app/RecordActivity", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/app/recordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReflectActivity", RouteMeta.build(RouteType.ACTIVITY, ReflectActivity.class, "/app/reflectactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReflectResultActivity", RouteMeta.build(RouteType.ACTIVITY, ReflectResultActivity.class, "/app/reflectresultactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/registeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseFilterActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseFilterActivity.class, "/app/releasefilteractivity", "app", null, -1, -2147483648));
    // This is the only entry whose key does not match its destination's simple name:
    // "/app/ReleaseLinkActivity", with stored path "/app/releaselinkactivity", opens
    // PutLinkActivity. Code that navigates to PutLinkActivity must use this key, because
    // "/app/PutLinkActivity" is not registered. PutLinkMediaListActivity, whose name is similar,
    // has its own matching key.
    atlas.put("/app/ReleaseLinkActivity", RouteMeta.build(RouteType.ACTIVITY, PutLinkActivity.class, "/app/releaselinkactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseMediaTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseMediaTypeActivity.class, "/app/releasemediatypeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseMoreFunActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseMoreFunActivity.class, "/app/releasemorefunactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseReportActivity.class, "/app/releasereportactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseRichContentActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseRichContentActivity.class, "/app/releaserichcontentactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ReleaseRichPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseRichPreviewActivity.class, "/app/releaserichpreviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RewardPlanActivity", RouteMeta.build(RouteType.ACTIVITY, RewardPlanActivity.class, "/app/rewardplanactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RichEditTextActivity", RouteMeta.build(RouteType.ACTIVITY, RichEditTextActivity.class, "/app/richedittextactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RichEditTitleActivity", RouteMeta.build(RouteType.ACTIVITY, RichEditTitleActivity.class, "/app/richedittitleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RichEditVideoActivity", RouteMeta.build(RouteType.ACTIVITY, RichEditVideoActivity.class, "/app/richeditvideoactivity", "app", null, -1, -2147483648));
    // "/app/SearchActivity", "/app/HomeMediaSearchActivity" and
    // "/app/SearchConferenceMediaActivity" are three distinct search routes.
    // ConferenceSearchMediaActivity is a separate class whose key puts the same words in a
    // different order. The two conference keys therefore lead to different screens and must not be
    // swapped.
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchConferenceMediaActivity", RouteMeta.build(RouteType.ACTIVITY, SearchConferenceMediaActivity.class, "/app/searchconferencemediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchPositionActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPositionActivity.class, "/app/searchpositionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SecondClientAddActivity", RouteMeta.build(RouteType.ACTIVITY, SecondClientAddActivity.class, "/app/secondclientaddactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SelectLocationMediaActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLocationMediaActivity.class, "/app/selectlocationmediaactivity", "app", null, -1, -2147483648));
    // SelectMediaActivity's package has nested packages whose Activities, such as
    // SearchPositionActivity, CommercialMediaActivity and WeMediaSelectListActivity, each get a
    // flat key of their own. Opening this route does not reach any of them.
    atlas.put("/app/SelectMediaActivity", RouteMeta.build(RouteType.ACTIVITY, SelectMediaActivity.class, "/app/selectmediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SelectPageActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPageActivity.class, "/app/selectpageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SelectPutLinkActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPutLinkActivity.class, "/app/selectputlinkactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SelectSpecialAuthListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSpecialAuthListActivity.class, "/app/selectspecialauthlistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SetAgeActivity", RouteMeta.build(RouteType.ACTIVITY, SetAgeActivity.class, "/app/setageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SetInviteCodeActivity", RouteMeta.build(RouteType.ACTIVITY, SetInviteCodeActivity.class, "/app/setinvitecodeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SetLoginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetLoginPasswordActivity.class, "/app/setloginpasswordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SetPayPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPayPasswordActivity.class, "/app/setpaypasswordactivity", "app", null, -1, -2147483648));
    // "/app/SettingActivity" sorts after "/app/SetPayPasswordActivity" because uppercase 'P'
    // (0x50) is below lowercase 't' (0x74). String order compares char values, so capitalised
    // words do not fall where a dictionary would put them.
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SexActivity", RouteMeta.build(RouteType.ACTIVITY, SexActivity.class, "/app/sexactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ShareReleaseContentActivity", RouteMeta.build(RouteType.ACTIVITY, ShareReleaseContentActivity.class, "/app/sharereleasecontentactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SmsLoginActivity", RouteMeta.build(RouteType.ACTIVITY, SmsLoginActivity.class, "/app/smsloginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SpecialAuthDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialAuthDetailActivity.class, "/app/specialauthdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SpecialAuthListActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialAuthListActivity.class, "/app/specialauthlistactivity", "app", null, -1, -2147483648));
    // SplashActivity and SplashAdvActivity have routes just like every other screen. No entry here
    // is given a special role, so which screen the app starts with is not decided by this table.
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashAdvActivity", RouteMeta.build(RouteType.ACTIVITY, SplashAdvActivity.class, "/app/splashadvactivity", "app", null, -1, -2147483648));
    // Six keys starting with "/app/Table" cover TableEditActivity and the setting screens in its
    // nested packages. They are flat entries of the same group, so however deep a class's package
    // lies, its path stays "/app/" plus its simple name.
    atlas.put("/app/TableEditActivity", RouteMeta.build(RouteType.ACTIVITY, TableEditActivity.class, "/app/tableeditactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TableEndPageActivity", RouteMeta.build(RouteType.ACTIVITY, TableEndPageActivity.class, "/app/tableendpageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TableItemDataVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, TableItemDataVerifyActivity.class, "/app/tableitemdataverifyactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TableItemRuleActivity", RouteMeta.build(RouteType.ACTIVITY, TableItemRuleActivity.class, "/app/tableitemruleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TableItemSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TableItemSettingActivity.class, "/app/tableitemsettingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TableLogicsSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TableLogicsSettingActivity.class, "/app/tablelogicssettingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TianDiMapActivity", RouteMeta.build(RouteType.ACTIVITY, TianDiMapActivity.class, "/app/tiandimapactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TianDiMapSearchPositionActivity", RouteMeta.build(RouteType.ACTIVITY, TianDiMapSearchPositionActivity.class, "/app/tiandimapsearchpositionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TianDiMapSelectLocationMediaActivity", RouteMeta.build(RouteType.ACTIVITY, TianDiMapSelectLocationMediaActivity.class, "/app/tiandimapselectlocationmediaactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TianDiMapViewActivity", RouteMeta.build(RouteType.ACTIVITY, TianDiMapViewActivity.class, "/app/tiandimapviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TipOffActivity", RouteMeta.build(RouteType.ACTIVITY, TipOffActivity.class, "/app/tipoffactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TransactionRecordActivity", RouteMeta.build(RouteType.ACTIVITY, TransactionRecordActivity.class, "/app/transactionrecordactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TransferSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, TransferSuccessActivity.class, "/app/transfersuccessactivity", "app", null, -1, -2147483648));
    // The two Unregister routes are independent entries, and this table sets no order between
    // them. Any rule that the second step must follow the first has to be kept by the screens
    // themselves.
    atlas.put("/app/UnregisterAccountActivity", RouteMeta.build(RouteType.ACTIVITY, UnregisterAccountActivity.class, "/app/unregisteraccountactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UnregisterSecondStepActivity", RouteMeta.build(RouteType.ACTIVITY, UnregisterSecondStepActivity.class, "/app/unregistersecondstepactivity", "app", null, -1, -2147483648));
    // VideoAdsActivity comes from the detail package, while VideoClipActivity and
    // VideoEditActivity come from the release editor. The listing groups entries by name order,
    // not by package.
    atlas.put("/app/VideoAdsActivity", RouteMeta.build(RouteType.ACTIVITY, VideoAdsActivity.class, "/app/videoadsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/VideoClipActivity", RouteMeta.build(RouteType.ACTIVITY, VideoClipActivity.class, "/app/videoclipactivity", "app", null, -1, -2147483648));
    atlas.put("/app/VideoEditActivity", RouteMeta.build(RouteType.ACTIVITY, VideoEditActivity.class, "/app/videoeditactivity", "app", null, -1, -2147483648));
    atlas.put("/app/WeMediaSelectListActivity", RouteMeta.build(RouteType.ACTIVITY, WeMediaSelectListActivity.class, "/app/wemediaselectlistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", null, -1, -2147483648));
    // "/app/WebViewActivity" sorts before this key because 'b' (0x62) is less than 'c' (0x63),
    // which makes this the last key. A new route belongs at its sorted place with a key not
    // already used, since a repeated key would make the later put replace the earlier RouteMeta
    // without any error.
    atlas.put("/app/WechatShareCoverActivity", RouteMeta.build(RouteType.ACTIVITY, WechatShareCoverActivity.class, "/app/wechatsharecoveractivity", "app", null, -1, -2147483648));
  }
}
