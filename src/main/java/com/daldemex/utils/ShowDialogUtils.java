/*
 * Builds and shows the store's AlertDialogs and connects their buttons to actions in the rest of
 * the app. These actions include starting the login screen, playback, download and collect, the
 * share classes, gift requests through HttpTask, reloading gift fragments, and methods of the pay,
 * cart, order and avatar screens. Each method shows its dialog at once; showWelfaredialog first
 * hands the dialog to a pay screen. Answers to yes/no prompts go back through OnCallBackListener
 * as YES or 0.
 */
package com.daldemex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.daldemex.module.adapter.ShowSingleCategoryWindowAdapter;
import com.daldemex.module.adapter.ShowSingleComposerWindowAdapter;
import com.daldemex.module.entity.ComposerEntity;
import com.daldemex.module.entity.MusicSecondCategoryEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.view.common.MusicDownload;
import com.daldemex.view.common.MyCollect;
import com.daldemex.view.index.StoreRightFragment;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.mine.PersonSettingActivity;
import com.daldemex.view.orderform.OrderFormActivity;
import com.daldemex.view.pay.PayForActivity;
import com.daldemex.view.set.MySetActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;
import com.daldemex.view.zengsong.ShouzengFragment;
import com.daldemex.view.zengsong.ZhuanzengFragment;

import org.json.JSONObject;

import java.util.List;

/**
 * The store's dialogs: tips, yes/no questions, loading, the more-menu of a single, sharing,
 * category and composer pickers, gifts, welfare and the avatar source.
 */
public class ShowDialogUtils {

	/** Answer given to a yes/no listener for "yes"; "no" gives 0. */
	public static final int YES = 1;

	/** Request code of a gift order sent from the gift dialog. */
	public static final int REQUEST_ZENGSONG = 0x7a01;

	/**
	 * A tip from a string resource. Type 1 (please log in again) and type 11 (signed in on another
	 * device) lead to the login screen; type 11 signs the user out first.
	 */
	public static void showUserTipsDialog(final Context context, int strRes, final int type) {
		// Types other than 1 and 11 get only a single confirm button.
		AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(strRes);
		if (type == 1 || type == 11) {
			b.setPositiveButton("登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (type == 11) {
						// Type 11 deletes every stored UserEntity row before login opens; type 1
						// keeps them.
						SQLite.deleteAll(UserEntity.class);
					}
					// Nothing is finished, so the login screen opens on top of the current one.
					context.startActivity(new Intent(context, LoginActivity.class));
				}
			}).setNegativeButton("取消", null);
		} else {
			b.setPositiveButton("确定", null);
		}
		b.show();
	}

	/**
	 * Confirm calls the listener with YES and cancel with 0; closing the dialog with back or a tap
	 * outside calls neither.
	 */
	public static void showYesOrNoWindow(Context context, String msg, final OnCallBackListener listener) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCallBack(YES, null);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCallBack(0, null);
					}
				}).show();
	}

	public static AlertDialog showFullScreenLoading(Context context) {
		// The dialog cannot be cancelled, so the caller must keep the returned dialog and dismiss
		// it when loading ends.
		AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false)
				.create();
		dialog.show();
		return dialog;
	}

	public static void showMoreListWindow(Context context, MusicSingleEntity entity, int position) {
		// Both overloads delegate; an int position arrives there boxed as the tag.
		showNewMoreListWindow(context, entity, position);
	}

	public static void showMoreListWindow(Context context, MusicSingleEntity entity, Object tag) {
		showNewMoreListWindow(context, entity, tag);
	}

	/** The more-menu of a single: play next, download, collect, share. */
	public static void showNewMoreListWindow(final Context context, final MusicSingleEntity entity, Object tag) {
		// The dialog is titled with the single's name, and the four items map in order to the
		// cases below.
		new AlertDialog.Builder(context).setTitle(entity.getMusicName())
				.setItems(new String[]{"加入播放列表", "下载", "收藏", "分享"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							// Adds the single to the shared player's list.
							MyPlayerManager.getInstance().addMusic(entity);
							break;
						case 1:
							new MusicDownload(context).musicDownload(entity, true);
							break;
						case 2:
							new MyCollect(context).addCollect("2", entity.getMusicId());
							break;
						default:
							// Index 3 shares the single as type 2, with its name as both title and
							// content.
							showShareWindow(context, entity.getMusicName(), entity.getMusicId(), entity.getMusicName(), 2);
							break;
						}
					}
				}).show();
	}

	/** Shares a package (type 1), a single (type 2) or another store item to WeChat or Weibo. */
	public static void showShareWindow(final Context context, String title, String id, String content, int type) {
		// Holds the fields the share classes receive; image_url is sent empty.
		final JSONObject json = new JSONObject();
		try {
			json.put("title", title);
			json.put("COLUMN", content);
			// Type 0 with an empty id uses the content itself as the link, which is how the card
			// share works; any other type and id pair builds a link from them.
			json.put("DetailURL", type == 0 && id.length() == 0 ? content
					: "https://store.example/share?type=" + type + "&id=" + id);
			json.put("image_url", "");
		} catch (Exception e) {
			// If a put fails, no dialog is shown at all.
			return;
		}
		new AlertDialog.Builder(context).setTitle("分享")
				.setItems(new String[]{"微信好友", "微信朋友圈", "新浪微博", "腾讯微博"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both WeChat items go to the same class, which gets the item index to
						// tell them apart.
						if (which == 0 || which == 1) {
							new ShareForWeixin(context, json).doShare(which);
						} else if (which == 2) {
							new ShareForSina(context, json).doShare();
						} else {
							new ShareForTencent(context, json).doShare();
						}
					}
				}).show();
	}

	public static void showShareCardWindow(Activity activity, String url) {
		// Passes the url as content with type 0 and an empty id, so it becomes both COLUMN and
		// DetailURL.
		showShareWindow(activity, "名片", "", url, 0);
	}

	public static void showSingleCategoryWindow(List<MusicSecondCategoryEntity> list, Context context,
			StoreRightFragment fragment) {
		// The dialog is created before the adapter so the adapter can be given the dialog it sits
		// in, along with the fragment.
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		android.widget.ListView listView = new android.widget.ListView(context);
		listView.setAdapter(new ShowSingleCategoryWindowAdapter(context, list, dialog, fragment));
		dialog.setView(listView);
		dialog.show();
	}

	public static void showSingleComposerWindow(List<ComposerEntity> list, Context context,
			StoreRightFragment fragment) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		android.widget.ListView listView = new android.widget.ListView(context);
		listView.setAdapter(new ShowSingleComposerWindowAdapter(context, list, dialog, fragment));
		dialog.setView(listView);
		dialog.show();
	}

	/** Asks to give a package (type "1") or service (type "3") as a gift, then orders it. */
	public static void zengsongDialog(final Context context, final String type, final String id, String name,
			String price) {
		new AlertDialog.Builder(context).setTitle("赠送").setMessage(name + "  ￥" + price)
				.setPositiveButton("赠送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The request is built from the context, given the item type and id, and
						// tagged with REQUEST_ZENGSONG.
						HttpParams params = new HttpParams(context);
						params.put("dataType", type);
						params.put("dataId", id);
						HttpTask.uploadOrderZengsong(params, REQUEST_ZENGSONG);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** A received gift: sends its pickup code by SMS, then reloads the received list. */
	public static void zengsongTiqumaDialog(final Context context, final String userGiftId,
			final String userGiftInstanceId, final ShouzengFragment fragment) {
		new AlertDialog.Builder(context).setMessage("是否将提取码发送到您的手机？")
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The last argument is 0 here and 1 in zhuanzengDialog; that is the only
						// difference between the two sends.
						HttpTask.sendSMS(context, userGiftId, userGiftInstanceId, 0);
						if (fragment != null) {
							// The reload is requested straight after sendSMS returns, and only
							// when a fragment was given.
							fragment.requestData(false);
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Passes a gift on: confirms, sends the gift message, then reloads the sent list. */
	public static void zhuanzengDialog(final Context context, final String userGiftId, String content,
			final String userGiftInstanceId, final ZhuanzengFragment fragment) {
		new AlertDialog.Builder(context).setTitle("转赠").setMessage(content)
				.setPositiveButton("转赠", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends with 1, then reloads the given fragment the same way the
						// received-gift dialog does.
						HttpTask.sendSMS(context, userGiftId, userGiftInstanceId, 1);
						if (fragment != null) {
							fragment.requestData(false);
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	public static void zhuanzengSuccessTips(Context context) {
		new AlertDialog.Builder(context).setMessage("转赠成功，对方将收到短信通知").setPositiveButton("确定", null).show();
	}

	public static void exchangeCodeTips(Context context, String code) {
		// The code is shown as the message, with only an OK button.
		new AlertDialog.Builder(context).setTitle("兑换码").setMessage(code).setPositiveButton("确定", null).show();
	}

	/**
	 * The welfare draw after paying. Types 1, 4 and 7 (pay screen, cart, order form) draw the
	 * welfare; the others close the screen when the button is pressed.
	 */
	public static void showWelfaredialog(final Context context, String title, String content, String tips,
			String button, final int type) {
		// The tips are placed directly before the content. The dialog cannot be cancelled, so only
		// its button closes it.
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(tips + content)
				.setCancelable(false)
				.setPositiveButton(button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The type and the screen class must both match. Any other type, or a type
						// whose screen is not this context, finishes the context when it is an
						// Activity.
						if (type == 1 && context instanceof PayForActivity) {
							((PayForActivity) context).loadWelfareData();
						} else if (type == 7 && context instanceof OrderFormActivity) {
							((OrderFormActivity) context).loadWelfareData();
						} else if (type == 4 && context instanceof ShopCartActivity) {
							((ShopCartActivity) context).loadWelfareData();
						} else if (context instanceof Activity) {
							((Activity) context).finish();
						}
					}
				}).create();
		// The pay screen receives the dialog before it is shown.
		if (context instanceof PayForActivity) {
			((PayForActivity) context).getDialog(dialog);
		}
		dialog.show();
	}

	public static void showAfter198Dialog(Context context, String title, String tips, final OnCallBackListener listener) {
		// Gives the same answers as showYesOrNoWindow, but with a title and caller-supplied tips.
		new AlertDialog.Builder(context).setTitle(title).setMessage(tips)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCallBack(YES, null);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCallBack(0, null);
					}
				}).show();
	}

	/** Avatar source on the profile screen: the camera or the album. */
	public static void showChangeHeadImageDialog(final MySetActivity activity) {
		// Item 0 calls the activity's camera method and item 1 its album method.
		new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					activity.openCamera();
				} else {
					activity.changeIcon();
				}
			}
		}).show();
	}

	public static void showPersonChangeHeadImageDialog(final PersonSettingActivity activity) {
		// The same two choices, for the person settings screen.
		new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					activity.openCamera();
				} else {
					activity.changeIcon();
				}
			}
		}).show();
	}
}
