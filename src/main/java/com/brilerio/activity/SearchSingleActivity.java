/*
 * Shows one search-result record: an image plus title, composer, performer, album and conductor
 * fields in Chinese and English. findViews ends by calling initializeAdapter, which reads the
 * "item" JSON object from Const.G_Bundle. It then shows the cached image or requests it, and
 * copies nine fields into their TextViews through setText. A requested image returns through
 * downLoadfinish as result type 3; onserviceBinded does nothing.
 */
package com.brilerio.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.file.FileUtils;

import org.json.JSONObject;

/**
 * 点歌单曲库搜索结果唱片活动
 */
public class SearchSingleActivity extends BaseActivity {
	private ImageView imgView;//图片
	private JSONObject m_item;//获取到得对象
	
	private TextView composer_ch_tv;//作曲 
	private TextView composer_en_tv;//作曲
	private TextView performer_ch_tv;//演奏
	private TextView performer_en_tv;//演奏
	private TextView microgroove_ch_tv;//唱片
	private TextView microgroove_en_tv;//唱片
	private TextView command_ch_tv;// 指挥
	private TextView command_en_tv;// 指挥
	
	private LinearLayout compere_layout;// 主持人布局
	
	private TextView titleTv;//标题
	
	private String titel;//名称
	private String director;//作曲 
	private String director_en;//作曲
	private String actor;// 演奏
	private String actor_en;// 演奏
	private String album;// 唱片
	private String album_en;// 唱片
	private String compere;// 指挥
	private String compere_en;// 指挥
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		setContentTitle("");
	}
	
	@Override
	protected void onserviceBinded() {

	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.activity_search_single, null);
	}

	@Override
	protected void findViews() {
		super.findViews();
		imgView = (ImageView) findViewById(R.id.imgview);
		titleTv = (TextView) findViewById(R.id.title);
		
		composer_ch_tv = (TextView) findViewById(R.id.composer_ch);// 作曲
		composer_en_tv = (TextView) findViewById(R.id.composer_en);// 作曲
		performer_ch_tv = (TextView) findViewById(R.id.performer_ch);// 演奏
		performer_en_tv = (TextView) findViewById(R.id.performer_en);// 演奏
		microgroove_ch_tv = (TextView) findViewById(R.id.microgroove_ch);// 唱片
		microgroove_en_tv = (TextView) findViewById(R.id.microgroove_en);// 唱片
		command_ch_tv = (TextView) findViewById(R.id.command_ch);// 指挥
		command_en_tv = (TextView) findViewById(R.id.command_en);// 指挥
		compere_layout = (LinearLayout)findViewById(R.id.compere_layout);
		
		initializeAdapter();
	}
	
	@Override
	protected void initializeAdapter() {
		/**
		 * 初始化视图数据
		 */
		String imgUrl;
		// If the bundle holds no item or a non-JSONObject, the exception is caught and every field
		// stays null. setText then skips them all and the views keep their layout text.
		try {
			Object obj = Const.G_Bundle.getAttribute(getClass(),"item");
			m_item = (JSONObject)obj;
			imgUrl = m_item.optString("IMAGELINK");
			// URLs of length 0 or 1 skip the image. Otherwise the MD5 of the URL is both the cache
			// key and the tag that goes with the download request.
			if (imgUrl.length() > 1){
				String id = MD5.md5(imgUrl);
				Bitmap bitmap = FileUtils.loadCacheBitMap(id);
				if (bitmap != null) {
					// 使用缓存中的图片
					imgView.setImageBitmap(bitmap);
				}else{
					RequestData data = new RequestData();
					data.setDataType(3);
					data.setDataURL(imgUrl);
					imgView.setTag(id);
					data.setView(imgView);
					DownLoadService.doWork(data, this);
				}
				}
			
			 titel = m_item.optString("DRETITLE");
			 director = m_item.optString("DIRECTOR");
			 director_en = m_item.optString("DIRECTOR_EN");
			 actor = m_item.optString("ACTOR");
			 actor_en = m_item.optString("ACTOR_EN");
			 album =m_item.optString("ALBUM");
			 album_en =m_item.optString("ALBUM_EN");
			 compere = m_item.optString("COMPERE");
			 compere_en = m_item.optString("COMPERE_EN");
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setText(titel, titleTv);
		setText(director, composer_ch_tv);
		setText(director_en, composer_en_tv);
		setText(actor, performer_ch_tv);
		setText(actor_en, performer_en_tv);
		setText(album, microgroove_ch_tv);
		setText(album_en, microgroove_en_tv);
		setText(compere, command_ch_tv);
		setText(compere_en, command_en_tv);
	}

	
	/**
	 * 非空设置
	 */
	private void setText(String txt,TextView tv){
		// isEmpty is true for both null and "", and optString returns "" for absent keys, so a
		// missing field leaves the view's existing text in place.
		if(!TextUtils.isEmpty(txt)){
			tv.setText(txt);
		}
	}

	@Override
	public void downLoadfinish(ResultData data) {
		// The base handler runs first. A failed image (state -1) is ignored and the ImageView
		// keeps whatever it already shows.
		super.downLoadfinish(data);
		switch (data.getResultType()) {
		case 3: // 图片状态码
			if (data.getResultState() == -1) { // 图片加载失败

			} else {
				refershItemImage(data.getView(), data.getId(),
						data.getResultImg(), data.getImgId());
			}
			break;
		}
	}
	
}
