package com.km.kmbaseui;

/**
 * Variable ids for data binding, passed as variableId to setVariable and to notifyPropertyChanged.
 * Names are in ascending ASCII order with consecutive values from 0. These are compile-time
 * constants, so their values are copied into the classes that use them, and changing one means
 * rebuilding every user.
 */
public class BR {
  /**
   * Reserved id 0. The onFieldChange handlers treat a fieldId equal to it as a change of the whole
   * observed object rather than of one property.
   */
  public static final int _all = 0;

  public static final int mAboutUsViewModel = 1;

  public static final int mAlbumInfoViewModel = 2;

  public static final int mAllMusicViewModel = 3;

  public static final int mAppCardViewModel = 4;

  public static final int mAppSettingViewModel = 5;

  public static final int mAtmosChildItemViewMode = 6;

  public static final int mAtmosItemViewModel = 7;

  public static final int mAtmosViewModel = 8;

  public static final int mAudioDetailViewModel = 9;

  public static final int mAudioGroupVModel = 10;

  public static final int mAudioPackageDetailViewModel = 11;

  public static final int mAudioProgramViewModel = 12;

  public static final int mChangzhengDetailViewModel = 13;

  public static final int mChangzhengVideoDetailViewModel = 14;

  public static final int mChenliAlbuminfoViewModel = 15;

  public static final int mChenliMusicListViewModel = 16;

  public static final int mChenliViewModel = 17;

  public static final int mCollectionAudioListViewModel = 18;

  public static final int mCollectionNewsListViewModel = 19;

  public static final int mCollectionVideoListViewModel = 20;

  public static final int mCollectionViewModel = 21;

  public static final int mContactUsViewModel = 22;

  public static final int mDigitalMusicListViewModel = 23;

  public static final int mDigitalRecordDetailViewModel = 24;

  public static final int mDigitalRecordListViewModel = 25;

  public static final int mDigitalRecordViewModel = 26;

  public static final int mDisclaimerViewModel = 27;

  public static final int mDownloadListViewModel = 28;

  public static final int mDownloadViewModel = 29;

  public static final int mDownloadingtemViewModel = 30;

  public static final int mEditorDetailViewModel = 31;

  public static final int mForgetPwdViewModel = 32;

  public static final int mFristEnterViewModel = 33;

  /**
   * ActivityGruidBindingImpl.setVariable accepts its view model only under this id (34). Any other
   * id makes it return false.
   */
  public static final int mGruidViewModel = 34;

  public static final int mGuideImageViewModel = 35;

  public static final int mHomeViewModel = 36;

  public static final int mItemViewModel = 37;

  /**
   * ActivityLauncherBindingImpl matches its view model on this id (38). It also reports this id
   * through notifyPropertyChanged when the model is replaced.
   */
  public static final int mLauncherViewModel = 38;

  public static final int mLiveDetailViewModel = 39;

  public static final int mLiveViewModel = 40;

  public static final int mLoginPwdViewModel = 41;

  public static final int mLoginSmsViewModel = 42;

  public static final int mMainViewModel = 43;

  public static final int mMineViewModel = 44;

  public static final int mMusicPackageDetailViewModel = 45;

  public static final int mMusicPackageStyleFristItemViewModel = 46;

  public static final int mMusicPackageViewModel = 47;

  public static final int mMusicPlayerDescViewModel = 48;

  public static final int mMusicPlayerMusicInfoShowViewModel = 49;

  public static final int mMusicPlayerViewModel = 50;

  public static final int mMusicStoreViewModel = 51;

  public static final int mMyAcceptListViewModel = 52;

  public static final int mMyBuyAudioListViewModel = 53;

  public static final int mMyBuyMusicColumnListViewModel = 54;

  public static final int mMyBuyMusicPackageListViewModel = 55;

  public static final int mMyBuyViewModel = 56;

  public static final int mMyOrderViewModel = 57;

  public static final int mMySaleViewModel = 58;

  public static final int mMySendListViewModel = 59;

  public static final int mNewsDetailViewModel = 60;

  public static final int mNewsHomeViewModel = 61;

  public static final int mNewsListViewModel = 62;

  public static final int mOrderListViewModel = 63;

  public static final int mPayFailViewModel = 64;

  public static final int mPaySucessViewModel = 65;

  public static final int mProjectionViewModel = 66;

  public static final int mRecordMovieViewModel = 67;

  public static final int mRegisterViewModel = 68;

  public static final int mResetPwdViewModel = 69;

  public static final int mSaleModel = 70;

  public static final int mSearchListMusicStoreViewModel = 71;

  public static final int mSearchListViewModel = 72;

  public static final int mSearchMusicStoreViewModel = 73;

  public static final int mSearchViewModel = 74;

  public static final int mSetPwdViewModel = 75;

  public static final int mShopCarViewModel = 76;

  public static final int mShortVideoViewModel = 77;

  public static final int mSureOrderViewModel = 78;

  public static final int mTemplateHomeViewModel = 79;

  public static final int mTemplateItemChildChildViewModel = 80;

  public static final int mTemplateItemChildViewModel = 81;

  public static final int mTemplateListViewModel = 82;

  public static final int mTitleLayoutViewModel = 83;

  public static final int mUserinfoViewModel = 84;

  public static final int mVeriftyPhoneViewModel = 85;

  public static final int mVideoClassDetailViewModel = 86;

  public static final int mVideoClassViewModel = 87;

  public static final int mVideoDetailViewModel = 88;

  public static final int mVideoLivePerformanceViewModel = 89;

  public static final int mVideoViewModel = 90;

  public static final int mVipZoneListViewModel = 91;

  public static final int mVipZoneViewModel = 92;

  public static final int mVisitHistoryNormalListViewModel = 93;

  public static final int mVisitHistoryViewModel = 94;

  public static final int mWebViewViewModel = 95;
}
