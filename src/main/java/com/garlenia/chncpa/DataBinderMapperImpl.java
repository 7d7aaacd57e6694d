/*
 * Maps this module's layout resources to their view binding classes, and maps tag strings and
 * binding variable ids back to names and ids. getDataBinder turns a framework R.layout id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals
 * the one string expected for that layout and constructs the matching *BindingImpl. getLayoutId
 * goes the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. collectDependencies hands back five mappers
 * from other packages. Every table is static, filled once while its class initializes and only
 * read afterwards, so instances share all state.
 */
package com.garlenia.chncpa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.databinding.ActivityAboutUsBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAllMusicBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAppCardBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAppMyNoSaleBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAppMySaleBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAppSettingBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAtmosBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAudioDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAudioPackageDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityAudioProgramBindingImpl;
import com.garlenia.chncpa.databinding.ActivityBindPhoneBindingImpl;
import com.garlenia.chncpa.databinding.ActivityChangZhengVideoDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityChenliBindingImpl;
import com.garlenia.chncpa.databinding.ActivityClassical100MusicBindingImpl;
import com.garlenia.chncpa.databinding.ActivityClassical100MusicMoreBindingImpl;
import com.garlenia.chncpa.databinding.ActivityCollectionBindingImpl;
import com.garlenia.chncpa.databinding.ActivityContactUsBindingImpl;
import com.garlenia.chncpa.databinding.ActivityDigitalRecordBindingImpl;
import com.garlenia.chncpa.databinding.ActivityDigitalRecordDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityDigitalRecordListBindingImpl;
import com.garlenia.chncpa.databinding.ActivityDisclaimerBindingImpl;
import com.garlenia.chncpa.databinding.ActivityDownloadBindingImpl;
import com.garlenia.chncpa.databinding.ActivityEditorDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityExchangeBindingImpl;
import com.garlenia.chncpa.databinding.ActivityFristEnterBindingImpl;
import com.garlenia.chncpa.databinding.ActivityLiveDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityLoginPwdBindingImpl;
import com.garlenia.chncpa.databinding.ActivityLoginQrCodeBindingImpl;
import com.garlenia.chncpa.databinding.ActivityLoginSmsBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMainBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMusicPackageBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMusicPackageDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMusicPlayerBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMusicStoreBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMyBuyBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMyExchangeBindingImpl;
import com.garlenia.chncpa.databinding.ActivityMyOrderBindingImpl;
import com.garlenia.chncpa.databinding.ActivityNewsDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityPayFailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityPaySucessBindingImpl;
import com.garlenia.chncpa.databinding.ActivityProjectionBindingImpl;
import com.garlenia.chncpa.databinding.ActivityRegisterBindingImpl;
import com.garlenia.chncpa.databinding.ActivityResetPwdBindingImpl;
import com.garlenia.chncpa.databinding.ActivitySearchBindingImpl;
import com.garlenia.chncpa.databinding.ActivitySearchMusicStoreBindingImpl;
import com.garlenia.chncpa.databinding.ActivityShopCarBindingImpl;
import com.garlenia.chncpa.databinding.ActivitySureOrderBindingImpl;
import com.garlenia.chncpa.databinding.ActivityTemplateListBindingImpl;
import com.garlenia.chncpa.databinding.ActivityUserinfoBindingImpl;
import com.garlenia.chncpa.databinding.ActivityVideoClassBindingImpl;
import com.garlenia.chncpa.databinding.ActivityVideoDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivityVisitHistoryBindingImpl;
import com.garlenia.chncpa.databinding.ActivityWebViewBindingImpl;
import com.garlenia.chncpa.databinding.BottomVipViewBindingImpl;
import com.garlenia.chncpa.databinding.DialogAlternicknameBindingImpl;
import com.garlenia.chncpa.databinding.DialogComposelistBindingImpl;
import com.garlenia.chncpa.databinding.DialogHistoryListBindingImpl;
import com.garlenia.chncpa.databinding.DialogInputExchangecodeBindingImpl;
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBindingImpl;
import com.garlenia.chncpa.databinding.DialogMusicPermissBindingImpl;
import com.garlenia.chncpa.databinding.DialogPaychoiceBindingImpl;
import com.garlenia.chncpa.databinding.DialogSecondcategoryListBindingImpl;
import com.garlenia.chncpa.databinding.DialogSendInputBindingImpl;
import com.garlenia.chncpa.databinding.DialogSendNoticeBindingImpl;
import com.garlenia.chncpa.databinding.DialogSendOtherBindingImpl;
import com.garlenia.chncpa.databinding.DialogVisualizerBindingImpl;
import com.garlenia.chncpa.databinding.FmAcceptListBindingImpl;
import com.garlenia.chncpa.databinding.FmAlbumInfoBindingImpl;
import com.garlenia.chncpa.databinding.FmCaptchaDialogBindingImpl;
import com.garlenia.chncpa.databinding.FmChenliAlbuminfoBindingImpl;
import com.garlenia.chncpa.databinding.FmChenliMusicListBindingImpl;
import com.garlenia.chncpa.databinding.FmCollectionAudioListBindingImpl;
import com.garlenia.chncpa.databinding.FmCollectionNewsListBindingImpl;
import com.garlenia.chncpa.databinding.FmCollectionVideoListBindingImpl;
import com.garlenia.chncpa.databinding.FmDigitalMusicListBindingImpl;
import com.garlenia.chncpa.databinding.FmDownloadListBindingImpl;
import com.garlenia.chncpa.databinding.FmHomeBindingImpl;
import com.garlenia.chncpa.databinding.FmLiveBindingImpl;
import com.garlenia.chncpa.databinding.FmMineBindingImpl;
import com.garlenia.chncpa.databinding.FmMusicInfoShowBindingImpl;
import com.garlenia.chncpa.databinding.FmMusicPlayerDescBindingImpl;
import com.garlenia.chncpa.databinding.FmMybuyAudioListBindingImpl;
import com.garlenia.chncpa.databinding.FmMybuyMusiccolumnListBindingImpl;
import com.garlenia.chncpa.databinding.FmMybuyMusicpackageListBindingImpl;
import com.garlenia.chncpa.databinding.FmMysendListBindingImpl;
import com.garlenia.chncpa.databinding.FmNewsListBindingImpl;
import com.garlenia.chncpa.databinding.FmNewshomeBindingImpl;
import com.garlenia.chncpa.databinding.FmOrderListBindingImpl;
import com.garlenia.chncpa.databinding.FmRecordMovieBindingImpl;
import com.garlenia.chncpa.databinding.FmSearchAllBindingImpl;
import com.garlenia.chncpa.databinding.FmSearchListBindingImpl;
import com.garlenia.chncpa.databinding.FmSearchListMusicStoreBindingImpl;
import com.garlenia.chncpa.databinding.FmShortVideoBindingImpl;
import com.garlenia.chncpa.databinding.FmTemplatehomeBindingImpl;
import com.garlenia.chncpa.databinding.FmVideoBindingImpl;
import com.garlenia.chncpa.databinding.FmVideoLivePerformanceBindingImpl;
import com.garlenia.chncpa.databinding.FmVisithistoryNormalListBindingImpl;
import com.garlenia.chncpa.databinding.FragmentAudioGroupBindingImpl;
import com.garlenia.chncpa.databinding.FragmentMyExchangeListBindingImpl;
import com.garlenia.chncpa.databinding.Item10MusicListBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchAudioMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchEmptyBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchNewsBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchSingleMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVideoBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVideolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVipMusicPackageBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVipMusicServiceBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVipSingleMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVoicePerformanceBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllSearchVoicePerformanceListBindingImpl;
import com.garlenia.chncpa.databinding.ItemAllmusicMusiclistBindingImpl;
import com.garlenia.chncpa.databinding.ItemAtmosChildRvListBindingImpl;
import com.garlenia.chncpa.databinding.ItemAtmosRvListLayoutBindingImpl;
import com.garlenia.chncpa.databinding.ItemAudioGroupFmBindingImpl;
import com.garlenia.chncpa.databinding.ItemAudioProgramBindingImpl;
import com.garlenia.chncpa.databinding.ItemBannerBindingImpl;
import com.garlenia.chncpa.databinding.ItemBannerOutsideBindingImpl;
import com.garlenia.chncpa.databinding.ItemChangzhengVideoBindingImpl;
import com.garlenia.chncpa.databinding.ItemChenliMusiclistBindingImpl;
import com.garlenia.chncpa.databinding.ItemChenlialbuminfoBindingImpl;
import com.garlenia.chncpa.databinding.ItemClassical100MusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemClassical100MusicVerticalBindingImpl;
import com.garlenia.chncpa.databinding.ItemCollectionAudiolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemCollectionVideolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemDigitalrecordDetailMusiclistBindingImpl;
import com.garlenia.chncpa.databinding.ItemDownloadedBindingImpl;
import com.garlenia.chncpa.databinding.ItemDownloadingBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicClassBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicPackage504BindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicPackageBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicPackageListBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicPackageMusiclistBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicPackageMusiclistNewBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicstroeBindingImpl;
import com.garlenia.chncpa.databinding.ItemMusicstroeContentStyleFristBindingImpl;
import com.garlenia.chncpa.databinding.ItemMyAcceptBindingImpl;
import com.garlenia.chncpa.databinding.ItemMyExchangeBindingImpl;
import com.garlenia.chncpa.databinding.ItemMyHuiyuanViewBindingImpl;
import com.garlenia.chncpa.databinding.ItemMyOrderBindingImpl;
import com.garlenia.chncpa.databinding.ItemMyOrderHeaderBindingImpl;
import com.garlenia.chncpa.databinding.ItemMySendBindingImpl;
import com.garlenia.chncpa.databinding.ItemMybuyAudiolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemMybuyColumnlistBindingImpl;
import com.garlenia.chncpa.databinding.ItemMybuyMusicpackagelistBindingImpl;
import com.garlenia.chncpa.databinding.ItemNewsListBindingImpl;
import com.garlenia.chncpa.databinding.ItemPaygoodsBindingImpl;
import com.garlenia.chncpa.databinding.ItemProjectionDeviceBindingImpl;
import com.garlenia.chncpa.databinding.ItemRelateVideoChangzhengBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchAllBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchAllSongBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchAudioMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchEmptyBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchMusicstorePackageBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchMusicstoreServiceBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchMusicstroeMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchNewsBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchRecommendBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchSingleMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVideoBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVideolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVipMusicPackageBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVipMusicServiceBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVipSingleMusicBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVoicePerformanceBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVoicePerformanceListBindingImpl;
import com.garlenia.chncpa.databinding.ItemShopcarBindingImpl;
import com.garlenia.chncpa.databinding.ItemSortBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateAudio255ViewBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateAudioBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateAudioGroupBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateAudioGroupChildBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateAudioListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateBanner2BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateBanner3BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateBannerBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateBannerTwoBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateClassical100BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateHorscrollAudio2BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateHorscrollAudioBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateHorscrollAudioChild2BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateHorscrollAudioChildBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateHorscrollAudioChildNewBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLeftSmallPicRightTextListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLeftpicRighttextBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLeftpicRighttextListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLeftsmallpicRighttextBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLive255listBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLiveBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateLiveListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateMusicTypeBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnebigthirdpictureBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnebigtwopictureBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnebigtwopictureListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnelineThreepicBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnelineThreepicListBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateOnelinetwopictureBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateScroll100ClassicalChildBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateScrollSquareBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateScrollSquareChildBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateScrollSquareSkinBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideo01BindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoClassStyleOneBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoClassStyleOneSkinBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoClassStyleTwoBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoClassStyleTwoSkinBindingImpl;
import com.garlenia.chncpa.databinding.ItemTemplateVideoListBindingImpl;
import com.garlenia.chncpa.databinding.ItemVisithistoryAudiolistBindingImpl;
import com.garlenia.chncpa.databinding.ItemVisithistoryMusicpackageBindingImpl;
import com.garlenia.chncpa.databinding.ItemVisithistoryNormalBindingImpl;
import com.garlenia.chncpa.databinding.LayoutTitleLayoutNormalBindingImpl;
import com.garlenia.chncpa.databinding.XRecyclerViewItemBindingImpl;
import com.garlenia.chncpa.databinding.ActivityChangzhengDetailBindingImpl;
import com.garlenia.chncpa.databinding.ActivitySetPwdBindingImpl;
import com.garlenia.chncpa.databinding.ActivityVeriftyPhoneBindingImpl;
import com.garlenia.chncpa.databinding.ActivityVideoClassDetailBindingImpl;
import com.garlenia.chncpa.databinding.FmVipzoneListBindingImpl;
import com.garlenia.chncpa.databinding.ItemSearchVipMusicZhuanxiangBindingImpl;
import com.garlenia.chncpa.databinding.ItemVideoClassDetailsBindingImpl;
import com.garlenia.chncpa.databinding.ActivityForgetPwdBindingImpl;
import com.garlenia.chncpa.databinding.FmVipzoneBindingImpl;
import com.garlenia.chncpa.databinding.ItemRelateVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Each overridden method reads only the static tables and nested
 * holders, so any number of instances answer identically and none needs setup before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 223 and follow the order in which the static block below puts their
   * layouts, not the order of these declarations. The switch and the put both use each constant by
   * name, so the values only have to be distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYALLMUSIC = 2;

  private static final int LAYOUT_ACTIVITYAPPCARD = 3;

  private static final int LAYOUT_ACTIVITYAPPMYNOSALE = 4;

  private static final int LAYOUT_ACTIVITYAPPMYSALE = 5;

  private static final int LAYOUT_ACTIVITYAPPSETTING = 6;

  private static final int LAYOUT_ACTIVITYATMOS = 7;

  private static final int LAYOUT_ACTIVITYAUDIODETAIL = 8;

  private static final int LAYOUT_ACTIVITYAUDIOPACKAGEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYAUDIOPROGRAM = 10;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 11;

  private static final int LAYOUT_ACTIVITYCHANGZHENGVIDEODETAIL = 12;

  private static final int LAYOUT_ACTIVITYCHENLI = 13;

  private static final int LAYOUT_ACTIVITYCLASSICAL100MUSIC = 14;

  private static final int LAYOUT_ACTIVITYCLASSICAL100MUSICMORE = 15;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 16;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 17;

  private static final int LAYOUT_ACTIVITYDIGITALRECORD = 18;

  private static final int LAYOUT_ACTIVITYDIGITALRECORDDETAIL = 19;

  private static final int LAYOUT_ACTIVITYDIGITALRECORDLIST = 20;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 21;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 22;

  private static final int LAYOUT_ACTIVITYEDITORDETAIL = 23;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 24;

  private static final int LAYOUT_ACTIVITYFRISTENTER = 25;

  private static final int LAYOUT_ACTIVITYLIVEDETAIL = 26;

  private static final int LAYOUT_ACTIVITYLOGINPWD = 27;

  private static final int LAYOUT_ACTIVITYLOGINQRCODE = 28;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 29;

  /**
   * Local id 30 is the one traced in the static block below as an example of the full path from
   * R.layout id to binding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMUSICPACKAGE = 31;

  private static final int LAYOUT_ACTIVITYMUSICPACKAGEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYMUSICPLAYER = 33;

  private static final int LAYOUT_ACTIVITYMUSICSTORE = 34;

  private static final int LAYOUT_ACTIVITYMYBUY = 35;

  private static final int LAYOUT_ACTIVITYMYEXCHANGE = 36;

  private static final int LAYOUT_ACTIVITYMYORDER = 37;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 38;

  private static final int LAYOUT_ACTIVITYPAYFAIL = 39;

  private static final int LAYOUT_ACTIVITYPAYSUCESS = 40;

  private static final int LAYOUT_ACTIVITYPROJECTION = 41;

  private static final int LAYOUT_ACTIVITYREGISTER = 42;

  private static final int LAYOUT_ACTIVITYRESETPWD = 43;

  private static final int LAYOUT_ACTIVITYSEARCH = 44;

  private static final int LAYOUT_ACTIVITYSEARCHMUSICSTORE = 45;

  private static final int LAYOUT_ACTIVITYSHOPCAR = 46;

  private static final int LAYOUT_ACTIVITYSUREORDER = 47;

  private static final int LAYOUT_ACTIVITYTEMPLATELIST = 48;

  private static final int LAYOUT_ACTIVITYUSERINFO = 49;

  private static final int LAYOUT_ACTIVITYVIDEOCLASS = 50;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 51;

  private static final int LAYOUT_ACTIVITYVISITHISTORY = 52;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 53;

  /**
   * Ids 1 to 53 belong to the layouts whose names start with activity_ and are put first. Id 54 is
   * the single bottom_ layout that sits between that run and the dialog_ run.
   */
  private static final int LAYOUT_BOTTOMVIPVIEW = 54;

  /**
   * The dialog_ layouts take the twelve ids 55 to 66, in the same order as their puts and their
   * cases.
   */
  private static final int LAYOUT_DIALOGALTERNICKNAME = 55;

  private static final int LAYOUT_DIALOGCOMPOSELIST = 56;

  private static final int LAYOUT_DIALOGHISTORYLIST = 57;

  private static final int LAYOUT_DIALOGINPUTEXCHANGECODE = 58;

  private static final int LAYOUT_DIALOGMUSICPACKAGEMOREACTION = 59;

  private static final int LAYOUT_DIALOGMUSICPERMISS = 60;

  private static final int LAYOUT_DIALOGPAYCHOICE = 61;

  private static final int LAYOUT_DIALOGSECONDCATEGORYLIST = 62;

  private static final int LAYOUT_DIALOGSENDINPUT = 63;

  private static final int LAYOUT_DIALOGSENDNOTICE = 64;

  private static final int LAYOUT_DIALOGSENDOTHER = 65;

  private static final int LAYOUT_DIALOGVISUALIZER = 66;

  /**
   * The fm_ layouts take ids 67 to 97. The pair for fm_news_list and fm_newshome is the only place
   * in that run where the declaration order differs from the numbering.
   */
  private static final int LAYOUT_FMACCEPTLIST = 67;

  private static final int LAYOUT_FMALBUMINFO = 68;

  private static final int LAYOUT_FMCAPTCHADIALOG = 69;

  private static final int LAYOUT_FMCHENLIALBUMINFO = 70;

  private static final int LAYOUT_FMCHENLIMUSICLIST = 71;

  private static final int LAYOUT_FMCOLLECTIONAUDIOLIST = 72;

  private static final int LAYOUT_FMCOLLECTIONNEWSLIST = 73;

  private static final int LAYOUT_FMCOLLECTIONVIDEOLIST = 74;

  private static final int LAYOUT_FMDIGITALMUSICLIST = 75;

  private static final int LAYOUT_FMDOWNLOADLIST = 76;

  private static final int LAYOUT_FMHOME = 77;

  private static final int LAYOUT_FMLIVE = 78;

  private static final int LAYOUT_FMMINE = 79;

  private static final int LAYOUT_FMMUSICINFOSHOW = 80;

  private static final int LAYOUT_FMMUSICPLAYERDESC = 81;

  private static final int LAYOUT_FMMYBUYAUDIOLIST = 82;

  private static final int LAYOUT_FMMYBUYMUSICCOLUMNLIST = 83;

  private static final int LAYOUT_FMMYBUYMUSICPACKAGELIST = 84;

  private static final int LAYOUT_FMMYSENDLIST = 85;

  /**
   * Declared before LAYOUT_FMNEWSLIST but numbered after it, because fm_news_list is put before
   * fm_newshome. Swapping the two values would change nothing, since every use goes through the
   * constant name.
   */
  private static final int LAYOUT_FMNEWSHOME = 87;

  /**
   * Gets 86 because its put comes right after fm_mysend_list at 85. The gap-free run 1 to 223 is
   * what matches the SparseIntArray capacity of 223.
   */
  private static final int LAYOUT_FMNEWSLIST = 86;

  private static final int LAYOUT_FMORDERLIST = 88;

  private static final int LAYOUT_FMRECORDMOVIE = 89;

  private static final int LAYOUT_FMSEARCHALL = 90;

  private static final int LAYOUT_FMSEARCHLIST = 91;

  private static final int LAYOUT_FMSEARCHLISTMUSICSTORE = 92;

  private static final int LAYOUT_FMSHORTVIDEO = 93;

  private static final int LAYOUT_FMTEMPLATEHOME = 94;

  private static final int LAYOUT_FMVIDEO = 95;

  private static final int LAYOUT_FMVIDEOLIVEPERFORMANCE = 96;

  private static final int LAYOUT_FMVISITHISTORYNORMALLIST = 97;

  /**
   * Ids 98 and 99 are the two fragment_ layouts. They follow the fm_ run directly, since their
   * puts come next.
   */
  private static final int LAYOUT_FRAGMENTAUDIOGROUP = 98;

  private static final int LAYOUT_FRAGMENTMYEXCHANGELIST = 99;

  /**
   * Ids 100 to 211 are all item_ layouts, 112 entries in all, the largest single run in the table.
   */
  private static final int LAYOUT_ITEM10MUSICLIST = 100;

  private static final int LAYOUT_ITEMALLSEARCHAUDIOMUSIC = 101;

  private static final int LAYOUT_ITEMALLSEARCHEMPTY = 102;

  private static final int LAYOUT_ITEMALLSEARCHNEWS = 103;

  private static final int LAYOUT_ITEMALLSEARCHSINGLEMUSIC = 104;

  private static final int LAYOUT_ITEMALLSEARCHVIDEO = 105;

  private static final int LAYOUT_ITEMALLSEARCHVIDEOLIST = 106;

  private static final int LAYOUT_ITEMALLSEARCHVIPMUSICPACKAGE = 107;

  private static final int LAYOUT_ITEMALLSEARCHVIPMUSICSERVICE = 108;

  private static final int LAYOUT_ITEMALLSEARCHVIPSINGLEMUSIC = 109;

  private static final int LAYOUT_ITEMALLSEARCHVOICEPERFORMANCE = 110;

  private static final int LAYOUT_ITEMALLSEARCHVOICEPERFORMANCELIST = 111;

  private static final int LAYOUT_ITEMALLMUSICMUSICLIST = 112;

  private static final int LAYOUT_ITEMATMOSCHILDRVLIST = 113;

  private static final int LAYOUT_ITEMATMOSRVLISTLAYOUT = 114;

  private static final int LAYOUT_ITEMAUDIOGROUPFM = 115;

  private static final int LAYOUT_ITEMAUDIOPROGRAM = 116;

  private static final int LAYOUT_ITEMBANNER = 117;

  private static final int LAYOUT_ITEMBANNEROUTSIDE = 118;

  private static final int LAYOUT_ITEMCHANGZHENGVIDEO = 119;

  /**
   * Numbered 121 although declared before the 120 entry below. item_chenli_musiclist is put one
   * line before item_chenlialbuminfo, so the list layout gets the lower id.
   */
  private static final int LAYOUT_ITEMCHENLIALBUMINFO = 121;

  /**
   * Takes 120, one below the constant above, for the ordering reason given there. Only
   * distinctness matters to the switch.
   */
  private static final int LAYOUT_ITEMCHENLIMUSICLIST = 120;

  private static final int LAYOUT_ITEMCLASSICAL100MUSIC = 122;

  private static final int LAYOUT_ITEMCLASSICAL100MUSICVERTICAL = 123;

  private static final int LAYOUT_ITEMCOLLECTIONAUDIOLIST = 124;

  private static final int LAYOUT_ITEMCOLLECTIONVIDEOLIST = 125;

  private static final int LAYOUT_ITEMDIGITALRECORDDETAILMUSICLIST = 126;

  private static final int LAYOUT_ITEMDOWNLOADED = 127;

  private static final int LAYOUT_ITEMDOWNLOADING = 128;

  private static final int LAYOUT_ITEMMUSICCLASS = 129;

  private static final int LAYOUT_ITEMMUSICPACKAGE = 130;

  private static final int LAYOUT_ITEMMUSICPACKAGE504 = 131;

  private static final int LAYOUT_ITEMMUSICPACKAGELIST = 132;

  private static final int LAYOUT_ITEMMUSICPACKAGEMUSICLIST = 133;

  private static final int LAYOUT_ITEMMUSICPACKAGEMUSICLISTNEW = 134;

  private static final int LAYOUT_ITEMMUSICSTROE = 135;

  private static final int LAYOUT_ITEMMUSICSTROECONTENTSTYLEFRIST = 136;

  private static final int LAYOUT_ITEMMYACCEPT = 137;

  /**
   * These three item_mybuy_ ids, 143 to 145, are declared ahead of 138 to 142. Their puts, though,
   * follow item_my_send, so the numbering continues from 142.
   */
  private static final int LAYOUT_ITEMMYBUYAUDIOLIST = 143;

  private static final int LAYOUT_ITEMMYBUYCOLUMNLIST = 144;

  private static final int LAYOUT_ITEMMYBUYMUSICPACKAGELIST = 145;

  /**
   * Takes 138, right after item_my_accept at 137, because item_my_exchange is the next layout put
   * in the static block.
   */
  private static final int LAYOUT_ITEMMYEXCHANGE = 138;

  private static final int LAYOUT_ITEMMYHUIYUANVIEW = 139;

  private static final int LAYOUT_ITEMMYORDER = 140;

  private static final int LAYOUT_ITEMMYORDERHEADER = 141;

  private static final int LAYOUT_ITEMMYSEND = 142;

  private static final int LAYOUT_ITEMNEWSLIST = 146;

  private static final int LAYOUT_ITEMPAYGOODS = 147;

  private static final int LAYOUT_ITEMPROJECTIONDEVICE = 148;

  private static final int LAYOUT_ITEMRELATEVIDEOCHANGZHENG = 149;

  private static final int LAYOUT_ITEMSEARCHALL = 150;

  private static final int LAYOUT_ITEMSEARCHALLSONG = 151;

  private static final int LAYOUT_ITEMSEARCHAUDIOMUSIC = 152;

  private static final int LAYOUT_ITEMSEARCHEMPTY = 153;

  private static final int LAYOUT_ITEMSEARCHMUSICSTOREPACKAGE = 154;

  private static final int LAYOUT_ITEMSEARCHMUSICSTORESERVICE = 155;

  private static final int LAYOUT_ITEMSEARCHMUSICSTROEMUSIC = 156;

  private static final int LAYOUT_ITEMSEARCHNEWS = 157;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 158;

  private static final int LAYOUT_ITEMSEARCHSINGLEMUSIC = 159;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 160;

  private static final int LAYOUT_ITEMSEARCHVIDEOLIST = 161;

  private static final int LAYOUT_ITEMSEARCHVIPMUSICPACKAGE = 162;

  private static final int LAYOUT_ITEMSEARCHVIPMUSICSERVICE = 163;

  private static final int LAYOUT_ITEMSEARCHVIPSINGLEMUSIC = 164;

  private static final int LAYOUT_ITEMSEARCHVOICEPERFORMANCE = 165;

  private static final int LAYOUT_ITEMSEARCHVOICEPERFORMANCELIST = 166;

  private static final int LAYOUT_ITEMSHOPCAR = 167;

  private static final int LAYOUT_ITEMSORT = 168;

  private static final int LAYOUT_ITEMTEMPLATEAUDIO = 169;

  private static final int LAYOUT_ITEMTEMPLATEAUDIO255VIEW = 170;

  private static final int LAYOUT_ITEMTEMPLATEAUDIOGROUP = 171;

  private static final int LAYOUT_ITEMTEMPLATEAUDIOGROUPCHILD = 172;

  private static final int LAYOUT_ITEMTEMPLATEAUDIOLIST = 173;

  private static final int LAYOUT_ITEMTEMPLATEBANNER = 174;

  private static final int LAYOUT_ITEMTEMPLATEBANNER2 = 175;

  private static final int LAYOUT_ITEMTEMPLATEBANNER3 = 176;

  private static final int LAYOUT_ITEMTEMPLATEBANNERTWO = 177;

  private static final int LAYOUT_ITEMTEMPLATECLASSICAL100 = 178;

  private static final int LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO = 179;

  private static final int LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO2 = 180;

  private static final int LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD = 181;

  private static final int LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD2 = 182;

  private static final int LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILDNEW = 183;

  /**
   * Numbered 185 because the left_small_pic_right_text_list layout is put just before this one and
   * takes 184.
   */
  private static final int LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXT = 185;

  private static final int LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXTLIST = 186;

  private static final int LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXT = 187;

  /**
   * Declared after three related constants but holds 184, the lowest of the four, because its put
   * comes first among them.
   */
  private static final int LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXTLIST = 184;

  private static final int LAYOUT_ITEMTEMPLATELIVE = 188;

  private static final int LAYOUT_ITEMTEMPLATELIVE255LIST = 189;

  private static final int LAYOUT_ITEMTEMPLATELIVELIST = 190;

  private static final int LAYOUT_ITEMTEMPLATEMUSICTYPE = 191;

  private static final int LAYOUT_ITEMTEMPLATEONEBIGTHIRDPICTURE = 192;

  private static final int LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURE = 193;

  private static final int LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURELIST = 194;

  private static final int LAYOUT_ITEMTEMPLATEONELINETHREEPIC = 195;

  private static final int LAYOUT_ITEMTEMPLATEONELINETHREEPICLIST = 196;

  private static final int LAYOUT_ITEMTEMPLATEONELINETWOPICTURE = 197;

  private static final int LAYOUT_ITEMTEMPLATESCROLL100CLASSICALCHILD = 198;

  private static final int LAYOUT_ITEMTEMPLATESCROLLSQUARE = 199;

  private static final int LAYOUT_ITEMTEMPLATESCROLLSQUARECHILD = 200;

  private static final int LAYOUT_ITEMTEMPLATESCROLLSQUARESKIN = 201;

  private static final int LAYOUT_ITEMTEMPLATEVIDEO = 202;

  private static final int LAYOUT_ITEMTEMPLATEVIDEO01 = 203;

  private static final int LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONE = 204;

  private static final int LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONESKIN = 205;

  private static final int LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWO = 206;

  private static final int LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWOSKIN = 207;

  private static final int LAYOUT_ITEMTEMPLATEVIDEOLIST = 208;

  private static final int LAYOUT_ITEMVISITHISTORYAUDIOLIST = 209;

  private static final int LAYOUT_ITEMVISITHISTORYMUSICPACKAGE = 210;

  private static final int LAYOUT_ITEMVISITHISTORYNORMAL = 211;

  /**
   * Id 212 is the only layout_ layout. It is put after the last item_visithistory_ entry at 211.
   */
  private static final int LAYOUT_LAYOUTTITLELAYOUTNORMAL = 212;

  /**
   * Id 213 closes the name-ordered part of the table. Every id above it belongs to a layout
   * appended later in all three tables.
   */
  private static final int LAYOUT_XRECYCLERVIEWITEM = 213;

  /**
   * Ids 214 to 223 are not in name order. They sit at the end of the constants, the put block, the
   * switch and the tag map, so a new layout added in the same way would take 224.
   */
  private static final int LAYOUT_ACTIVITYCHANGZHENGDETAIL = 214;

  private static final int LAYOUT_ACTIVITYSETPWD = 215;

  private static final int LAYOUT_ACTIVITYVERIFTYPHONE = 216;

  private static final int LAYOUT_ACTIVITYVIDEOCLASSDETAIL = 217;

  private static final int LAYOUT_FMVIPZONELIST = 218;

  private static final int LAYOUT_ITEMSEARCHVIPMUSICZHUANXIANG = 219;

  private static final int LAYOUT_ITEMVIDEOCLASSDETAILS = 220;

  /**
   * Id 221 is one of the ten appended ids. The case and the tag map entry for this layout are
   * likewise near the end of their blocks.
   */
  private static final int LAYOUT_ACTIVITYFORGETPWD = 221;

  private static final int LAYOUT_FMVIPZONE = 222;

  /**
   * The highest local id, 223, equals the number of layouts and the capacity given to both layout
   * lookup tables.
   */
  private static final int LAYOUT_ITEMRELATEVIDEO = 223;

  /**
   * Translates framework resource ids from R.layout into the small local constants the switch in
   * getDataBinder uses. SparseIntArray.get returns 0 for a key it does not hold, which is why
   * every LAYOUT_ constant starts at 1: a 0 must always mean "not one of this module's layouts".
   * The capacity of 223 matches the 223 entries put in the static block, so the backing arrays
   * never grow while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(223);

  static {
    // Each put links a framework R.layout id to its local id. A layout left out of this block gets
    // 0 from get, never reaches the switch and yields null from getDataBinder even though its case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_music, LAYOUT_ACTIVITYALLMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_card, LAYOUT_ACTIVITYAPPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_my_no_sale, LAYOUT_ACTIVITYAPPMYNOSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_my_sale, LAYOUT_ACTIVITYAPPMYSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atmos, LAYOUT_ACTIVITYATMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_detail, LAYOUT_ACTIVITYAUDIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_package_detail, LAYOUT_ACTIVITYAUDIOPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_program, LAYOUT_ACTIVITYAUDIOPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_zheng_video_detail, LAYOUT_ACTIVITYCHANGZHENGVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chenli, LAYOUT_ACTIVITYCHENLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classical_100_music, LAYOUT_ACTIVITYCLASSICAL100MUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classical_100_music_more, LAYOUT_ACTIVITYCLASSICAL100MUSICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_record, LAYOUT_ACTIVITYDIGITALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_record_detail, LAYOUT_ACTIVITYDIGITALRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_record_list, LAYOUT_ACTIVITYDIGITALRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor_detail, LAYOUT_ACTIVITYEDITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frist_enter, LAYOUT_ACTIVITYFRISTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_pwd, LAYOUT_ACTIVITYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_qr_code, LAYOUT_ACTIVITYLOGINQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    // Traced end to end: getDataBinder(component, view, R.layout.activity_main) reads 30 here and
    // enters the case for 30. It returns ActivityMainBindingImpl only when the view's tag equals
    // "layout/activity_main_0"; any other tag throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_package, LAYOUT_ACTIVITYMUSICPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_package_detail, LAYOUT_ACTIVITYMUSICPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_player, LAYOUT_ACTIVITYMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_store, LAYOUT_ACTIVITYMUSICSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_buy, LAYOUT_ACTIVITYMYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exchange, LAYOUT_ACTIVITYMYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_fail, LAYOUT_ACTIVITYPAYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_sucess, LAYOUT_ACTIVITYPAYSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_projection, LAYOUT_ACTIVITYPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_music_store, LAYOUT_ACTIVITYSEARCHMUSICSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_car, LAYOUT_ACTIVITYSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sure_order, LAYOUT_ACTIVITYSUREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_list, LAYOUT_ACTIVITYTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_class, LAYOUT_ACTIVITYVIDEOCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_history, LAYOUT_ACTIVITYVISITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // First entry outside the activity_ run. Its local id 54 comes from the order of this put,
    // right after activity_web_view at 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_vip_view, LAYOUT_BOTTOMVIPVIEW);
    // Start of the twelve dialog_ puts, which produce ids 55 to 66 consecutively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alternickname, LAYOUT_DIALOGALTERNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_composelist, LAYOUT_DIALOGCOMPOSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_history_list, LAYOUT_DIALOGHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_exchangecode, LAYOUT_DIALOGINPUTEXCHANGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_package_more_action, LAYOUT_DIALOGMUSICPACKAGEMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_permiss, LAYOUT_DIALOGMUSICPERMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paychoice, LAYOUT_DIALOGPAYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_secondcategory_list, LAYOUT_DIALOGSECONDCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_input, LAYOUT_DIALOGSENDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_notice, LAYOUT_DIALOGSENDNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_other, LAYOUT_DIALOGSENDOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visualizer, LAYOUT_DIALOGVISUALIZER);
    // Start of the fm_ puts. Their ids count up from 67 in this exact line order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_accept_list, LAYOUT_FMACCEPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_album_info, LAYOUT_FMALBUMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_captcha_dialog, LAYOUT_FMCAPTCHADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_chenli_albuminfo, LAYOUT_FMCHENLIALBUMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_chenli_music_list, LAYOUT_FMCHENLIMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_collection_audio_list, LAYOUT_FMCOLLECTIONAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_collection_news_list, LAYOUT_FMCOLLECTIONNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_collection_video_list, LAYOUT_FMCOLLECTIONVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_digital_music_list, LAYOUT_FMDIGITALMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_download_list, LAYOUT_FMDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home, LAYOUT_FMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_live, LAYOUT_FMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mine, LAYOUT_FMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_music_info_show, LAYOUT_FMMUSICINFOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_music_player_desc, LAYOUT_FMMUSICPLAYERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mybuy_audio_list, LAYOUT_FMMYBUYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mybuy_musiccolumn_list, LAYOUT_FMMYBUYMUSICCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mybuy_musicpackage_list, LAYOUT_FMMYBUYMUSICPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_mysend_list, LAYOUT_FMMYSENDLIST);
    // Put before fm_newshome, which is why the list layout holds 86 and the home layout 87.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_news_list, LAYOUT_FMNEWSLIST);
    // Holds 87. If two R.layout ids were ever put under the same key, SparseIntArray.put would
    // keep only the last value, so each R.layout id appears once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_newshome, LAYOUT_FMNEWSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_order_list, LAYOUT_FMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_record_movie, LAYOUT_FMRECORDMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_search_all, LAYOUT_FMSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_search_list, LAYOUT_FMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_search_list_music_store, LAYOUT_FMSEARCHLISTMUSICSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_short_video, LAYOUT_FMSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_templatehome, LAYOUT_FMTEMPLATEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_video, LAYOUT_FMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_video_live_performance, LAYOUT_FMVIDEOLIVEPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_visithistory_normal_list, LAYOUT_FMVISITHISTORYNORMALLIST);
    // The two fragment_ layouts get 98 and 99 from these two consecutive puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_group, LAYOUT_FRAGMENTAUDIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_exchange_list, LAYOUT_FRAGMENTMYEXCHANGELIST);
    // First item_ layout, id 100. The remaining item_ puts run to id 211 without a gap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_10_music_list, LAYOUT_ITEM10MUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_audio_music, LAYOUT_ITEMALLSEARCHAUDIOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_empty, LAYOUT_ITEMALLSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_news, LAYOUT_ITEMALLSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_single_music, LAYOUT_ITEMALLSEARCHSINGLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_video, LAYOUT_ITEMALLSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_videolist, LAYOUT_ITEMALLSEARCHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_vip_music_package, LAYOUT_ITEMALLSEARCHVIPMUSICPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_vip_music_service, LAYOUT_ITEMALLSEARCHVIPMUSICSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_vip_single_music, LAYOUT_ITEMALLSEARCHVIPSINGLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_voice_performance, LAYOUT_ITEMALLSEARCHVOICEPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_voice_performance_list, LAYOUT_ITEMALLSEARCHVOICEPERFORMANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_allmusic_musiclist, LAYOUT_ITEMALLMUSICMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_atmos_child_rv_list, LAYOUT_ITEMATMOSCHILDRVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_atmos_rv_list_layout, LAYOUT_ITEMATMOSRVLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_group_fm, LAYOUT_ITEMAUDIOGROUPFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_program, LAYOUT_ITEMAUDIOPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_outside, LAYOUT_ITEMBANNEROUTSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_changzheng_video, LAYOUT_ITEMCHANGZHENGVIDEO);
    // Put one line before item_chenlialbuminfo, which gives it the lower id of the pair, 120.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chenli_musiclist, LAYOUT_ITEMCHENLIMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chenlialbuminfo, LAYOUT_ITEMCHENLIALBUMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classical_100_music, LAYOUT_ITEMCLASSICAL100MUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classical_100_music_vertical, LAYOUT_ITEMCLASSICAL100MUSICVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_audiolist, LAYOUT_ITEMCOLLECTIONAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_videolist, LAYOUT_ITEMCOLLECTIONVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digitalrecord_detail_musiclist, LAYOUT_ITEMDIGITALRECORDDETAILMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloaded, LAYOUT_ITEMDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloading, LAYOUT_ITEMDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_class, LAYOUT_ITEMMUSICCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_package, LAYOUT_ITEMMUSICPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_package_504, LAYOUT_ITEMMUSICPACKAGE504);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_package_list, LAYOUT_ITEMMUSICPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_package_musiclist, LAYOUT_ITEMMUSICPACKAGEMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_package_musiclist_new, LAYOUT_ITEMMUSICPACKAGEMUSICLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_musicstroe, LAYOUT_ITEMMUSICSTROE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_musicstroe_content_style_frist, LAYOUT_ITEMMUSICSTROECONTENTSTYLEFRIST);
    // Holds 137. The five item_my_ puts that follow take 138 to 142, before the item_mybuy_ run
    // starts at 143.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_accept, LAYOUT_ITEMMYACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_exchange, LAYOUT_ITEMMYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_huiyuan_view, LAYOUT_ITEMMYHUIYUANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_order, LAYOUT_ITEMMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_order_header, LAYOUT_ITEMMYORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_send, LAYOUT_ITEMMYSEND);
    // First of the item_mybuy_ puts, at 143. This line order, not the order of the constant
    // declarations, sets the numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mybuy_audiolist, LAYOUT_ITEMMYBUYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mybuy_columnlist, LAYOUT_ITEMMYBUYCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mybuy_musicpackagelist, LAYOUT_ITEMMYBUYMUSICPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paygoods, LAYOUT_ITEMPAYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_projection_device, LAYOUT_ITEMPROJECTIONDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relate_video_changzheng, LAYOUT_ITEMRELATEVIDEOCHANGZHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_all, LAYOUT_ITEMSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_all_song, LAYOUT_ITEMSEARCHALLSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_audio_music, LAYOUT_ITEMSEARCHAUDIOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_empty, LAYOUT_ITEMSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_musicstore_package, LAYOUT_ITEMSEARCHMUSICSTOREPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_musicstore_service, LAYOUT_ITEMSEARCHMUSICSTORESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_musicstroe_music, LAYOUT_ITEMSEARCHMUSICSTROEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_news, LAYOUT_ITEMSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_single_music, LAYOUT_ITEMSEARCHSINGLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_videolist, LAYOUT_ITEMSEARCHVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vip_music_package, LAYOUT_ITEMSEARCHVIPMUSICPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vip_music_service, LAYOUT_ITEMSEARCHVIPMUSICSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vip_single_music, LAYOUT_ITEMSEARCHVIPSINGLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_voice_performance, LAYOUT_ITEMSEARCHVOICEPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_voice_performance_list, LAYOUT_ITEMSEARCHVOICEPERFORMANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopcar, LAYOUT_ITEMSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_audio, LAYOUT_ITEMTEMPLATEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_audio_255_view, LAYOUT_ITEMTEMPLATEAUDIO255VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_audio_group, LAYOUT_ITEMTEMPLATEAUDIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_audio_group_child, LAYOUT_ITEMTEMPLATEAUDIOGROUPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_audio_list, LAYOUT_ITEMTEMPLATEAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_banner, LAYOUT_ITEMTEMPLATEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_banner_2, LAYOUT_ITEMTEMPLATEBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_banner_3, LAYOUT_ITEMTEMPLATEBANNER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_banner_two, LAYOUT_ITEMTEMPLATEBANNERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_classical_100, LAYOUT_ITEMTEMPLATECLASSICAL100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_horscroll_audio, LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_horscroll_audio2, LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_horscroll_audio_child, LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_horscroll_audio_child2, LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_horscroll_audio_child_new, LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILDNEW);
    // Put ahead of the three leftpic and leftsmallpic layouts, so it holds 184 while they hold 185
    // to 187.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_left_small_pic_right_text_list, LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_leftpic_righttext, LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_leftpic_righttext_list, LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_leftsmallpic_righttext, LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_live, LAYOUT_ITEMTEMPLATELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_live_255list, LAYOUT_ITEMTEMPLATELIVE255LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_live_list, LAYOUT_ITEMTEMPLATELIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_music_type, LAYOUT_ITEMTEMPLATEMUSICTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_onebigthirdpicture, LAYOUT_ITEMTEMPLATEONEBIGTHIRDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_onebigtwopicture, LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_onebigtwopicture_list, LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_oneline_threepic, LAYOUT_ITEMTEMPLATEONELINETHREEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_oneline_threepic_list, LAYOUT_ITEMTEMPLATEONELINETHREEPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_onelinetwopicture, LAYOUT_ITEMTEMPLATEONELINETWOPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_scroll_100_classical_child, LAYOUT_ITEMTEMPLATESCROLL100CLASSICALCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_scroll_square, LAYOUT_ITEMTEMPLATESCROLLSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_scroll_square_child, LAYOUT_ITEMTEMPLATESCROLLSQUARECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_scroll_square_skin, LAYOUT_ITEMTEMPLATESCROLLSQUARESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video, LAYOUT_ITEMTEMPLATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video01, LAYOUT_ITEMTEMPLATEVIDEO01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video_class_style_one, LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video_class_style_one_skin, LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONESKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video_class_style_two, LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video_class_style_two_skin, LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWOSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_video_list, LAYOUT_ITEMTEMPLATEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visithistory_audiolist, LAYOUT_ITEMVISITHISTORYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visithistory_musicpackage, LAYOUT_ITEMVISITHISTORYMUSICPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visithistory_normal, LAYOUT_ITEMVISITHISTORYNORMAL);
    // The only layout_ entry, 212. It is followed by x_recycler_view_item at 213, the last
    // name-ordered put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_layout_normal, LAYOUT_LAYOUTTITLELAYOUTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_recycler_view_item, LAYOUT_XRECYCLERVIEWITEM);
    // From here on the ten puts are appended out of name order and take ids 214 to 223.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changzheng_detail, LAYOUT_ACTIVITYCHANGZHENGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifty_phone, LAYOUT_ACTIVITYVERIFTYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_class_detail, LAYOUT_ACTIVITYVIDEOCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_vipzone_list, LAYOUT_FMVIPZONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vip_music_zhuanxiang, LAYOUT_ITEMSEARCHVIPMUSICZHUANXIANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_class_details, LAYOUT_ITEMVIDEOCLASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_vipzone, LAYOUT_FMVIPZONE);
    // The 223rd and last put, matching the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. Adding
    // another layout would be the first put that makes the array grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relate_video, LAYOUT_ITEMRELATEVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get binary-searches its sorted key array, so lookup cost grows with the
    // logarithm of the 223 keys. An R.layout id that belongs to another module comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id has a case. A 0 skips both the tag check and the switch and falls
    // to the null return, so an untagged view of a layout this mapper does not own never throws
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here. It is an Object and is
      // compared below by equals on string literals.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is a hard error rather than a null result. For
        // example, R.layout.activity_main passed with a view whose getTag() is null throws
        // RuntimeException here.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      // Each of the 223 local ids has exactly one case.
      switch(localizedLayoutId) {
        // Local id 1. A view tagged for activity_about_us gets a new binding built from component
        // and view; any other non-null tag reaches the throw.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals runs on the literal, so a tag of another type, such as an Integer, compares
          // false and reaches the throw instead of failing with a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message joins the received tag through string concatenation, so the log shows what
          // the view actually carried, for example "Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Local id 2. Only the exact activity_all_music root tag is accepted; a view from another
        // layout passed with this id throws.
        case  LAYOUT_ACTIVITYALLMUSIC: {
          if ("layout/activity_all_music_0".equals(tag)) {
            return new ActivityAllMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_music is invalid. Received: " + tag);
        }
        // Local id 3. The equals test is exact, so a tag that only starts like activity_app_card's
        // still fails and throws.
        case  LAYOUT_ACTIVITYAPPCARD: {
          if ("layout/activity_app_card_0".equals(tag)) {
            return new ActivityAppCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_card is invalid. Received: " + tag);
        }
        // Local id 4. The tag differs from id 5's only by the no_sale part, and each case accepts
        // only its own string.
        case  LAYOUT_ACTIVITYAPPMYNOSALE: {
          if ("layout/activity_app_my_no_sale_0".equals(tag)) {
            return new ActivityAppMyNoSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_my_no_sale is invalid. Received: " + tag);
        }
        // Local id 5. A view tagged for activity_app_my_no_sale and passed with this id is
        // rejected, because the two tags are compared in full.
        case  LAYOUT_ACTIVITYAPPMYSALE: {
          if ("layout/activity_app_my_sale_0".equals(tag)) {
            return new ActivityAppMySaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_my_sale is invalid. Received: " + tag);
        }
        // Local id 6. A matching tag yields ActivityAppSettingBindingImpl; any other non-null tag
        // throws IllegalArgumentException naming activity_app_setting.
        case  LAYOUT_ACTIVITYAPPSETTING: {
          if ("layout/activity_app_setting_0".equals(tag)) {
            return new ActivityAppSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
        }
        // Local id 7. The one accepted tag is also the key that getLayoutId maps back to
        // R.layout.activity_atmos.
        case  LAYOUT_ACTIVITYATMOS: {
          if ("layout/activity_atmos_0".equals(tag)) {
            return new ActivityAtmosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_atmos is invalid. Received: " + tag);
        }
        // Local id 8. A mismatched tag throws rather than returning null, so a wrong view for this
        // layout surfaces at bind time.
        case  LAYOUT_ACTIVITYAUDIODETAIL: {
          if ("layout/activity_audio_detail_0".equals(tag)) {
            return new ActivityAudioDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_detail is invalid. Received: " + tag);
        }
        // Local id 9. The tag for activity_audio_detail would fail here: the whole string must
        // equal the audio_package_detail tag.
        case  LAYOUT_ACTIVITYAUDIOPACKAGEDETAIL: {
          if ("layout/activity_audio_package_detail_0".equals(tag)) {
            return new ActivityAudioPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_package_detail is invalid. Received: " + tag);
        }
        // Local id 10. Every case has the same shape: one exact tag check, one constructor call,
        // one throw.
        case  LAYOUT_ACTIVITYAUDIOPROGRAM: {
          if ("layout/activity_audio_program_0".equals(tag)) {
            return new ActivityAudioProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_program is invalid. Received: " + tag);
        }
        // Local id 11. The view must come from activity_bind_phone's own inflation for its tag to
        // match.
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        // Local id 12. The accepted tag keeps the underscores of the resource name, chang_zheng
        // included, so a tag spelled without them fails.
        case  LAYOUT_ACTIVITYCHANGZHENGVIDEODETAIL: {
          if ("layout/activity_chang_zheng_video_detail_0".equals(tag)) {
            return new ActivityChangZhengVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chang_zheng_video_detail is invalid. Received: " + tag);
        }
        // Local id 13. Accepts only its layout's own root tag and otherwise throws with the
        // received value.
        case  LAYOUT_ACTIVITYCHENLI: {
          if ("layout/activity_chenli_0".equals(tag)) {
            return new ActivityChenliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chenli is invalid. Received: " + tag);
        }
        // Local id 14. Differs from id 15 only by the _more suffix; the exact comparison keeps the
        // two apart.
        case  LAYOUT_ACTIVITYCLASSICAL100MUSIC: {
          if ("layout/activity_classical_100_music_0".equals(tag)) {
            return new ActivityClassical100MusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classical_100_music is invalid. Received: " + tag);
        }
        // Local id 15. A view tagged for the shorter classical_100_music layout is rejected here.
        case  LAYOUT_ACTIVITYCLASSICAL100MUSICMORE: {
          if ("layout/activity_classical_100_music_more_0".equals(tag)) {
            return new ActivityClassical100MusicMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classical_100_music_more is invalid. Received: " + tag);
        }
        // Local id 16. A null tag never reaches this test, because it was rejected before the
        // switch.
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        // Local id 17. A match yields ActivityContactUsBindingImpl; a mismatch throws with the tag
        // text.
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // Local id 18. The first of three digital_record layouts, each with its own distinct tag
        // and case.
        case  LAYOUT_ACTIVITYDIGITALRECORD: {
          if ("layout/activity_digital_record_0".equals(tag)) {
            return new ActivityDigitalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_record is invalid. Received: " + tag);
        }
        // Local id 19. A tag from activity_digital_record or its _list sibling fails the check and
        // throws.
        case  LAYOUT_ACTIVITYDIGITALRECORDDETAIL: {
          if ("layout/activity_digital_record_detail_0".equals(tag)) {
            return new ActivityDigitalRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_record_detail is invalid. Received: " + tag);
        }
        // Local id 20. Its id is the 20th put in the static block, the last in the digital_record
        // group.
        case  LAYOUT_ACTIVITYDIGITALRECORDLIST: {
          if ("layout/activity_digital_record_list_0".equals(tag)) {
            return new ActivityDigitalRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_record_list is invalid. Received: " + tag);
        }
        // Local id 21. A match yields the disclaimer binding; any other string throws.
        case  LAYOUT_ACTIVITYDISCLAIMER: {
          if ("layout/activity_disclaimer_0".equals(tag)) {
            return new ActivityDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
        }
        // Local id 22. A view tagged for another layout but passed with R.layout.activity_download
        // throws here.
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        // Local id 23. The accepted tag is the same key getLayoutId uses for
        // R.layout.activity_editor_detail.
        case  LAYOUT_ACTIVITYEDITORDETAIL: {
          if ("layout/activity_editor_detail_0".equals(tag)) {
            return new ActivityEditorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor_detail is invalid. Received: " + tag);
        }
        // Local id 24. Matches only activity_exchange; activity_my_exchange has id 36 and its own
        // tag.
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        // Local id 25. The resource name is used exactly as spelled in both the tag and the error
        // message.
        case  LAYOUT_ACTIVITYFRISTENTER: {
          if ("layout/activity_frist_enter_0".equals(tag)) {
            return new ActivityFristEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frist_enter is invalid. Received: " + tag);
        }
        // Local id 26. A tag match yields ActivityLiveDetailBindingImpl; a mismatch ends in
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYLIVEDETAIL: {
          if ("layout/activity_live_detail_0".equals(tag)) {
            return new ActivityLiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
        }
        // Local id 27. The first of three login layouts, each guarded by its own tag string.
        case  LAYOUT_ACTIVITYLOGINPWD: {
          if ("layout/activity_login_pwd_0".equals(tag)) {
            return new ActivityLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pwd is invalid. Received: " + tag);
        }
        // Local id 28. The tag carries qr_code with underscores, so a tag written as qrcode would
        // fail.
        case  LAYOUT_ACTIVITYLOGINQRCODE: {
          if ("layout/activity_login_qr_code_0".equals(tag)) {
            return new ActivityLoginQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_qr_code is invalid. Received: " + tag);
        }
        // Local id 29. A view tagged for the pwd or qr_code login layout is rejected here.
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        // Local id 30, the case traced in the static block above. Only "layout/activity_main_0"
        // yields a binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local id 31. activity_music_package and activity_music_package_detail, id 32, have
        // different tags, so neither case accepts the other's view.
        case  LAYOUT_ACTIVITYMUSICPACKAGE: {
          if ("layout/activity_music_package_0".equals(tag)) {
            return new ActivityMusicPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_package is invalid. Received: " + tag);
        }
        // Local id 32. A match yields the package detail binding; otherwise the tag is echoed in
        // the exception.
        case  LAYOUT_ACTIVITYMUSICPACKAGEDETAIL: {
          if ("layout/activity_music_package_detail_0".equals(tag)) {
            return new ActivityMusicPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_package_detail is invalid. Received: " + tag);
        }
        // Local id 33. A view without a tag never reaches here, having thrown RuntimeException
        // before the switch.
        case  LAYOUT_ACTIVITYMUSICPLAYER: {
          if ("layout/activity_music_player_0".equals(tag)) {
            return new ActivityMusicPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_player is invalid. Received: " + tag);
        }
        // Local id 34. Accepts only the activity_music_store tag; the search_music_store layout
        // has id 45.
        case  LAYOUT_ACTIVITYMUSICSTORE: {
          if ("layout/activity_music_store_0".equals(tag)) {
            return new ActivityMusicStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_store is invalid. Received: " + tag);
        }
        // Local id 35. A match yields ActivityMyBuyBindingImpl; a mismatch throws with the
        // received value.
        case  LAYOUT_ACTIVITYMYBUY: {
          if ("layout/activity_my_buy_0".equals(tag)) {
            return new ActivityMyBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_buy is invalid. Received: " + tag);
        }
        // Local id 36. Distinct from id 24's activity_exchange tag by the my_ part of the name.
        case  LAYOUT_ACTIVITYMYEXCHANGE: {
          if ("layout/activity_my_exchange_0".equals(tag)) {
            return new ActivityMyExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_exchange is invalid. Received: " + tag);
        }
        // Local id 37. The accepted tag maps back to R.layout.activity_my_order through
        // getLayoutId.
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        // Local id 38. An exact match is required; a leading or trailing space in the tag would
        // already fail.
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        // Local id 39. Paired in name with id 40; each accepts only its own tag.
        case  LAYOUT_ACTIVITYPAYFAIL: {
          if ("layout/activity_pay_fail_0".equals(tag)) {
            return new ActivityPayFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_fail is invalid. Received: " + tag);
        }
        // Local id 40. The tag keeps the resource spelling sucess, and the same spelling appears
        // in the error text.
        case  LAYOUT_ACTIVITYPAYSUCESS: {
          if ("layout/activity_pay_sucess_0".equals(tag)) {
            return new ActivityPaySucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_sucess is invalid. Received: " + tag);
        }
        // Local id 41. A match yields ActivityProjectionBindingImpl; any other tag throws.
        case  LAYOUT_ACTIVITYPROJECTION: {
          if ("layout/activity_projection_0".equals(tag)) {
            return new ActivityProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_projection is invalid. Received: " + tag);
        }
        // Local id 42. A view tagged for a login layout but passed with this id is rejected.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Local id 43. Accepts only activity_reset_pwd's tag; set_pwd at 215 and forget_pwd at 221
        // have their own.
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        // Local id 44. The tag for activity_search_music_store, id 45, fails here even though it
        // starts the same way.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Local id 45. A match yields the music store search binding; a mismatch throws.
        case  LAYOUT_ACTIVITYSEARCHMUSICSTORE: {
          if ("layout/activity_search_music_store_0".equals(tag)) {
            return new ActivitySearchMusicStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_music_store is invalid. Received: " + tag);
        }
        // Local id 46. The accepted tag is the key getLayoutId maps to R.layout.activity_shop_car.
        case  LAYOUT_ACTIVITYSHOPCAR: {
          if ("layout/activity_shop_car_0".equals(tag)) {
            return new ActivityShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_car is invalid. Received: " + tag);
        }
        // Local id 47. A match yields ActivitySureOrderBindingImpl; any other tag ends in
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSUREORDER: {
          if ("layout/activity_sure_order_0".equals(tag)) {
            return new ActivitySureOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sure_order is invalid. Received: " + tag);
        }
        // Local id 48. A view from another template layout passed with this id throws here.
        case  LAYOUT_ACTIVITYTEMPLATELIST: {
          if ("layout/activity_template_list_0".equals(tag)) {
            return new ActivityTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_list is invalid. Received: " + tag);
        }
        // Local id 49. Only the activity_userinfo tag is accepted, compared as a whole string.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        // Local id 50. activity_video_class_detail's tag, used by id 217, does not match this
        // shorter one.
        case  LAYOUT_ACTIVITYVIDEOCLASS: {
          if ("layout/activity_video_class_0".equals(tag)) {
            return new ActivityVideoClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_class is invalid. Received: " + tag);
        }
        // Local id 51. A match yields ActivityVideoDetailBindingImpl; otherwise the received tag
        // is reported.
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        // Local id 52. The tag uses visit_history with an underscore, unlike the
        // item_visithistory_ layouts.
        case  LAYOUT_ACTIVITYVISITHISTORY: {
          if ("layout/activity_visit_history_0".equals(tag)) {
            return new ActivityVisitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_history is invalid. Received: " + tag);
        }
        // Local id 53, the last activity_ layout in name order; a match yields the web view
        // binding.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Local id 54. The only bottom_ layout; a mismatch throws with the layout name in the
        // message.
        case  LAYOUT_BOTTOMVIPVIEW: {
          if ("layout/bottom_vip_view_0".equals(tag)) {
            return new BottomVipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_vip_view is invalid. Received: " + tag);
        }
        // Local id 55, the first dialog case. The tag must equal dialog_alternickname's exactly.
        case  LAYOUT_DIALOGALTERNICKNAME: {
          if ("layout/dialog_alternickname_0".equals(tag)) {
            return new DialogAlternicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alternickname is invalid. Received: " + tag);
        }
        // Local id 56. A match yields DialogComposelistBindingImpl; a mismatch throws.
        case  LAYOUT_DIALOGCOMPOSELIST: {
          if ("layout/dialog_composelist_0".equals(tag)) {
            return new DialogComposelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_composelist is invalid. Received: " + tag);
        }
        // Local id 57. The accepted string is the one getLayoutId maps to
        // R.layout.dialog_history_list.
        case  LAYOUT_DIALOGHISTORYLIST: {
          if ("layout/dialog_history_list_0".equals(tag)) {
            return new DialogHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_history_list is invalid. Received: " + tag);
        }
        // Local id 58. A view tagged for any other dialog layout and passed with this id is
        // rejected.
        case  LAYOUT_DIALOGINPUTEXCHANGECODE: {
          if ("layout/dialog_input_exchangecode_0".equals(tag)) {
            return new DialogInputExchangecodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_exchangecode is invalid. Received: " + tag);
        }
        // Local id 59. A match yields the more-action dialog binding; otherwise
        // IllegalArgumentException.
        case  LAYOUT_DIALOGMUSICPACKAGEMOREACTION: {
          if ("layout/dialog_music_package_more_action_0".equals(tag)) {
            return new DialogMusicPackageMoreActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_package_more_action is invalid. Received: " + tag);
        }
        // Local id 60. Only the exact dialog_music_permiss tag passes.
        case  LAYOUT_DIALOGMUSICPERMISS: {
          if ("layout/dialog_music_permiss_0".equals(tag)) {
            return new DialogMusicPermissBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_permiss is invalid. Received: " + tag);
        }
        // Local id 61. A match yields DialogPaychoiceBindingImpl; a mismatch throws with the tag
        // text.
        case  LAYOUT_DIALOGPAYCHOICE: {
          if ("layout/dialog_paychoice_0".equals(tag)) {
            return new DialogPaychoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paychoice is invalid. Received: " + tag);
        }
        // Local id 62. The tag keeps secondcategory as a single word followed by _list.
        case  LAYOUT_DIALOGSECONDCATEGORYLIST: {
          if ("layout/dialog_secondcategory_list_0".equals(tag)) {
            return new DialogSecondcategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_secondcategory_list is invalid. Received: " + tag);
        }
        // Local id 63. The first of three dialog_send_ cases, each with its own tag.
        case  LAYOUT_DIALOGSENDINPUT: {
          if ("layout/dialog_send_input_0".equals(tag)) {
            return new DialogSendInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_input is invalid. Received: " + tag);
        }
        // Local id 64. A tag for the input or other send dialog fails here.
        case  LAYOUT_DIALOGSENDNOTICE: {
          if ("layout/dialog_send_notice_0".equals(tag)) {
            return new DialogSendNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_notice is invalid. Received: " + tag);
        }
        // Local id 65. A match yields DialogSendOtherBindingImpl; otherwise the tag is echoed
        // back.
        case  LAYOUT_DIALOGSENDOTHER: {
          if ("layout/dialog_send_other_0".equals(tag)) {
            return new DialogSendOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_other is invalid. Received: " + tag);
        }
        // Local id 66, the last dialog case. A mismatch throws with dialog_visualizer in the
        // message.
        case  LAYOUT_DIALOGVISUALIZER: {
          if ("layout/dialog_visualizer_0".equals(tag)) {
            return new DialogVisualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_visualizer is invalid. Received: " + tag);
        }
        // Local id 67, the first fm_ case. Only the fm_accept_list tag yields a binding.
        case  LAYOUT_FMACCEPTLIST: {
          if ("layout/fm_accept_list_0".equals(tag)) {
            return new FmAcceptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_accept_list is invalid. Received: " + tag);
        }
        // Local id 68. A match yields FmAlbumInfoBindingImpl; other tags throw.
        case  LAYOUT_FMALBUMINFO: {
          if ("layout/fm_album_info_0".equals(tag)) {
            return new FmAlbumInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_album_info is invalid. Received: " + tag);
        }
        // Local id 69. A view tagged for another layout and passed with this id throws.
        case  LAYOUT_FMCAPTCHADIALOG: {
          if ("layout/fm_captcha_dialog_0".equals(tag)) {
            return new FmCaptchaDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_captcha_dialog is invalid. Received: " + tag);
        }
        // Local id 70. Accepts only this layout's own root tag and otherwise reports the received
        // one.
        case  LAYOUT_FMCHENLIALBUMINFO: {
          if ("layout/fm_chenli_albuminfo_0".equals(tag)) {
            return new FmChenliAlbuminfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_chenli_albuminfo is invalid. Received: " + tag);
        }
        // Local id 71. Checked the same way as id 70: exact tag, then constructor, else throw.
        case  LAYOUT_FMCHENLIMUSICLIST: {
          if ("layout/fm_chenli_music_list_0".equals(tag)) {
            return new FmChenliMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_chenli_music_list is invalid. Received: " + tag);
        }
        // Local id 72. The first of three fm_collection_ cases; the audio, news and video tags
        // differ.
        case  LAYOUT_FMCOLLECTIONAUDIOLIST: {
          if ("layout/fm_collection_audio_list_0".equals(tag)) {
            return new FmCollectionAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_collection_audio_list is invalid. Received: " + tag);
        }
        // Local id 73. A view tagged for the audio or video collection list fails here.
        case  LAYOUT_FMCOLLECTIONNEWSLIST: {
          if ("layout/fm_collection_news_list_0".equals(tag)) {
            return new FmCollectionNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_collection_news_list is invalid. Received: " + tag);
        }
        // Local id 74. A match yields FmCollectionVideoListBindingImpl; a mismatch throws.
        case  LAYOUT_FMCOLLECTIONVIDEOLIST: {
          if ("layout/fm_collection_video_list_0".equals(tag)) {
            return new FmCollectionVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_collection_video_list is invalid. Received: " + tag);
        }
        // Local id 75. The accepted tag maps back to R.layout.fm_digital_music_list in
        // getLayoutId.
        case  LAYOUT_FMDIGITALMUSICLIST: {
          if ("layout/fm_digital_music_list_0".equals(tag)) {
            return new FmDigitalMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_digital_music_list is invalid. Received: " + tag);
        }
        // Local id 76. A match yields the download list binding; any other tag throws.
        case  LAYOUT_FMDOWNLOADLIST: {
          if ("layout/fm_download_list_0".equals(tag)) {
            return new FmDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_download_list is invalid. Received: " + tag);
        }
        // Local id 77. The short fm_home tag must match in full; fm_templatehome at 94 does not
        // pass.
        case  LAYOUT_FMHOME: {
          if ("layout/fm_home_0".equals(tag)) {
            return new FmHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_home is invalid. Received: " + tag);
        }
        // Local id 78. A match yields FmLiveBindingImpl; otherwise IllegalArgumentException.
        case  LAYOUT_FMLIVE: {
          if ("layout/fm_live_0".equals(tag)) {
            return new FmLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_live is invalid. Received: " + tag);
        }
        // Local id 79. Only the fm_mine tag passes this check.
        case  LAYOUT_FMMINE: {
          if ("layout/fm_mine_0".equals(tag)) {
            return new FmMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mine is invalid. Received: " + tag);
        }
        // Local id 80. A match yields FmMusicInfoShowBindingImpl; a mismatch reports the tag.
        case  LAYOUT_FMMUSICINFOSHOW: {
          if ("layout/fm_music_info_show_0".equals(tag)) {
            return new FmMusicInfoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_music_info_show is invalid. Received: " + tag);
        }
        // Local id 81. A view tagged for fm_music_info_show, id 80, is rejected here.
        case  LAYOUT_FMMUSICPLAYERDESC: {
          if ("layout/fm_music_player_desc_0".equals(tag)) {
            return new FmMusicPlayerDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_music_player_desc is invalid. Received: " + tag);
        }
        // Local id 82. The first of three fm_mybuy_ cases, each tied to its own tag.
        case  LAYOUT_FMMYBUYAUDIOLIST: {
          if ("layout/fm_mybuy_audio_list_0".equals(tag)) {
            return new FmMybuyAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mybuy_audio_list is invalid. Received: " + tag);
        }
        // Local id 83. The tag spells musiccolumn as one word; the exact match depends on that.
        case  LAYOUT_FMMYBUYMUSICCOLUMNLIST: {
          if ("layout/fm_mybuy_musiccolumn_list_0".equals(tag)) {
            return new FmMybuyMusiccolumnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mybuy_musiccolumn_list is invalid. Received: " + tag);
        }
        // Local id 84. A match yields the music package list binding; otherwise the tag is
        // reported.
        case  LAYOUT_FMMYBUYMUSICPACKAGELIST: {
          if ("layout/fm_mybuy_musicpackage_list_0".equals(tag)) {
            return new FmMybuyMusicpackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mybuy_musicpackage_list is invalid. Received: " + tag);
        }
        // Local id 85. A match yields FmMysendListBindingImpl; a mismatch throws.
        case  LAYOUT_FMMYSENDLIST: {
          if ("layout/fm_mysend_list_0".equals(tag)) {
            return new FmMysendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_mysend_list is invalid. Received: " + tag);
        }
        // Local id 86. fm_news_list and fm_newshome, id 87, have distinct tags, so each case
        // rejects the other's view.
        case  LAYOUT_FMNEWSLIST: {
          if ("layout/fm_news_list_0".equals(tag)) {
            return new FmNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_news_list is invalid. Received: " + tag);
        }
        // Local id 87. A match yields FmNewshomeBindingImpl; otherwise IllegalArgumentException.
        case  LAYOUT_FMNEWSHOME: {
          if ("layout/fm_newshome_0".equals(tag)) {
            return new FmNewshomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_newshome is invalid. Received: " + tag);
        }
        // Local id 88. The accepted tag is the key mapped to R.layout.fm_order_list.
        case  LAYOUT_FMORDERLIST: {
          if ("layout/fm_order_list_0".equals(tag)) {
            return new FmOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_order_list is invalid. Received: " + tag);
        }
        // Local id 89. A match yields FmRecordMovieBindingImpl; any other tag throws.
        case  LAYOUT_FMRECORDMOVIE: {
          if ("layout/fm_record_movie_0".equals(tag)) {
            return new FmRecordMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_record_movie is invalid. Received: " + tag);
        }
        // Local id 90. The fm_search_list tag, id 91, does not satisfy this check.
        case  LAYOUT_FMSEARCHALL: {
          if ("layout/fm_search_all_0".equals(tag)) {
            return new FmSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_search_all is invalid. Received: " + tag);
        }
        // Local id 91. The fm_search_list_music_store tag is longer and fails this exact
        // comparison.
        case  LAYOUT_FMSEARCHLIST: {
          if ("layout/fm_search_list_0".equals(tag)) {
            return new FmSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_search_list is invalid. Received: " + tag);
        }
        // Local id 92. A match yields the music store search list binding; a mismatch throws.
        case  LAYOUT_FMSEARCHLISTMUSICSTORE: {
          if ("layout/fm_search_list_music_store_0".equals(tag)) {
            return new FmSearchListMusicStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_search_list_music_store is invalid. Received: " + tag);
        }
        // Local id 93. Only the fm_short_video tag passes.
        case  LAYOUT_FMSHORTVIDEO: {
          if ("layout/fm_short_video_0".equals(tag)) {
            return new FmShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_short_video is invalid. Received: " + tag);
        }
        // Local id 94. A match yields FmTemplatehomeBindingImpl; otherwise the tag is echoed.
        case  LAYOUT_FMTEMPLATEHOME: {
          if ("layout/fm_templatehome_0".equals(tag)) {
            return new FmTemplatehomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_templatehome is invalid. Received: " + tag);
        }
        // Local id 95. The fm_video_live_performance tag, id 96, does not equal this shorter one.
        case  LAYOUT_FMVIDEO: {
          if ("layout/fm_video_0".equals(tag)) {
            return new FmVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_video is invalid. Received: " + tag);
        }
        // Local id 96. A match yields the live performance binding; other tags throw.
        case  LAYOUT_FMVIDEOLIVEPERFORMANCE: {
          if ("layout/fm_video_live_performance_0".equals(tag)) {
            return new FmVideoLivePerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_video_live_performance is invalid. Received: " + tag);
        }
        // Local id 97, the last fm_ case in name order. A match yields the visit history list
        // binding.
        case  LAYOUT_FMVISITHISTORYNORMALLIST: {
          if ("layout/fm_visithistory_normal_list_0".equals(tag)) {
            return new FmVisithistoryNormalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_visithistory_normal_list is invalid. Received: " + tag);
        }
        // Local id 98, the first fragment_ case; a mismatch throws naming fragment_audio_group.
        case  LAYOUT_FRAGMENTAUDIOGROUP: {
          if ("layout/fragment_audio_group_0".equals(tag)) {
            return new FragmentAudioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_group is invalid. Received: " + tag);
        }
        // Local id 99. A match yields FragmentMyExchangeListBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_FRAGMENTMYEXCHANGELIST: {
          if ("layout/fragment_my_exchange_list_0".equals(tag)) {
            return new FragmentMyExchangeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_exchange_list is invalid. Received: " + tag);
        }
        // Local id 100, the first item_ case. The tag includes the _10_ segment exactly as named.
        case  LAYOUT_ITEM10MUSICLIST: {
          if ("layout/item_10_music_list_0".equals(tag)) {
            return new Item10MusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_10_music_list is invalid. Received: " + tag);
        }
        // Local id 101. The item_all_search_ tags differ from the item_search_ ones, e.g. id 152
        // for audio music, and are not interchangeable.
        case  LAYOUT_ITEMALLSEARCHAUDIOMUSIC: {
          if ("layout/item_all_search_audio_music_0".equals(tag)) {
            return new ItemAllSearchAudioMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_audio_music is invalid. Received: " + tag);
        }
        // Local id 102. A view tagged for item_search_empty, id 153, would fail here.
        case  LAYOUT_ITEMALLSEARCHEMPTY: {
          if ("layout/item_all_search_empty_0".equals(tag)) {
            return new ItemAllSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_empty is invalid. Received: " + tag);
        }
        // Local id 103. A match yields ItemAllSearchNewsBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMALLSEARCHNEWS: {
          if ("layout/item_all_search_news_0".equals(tag)) {
            return new ItemAllSearchNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_news is invalid. Received: " + tag);
        }
        // Local id 104. Only the all_search single music tag passes; the vip variant is id 109.
        case  LAYOUT_ITEMALLSEARCHSINGLEMUSIC: {
          if ("layout/item_all_search_single_music_0".equals(tag)) {
            return new ItemAllSearchSingleMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_single_music is invalid. Received: " + tag);
        }
        // Local id 105. The videolist tag, id 106, is longer and does not match this one.
        case  LAYOUT_ITEMALLSEARCHVIDEO: {
          if ("layout/item_all_search_video_0".equals(tag)) {
            return new ItemAllSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_video is invalid. Received: " + tag);
        }
        // Local id 106. A match yields ItemAllSearchVideolistBindingImpl; otherwise the tag is
        // reported.
        case  LAYOUT_ITEMALLSEARCHVIDEOLIST: {
          if ("layout/item_all_search_videolist_0".equals(tag)) {
            return new ItemAllSearchVideolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_videolist is invalid. Received: " + tag);
        }
        // Local id 107. The first of three all_search vip cases, each with its own tag.
        case  LAYOUT_ITEMALLSEARCHVIPMUSICPACKAGE: {
          if ("layout/item_all_search_vip_music_package_0".equals(tag)) {
            return new ItemAllSearchVipMusicPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_vip_music_package is invalid. Received: " + tag);
        }
        // Local id 108. A view tagged for the vip music package item fails here.
        case  LAYOUT_ITEMALLSEARCHVIPMUSICSERVICE: {
          if ("layout/item_all_search_vip_music_service_0".equals(tag)) {
            return new ItemAllSearchVipMusicServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_vip_music_service is invalid. Received: " + tag);
        }
        // Local id 109. A match yields the vip single music binding; a mismatch throws.
        case  LAYOUT_ITEMALLSEARCHVIPSINGLEMUSIC: {
          if ("layout/item_all_search_vip_single_music_0".equals(tag)) {
            return new ItemAllSearchVipSingleMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_vip_single_music is invalid. Received: " + tag);
        }
        // Local id 110. The _list variant, id 111, carries a different tag and is rejected here.
        case  LAYOUT_ITEMALLSEARCHVOICEPERFORMANCE: {
          if ("layout/item_all_search_voice_performance_0".equals(tag)) {
            return new ItemAllSearchVoicePerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_voice_performance is invalid. Received: " + tag);
        }
        // Local id 111, the last all_search case. A match yields its list binding.
        case  LAYOUT_ITEMALLSEARCHVOICEPERFORMANCELIST: {
          if ("layout/item_all_search_voice_performance_list_0".equals(tag)) {
            return new ItemAllSearchVoicePerformanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_voice_performance_list is invalid. Received: " + tag);
        }
        // Local id 112. The tag spells allmusic and musiclist as single words.
        case  LAYOUT_ITEMALLMUSICMUSICLIST: {
          if ("layout/item_allmusic_musiclist_0".equals(tag)) {
            return new ItemAllmusicMusiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allmusic_musiclist is invalid. Received: " + tag);
        }
        // Local id 113. A match yields ItemAtmosChildRvListBindingImpl; other tags throw.
        case  LAYOUT_ITEMATMOSCHILDRVLIST: {
          if ("layout/item_atmos_child_rv_list_0".equals(tag)) {
            return new ItemAtmosChildRvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_atmos_child_rv_list is invalid. Received: " + tag);
        }
        // Local id 114. The item_atmos_child_rv_list tag, id 113, does not match this one.
        case  LAYOUT_ITEMATMOSRVLISTLAYOUT: {
          if ("layout/item_atmos_rv_list_layout_0".equals(tag)) {
            return new ItemAtmosRvListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_atmos_rv_list_layout is invalid. Received: " + tag);
        }
        // Local id 115. A match yields ItemAudioGroupFmBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMAUDIOGROUPFM: {
          if ("layout/item_audio_group_fm_0".equals(tag)) {
            return new ItemAudioGroupFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_group_fm is invalid. Received: " + tag);
        }
        // Local id 116. The accepted tag is the key mapped to R.layout.item_audio_program.
        case  LAYOUT_ITEMAUDIOPROGRAM: {
          if ("layout/item_audio_program_0".equals(tag)) {
            return new ItemAudioProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_program is invalid. Received: " + tag);
        }
        // Local id 117. The item_banner_outside tag, id 118, is longer and fails this exact check.
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        // Local id 118. A match yields ItemBannerOutsideBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMBANNEROUTSIDE: {
          if ("layout/item_banner_outside_0".equals(tag)) {
            return new ItemBannerOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_outside is invalid. Received: " + tag);
        }
        // Local id 119. Only the item_changzheng_video tag passes.
        case  LAYOUT_ITEMCHANGZHENGVIDEO: {
          if ("layout/item_changzheng_video_0".equals(tag)) {
            return new ItemChangzhengVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_changzheng_video is invalid. Received: " + tag);
        }
        // Local id 120. Accepts only its own root tag; the neighbouring case, id 121, has a
        // different one.
        case  LAYOUT_ITEMCHENLIMUSICLIST: {
          if ("layout/item_chenli_musiclist_0".equals(tag)) {
            return new ItemChenliMusiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chenli_musiclist is invalid. Received: " + tag);
        }
        // Local id 121. The tag joins its words without underscores, and the comparison needs that
        // exact form.
        case  LAYOUT_ITEMCHENLIALBUMINFO: {
          if ("layout/item_chenlialbuminfo_0".equals(tag)) {
            return new ItemChenlialbuminfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chenlialbuminfo is invalid. Received: " + tag);
        }
        // Local id 122. The _vertical variant, id 123, has its own tag and is rejected here.
        case  LAYOUT_ITEMCLASSICAL100MUSIC: {
          if ("layout/item_classical_100_music_0".equals(tag)) {
            return new ItemClassical100MusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classical_100_music is invalid. Received: " + tag);
        }
        // Local id 123. A match yields ItemClassical100MusicVerticalBindingImpl; otherwise the tag
        // is reported.
        case  LAYOUT_ITEMCLASSICAL100MUSICVERTICAL: {
          if ("layout/item_classical_100_music_vertical_0".equals(tag)) {
            return new ItemClassical100MusicVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classical_100_music_vertical is invalid. Received: " + tag);
        }
        // Local id 124. A match yields ItemCollectionAudiolistBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMCOLLECTIONAUDIOLIST: {
          if ("layout/item_collection_audiolist_0".equals(tag)) {
            return new ItemCollectionAudiolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_audiolist is invalid. Received: " + tag);
        }
        // Local id 125. A view tagged for the audiolist item fails here.
        case  LAYOUT_ITEMCOLLECTIONVIDEOLIST: {
          if ("layout/item_collection_videolist_0".equals(tag)) {
            return new ItemCollectionVideolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_videolist is invalid. Received: " + tag);
        }
        // Local id 126. The tag spells digitalrecord as one word, unlike the
        // activity_digital_record_ layouts.
        case  LAYOUT_ITEMDIGITALRECORDDETAILMUSICLIST: {
          if ("layout/item_digitalrecord_detail_musiclist_0".equals(tag)) {
            return new ItemDigitalrecordDetailMusiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digitalrecord_detail_musiclist is invalid. Received: " + tag);
        }
        // Local id 127. item_downloading, id 128, is a different string and does not pass.
        case  LAYOUT_ITEMDOWNLOADED: {
          if ("layout/item_downloaded_0".equals(tag)) {
            return new ItemDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downloaded is invalid. Received: " + tag);
        }
        // Local id 128. A match yields ItemDownloadingBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMDOWNLOADING: {
          if ("layout/item_downloading_0".equals(tag)) {
            return new ItemDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downloading is invalid. Received: " + tag);
        }
        // Local id 129. Only the item_music_class tag passes.
        case  LAYOUT_ITEMMUSICCLASS: {
          if ("layout/item_music_class_0".equals(tag)) {
            return new ItemMusicClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_class is invalid. Received: " + tag);
        }
        // Local id 130. The four longer item_music_package_ tags, ids 131 to 134, all fail this
        // shorter check.
        case  LAYOUT_ITEMMUSICPACKAGE: {
          if ("layout/item_music_package_0".equals(tag)) {
            return new ItemMusicPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_package is invalid. Received: " + tag);
        }
        // Local id 131. The tag includes _504 before the _0 suffix; both must be present.
        case  LAYOUT_ITEMMUSICPACKAGE504: {
          if ("layout/item_music_package_504_0".equals(tag)) {
            return new ItemMusicPackage504BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_package_504 is invalid. Received: " + tag);
        }
        // Local id 132. A match yields ItemMusicPackageListBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMMUSICPACKAGELIST: {
          if ("layout/item_music_package_list_0".equals(tag)) {
            return new ItemMusicPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_package_list is invalid. Received: " + tag);
        }
        // Local id 133. The _new variant, id 134, has a distinct tag and is rejected here.
        case  LAYOUT_ITEMMUSICPACKAGEMUSICLIST: {
          if ("layout/item_music_package_musiclist_0".equals(tag)) {
            return new ItemMusicPackageMusiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_package_musiclist is invalid. Received: " + tag);
        }
        // Local id 134. A match yields ItemMusicPackageMusiclistNewBindingImpl; otherwise the tag
        // is echoed.
        case  LAYOUT_ITEMMUSICPACKAGEMUSICLISTNEW: {
          if ("layout/item_music_package_musiclist_new_0".equals(tag)) {
            return new ItemMusicPackageMusiclistNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_package_musiclist_new is invalid. Received: " + tag);
        }
        // Local id 135. The tag keeps the resource spelling musicstroe, used unchanged in the
        // message.
        case  LAYOUT_ITEMMUSICSTROE: {
          if ("layout/item_musicstroe_0".equals(tag)) {
            return new ItemMusicstroeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_musicstroe is invalid. Received: " + tag);
        }
        // Local id 136. A match yields the content-style binding; other tags throw.
        case  LAYOUT_ITEMMUSICSTROECONTENTSTYLEFRIST: {
          if ("layout/item_musicstroe_content_style_frist_0".equals(tag)) {
            return new ItemMusicstroeContentStyleFristBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_musicstroe_content_style_frist is invalid. Received: " + tag);
        }
        // Local id 137. Only the item_my_accept tag passes.
        case  LAYOUT_ITEMMYACCEPT: {
          if ("layout/item_my_accept_0".equals(tag)) {
            return new ItemMyAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_accept is invalid. Received: " + tag);
        }
        // Local id 138. The accepted tag is the key getLayoutId maps to R.layout.item_my_exchange.
        case  LAYOUT_ITEMMYEXCHANGE: {
          if ("layout/item_my_exchange_0".equals(tag)) {
            return new ItemMyExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_exchange is invalid. Received: " + tag);
        }
        // Local id 139. Accepts only this layout's exact root tag.
        case  LAYOUT_ITEMMYHUIYUANVIEW: {
          if ("layout/item_my_huiyuan_view_0".equals(tag)) {
            return new ItemMyHuiyuanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_huiyuan_view is invalid. Received: " + tag);
        }
        // Local id 140. The item_my_order_header tag, id 141, is longer and fails here.
        case  LAYOUT_ITEMMYORDER: {
          if ("layout/item_my_order_0".equals(tag)) {
            return new ItemMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
        }
        // Local id 141. A match yields ItemMyOrderHeaderBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMMYORDERHEADER: {
          if ("layout/item_my_order_header_0".equals(tag)) {
            return new ItemMyOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_header is invalid. Received: " + tag);
        }
        // Local id 142. A match yields ItemMySendBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMMYSEND: {
          if ("layout/item_my_send_0".equals(tag)) {
            return new ItemMySendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_send is invalid. Received: " + tag);
        }
        // Local id 143. Its case sits after item_my_send's, matching the put order rather than the
        // declarations.
        case  LAYOUT_ITEMMYBUYAUDIOLIST: {
          if ("layout/item_mybuy_audiolist_0".equals(tag)) {
            return new ItemMybuyAudiolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mybuy_audiolist is invalid. Received: " + tag);
        }
        // Local id 144. A match yields ItemMybuyColumnlistBindingImpl; other tags throw.
        case  LAYOUT_ITEMMYBUYCOLUMNLIST: {
          if ("layout/item_mybuy_columnlist_0".equals(tag)) {
            return new ItemMybuyColumnlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mybuy_columnlist is invalid. Received: " + tag);
        }
        // Local id 145. The tag spells musicpackagelist as one word.
        case  LAYOUT_ITEMMYBUYMUSICPACKAGELIST: {
          if ("layout/item_mybuy_musicpackagelist_0".equals(tag)) {
            return new ItemMybuyMusicpackagelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mybuy_musicpackagelist is invalid. Received: " + tag);
        }
        // Local id 146. A match yields ItemNewsListBindingImpl; otherwise the tag is reported.
        case  LAYOUT_ITEMNEWSLIST: {
          if ("layout/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
        }
        // Local id 147. Only the item_paygoods tag passes.
        case  LAYOUT_ITEMPAYGOODS: {
          if ("layout/item_paygoods_0".equals(tag)) {
            return new ItemPaygoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paygoods is invalid. Received: " + tag);
        }
        // Local id 148. A match yields ItemProjectionDeviceBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMPROJECTIONDEVICE: {
          if ("layout/item_projection_device_0".equals(tag)) {
            return new ItemProjectionDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_projection_device is invalid. Received: " + tag);
        }
        // Local id 149. The item_relate_video tag, id 223, is a shorter string and does not match
        // this one.
        case  LAYOUT_ITEMRELATEVIDEOCHANGZHENG: {
          if ("layout/item_relate_video_changzheng_0".equals(tag)) {
            return new ItemRelateVideoChangzhengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relate_video_changzheng is invalid. Received: " + tag);
        }
        // Local id 150. item_search_all_song, id 151, has a longer tag and fails this check.
        case  LAYOUT_ITEMSEARCHALL: {
          if ("layout/item_search_all_0".equals(tag)) {
            return new ItemSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_all is invalid. Received: " + tag);
        }
        // Local id 151. A match yields ItemSearchAllSongBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMSEARCHALLSONG: {
          if ("layout/item_search_all_song_0".equals(tag)) {
            return new ItemSearchAllSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_all_song is invalid. Received: " + tag);
        }
        // Local id 152. The item_all_search_audio_music tag, id 101, differs and is rejected here.
        case  LAYOUT_ITEMSEARCHAUDIOMUSIC: {
          if ("layout/item_search_audio_music_0".equals(tag)) {
            return new ItemSearchAudioMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_audio_music is invalid. Received: " + tag);
        }
        // Local id 153. A match yields ItemSearchEmptyBindingImpl; other tags throw.
        case  LAYOUT_ITEMSEARCHEMPTY: {
          if ("layout/item_search_empty_0".equals(tag)) {
            return new ItemSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_empty is invalid. Received: " + tag);
        }
        // Local id 154. The tag spells musicstore correctly here, unlike id 156's musicstroe.
        case  LAYOUT_ITEMSEARCHMUSICSTOREPACKAGE: {
          if ("layout/item_search_musicstore_package_0".equals(tag)) {
            return new ItemSearchMusicstorePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_musicstore_package is invalid. Received: " + tag);
        }
        // Local id 155. A match yields the music store service binding; a mismatch throws.
        case  LAYOUT_ITEMSEARCHMUSICSTORESERVICE: {
          if ("layout/item_search_musicstore_service_0".equals(tag)) {
            return new ItemSearchMusicstoreServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_musicstore_service is invalid. Received: " + tag);
        }
        // Local id 156. The tag keeps the musicstroe spelling, so a musicstore spelling would
        // fail.
        case  LAYOUT_ITEMSEARCHMUSICSTROEMUSIC: {
          if ("layout/item_search_musicstroe_music_0".equals(tag)) {
            return new ItemSearchMusicstroeMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_musicstroe_music is invalid. Received: " + tag);
        }
        // Local id 157. A match yields ItemSearchNewsBindingImpl; otherwise the tag is echoed.
        case  LAYOUT_ITEMSEARCHNEWS: {
          if ("layout/item_search_news_0".equals(tag)) {
            return new ItemSearchNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_news is invalid. Received: " + tag);
        }
        // Local id 158. Only the item_search_recommend tag passes.
        case  LAYOUT_ITEMSEARCHRECOMMEND: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new ItemSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        // Local id 159. The vip single music tag, id 164, is different and fails here.
        case  LAYOUT_ITEMSEARCHSINGLEMUSIC: {
          if ("layout/item_search_single_music_0".equals(tag)) {
            return new ItemSearchSingleMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_single_music is invalid. Received: " + tag);
        }
        // Local id 160. The item_search_videolist tag, id 161, does not match.
        case  LAYOUT_ITEMSEARCHVIDEO: {
          if ("layout/item_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        // Local id 161. A match yields ItemSearchVideolistBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMSEARCHVIDEOLIST: {
          if ("layout/item_search_videolist_0".equals(tag)) {
            return new ItemSearchVideolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_videolist is invalid. Received: " + tag);
        }
        // Local id 162. The first of the item_search_vip_ cases in name order.
        case  LAYOUT_ITEMSEARCHVIPMUSICPACKAGE: {
          if ("layout/item_search_vip_music_package_0".equals(tag)) {
            return new ItemSearchVipMusicPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vip_music_package is invalid. Received: " + tag);
        }
        // Local id 163. A match yields ItemSearchVipMusicServiceBindingImpl; other tags throw.
        case  LAYOUT_ITEMSEARCHVIPMUSICSERVICE: {
          if ("layout/item_search_vip_music_service_0".equals(tag)) {
            return new ItemSearchVipMusicServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vip_music_service is invalid. Received: " + tag);
        }
        // Local id 164. A match yields the vip single music binding; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMSEARCHVIPSINGLEMUSIC: {
          if ("layout/item_search_vip_single_music_0".equals(tag)) {
            return new ItemSearchVipSingleMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vip_single_music is invalid. Received: " + tag);
        }
        // Local id 165. The _list variant, id 166, has a different tag and is rejected here.
        case  LAYOUT_ITEMSEARCHVOICEPERFORMANCE: {
          if ("layout/item_search_voice_performance_0".equals(tag)) {
            return new ItemSearchVoicePerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_voice_performance is invalid. Received: " + tag);
        }
        // Local id 166. A match yields ItemSearchVoicePerformanceListBindingImpl; a mismatch
        // throws.
        case  LAYOUT_ITEMSEARCHVOICEPERFORMANCELIST: {
          if ("layout/item_search_voice_performance_list_0".equals(tag)) {
            return new ItemSearchVoicePerformanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_voice_performance_list is invalid. Received: " + tag);
        }
        // Local id 167. Only the item_shopcar tag passes; activity_shop_car at 46 is a separate
        // layout.
        case  LAYOUT_ITEMSHOPCAR: {
          if ("layout/item_shopcar_0".equals(tag)) {
            return new ItemShopcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopcar is invalid. Received: " + tag);
        }
        // Local id 168. A match yields ItemSortBindingImpl; otherwise the tag is reported.
        case  LAYOUT_ITEMSORT: {
          if ("layout/item_sort_0".equals(tag)) {
            return new ItemSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        // Local id 169, the first item_template_ case. Its short tag is not matched by any longer
        // template tag.
        case  LAYOUT_ITEMTEMPLATEAUDIO: {
          if ("layout/item_template_audio_0".equals(tag)) {
            return new ItemTemplateAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_audio is invalid. Received: " + tag);
        }
        // Local id 170. The tag contains _255_view before the _0 suffix.
        case  LAYOUT_ITEMTEMPLATEAUDIO255VIEW: {
          if ("layout/item_template_audio_255_view_0".equals(tag)) {
            return new ItemTemplateAudio255ViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_audio_255_view is invalid. Received: " + tag);
        }
        // Local id 171. The _child variant, id 172, has a distinct tag and fails here.
        case  LAYOUT_ITEMTEMPLATEAUDIOGROUP: {
          if ("layout/item_template_audio_group_0".equals(tag)) {
            return new ItemTemplateAudioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_audio_group is invalid. Received: " + tag);
        }
        // Local id 172. A match yields ItemTemplateAudioGroupChildBindingImpl; other tags throw.
        case  LAYOUT_ITEMTEMPLATEAUDIOGROUPCHILD: {
          if ("layout/item_template_audio_group_child_0".equals(tag)) {
            return new ItemTemplateAudioGroupChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_audio_group_child is invalid. Received: " + tag);
        }
        // Local id 173. A match yields ItemTemplateAudioListBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMTEMPLATEAUDIOLIST: {
          if ("layout/item_template_audio_list_0".equals(tag)) {
            return new ItemTemplateAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_audio_list is invalid. Received: " + tag);
        }
        // Local id 174. The three banner variants, ids 175 to 177, all carry longer tags.
        case  LAYOUT_ITEMTEMPLATEBANNER: {
          if ("layout/item_template_banner_0".equals(tag)) {
            return new ItemTemplateBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_banner is invalid. Received: " + tag);
        }
        // Local id 175. The tag ends _2_0; item_template_banner_two's tag, id 177, spells the
        // number out and does not match.
        case  LAYOUT_ITEMTEMPLATEBANNER2: {
          if ("layout/item_template_banner_2_0".equals(tag)) {
            return new ItemTemplateBanner2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_banner_2 is invalid. Received: " + tag);
        }
        // Local id 176. A match yields ItemTemplateBanner3BindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMTEMPLATEBANNER3: {
          if ("layout/item_template_banner_3_0".equals(tag)) {
            return new ItemTemplateBanner3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_banner_3 is invalid. Received: " + tag);
        }
        // Local id 177. Only the spelled-out _two tag passes, not the _2 one.
        case  LAYOUT_ITEMTEMPLATEBANNERTWO: {
          if ("layout/item_template_banner_two_0".equals(tag)) {
            return new ItemTemplateBannerTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_banner_two is invalid. Received: " + tag);
        }
        // Local id 178. The tag includes _100 and differs from item_classical_100_music's.
        case  LAYOUT_ITEMTEMPLATECLASSICAL100: {
          if ("layout/item_template_classical_100_0".equals(tag)) {
            return new ItemTemplateClassical100BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_classical_100 is invalid. Received: " + tag);
        }
        // Local id 179, the first of five horscroll cases. Each has a distinct tag.
        case  LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO: {
          if ("layout/item_template_horscroll_audio_0".equals(tag)) {
            return new ItemTemplateHorscrollAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_horscroll_audio is invalid. Received: " + tag);
        }
        // Local id 180. The tag is horscroll_audio2 with no underscore before the 2.
        case  LAYOUT_ITEMTEMPLATEHORSCROLLAUDIO2: {
          if ("layout/item_template_horscroll_audio2_0".equals(tag)) {
            return new ItemTemplateHorscrollAudio2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_horscroll_audio2 is invalid. Received: " + tag);
        }
        // Local id 181. The child2 and child_new tags, ids 182 and 183, fail this check.
        case  LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD: {
          if ("layout/item_template_horscroll_audio_child_0".equals(tag)) {
            return new ItemTemplateHorscrollAudioChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_horscroll_audio_child is invalid. Received: " + tag);
        }
        // Local id 182. A match yields ItemTemplateHorscrollAudioChild2BindingImpl; other tags
        // throw.
        case  LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILD2: {
          if ("layout/item_template_horscroll_audio_child2_0".equals(tag)) {
            return new ItemTemplateHorscrollAudioChild2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_horscroll_audio_child2 is invalid. Received: " + tag);
        }
        // Local id 183. A match yields the child_new binding; a mismatch throws.
        case  LAYOUT_ITEMTEMPLATEHORSCROLLAUDIOCHILDNEW: {
          if ("layout/item_template_horscroll_audio_child_new_0".equals(tag)) {
            return new ItemTemplateHorscrollAudioChildNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_horscroll_audio_child_new is invalid. Received: " + tag);
        }
        // Local id 184. The tag writes left_small_pic_right_text with underscores, unlike id 187's
        // leftsmallpic_righttext.
        case  LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXTLIST: {
          if ("layout/item_template_left_small_pic_right_text_list_0".equals(tag)) {
            return new ItemTemplateLeftSmallPicRightTextListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_left_small_pic_right_text_list is invalid. Received: " + tag);
        }
        // Local id 185. The _list variant, id 186, has its own tag and is rejected here.
        case  LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXT: {
          if ("layout/item_template_leftpic_righttext_0".equals(tag)) {
            return new ItemTemplateLeftpicRighttextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_leftpic_righttext is invalid. Received: " + tag);
        }
        // Local id 186. A match yields ItemTemplateLeftpicRighttextListBindingImpl; otherwise the
        // tag is echoed.
        case  LAYOUT_ITEMTEMPLATELEFTPICRIGHTTEXTLIST: {
          if ("layout/item_template_leftpic_righttext_list_0".equals(tag)) {
            return new ItemTemplateLeftpicRighttextListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_leftpic_righttext_list is invalid. Received: " + tag);
        }
        // Local id 187. Only the joined leftsmallpic spelling matches here.
        case  LAYOUT_ITEMTEMPLATELEFTSMALLPICRIGHTTEXT: {
          if ("layout/item_template_leftsmallpic_righttext_0".equals(tag)) {
            return new ItemTemplateLeftsmallpicRighttextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_leftsmallpic_righttext is invalid. Received: " + tag);
        }
        // Local id 188. The live_255list and live_list tags, ids 189 and 190, do not equal this
        // one.
        case  LAYOUT_ITEMTEMPLATELIVE: {
          if ("layout/item_template_live_0".equals(tag)) {
            return new ItemTemplateLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_live is invalid. Received: " + tag);
        }
        // Local id 189. The tag joins 255 and list as 255list.
        case  LAYOUT_ITEMTEMPLATELIVE255LIST: {
          if ("layout/item_template_live_255list_0".equals(tag)) {
            return new ItemTemplateLive255listBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_live_255list is invalid. Received: " + tag);
        }
        // Local id 190. A match yields ItemTemplateLiveListBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMTEMPLATELIVELIST: {
          if ("layout/item_template_live_list_0".equals(tag)) {
            return new ItemTemplateLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_live_list is invalid. Received: " + tag);
        }
        // Local id 191. Only the item_template_music_type tag passes.
        case  LAYOUT_ITEMTEMPLATEMUSICTYPE: {
          if ("layout/item_template_music_type_0".equals(tag)) {
            return new ItemTemplateMusicTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_music_type is invalid. Received: " + tag);
        }
        // Local id 192. A match yields ItemTemplateOnebigthirdpictureBindingImpl; other tags
        // throw.
        case  LAYOUT_ITEMTEMPLATEONEBIGTHIRDPICTURE: {
          if ("layout/item_template_onebigthirdpicture_0".equals(tag)) {
            return new ItemTemplateOnebigthirdpictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_onebigthirdpicture is invalid. Received: " + tag);
        }
        // Local id 193. The _list variant, id 194, fails this exact check.
        case  LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURE: {
          if ("layout/item_template_onebigtwopicture_0".equals(tag)) {
            return new ItemTemplateOnebigtwopictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_onebigtwopicture is invalid. Received: " + tag);
        }
        // Local id 194. A match yields the onebigtwopicture list binding; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMTEMPLATEONEBIGTWOPICTURELIST: {
          if ("layout/item_template_onebigtwopicture_list_0".equals(tag)) {
            return new ItemTemplateOnebigtwopictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_onebigtwopicture_list is invalid. Received: " + tag);
        }
        // Local id 195. The tag writes oneline_threepic with an underscore, and the _list variant
        // is id 196.
        case  LAYOUT_ITEMTEMPLATEONELINETHREEPIC: {
          if ("layout/item_template_oneline_threepic_0".equals(tag)) {
            return new ItemTemplateOnelineThreepicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_oneline_threepic is invalid. Received: " + tag);
        }
        // Local id 196. A match yields ItemTemplateOnelineThreepicListBindingImpl; a mismatch
        // throws.
        case  LAYOUT_ITEMTEMPLATEONELINETHREEPICLIST: {
          if ("layout/item_template_oneline_threepic_list_0".equals(tag)) {
            return new ItemTemplateOnelineThreepicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_oneline_threepic_list is invalid. Received: " + tag);
        }
        // Local id 197. The tag spells onelinetwopicture as one word.
        case  LAYOUT_ITEMTEMPLATEONELINETWOPICTURE: {
          if ("layout/item_template_onelinetwopicture_0".equals(tag)) {
            return new ItemTemplateOnelinetwopictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_onelinetwopicture is invalid. Received: " + tag);
        }
        // Local id 198. A match yields ItemTemplateScroll100ClassicalChildBindingImpl; otherwise
        // the tag is reported.
        case  LAYOUT_ITEMTEMPLATESCROLL100CLASSICALCHILD: {
          if ("layout/item_template_scroll_100_classical_child_0".equals(tag)) {
            return new ItemTemplateScroll100ClassicalChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_scroll_100_classical_child is invalid. Received: " + tag);
        }
        // Local id 199. The child and skin variants, ids 200 and 201, have longer tags.
        case  LAYOUT_ITEMTEMPLATESCROLLSQUARE: {
          if ("layout/item_template_scroll_square_0".equals(tag)) {
            return new ItemTemplateScrollSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_scroll_square is invalid. Received: " + tag);
        }
        // Local id 200. A match yields ItemTemplateScrollSquareChildBindingImpl; other tags throw.
        case  LAYOUT_ITEMTEMPLATESCROLLSQUARECHILD: {
          if ("layout/item_template_scroll_square_child_0".equals(tag)) {
            return new ItemTemplateScrollSquareChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_scroll_square_child is invalid. Received: " + tag);
        }
        // Local id 201. A match yields ItemTemplateScrollSquareSkinBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMTEMPLATESCROLLSQUARESKIN: {
          if ("layout/item_template_scroll_square_skin_0".equals(tag)) {
            return new ItemTemplateScrollSquareSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_scroll_square_skin is invalid. Received: " + tag);
        }
        // Local id 202. item_template_video01's tag, id 203, differs and is rejected here.
        case  LAYOUT_ITEMTEMPLATEVIDEO: {
          if ("layout/item_template_video_0".equals(tag)) {
            return new ItemTemplateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video is invalid. Received: " + tag);
        }
        // Local id 203. The tag ends video01_0, with no underscore before 01.
        case  LAYOUT_ITEMTEMPLATEVIDEO01: {
          if ("layout/item_template_video01_0".equals(tag)) {
            return new ItemTemplateVideo01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video01 is invalid. Received: " + tag);
        }
        // Local id 204, the first of four video_class_style cases, each with its own tag.
        case  LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONE: {
          if ("layout/item_template_video_class_style_one_0".equals(tag)) {
            return new ItemTemplateVideoClassStyleOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video_class_style_one is invalid. Received: " + tag);
        }
        // Local id 205. The _skin suffix must be present for this case to match.
        case  LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLEONESKIN: {
          if ("layout/item_template_video_class_style_one_skin_0".equals(tag)) {
            return new ItemTemplateVideoClassStyleOneSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video_class_style_one_skin is invalid. Received: " + tag);
        }
        // Local id 206. A match yields ItemTemplateVideoClassStyleTwoBindingImpl; otherwise
        // IllegalArgumentException.
        case  LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWO: {
          if ("layout/item_template_video_class_style_two_0".equals(tag)) {
            return new ItemTemplateVideoClassStyleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video_class_style_two is invalid. Received: " + tag);
        }
        // Local id 207. A match yields the style-two skin binding; other tags throw.
        case  LAYOUT_ITEMTEMPLATEVIDEOCLASSSTYLETWOSKIN: {
          if ("layout/item_template_video_class_style_two_skin_0".equals(tag)) {
            return new ItemTemplateVideoClassStyleTwoSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video_class_style_two_skin is invalid. Received: " + tag);
        }
        // Local id 208, the last item_template_ case. A match yields
        // ItemTemplateVideoListBindingImpl.
        case  LAYOUT_ITEMTEMPLATEVIDEOLIST: {
          if ("layout/item_template_video_list_0".equals(tag)) {
            return new ItemTemplateVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_video_list is invalid. Received: " + tag);
        }
        // Local id 209. The tag spells visithistory as one word.
        case  LAYOUT_ITEMVISITHISTORYAUDIOLIST: {
          if ("layout/item_visithistory_audiolist_0".equals(tag)) {
            return new ItemVisithistoryAudiolistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visithistory_audiolist is invalid. Received: " + tag);
        }
        // Local id 210. A match yields ItemVisithistoryMusicpackageBindingImpl; a mismatch throws.
        case  LAYOUT_ITEMVISITHISTORYMUSICPACKAGE: {
          if ("layout/item_visithistory_musicpackage_0".equals(tag)) {
            return new ItemVisithistoryMusicpackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visithistory_musicpackage is invalid. Received: " + tag);
        }
        // Local id 211, the last item_ case in name order. Only the item_visithistory_normal tag
        // passes.
        case  LAYOUT_ITEMVISITHISTORYNORMAL: {
          if ("layout/item_visithistory_normal_0".equals(tag)) {
            return new ItemVisithistoryNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visithistory_normal is invalid. Received: " + tag);
        }
        // Local id 212. A match yields LayoutTitleLayoutNormalBindingImpl; otherwise the tag is
        // reported.
        case  LAYOUT_LAYOUTTITLELAYOUTNORMAL: {
          if ("layout/layout_title_layout_normal_0".equals(tag)) {
            return new LayoutTitleLayoutNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_layout_normal is invalid. Received: " + tag);
        }
        // Local id 213. A match yields XRecyclerViewItemBindingImpl; any other tag throws.
        case  LAYOUT_XRECYCLERVIEWITEM: {
          if ("layout/x_recycler_view_item_0".equals(tag)) {
            return new XRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x_recycler_view_item is invalid. Received: " + tag);
        }
        // Local id 214, the first appended case. Its tag writes changzheng as one word, unlike id
        // 12's.
        case  LAYOUT_ACTIVITYCHANGZHENGDETAIL: {
          if ("layout/activity_changzheng_detail_0".equals(tag)) {
            return new ActivityChangzhengDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changzheng_detail is invalid. Received: " + tag);
        }
        // Local id 215. Only the activity_set_pwd tag passes; reset and forget have their own ids.
        case  LAYOUT_ACTIVITYSETPWD: {
          if ("layout/activity_set_pwd_0".equals(tag)) {
            return new ActivitySetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
        }
        // Local id 216. The tag keeps the verifty spelling exactly as the resource name has it.
        case  LAYOUT_ACTIVITYVERIFTYPHONE: {
          if ("layout/activity_verifty_phone_0".equals(tag)) {
            return new ActivityVeriftyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifty_phone is invalid. Received: " + tag);
        }
        // Local id 217. activity_video_class's shorter tag, id 50, does not satisfy this check.
        case  LAYOUT_ACTIVITYVIDEOCLASSDETAIL: {
          if ("layout/activity_video_class_detail_0".equals(tag)) {
            return new ActivityVideoClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_class_detail is invalid. Received: " + tag);
        }
        // Local id 218. A match yields FmVipzoneListBindingImpl; the fm_vipzone tag at 222 fails
        // here.
        case  LAYOUT_FMVIPZONELIST: {
          if ("layout/fm_vipzone_list_0".equals(tag)) {
            return new FmVipzoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_vipzone_list is invalid. Received: " + tag);
        }
        // Local id 219. Accepts only this layout's exact tag and otherwise reports the received
        // one.
        case  LAYOUT_ITEMSEARCHVIPMUSICZHUANXIANG: {
          if ("layout/item_search_vip_music_zhuanxiang_0".equals(tag)) {
            return new ItemSearchVipMusicZhuanxiangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vip_music_zhuanxiang is invalid. Received: " + tag);
        }
        // Local id 220. The tag uses details in the plural, differing from the activity detail
        // layout at 217.
        case  LAYOUT_ITEMVIDEOCLASSDETAILS: {
          if ("layout/item_video_class_details_0".equals(tag)) {
            return new ItemVideoClassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_class_details is invalid. Received: " + tag);
        }
        // Local id 221. A match yields ActivityForgetPwdBindingImpl; a mismatch throws.
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        // Local id 222. The shorter fm_vipzone tag is not matched by fm_vipzone_list's view.
        case  LAYOUT_FMVIPZONE: {
          if ("layout/fm_vipzone_0".equals(tag)) {
            return new FmVipzoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_vipzone is invalid. Received: " + tag);
        }
        // Local id 223, the highest. Only "layout/item_relate_video_0" matches; the changzheng
        // variant's tag is longer and belongs to id 149.
        case  LAYOUT_ITEMRELATEVIDEO: {
          if ("layout/item_relate_video_0".equals(tag)) {
            return new ItemRelateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relate_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // returns or throws. Null tells the caller that this mapper has no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so reading views[0] below is never out
    // of bounds.
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same translation as the single-view overload. A layout that is not this module's
    // gives 0 and goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here with null. No layout of this module yields
    // a binding through the multi-view overload.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value returned for an unknown tag, so callers see both cases
    // alike.
    if (tag == null) {
      return 0;
    }
    // HashMap.get compares the whole string. For example, "layout/activity_main_0" gives
    // R.layout.activity_main, while "layout/activity_main_1" or "activity_main_0" give null and so
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so the ternary avoids a NullPointerException
    // for a missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 100 give null. For
    // example, 48 gives "mMainViewModel" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 equals the number of adds below, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // A fresh instance of each dependency mapper is built on every call; none is cached in this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.km.kmbaselib.DataBinderMapperImpl());
    result.add(new com.km.kmbaseui.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder: its static table is built the first time convertBrIdToString reads sKeys, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * 101 slots for keys 0 to 100, so the backing arrays do not grow while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(101);

    static {
      // Key 0 maps to "_all". The other 100 keys are binding variable names in ascending id order,
      // so convertBrIdToString(1) returns "mAboutUsViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "mAboutUsViewModel");
      sKeys.put(2, "mAlbumInfoViewModel");
      sKeys.put(3, "mAllMusicViewModel");
      sKeys.put(4, "mAppCardViewModel");
      sKeys.put(5, "mAppSettingViewModel");
      sKeys.put(6, "mAtmosChildItemViewMode");
      sKeys.put(7, "mAtmosItemViewModel");
      sKeys.put(8, "mAtmosViewModel");
      sKeys.put(9, "mAudioDetailViewModel");
      sKeys.put(10, "mAudioGroupVModel");
      sKeys.put(11, "mAudioPackageDetailViewModel");
      sKeys.put(12, "mAudioProgramViewModel");
      sKeys.put(13, "mBindPhoneViewModel");
      sKeys.put(14, "mBottomVipViewModel");
      sKeys.put(15, "mCaptchaViewModel");
      sKeys.put(16, "mChangzhengVideoDetailViewModel");
      sKeys.put(17, "mChenliAlbuminfoViewModel");
      sKeys.put(18, "mChenliMusicListViewModel");
      sKeys.put(19, "mChenliViewModel");
      sKeys.put(20, "mClassical100MusicViewModel");
      sKeys.put(21, "mCollectionAudioListViewModel");
      sKeys.put(22, "mCollectionNewsListViewModel");
      sKeys.put(23, "mCollectionVideoListViewModel");
      sKeys.put(24, "mCollectionViewModel");
      sKeys.put(25, "mContactUsViewModel");
      sKeys.put(26, "mDigitalMusicListViewModel");
      sKeys.put(27, "mDigitalRecordDetailViewModel");
      sKeys.put(28, "mDigitalRecordListViewModel");
      sKeys.put(29, "mDigitalRecordViewModel");
      sKeys.put(30, "mDisclaimerViewModel");
      sKeys.put(31, "mDownloadListViewModel");
      sKeys.put(32, "mDownloadViewModel");
      sKeys.put(33, "mDownloadingtemViewModel");
      sKeys.put(34, "mEditorDetailViewModel");
      sKeys.put(35, "mExchangeItemVM");
      sKeys.put(36, "mExchangeVM");
      sKeys.put(37, "mFristEnterViewModel");
      sKeys.put(38, "mGruidViewModel");
      sKeys.put(39, "mGuideImageViewModel");
      sKeys.put(40, "mHomeViewModel");
      // Id 41 is the name an item binding would look up by number, e.g. convertBrIdToString(41)
      // returns "mItemViewModel".
      sKeys.put(41, "mItemViewModel");
      sKeys.put(42, "mLauncherViewModel");
      sKeys.put(43, "mLiveDetailViewModel");
      sKeys.put(44, "mLiveViewModel");
      sKeys.put(45, "mLoginPwdViewModel");
      sKeys.put(46, "mLoginQRCodeModel");
      sKeys.put(47, "mLoginSmsViewModel");
      sKeys.put(48, "mMainViewModel");
      sKeys.put(49, "mMineViewModel");
      sKeys.put(50, "mMusicPackageDetailViewModel");
      sKeys.put(51, "mMusicPackageStyleFristItemViewModel");
      sKeys.put(52, "mMusicPackageViewModel");
      sKeys.put(53, "mMusicPlayerDescViewModel");
      sKeys.put(54, "mMusicPlayerMusicInfoShowViewModel");
      sKeys.put(55, "mMusicPlayerViewModel");
      sKeys.put(56, "mMusicStoreViewModel");
      sKeys.put(57, "mMyAcceptListViewModel");
      sKeys.put(58, "mMyBuyAudioListViewModel");
      sKeys.put(59, "mMyBuyMusicColumnListViewModel");
      sKeys.put(60, "mMyBuyMusicPackageListViewModel");
      sKeys.put(61, "mMyBuyViewModel");
      sKeys.put(62, "mMyExchangeListVM");
      sKeys.put(63, "mMyExchangeVM");
      sKeys.put(64, "mMyOrderViewModel");
      sKeys.put(65, "mMySaleViewModel");
      sKeys.put(66, "mMySendListViewModel");
      sKeys.put(67, "mNewsDetailViewModel");
      sKeys.put(68, "mNewsHomeViewModel");
      sKeys.put(69, "mNewsListViewModel");
      sKeys.put(70, "mOrderListViewModel");
      sKeys.put(71, "mPayFailViewModel");
      sKeys.put(72, "mPaySucessViewModel");
      sKeys.put(73, "mProjectionViewModel");
      sKeys.put(74, "mRecordMovieViewModel");
      sKeys.put(75, "mRegisterViewModel");
      sKeys.put(76, "mResetPwdViewModel");
      sKeys.put(77, "mSaleModel");
      sKeys.put(78, "mSearchListMusicStoreViewModel");
      sKeys.put(79, "mSearchListViewModel");
      sKeys.put(80, "mSearchMusicStoreViewModel");
      sKeys.put(81, "mSearchViewModel");
      sKeys.put(82, "mShopCarViewModel");
      sKeys.put(83, "mShortVideoViewModel");
      sKeys.put(84, "mSureOrderViewModel");
      sKeys.put(85, "mTemplateHomeViewModel");
      // Ids 86 and 87 differ only by the trailing 2 in the second name; they are separate keys
      // with separate values.
      sKeys.put(86, "mTemplateItemChildChildViewModel");
      sKeys.put(87, "mTemplateItemChildChildViewModel2");
      sKeys.put(88, "mTemplateItemChildViewModel");
      sKeys.put(89, "mTemplateListViewModel");
      sKeys.put(90, "mThirdLoginViewModel");
      sKeys.put(91, "mTitleLayoutViewModel");
      sKeys.put(92, "mUserinfoViewModel");
      sKeys.put(93, "mVideoClassViewModel");
      sKeys.put(94, "mVideoDetailViewModel");
      sKeys.put(95, "mVideoLivePerformanceViewModel");
      sKeys.put(96, "mVideoViewModel");
      sKeys.put(97, "mVipTempItemChildViewModel");
      sKeys.put(98, "mVisitHistoryNormalListViewModel");
      sKeys.put(99, "mVisitHistoryViewModel");
      // The highest key, 100. A put with a larger key would be the first to grow this SparseArray
      // beyond its 101 slots.
      sKeys.put(100, "mWebViewViewModel");
    }
  }

  /**
   * A second nested holder, filled only when getLayoutId first reads sKeys. Its keys are the tag
   * strings the cases in getDataBinder compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 223 is rounded up to a 256-slot table with a resize threshold of 256
     * * 0.75 = 192. The 223 puts below pass that threshold, so the map is rehashed once to 512
     * slots while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(223);

    static {
      // Each key equals the literal its case in getDataBinder compares against, so a tag accepted
      // there maps back here to the same R.layout id. Changing one without the other breaks that
      // round trip.
      sKeys.put("layout/activity_about_us_0", com.garlenia.chncpa.R.layout.activity_about_us);
      sKeys.put("layout/activity_all_music_0", com.garlenia.chncpa.R.layout.activity_all_music);
      sKeys.put("layout/activity_app_card_0", com.garlenia.chncpa.R.layout.activity_app_card);
      sKeys.put("layout/activity_app_my_no_sale_0", com.garlenia.chncpa.R.layout.activity_app_my_no_sale);
      sKeys.put("layout/activity_app_my_sale_0", com.garlenia.chncpa.R.layout.activity_app_my_sale);
      sKeys.put("layout/activity_app_setting_0", com.garlenia.chncpa.R.layout.activity_app_setting);
      sKeys.put("layout/activity_atmos_0", com.garlenia.chncpa.R.layout.activity_atmos);
      sKeys.put("layout/activity_audio_detail_0", com.garlenia.chncpa.R.layout.activity_audio_detail);
      sKeys.put("layout/activity_audio_package_detail_0", com.garlenia.chncpa.R.layout.activity_audio_package_detail);
      sKeys.put("layout/activity_audio_program_0", com.garlenia.chncpa.R.layout.activity_audio_program);
      sKeys.put("layout/activity_bind_phone_0", com.garlenia.chncpa.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_chang_zheng_video_detail_0", com.garlenia.chncpa.R.layout.activity_chang_zheng_video_detail);
      sKeys.put("layout/activity_chenli_0", com.garlenia.chncpa.R.layout.activity_chenli);
      sKeys.put("layout/activity_classical_100_music_0", com.garlenia.chncpa.R.layout.activity_classical_100_music);
      sKeys.put("layout/activity_classical_100_music_more_0", com.garlenia.chncpa.R.layout.activity_classical_100_music_more);
      sKeys.put("layout/activity_collection_0", com.garlenia.chncpa.R.layout.activity_collection);
      sKeys.put("layout/activity_contact_us_0", com.garlenia.chncpa.R.layout.activity_contact_us);
      sKeys.put("layout/activity_digital_record_0", com.garlenia.chncpa.R.layout.activity_digital_record);
      sKeys.put("layout/activity_digital_record_detail_0", com.garlenia.chncpa.R.layout.activity_digital_record_detail);
      sKeys.put("layout/activity_digital_record_list_0", com.garlenia.chncpa.R.layout.activity_digital_record_list);
      sKeys.put("layout/activity_disclaimer_0", com.garlenia.chncpa.R.layout.activity_disclaimer);
      sKeys.put("layout/activity_download_0", com.garlenia.chncpa.R.layout.activity_download);
      sKeys.put("layout/activity_editor_detail_0", com.garlenia.chncpa.R.layout.activity_editor_detail);
      sKeys.put("layout/activity_exchange_0", com.garlenia.chncpa.R.layout.activity_exchange);
      sKeys.put("layout/activity_frist_enter_0", com.garlenia.chncpa.R.layout.activity_frist_enter);
      sKeys.put("layout/activity_live_detail_0", com.garlenia.chncpa.R.layout.activity_live_detail);
      sKeys.put("layout/activity_login_pwd_0", com.garlenia.chncpa.R.layout.activity_login_pwd);
      sKeys.put("layout/activity_login_qr_code_0", com.garlenia.chncpa.R.layout.activity_login_qr_code);
      sKeys.put("layout/activity_login_sms_0", com.garlenia.chncpa.R.layout.activity_login_sms);
      // Reverse of the activity_main trace: getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main, the id that INTERNAL_LAYOUT_ID_LOOKUP turns into local id 30.
      sKeys.put("layout/activity_main_0", com.garlenia.chncpa.R.layout.activity_main);
      sKeys.put("layout/activity_music_package_0", com.garlenia.chncpa.R.layout.activity_music_package);
      sKeys.put("layout/activity_music_package_detail_0", com.garlenia.chncpa.R.layout.activity_music_package_detail);
      sKeys.put("layout/activity_music_player_0", com.garlenia.chncpa.R.layout.activity_music_player);
      sKeys.put("layout/activity_music_store_0", com.garlenia.chncpa.R.layout.activity_music_store);
      sKeys.put("layout/activity_my_buy_0", com.garlenia.chncpa.R.layout.activity_my_buy);
      sKeys.put("layout/activity_my_exchange_0", com.garlenia.chncpa.R.layout.activity_my_exchange);
      sKeys.put("layout/activity_my_order_0", com.garlenia.chncpa.R.layout.activity_my_order);
      sKeys.put("layout/activity_news_detail_0", com.garlenia.chncpa.R.layout.activity_news_detail);
      sKeys.put("layout/activity_pay_fail_0", com.garlenia.chncpa.R.layout.activity_pay_fail);
      sKeys.put("layout/activity_pay_sucess_0", com.garlenia.chncpa.R.layout.activity_pay_sucess);
      sKeys.put("layout/activity_projection_0", com.garlenia.chncpa.R.layout.activity_projection);
      sKeys.put("layout/activity_register_0", com.garlenia.chncpa.R.layout.activity_register);
      sKeys.put("layout/activity_reset_pwd_0", com.garlenia.chncpa.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_search_0", com.garlenia.chncpa.R.layout.activity_search);
      sKeys.put("layout/activity_search_music_store_0", com.garlenia.chncpa.R.layout.activity_search_music_store);
      sKeys.put("layout/activity_shop_car_0", com.garlenia.chncpa.R.layout.activity_shop_car);
      sKeys.put("layout/activity_sure_order_0", com.garlenia.chncpa.R.layout.activity_sure_order);
      sKeys.put("layout/activity_template_list_0", com.garlenia.chncpa.R.layout.activity_template_list);
      sKeys.put("layout/activity_userinfo_0", com.garlenia.chncpa.R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_class_0", com.garlenia.chncpa.R.layout.activity_video_class);
      sKeys.put("layout/activity_video_detail_0", com.garlenia.chncpa.R.layout.activity_video_detail);
      sKeys.put("layout/activity_visit_history_0", com.garlenia.chncpa.R.layout.activity_visit_history);
      sKeys.put("layout/activity_web_view_0", com.garlenia.chncpa.R.layout.activity_web_view);
      sKeys.put("layout/bottom_vip_view_0", com.garlenia.chncpa.R.layout.bottom_vip_view);
      sKeys.put("layout/dialog_alternickname_0", com.garlenia.chncpa.R.layout.dialog_alternickname);
      sKeys.put("layout/dialog_composelist_0", com.garlenia.chncpa.R.layout.dialog_composelist);
      sKeys.put("layout/dialog_history_list_0", com.garlenia.chncpa.R.layout.dialog_history_list);
      sKeys.put("layout/dialog_input_exchangecode_0", com.garlenia.chncpa.R.layout.dialog_input_exchangecode);
      sKeys.put("layout/dialog_music_package_more_action_0", com.garlenia.chncpa.R.layout.dialog_music_package_more_action);
      sKeys.put("layout/dialog_music_permiss_0", com.garlenia.chncpa.R.layout.dialog_music_permiss);
      sKeys.put("layout/dialog_paychoice_0", com.garlenia.chncpa.R.layout.dialog_paychoice);
      sKeys.put("layout/dialog_secondcategory_list_0", com.garlenia.chncpa.R.layout.dialog_secondcategory_list);
      sKeys.put("layout/dialog_send_input_0", com.garlenia.chncpa.R.layout.dialog_send_input);
      sKeys.put("layout/dialog_send_notice_0", com.garlenia.chncpa.R.layout.dialog_send_notice);
      sKeys.put("layout/dialog_send_other_0", com.garlenia.chncpa.R.layout.dialog_send_other);
      sKeys.put("layout/dialog_visualizer_0", com.garlenia.chncpa.R.layout.dialog_visualizer);
      sKeys.put("layout/fm_accept_list_0", com.garlenia.chncpa.R.layout.fm_accept_list);
      sKeys.put("layout/fm_album_info_0", com.garlenia.chncpa.R.layout.fm_album_info);
      sKeys.put("layout/fm_captcha_dialog_0", com.garlenia.chncpa.R.layout.fm_captcha_dialog);
      sKeys.put("layout/fm_chenli_albuminfo_0", com.garlenia.chncpa.R.layout.fm_chenli_albuminfo);
      sKeys.put("layout/fm_chenli_music_list_0", com.garlenia.chncpa.R.layout.fm_chenli_music_list);
      sKeys.put("layout/fm_collection_audio_list_0", com.garlenia.chncpa.R.layout.fm_collection_audio_list);
      sKeys.put("layout/fm_collection_news_list_0", com.garlenia.chncpa.R.layout.fm_collection_news_list);
      sKeys.put("layout/fm_collection_video_list_0", com.garlenia.chncpa.R.layout.fm_collection_video_list);
      sKeys.put("layout/fm_digital_music_list_0", com.garlenia.chncpa.R.layout.fm_digital_music_list);
      sKeys.put("layout/fm_download_list_0", com.garlenia.chncpa.R.layout.fm_download_list);
      sKeys.put("layout/fm_home_0", com.garlenia.chncpa.R.layout.fm_home);
      sKeys.put("layout/fm_live_0", com.garlenia.chncpa.R.layout.fm_live);
      sKeys.put("layout/fm_mine_0", com.garlenia.chncpa.R.layout.fm_mine);
      sKeys.put("layout/fm_music_info_show_0", com.garlenia.chncpa.R.layout.fm_music_info_show);
      sKeys.put("layout/fm_music_player_desc_0", com.garlenia.chncpa.R.layout.fm_music_player_desc);
      sKeys.put("layout/fm_mybuy_audio_list_0", com.garlenia.chncpa.R.layout.fm_mybuy_audio_list);
      sKeys.put("layout/fm_mybuy_musiccolumn_list_0", com.garlenia.chncpa.R.layout.fm_mybuy_musiccolumn_list);
      sKeys.put("layout/fm_mybuy_musicpackage_list_0", com.garlenia.chncpa.R.layout.fm_mybuy_musicpackage_list);
      sKeys.put("layout/fm_mysend_list_0", com.garlenia.chncpa.R.layout.fm_mysend_list);
      // Keyed by the full tag, so fm_news_list and fm_newshome stay separate even though their
      // local ids are declared out of order.
      sKeys.put("layout/fm_news_list_0", com.garlenia.chncpa.R.layout.fm_news_list);
      sKeys.put("layout/fm_newshome_0", com.garlenia.chncpa.R.layout.fm_newshome);
      sKeys.put("layout/fm_order_list_0", com.garlenia.chncpa.R.layout.fm_order_list);
      sKeys.put("layout/fm_record_movie_0", com.garlenia.chncpa.R.layout.fm_record_movie);
      sKeys.put("layout/fm_search_all_0", com.garlenia.chncpa.R.layout.fm_search_all);
      sKeys.put("layout/fm_search_list_0", com.garlenia.chncpa.R.layout.fm_search_list);
      sKeys.put("layout/fm_search_list_music_store_0", com.garlenia.chncpa.R.layout.fm_search_list_music_store);
      sKeys.put("layout/fm_short_video_0", com.garlenia.chncpa.R.layout.fm_short_video);
      sKeys.put("layout/fm_templatehome_0", com.garlenia.chncpa.R.layout.fm_templatehome);
      sKeys.put("layout/fm_video_0", com.garlenia.chncpa.R.layout.fm_video);
      sKeys.put("layout/fm_video_live_performance_0", com.garlenia.chncpa.R.layout.fm_video_live_performance);
      sKeys.put("layout/fm_visithistory_normal_list_0", com.garlenia.chncpa.R.layout.fm_visithistory_normal_list);
      sKeys.put("layout/fragment_audio_group_0", com.garlenia.chncpa.R.layout.fragment_audio_group);
      sKeys.put("layout/fragment_my_exchange_list_0", com.garlenia.chncpa.R.layout.fragment_my_exchange_list);
      sKeys.put("layout/item_10_music_list_0", com.garlenia.chncpa.R.layout.item_10_music_list);
      sKeys.put("layout/item_all_search_audio_music_0", com.garlenia.chncpa.R.layout.item_all_search_audio_music);
      sKeys.put("layout/item_all_search_empty_0", com.garlenia.chncpa.R.layout.item_all_search_empty);
      sKeys.put("layout/item_all_search_news_0", com.garlenia.chncpa.R.layout.item_all_search_news);
      sKeys.put("layout/item_all_search_single_music_0", com.garlenia.chncpa.R.layout.item_all_search_single_music);
      sKeys.put("layout/item_all_search_video_0", com.garlenia.chncpa.R.layout.item_all_search_video);
      sKeys.put("layout/item_all_search_videolist_0", com.garlenia.chncpa.R.layout.item_all_search_videolist);
      sKeys.put("layout/item_all_search_vip_music_package_0", com.garlenia.chncpa.R.layout.item_all_search_vip_music_package);
      sKeys.put("layout/item_all_search_vip_music_service_0", com.garlenia.chncpa.R.layout.item_all_search_vip_music_service);
      sKeys.put("layout/item_all_search_vip_single_music_0", com.garlenia.chncpa.R.layout.item_all_search_vip_single_music);
      sKeys.put("layout/item_all_search_voice_performance_0", com.garlenia.chncpa.R.layout.item_all_search_voice_performance);
      sKeys.put("layout/item_all_search_voice_performance_list_0", com.garlenia.chncpa.R.layout.item_all_search_voice_performance_list);
      sKeys.put("layout/item_allmusic_musiclist_0", com.garlenia.chncpa.R.layout.item_allmusic_musiclist);
      sKeys.put("layout/item_atmos_child_rv_list_0", com.garlenia.chncpa.R.layout.item_atmos_child_rv_list);
      sKeys.put("layout/item_atmos_rv_list_layout_0", com.garlenia.chncpa.R.layout.item_atmos_rv_list_layout);
      sKeys.put("layout/item_audio_group_fm_0", com.garlenia.chncpa.R.layout.item_audio_group_fm);
      sKeys.put("layout/item_audio_program_0", com.garlenia.chncpa.R.layout.item_audio_program);
      sKeys.put("layout/item_banner_0", com.garlenia.chncpa.R.layout.item_banner);
      sKeys.put("layout/item_banner_outside_0", com.garlenia.chncpa.R.layout.item_banner_outside);
      sKeys.put("layout/item_changzheng_video_0", com.garlenia.chncpa.R.layout.item_changzheng_video);
      sKeys.put("layout/item_chenli_musiclist_0", com.garlenia.chncpa.R.layout.item_chenli_musiclist);
      sKeys.put("layout/item_chenlialbuminfo_0", com.garlenia.chncpa.R.layout.item_chenlialbuminfo);
      sKeys.put("layout/item_classical_100_music_0", com.garlenia.chncpa.R.layout.item_classical_100_music);
      sKeys.put("layout/item_classical_100_music_vertical_0", com.garlenia.chncpa.R.layout.item_classical_100_music_vertical);
      sKeys.put("layout/item_collection_audiolist_0", com.garlenia.chncpa.R.layout.item_collection_audiolist);
      sKeys.put("layout/item_collection_videolist_0", com.garlenia.chncpa.R.layout.item_collection_videolist);
      sKeys.put("layout/item_digitalrecord_detail_musiclist_0", com.garlenia.chncpa.R.layout.item_digitalrecord_detail_musiclist);
      sKeys.put("layout/item_downloaded_0", com.garlenia.chncpa.R.layout.item_downloaded);
      sKeys.put("layout/item_downloading_0", com.garlenia.chncpa.R.layout.item_downloading);
      sKeys.put("layout/item_music_class_0", com.garlenia.chncpa.R.layout.item_music_class);
      sKeys.put("layout/item_music_package_0", com.garlenia.chncpa.R.layout.item_music_package);
      sKeys.put("layout/item_music_package_504_0", com.garlenia.chncpa.R.layout.item_music_package_504);
      sKeys.put("layout/item_music_package_list_0", com.garlenia.chncpa.R.layout.item_music_package_list);
      sKeys.put("layout/item_music_package_musiclist_0", com.garlenia.chncpa.R.layout.item_music_package_musiclist);
      sKeys.put("layout/item_music_package_musiclist_new_0", com.garlenia.chncpa.R.layout.item_music_package_musiclist_new);
      sKeys.put("layout/item_musicstroe_0", com.garlenia.chncpa.R.layout.item_musicstroe);
      sKeys.put("layout/item_musicstroe_content_style_frist_0", com.garlenia.chncpa.R.layout.item_musicstroe_content_style_frist);
      sKeys.put("layout/item_my_accept_0", com.garlenia.chncpa.R.layout.item_my_accept);
      sKeys.put("layout/item_my_exchange_0", com.garlenia.chncpa.R.layout.item_my_exchange);
      sKeys.put("layout/item_my_huiyuan_view_0", com.garlenia.chncpa.R.layout.item_my_huiyuan_view);
      sKeys.put("layout/item_my_order_0", com.garlenia.chncpa.R.layout.item_my_order);
      sKeys.put("layout/item_my_order_header_0", com.garlenia.chncpa.R.layout.item_my_order_header);
      sKeys.put("layout/item_my_send_0", com.garlenia.chncpa.R.layout.item_my_send);
      sKeys.put("layout/item_mybuy_audiolist_0", com.garlenia.chncpa.R.layout.item_mybuy_audiolist);
      sKeys.put("layout/item_mybuy_columnlist_0", com.garlenia.chncpa.R.layout.item_mybuy_columnlist);
      sKeys.put("layout/item_mybuy_musicpackagelist_0", com.garlenia.chncpa.R.layout.item_mybuy_musicpackagelist);
      sKeys.put("layout/item_news_list_0", com.garlenia.chncpa.R.layout.item_news_list);
      sKeys.put("layout/item_paygoods_0", com.garlenia.chncpa.R.layout.item_paygoods);
      sKeys.put("layout/item_projection_device_0", com.garlenia.chncpa.R.layout.item_projection_device);
      // The changzheng variant and item_relate_video, put last below, are distinct keys;
      // HashMap.put on an existing key would overwrite it, and neither string repeats.
      sKeys.put("layout/item_relate_video_changzheng_0", com.garlenia.chncpa.R.layout.item_relate_video_changzheng);
      sKeys.put("layout/item_search_all_0", com.garlenia.chncpa.R.layout.item_search_all);
      sKeys.put("layout/item_search_all_song_0", com.garlenia.chncpa.R.layout.item_search_all_song);
      sKeys.put("layout/item_search_audio_music_0", com.garlenia.chncpa.R.layout.item_search_audio_music);
      sKeys.put("layout/item_search_empty_0", com.garlenia.chncpa.R.layout.item_search_empty);
      sKeys.put("layout/item_search_musicstore_package_0", com.garlenia.chncpa.R.layout.item_search_musicstore_package);
      sKeys.put("layout/item_search_musicstore_service_0", com.garlenia.chncpa.R.layout.item_search_musicstore_service);
      sKeys.put("layout/item_search_musicstroe_music_0", com.garlenia.chncpa.R.layout.item_search_musicstroe_music);
      sKeys.put("layout/item_search_news_0", com.garlenia.chncpa.R.layout.item_search_news);
      sKeys.put("layout/item_search_recommend_0", com.garlenia.chncpa.R.layout.item_search_recommend);
      sKeys.put("layout/item_search_single_music_0", com.garlenia.chncpa.R.layout.item_search_single_music);
      sKeys.put("layout/item_search_video_0", com.garlenia.chncpa.R.layout.item_search_video);
      sKeys.put("layout/item_search_videolist_0", com.garlenia.chncpa.R.layout.item_search_videolist);
      sKeys.put("layout/item_search_vip_music_package_0", com.garlenia.chncpa.R.layout.item_search_vip_music_package);
      sKeys.put("layout/item_search_vip_music_service_0", com.garlenia.chncpa.R.layout.item_search_vip_music_service);
      sKeys.put("layout/item_search_vip_single_music_0", com.garlenia.chncpa.R.layout.item_search_vip_single_music);
      sKeys.put("layout/item_search_voice_performance_0", com.garlenia.chncpa.R.layout.item_search_voice_performance);
      sKeys.put("layout/item_search_voice_performance_list_0", com.garlenia.chncpa.R.layout.item_search_voice_performance_list);
      sKeys.put("layout/item_shopcar_0", com.garlenia.chncpa.R.layout.item_shopcar);
      sKeys.put("layout/item_sort_0", com.garlenia.chncpa.R.layout.item_sort);
      sKeys.put("layout/item_template_audio_0", com.garlenia.chncpa.R.layout.item_template_audio);
      sKeys.put("layout/item_template_audio_255_view_0", com.garlenia.chncpa.R.layout.item_template_audio_255_view);
      sKeys.put("layout/item_template_audio_group_0", com.garlenia.chncpa.R.layout.item_template_audio_group);
      sKeys.put("layout/item_template_audio_group_child_0", com.garlenia.chncpa.R.layout.item_template_audio_group_child);
      sKeys.put("layout/item_template_audio_list_0", com.garlenia.chncpa.R.layout.item_template_audio_list);
      sKeys.put("layout/item_template_banner_0", com.garlenia.chncpa.R.layout.item_template_banner);
      // "layout/item_template_banner_2_0" and "layout/item_template_banner_two_0" two entries
      // below are different keys, mapping to different R.layout ids.
      sKeys.put("layout/item_template_banner_2_0", com.garlenia.chncpa.R.layout.item_template_banner_2);
      sKeys.put("layout/item_template_banner_3_0", com.garlenia.chncpa.R.layout.item_template_banner_3);
      sKeys.put("layout/item_template_banner_two_0", com.garlenia.chncpa.R.layout.item_template_banner_two);
      sKeys.put("layout/item_template_classical_100_0", com.garlenia.chncpa.R.layout.item_template_classical_100);
      sKeys.put("layout/item_template_horscroll_audio_0", com.garlenia.chncpa.R.layout.item_template_horscroll_audio);
      sKeys.put("layout/item_template_horscroll_audio2_0", com.garlenia.chncpa.R.layout.item_template_horscroll_audio2);
      sKeys.put("layout/item_template_horscroll_audio_child_0", com.garlenia.chncpa.R.layout.item_template_horscroll_audio_child);
      sKeys.put("layout/item_template_horscroll_audio_child2_0", com.garlenia.chncpa.R.layout.item_template_horscroll_audio_child2);
      sKeys.put("layout/item_template_horscroll_audio_child_new_0", com.garlenia.chncpa.R.layout.item_template_horscroll_audio_child_new);
      // This key has the underscored left_small_pic form. The leftsmallpic key three lines below
      // is a separate layout.
      sKeys.put("layout/item_template_left_small_pic_right_text_list_0", com.garlenia.chncpa.R.layout.item_template_left_small_pic_right_text_list);
      sKeys.put("layout/item_template_leftpic_righttext_0", com.garlenia.chncpa.R.layout.item_template_leftpic_righttext);
      sKeys.put("layout/item_template_leftpic_righttext_list_0", com.garlenia.chncpa.R.layout.item_template_leftpic_righttext_list);
      sKeys.put("layout/item_template_leftsmallpic_righttext_0", com.garlenia.chncpa.R.layout.item_template_leftsmallpic_righttext);
      sKeys.put("layout/item_template_live_0", com.garlenia.chncpa.R.layout.item_template_live);
      sKeys.put("layout/item_template_live_255list_0", com.garlenia.chncpa.R.layout.item_template_live_255list);
      sKeys.put("layout/item_template_live_list_0", com.garlenia.chncpa.R.layout.item_template_live_list);
      sKeys.put("layout/item_template_music_type_0", com.garlenia.chncpa.R.layout.item_template_music_type);
      sKeys.put("layout/item_template_onebigthirdpicture_0", com.garlenia.chncpa.R.layout.item_template_onebigthirdpicture);
      sKeys.put("layout/item_template_onebigtwopicture_0", com.garlenia.chncpa.R.layout.item_template_onebigtwopicture);
      sKeys.put("layout/item_template_onebigtwopicture_list_0", com.garlenia.chncpa.R.layout.item_template_onebigtwopicture_list);
      sKeys.put("layout/item_template_oneline_threepic_0", com.garlenia.chncpa.R.layout.item_template_oneline_threepic);
      sKeys.put("layout/item_template_oneline_threepic_list_0", com.garlenia.chncpa.R.layout.item_template_oneline_threepic_list);
      sKeys.put("layout/item_template_onelinetwopicture_0", com.garlenia.chncpa.R.layout.item_template_onelinetwopicture);
      sKeys.put("layout/item_template_scroll_100_classical_child_0", com.garlenia.chncpa.R.layout.item_template_scroll_100_classical_child);
      sKeys.put("layout/item_template_scroll_square_0", com.garlenia.chncpa.R.layout.item_template_scroll_square);
      sKeys.put("layout/item_template_scroll_square_child_0", com.garlenia.chncpa.R.layout.item_template_scroll_square_child);
      sKeys.put("layout/item_template_scroll_square_skin_0", com.garlenia.chncpa.R.layout.item_template_scroll_square_skin);
      sKeys.put("layout/item_template_video_0", com.garlenia.chncpa.R.layout.item_template_video);
      sKeys.put("layout/item_template_video01_0", com.garlenia.chncpa.R.layout.item_template_video01);
      sKeys.put("layout/item_template_video_class_style_one_0", com.garlenia.chncpa.R.layout.item_template_video_class_style_one);
      sKeys.put("layout/item_template_video_class_style_one_skin_0", com.garlenia.chncpa.R.layout.item_template_video_class_style_one_skin);
      sKeys.put("layout/item_template_video_class_style_two_0", com.garlenia.chncpa.R.layout.item_template_video_class_style_two);
      sKeys.put("layout/item_template_video_class_style_two_skin_0", com.garlenia.chncpa.R.layout.item_template_video_class_style_two_skin);
      sKeys.put("layout/item_template_video_list_0", com.garlenia.chncpa.R.layout.item_template_video_list);
      sKeys.put("layout/item_visithistory_audiolist_0", com.garlenia.chncpa.R.layout.item_visithistory_audiolist);
      sKeys.put("layout/item_visithistory_musicpackage_0", com.garlenia.chncpa.R.layout.item_visithistory_musicpackage);
      sKeys.put("layout/item_visithistory_normal_0", com.garlenia.chncpa.R.layout.item_visithistory_normal);
      sKeys.put("layout/layout_title_layout_normal_0", com.garlenia.chncpa.R.layout.layout_title_layout_normal);
      sKeys.put("layout/x_recycler_view_item_0", com.garlenia.chncpa.R.layout.x_recycler_view_item);
      // Start of the ten appended keys, in the same order as their local ids 214 to 223.
      sKeys.put("layout/activity_changzheng_detail_0", com.garlenia.chncpa.R.layout.activity_changzheng_detail);
      sKeys.put("layout/activity_set_pwd_0", com.garlenia.chncpa.R.layout.activity_set_pwd);
      sKeys.put("layout/activity_verifty_phone_0", com.garlenia.chncpa.R.layout.activity_verifty_phone);
      sKeys.put("layout/activity_video_class_detail_0", com.garlenia.chncpa.R.layout.activity_video_class_detail);
      sKeys.put("layout/fm_vipzone_list_0", com.garlenia.chncpa.R.layout.fm_vipzone_list);
      sKeys.put("layout/item_search_vip_music_zhuanxiang_0", com.garlenia.chncpa.R.layout.item_search_vip_music_zhuanxiang);
      sKeys.put("layout/item_video_class_details_0", com.garlenia.chncpa.R.layout.item_video_class_details);
      sKeys.put("layout/activity_forget_pwd_0", com.garlenia.chncpa.R.layout.activity_forget_pwd);
      sKeys.put("layout/fm_vipzone_0", com.garlenia.chncpa.R.layout.fm_vipzone);
      // The 223rd put. After it the map holds one entry per local id and per case in the switch.
      sKeys.put("layout/item_relate_video_0", com.garlenia.chncpa.R.layout.item_relate_video);
    }
  }
}
