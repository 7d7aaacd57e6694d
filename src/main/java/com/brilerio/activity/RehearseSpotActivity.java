/*
 * Shows rehearsal-scene videos in a list or a grid, filtered by theme and year, and opens a detail
 * screen when a row is tapped. findViews builds the theme and year chips. Chip clicks and the
 * service binding both call startDownLoadTask, which sends a request through DownLoadService.
 * downLoadfinish then routes the result by type: it refills m_data and rebuilds both adapters, or
 * it refreshes one row image. m_data is shared by both adapters and the item click listener, and
 * listFlag decides which of the two views is shown or hidden.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.MyGridView;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class RehearseSpotActivity extends BaseActivity {   
    private static final String TAG = "NcpaActivity";
  
  private ListView listView; 
  private MyGridView gridView; 
  private TextView nothing_text; 
  private DataAdapter adapter; 
  private DataAdapter grid_adapter;
  /**
   * Current result rows, replaced as a whole on each successful load and indexed directly by the
   * click listener, so a position in either view maps to the same array entry.
   */
  private JSONArray m_data;
  private AdapterView.OnItemClickListener m_onItemClickListener = null;
  private AdapterDictionary.CommonDic commonDic = new AdapterDictionary.CommonDic();
  private AdapterDictionary.NcpaSearch searchDic = new AdapterDictionary.NcpaSearch();
  private CustomImgLoadListener m_onScrollListener = null; 
  private CustomImgLoadListener m_grid_onScrollListener = null;
  private int page;
  private LinearLayout ticai_layout,time_layout;
  private String[] ticais = {"全部","歌剧幕后","音乐会幕后","舞剧幕后","戏剧戏曲幕后","其他"}; 
  private TextView upSelectedClassView,upSelectedTimeView;
  private String column;//频道
  private String theme;//题材
  private String year;//年份
  private String ticai="全部";
  private String time="全部";
  /**
   * Sent as pageSize; since page is reset to 1 on every search request, one request of up to 2000
   * rows is the whole result.
   */
  private int num = 2000; //每页数量
  private String[] times; 
  /**
   * True while the grid is the active view and false for the list; set by the right nav buttons
   * and read whenever results are shown or hidden.
   */
  private boolean listFlag;
  /**
   * True selects the encoded search URL with searchDic, false the fixed XML feed with commonDic;
   * every chip tap sets it back to true.
   */
  private boolean requestFlag=true;//切换请求接口
  @Override
  public void onCreate(final Bundle savedInstanceState) { 
      super.onCreate(savedInstanceState);
      setContentTitle(R.string.ncpa_rehearsespot);
      setNavBackButton(true);
      setNavRightButton(R.id.grid_button);
  }
  /**加载页面布局*/
  @Override
  protected View setContentView() {  
      return inflater.inflate(R.layout.common_grid_list_time_type, null); 
  }
  
  /**查找控件并初始化题材和年份选择*/
  @Override
  protected void findViews () {
      super.findViews();    
      listView = (ListView) findViewById(R.id.common_listview);
      gridView = (MyGridView) findViewById(R.id.common_gridview);
      nothing_text = (TextView) findViewById(R.id.nothing_text);
      ticai_layout = (LinearLayout) findViewById(R.id.ticai_linear);
      time_layout = (LinearLayout) findViewById(R.id.time_linear);
      // setTicai and setTime also reset ticai and time to their first option, so the first request
      // has no theme or year filter.
      setTicai(ticai_layout,ticais);
      // setData must run before setTime, because setTime reads times.length and would fail on a
      // null array.
      setData();
      setTime(time_layout,times);
  }
  /**生成年份选项: "全部" 加上从今年往前的年份*/
  private void setData(){
    // Only the four-digit year is kept from the formatted date.
    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    String yearStr = date.substring(0, 4);
    int In = Integer.parseInt(yearStr);
    // For current year Y the array has Y-2009 slots; index 0 is "全部" and index i holds Y-i+1, so
    // index 1 is Y and the last index, Y-2010, always gives 2011.
    times=new String[In-2009];
    for(int i=0;i<times.length;i++){
      if(i==0){
        times[i]="全部";
    }
      else {
        times[i]=""+(In-i+1);
     }
    }
  }
  /**为控件(ListView)绑定监听*/
  @Override 
  protected void setListensers() {
      super.setListensers();
      
      // One Intent is shared by every click; its extra is overwritten with the same value each
      // time.
      final Intent intent = new Intent(RehearseSpotActivity.this, RehearseSpotDetailActivity.class);
      
      //点击子项监听事件
      m_onItemClickListener = new AdapterView.OnItemClickListener() {   
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes m_data directly, which matches both views because both adapters
            // are built over that array; optJSONObject returns null for an out-of-range position.
            JSONObject item = m_data.optJSONObject(position);
            // The row reaches the detail screen through Const.G_Bundle, keyed by the detail
            // activity class, not through the Intent extras.
            Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class,"item1", item);
            intent.putExtra("videoType", "精彩瞬间");
            startActivity(intent);//开始  
            RehearseSpotActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
          }
      };
      
      listView.setOnItemClickListener(m_onItemClickListener);//绑定ListView监听
      // These first scroll listeners read images from the "image_url" field; initializeAdapter
      // replaces them with "video_album_logo" listeners when requestFlag is true and reuses them
      // otherwise.
      m_onScrollListener = new CustomImgLoadListener(5, listView, R.id.mian_list_img, "image_url", this);
      listView.setOnScrollListener(m_onScrollListener);
      
      m_grid_onScrollListener = new CustomImgLoadListener(5, gridView, R.id.mian_list_img, "image_url", this);
      gridView.setOnScrollListener(m_grid_onScrollListener);
      gridView.setOnItemClickListener(m_onItemClickListener);//绑定GridView监听
  } 


  /**下载服务绑定后回调的方法*/
  @Override
  protected void onserviceBinded() {    
      // Loads on bind only when nothing has been loaded yet or the base class's netFlag is false;
      // otherwise the existing rows are kept.
      if (m_data==null||netFlag==false) {
          startDownLoadTask();//开始下载任务  
      }
  }
 
  @Override 
  public void startDownLoadTask() {
      try {
          showWaitingDialog();
          if(requestFlag){
            page = 1;
            // The channel is fixed; it and both filter values are triple URL-encoded by
            // encodeString before being spliced into the query.
            column = encodeString("排练现场");
            theme = encodeString(ticai);
            year = encodeString(time);
            RequestData request = new RequestData(); //数据请求对象
            request.setDataType(1);//设置请求内容的类型
            request.setXmlParser(new NcpaParser());//设置数据加载解析对象
            // Placeholders are swapped by replaceAll in order; TYPE is replaced with an empty
            // string, so the query carries "type=" with no value.
            request.setDataURL("http://search.example/apicommon/index?path=iphoneInterface/general/getCrossSearchAction.jsonp&pageSize=NUM&page=PAGE&column=COLUMN&theme=THEME&type=TYPE&year=YEAR&callback=callback".replaceAll("NUM", Integer.toString(num)).
                replaceAll("PAGE",Integer.toString(page)).
                replaceAll("COLUMN",column).replaceAll("THEME",theme).replaceAll("TYPE","").replaceAll("YEAR", year));
            request.setView(listView);
            DownLoadService.doWork(request, this);//启动下载任务的方法
          }else{
            RequestData request = new RequestData();
            request.setDataType(2);
            request.setXmlParser(new NcpaParser());
            request.setDataURL("http://media.example/iphone/interface/Rehearsal.xml");
            request.setView(listView);
            DownLoadService.doWork(request, this); 
          }
      } catch (Exception e) {
          e.printStackTrace();
          LogUtil.e("NcpaActivity", "startDownLoadTask() error"); 
      }
  }
  
  @Override
  public void downLoadfinish(final ResultData finishData) {
      // Result type 1 carries search rows, 2 the feed rows and 3 a single downloaded image for one
      // row.
      switch (finishData.getResultType()) {
        case 1:
          if (finishData.getResultState() != -1) { 
                final JSONObject result = finishData.getResultJson();
              try {
                 // getJSONArray throws when "list" is missing, and a null result JSON throws here
                 // too; both land in the catch and show the no-data text.
                 m_data = result.getJSONArray("list");
                  if(m_data.length()>0){   
                    // Only the view for the current mode is made visible; the other keeps its
                    // visibility.
                    if(listFlag){
                      gridView.setVisibility(View.VISIBLE);
                    }else{
                      listView.setVisibility(View.VISIBLE);
                    }
                    nothing_text.setVisibility(View.GONE);
                    initializeAdapter(); 
                    showview(true, null);
                  }else{
                    // Adapters are rebuilt even for an empty list, so rows from a previous filter
                    // are cleared before the no-data text appears.
                    initializeAdapter();
                    showNoDataView("没有找到相关数据，请尝试其他分类");
                  }
              } catch (Exception e) {
                showNoDataView("没有找到相关数据，请尝试其他分类");
              }
          } else {  
             LogUtil.e("ResultData", "结果错误");
             showNoDataView("没有找到相关数据，请尝试其他分类");
          } 
          // The waiting dialog is closed on every branch of this case.
          cancelWaitingDialog();
          break;
          
        case 2: //其他类型的数据
          if (finishData.getResultState() != -1) { 
                final JSONObject result = finishData.getResultJson();
              try {
                 m_data = result.getJSONArray("list");
                 initializeAdapter(); 
                 showview(true, null);
              } catch (Exception e) {
                 showview(false, "搜索暂无数据！");//显示没数据视图
              }
          } else {  
             LogUtil.e("ResultData", "结果错误");
             showview(false, finishData.getResultMassage());//显示错误视图
          } 
          cancelWaitingDialog();
          break;

        // Image results leave the waiting dialog alone and pass the bitmap to refershItemImage
        // with the row view and ids from the result.
        case 3: //图片类型数据       
            if (finishData.getResultState()==-1) { 
                LogUtil.e("ResultData", "结果错误");
            } 
            else { 
                refershItemImage(finishData.getView(),finishData.getId(),finishData.getResultImg(),finishData.getImgId()); 
            } 
            break;  
      }
  }
  /**
   * Hides only the view for the current mode and shows the message text in its place.
   */
  private void showNoDataView(String noData){
    if(listFlag){
      gridView.setVisibility(View.GONE);
    }else{
      listView.setVisibility(View.GONE);
    }
    nothing_text.setVisibility(View.VISIBLE);
    nothing_text.setText(noData);
  }
 
 
  @Override 
  protected void initializeAdapter() {  
    // Search results use searchDic with new listeners that take images from "video_album_logo";
    // the feed branch uses commonDic and the "image_url" listeners made in setListensers.
    if(requestFlag){
      m_onScrollListener = new CustomImgLoadListener(5, listView, R.id.mian_list_img, "video_album_logo", this);
      listView.setOnScrollListener(m_onScrollListener); 
      m_grid_onScrollListener = new CustomImgLoadListener(5, gridView, R.id.mian_list_img, "video_album_logo", this);
      gridView.setOnScrollListener(m_grid_onScrollListener);
      
      adapter = new DataAdapter(RehearseSpotActivity.this,searchDic,R.layout.ncpa_listview_item, m_data,this, listView); //绑定数据源
      adapter.setCustomImgLoadListener(m_onScrollListener);
      m_onScrollListener.setAdapter(adapter);
      listView.setAdapter(adapter); 
      grid_adapter = new DataAdapter(RehearseSpotActivity.this, searchDic,R.layout.common_grid_item, m_data,this, gridView);
      grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener);
      m_grid_onScrollListener.setAdapter(grid_adapter);
      gridView.setAdapter(grid_adapter);
    }else{
      adapter = new DataAdapter(RehearseSpotActivity.this,commonDic,R.layout.ncpa_listview_item, m_data,this, listView); //绑定数据源
      adapter.setCustomImgLoadListener(m_onScrollListener);
      m_onScrollListener.setAdapter(adapter);
      listView.setAdapter(adapter); 
      grid_adapter = new DataAdapter(RehearseSpotActivity.this, commonDic,R.layout.common_grid_item, m_data,this, gridView);
      grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener);
      m_grid_onScrollListener.setAdapter(grid_adapter);
      gridView.setAdapter(grid_adapter);  
    }
      
  }
  @Override
  public void refershItemImage(View itemView, String id, Bitmap img, int ImgViewId) {
      super.refershItemImage(itemView, id, img, ImgViewId);
  }
  
  @Override
  protected void onClickRightGridButton() {
    listFlag = true;
    listView.setVisibility(View.GONE);
    gridView.setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void onClickRightListButton() {
    listFlag = false;
    listView.setVisibility(View.VISIBLE);
    gridView.setVisibility(View.GONE);
  }
  /**对字符串做三次UTF-8编码*/
  private String encodeString(String str){
    String encodestr = "";
    try {
      // Each pass re-escapes the percent signs of the previous one: a space becomes "+", then
      // "%2B", then "%252B".
      encodestr = URLEncoder.encode(str, "UTF-8");
      encodestr = URLEncoder.encode(encodestr,"UTF-8");
      encodestr = URLEncoder.encode(encodestr,"UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      // An empty result leaves that query parameter blank.
      encodestr = "";
    }
    
  return encodestr;
  }
  /**题材选择类型*/
  private void setTicai(LinearLayout layout,String[] classType){
    // One chip view is inflated per option; the first is highlighted and taken as the current
    // selection.
    final int length = classType.length;
    for(int i = 0;i<length;i++){
      LayoutInflater mInflater = LayoutInflater.from(RehearseSpotActivity.this);  
      View view = mInflater.inflate(R.layout.view_ncpa_recyclerview, null);
      final TextView classView = (TextView) view.findViewById(R.id.item_tv);
      classView.setText(classType[i]);
      if (i == 0) {
        ticai = classType[0];
        upSelectedClassView = classView;
        classView.setTextColor(getResources().getColor(R.color.orange));
      }else {
        classView.setTextColor(getResources().getColor(R.color.white));
      }
      layout.addView(view);
      classView.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
          // The tapped chip turns orange and the previous one white; tapping the chip that is
          // already selected skips the reset but still reloads.
          classView.setTextColor(getResources().getColor(R.color.orange));
          if (!classView.equals(upSelectedClassView)) {
            upSelectedClassView.setTextColor(getResources().getColor(R.color.white));
            upSelectedClassView = classView;
          }
          ticai = classView.getText().toString();
          // Any theme tap switches back to the search source, which combines the chosen theme with
          // the current year.
          requestFlag = true;
          startDownLoadTask();
        }
      });
    }
  }
  /**年份选择类型*/
  private void setTime(LinearLayout layout,String[] classType){
    final int length = classType.length;
    for(int i = 0;i<length;i++){
      LayoutInflater mInflater = LayoutInflater.from(RehearseSpotActivity.this);  
      View view = mInflater.inflate(R.layout.view_ncpa_recyclerview, null);
      final TextView classView = (TextView) view.findViewById(R.id.item_tv);
      classView.setText(classType[i]);
      if (i == 0) {
        // Same selection logic as setTicai, tracked through upSelectedTimeView and time, so the
        // theme and year selections stay independent.
        time = classType[0];
        upSelectedTimeView = classView;
        classView.setTextColor(getResources().getColor(R.color.orange));
      }else {
        classView.setTextColor(getResources().getColor(R.color.white));
      }
        layout.addView(view);
        classView.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
          classView.setTextColor(getResources().getColor(R.color.orange));
          if (!classView.equals(upSelectedTimeView)) {
            upSelectedTimeView.setTextColor(getResources().getColor(R.color.white));
            upSelectedTimeView = classView;
          }
          // The year text, or "全部", is encoded and sent together with the current theme on the
          // next search request.
          time = classView.getText().toString();
          requestFlag = true;
          startDownLoadTask();
        }
      });
    }
  }
}
