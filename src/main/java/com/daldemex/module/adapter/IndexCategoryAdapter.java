/*
 * Fills a grid of music categories, four cells per row, each showing a name and a track count; the
 * row with id "-1" shows the sum of all counts. getView keeps per-pass state in fields, and a
 * background thread fetches the recommend count, which a Handler writes into recommendNum.
 * Selection state lives in the StoreRightFragment condition map, under keys such as "type",
 * "oldType", "categorySelected" and "recommendSelected". getView seeds these for the preselected
 * row, and OnClickSelected rewrites them on every accepted click. Only a service flag of "1" lets
 * a tap load data.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MusicCategoryEntity;
import com.daldemex.module.entity.MusicSecondCategoryEntity;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.index.StoreRightFragment;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 乐库Index1    分类/推荐适配器
 *
 */

public class IndexCategoryAdapter extends BaseAdapter
{
    private TextView firstNumView; // 分类-全部
    private TextView recommendNum; // 推荐
    private int mPosition; // 当前绘制位置

    private List<MusicCategoryEntity> listItem;
    private Context context;
    /**
     * Second-level list of the category tapped last, and the entity's own list, not a copy.
     * OnClickSelected puts an entry for the parent category at index 0, and resetEntity removes
     * index 0 again.
     */
    private List<MusicSecondCategoryEntity> secondList;
    private StoreRightFragment fragment;
    /**
     * Sum of the counts of the rows bound since position 0 last bound; it is written into the count of the "all" row.
     */
    private int totalNum;

    public IndexCategoryAdapter(Context context, List<MusicCategoryEntity> listItem, StoreRightFragment fragment)
    {
        this.context = context;
        this.listItem = listItem;
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return listItem.size();
    }

    @Override
    public MusicCategoryEntity getItem(int position)
    {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int mPosition, View convertView, ViewGroup parent)
    {
        // Every call inflates a fresh row and never reuses convertView, so every bound row is a
        // new View.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.store_index_category_item, null);

        this.mPosition = mPosition;

        // A row is bound only when the parent holds exactly mPosition children, that is, when the
        // row is the next child to be appended. Any other call returns the inflated row unbound.
        // Example: position 5 is bound when the grid has 5 children and is left blank when it
        // already has 8.
        if (parent.getChildCount() != this.mPosition)
        {
            return view;
        }

        TextView name = (TextView) view.findViewById(R.id.store_index_category_name);
        TextView num = (TextView) view.findViewById(R.id.store_index_category_num);
        View lineView = view.findViewById(R.id.store_index_category_vertical_line_view);

        // Positions 3, 7, 11 and so on end a row of four cells, so their vertical divider is
        // hidden.
        if ((mPosition + 1) % 4 == 0)
        {
            lineView.setVisibility(View.GONE);
        }

        MusicCategoryEntity category = getItem(mPosition);
        name.setText(category.getMusicCategoryName());
        num.setText("(" + category.getMusicCategoryNum() + "首)");

        String categoryId = category.getMusicCategoryId();

        // The "-1" row is the all-categories row. Its count view is kept so later rows can
        // overwrite it with the total, and its row view is stored in the fragment under
        // "categoryAll".
        if ("-1".equals(categoryId))
        {
            firstNumView = num;
            fragment.setConditionMapVal("categoryAll", view);
        }

        // Each cell is a quarter of the screen width by integer division; for example, 1081 px
        // gives 270.
        int width = getWidth();

        // The count shown for the recommend row is replaced once getMsRecommendNum's network
        // answer reaches the handler.
        if ("recommend".equals(categoryId))
        {
            num.setWidth(width);
            recommendNum = num;
            getMsRecommendNum(); // 获取推荐数目
        }
        // The total restarts at position 0 and grows by each bound row's count, so it is complete
        // only after the last row binds. Example: counts blank, 12 and 30 give (42首). A
        // non-numeric count makes parseInt throw NumberFormatException.
        if (mPosition == 0)
        {
            totalNum = 0;
        }
        String itemNum = category.getMusicCategoryNum();
        if(!StringUtils.isBlank(itemNum)){
        	totalNum += Integer.parseInt(itemNum);
        }

        view.setLayoutParams(new AbsListView.LayoutParams(width, DensityUtils.dip2px(context, 50)));

        view.setOnClickListener(new OnClickSelected(mPosition));

        // Every bound row rewrites the all row's text, so during a pass that row shows the sum of
        // the rows bound so far.
        if (firstNumView != null)
        {
        	firstNumView.setWidth(width);
			firstNumView.setText("(" + totalNum + "首)");
		}

        // A preselected row is highlighted and recorded in the fragment. For the all row, "type"
        // and "oldType" become "categoryAll". For the recommend row, "type" becomes
        // "recommendSelected". Any selected row becomes "categorySelected".
        if (category.isSelected())
        {
            view.setBackgroundResource(R.drawable.store_index_category_selected);
            changeSelected(view, R.color.store_hese_1);
            
            if("-1".equals(category.getMusicCategoryId())){
            	//- 首次进入 - 默认选择分类-全部
           		fragment.setConditionMapVal("oldType", "categoryAll");
           		fragment.setConditionMapVal("type", "categoryAll");
                fragment.setConditionMapVal("categoryAll", view);
            }
            else if ("recommend".equals(category.getMusicCategoryId())) { // 判断是否是推荐...
           		fragment.setConditionMapVal("type", "recommendSelected");
                fragment.setConditionMapVal("recommendSelected", view);                        
            }
            fragment.setConditionMapVal("categorySelected", view);
        }
        return view;
    }

    /**
     * 功能描述： 点击改变分类和已选中的View改变样式
     *
     * @param view 点击的view
     */

    public void changeSelected(View view, int resId)
    {
        // The view must be a RelativeLayout that contains store_index_category_item_layout, and
        // every child of that layout must be a TextView, or a cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) ((RelativeLayout) view).findViewById(R.id.store_index_category_item_layout);

        int count = layout.getChildCount();
        for (int i = 0; i < count; i++)
        {
            TextView txt = (TextView) layout.getChildAt(i);
            txt.setTextColor(context.getResources().getColor(resId));
        }

    }

    /**
     * 移除二级分类列表中默认放入的第一个分类。
     */

    public void resetEntity()
    {
        // Does nothing when no second-level list has been taken from a tap yet, or when that list
        // is empty.
        if (secondList == null || secondList.size() == 0)
        {
            return;
        }
        // 删除第一个
        secondList.remove(0);

    }

    class OnClickSelected implements View.OnClickListener
    {
        private int position;

        public OnClickSelected(int position)
        {
            this.position = position;
        }

        /**
         * Handles a tap in three stages. First, the recommend row or a category loads its data, or
         * stops early when the service flag is not "1". Second, a switch away from the recommend
         * state is recorded. Third, the tapped row is highlighted, and the previous
         * "categorySelected" view goes back to white text on a transparent background.
         */
        @Override
        public void onClick(View v)
        {
            //0-无服务, 1-有服务

            String isService = fragment.getIsService();

            MusicCategoryEntity entity = getItem(position);
            if ("recommend".equals(entity.getMusicCategoryId()))
            { // 推荐歌曲，调用接口获取数据
                // The recommend state is recorded only after the service check, so users without
                // service keep their previous selection.
                if (!"1".equals(isService))
                {
                    return;
                }

                // The current "type" is saved as "oldType" before the recommend state replaces it.
                fragment.setConditionMapVal("oldType", fragment.getConditionMapVal("type"));
                fragment.setConditionMapVal("type", "recommendSelected");
                fragment.setConditionMapVal("recommendSelected", v);

                // Recommend data loads with no composer or category id, and the fragment's letter
                // and category highlights are reset. The tail of onClick then leaves
                // "categorySelected" unchanged for this row.
                fragment.setItem2Visible(View.GONE);
                fragment.setComposerId("");
                fragment.setLetterAllSelected();
                fragment.isClickCategory = true;
                fragment.initData("", "", 10, 0);
                fragment.getClickData("推荐", null);
                fragment.showSearchView();
                fragment.showSongItem();
                TextView letterAll = (TextView) fragment.getConditionMapVal("letterAll");
                if (letterAll != null)
                {
                    letterAll.setTextColor(context.getResources().getColor(R.color.white));
                }

                TextView txtView = (TextView) fragment.getConditionMapVal("letterSelected");
                if (txtView != null)
                {
                    txtView.setTextColor(context.getResources().getColor(R.color.white));
                }

                View categoryAll = (View) fragment.getConditionMapVal("categoryAll");
                if (categoryAll != null)
                {
                    categoryAll.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    changeSelected(categoryAll, R.color.white);
                }

                View categorySelected = (View) fragment.getConditionMapVal("categorySelected");
                if (categorySelected != null)
                {
                    if ("1".equals(isService))
                    {
                        categorySelected.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        changeSelected(categorySelected, R.color.white);
                    }
                }

            }
            else
            {
                // A category that has second-level entries opens a selection window instead of
                // loading data directly.
                secondList = entity.getSecondCategoryList();
                if (secondList.size() > 0)
                {
                    // 如果有二级分类列表
                    // 判断是否有 服务，或是或推荐
                    if ("1".equals(isService) || "recommend".equals(entity.getMusicCategoryId()))
                    {
                        // An entry copying the parent's id, name and count goes first, so the
                        // window offers the whole category too. Each accepted tap inserts one more
                        // such entry; resetEntity removes index 0.
                        MusicSecondCategoryEntity categoryEntity = new MusicSecondCategoryEntity();
                        categoryEntity.setMusicCategoryId(entity.getMusicCategoryId());
                        categoryEntity.setMusicCategoryName(entity.getMusicCategoryName());
                        categoryEntity.setMusicCategoryNum(entity.getMusicCategoryNum());
                        secondList.add(0, categoryEntity);
                        
                        ShowDialogUtils.showSingleCategoryWindow(secondList, context, fragment); // 对应二级分类列表
                    }
                    else
                    {
                        showTips(R.string.store_buy_now_tips); // 无服务时提示立即购买
                        return;
                    }

                }
                else
                {
                    // Without second-level entries, the category loads at once through initData
                    // with its id. The row named "全部" also hides the fragment's first item area.
                    if ("1".equals(isService) || "recommend".equals(entity.getMusicCategoryId()))
                    {
                        fragment.showSearchView();
                        if(fragment.isItem1Visible() == View.GONE){
                        	fragment.showSongItem();
                        }
                        if (entity.getMusicCategoryName().equals("全部"))
                        {
                            fragment.setItem1Visible(View.GONE);
                        }

                        fragment.getClickData(entity.getMusicCategoryName(), entity.getMusicCategoryId());
                        fragment.isClickCategory = true;
                        fragment.setLetterAllSelected();
                        fragment.initData(null, entity.getMusicCategoryId(), 2, 0);
                    }
                    else
                    {
                        showTips(R.string.store_buy_now_tips);
                        return;
                    }

                }

                // When the user leaves the recommend state, the recommend row is reset to white
                // and the old type is recorded ("categoryAll" for the all row). The recommend view
                // then becomes "categorySelected", so the tail below treats it as the previous
                // selection.
                if ("recommendSelected".equals((String) fragment.getConditionMapVal("type")))
                {
                    View recommendSelected = (View) fragment.getConditionMapVal("recommendSelected");
                    if (recommendSelected != null)
                    {
                        recommendSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        changeSelected(recommendSelected, R.color.white);
                    }

                    //本次点击了-全部
                    if("-1".equals(entity.getMusicCategoryId())){
                    	fragment.setConditionMapVal("oldType", "categoryAll");
                    }else{
                    	fragment.setConditionMapVal("oldCategorySelected", fragment.getConditionMapVal("categorySelected"));
                        fragment.setConditionMapVal("oldType", fragment.getConditionMapVal("type"));
                    }
                    
                    fragment.setConditionMapVal("categorySelected", recommendSelected);
                    TextView letterAll = (TextView) fragment.getConditionMapVal("letterAll");
                    if (letterAll != null)
                    {
                        letterAll.setTextColor(context.getResources().getColor(R.color.store_blue_5));
                    }
                }
            }

            // Tapping the row that is already "categorySelected" changes no highlight.
            View oldView = (View) fragment.getConditionMapVal("categorySelected");

            if (oldView == v)
            {
                return;
            }

            if (!"1".equals(isService))
            {
                return;
            }

            v.setBackgroundResource(R.drawable.store_index_category_selected);

            changeSelected(v, R.color.store_hese_1);

            if (oldView != null)
            {
                oldView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                changeSelected(oldView, R.color.white);
            }

            // For rows other than recommend, the type is updated after the highlight. The all row
            // sets both "type" and "oldType" to "categoryAll", while another row first saves the
            // previous selection and type. Example: moving from the all row to a category leaves
            // "oldType" as "categoryAll" and "type" as "categorySelected".
            if(!"recommend".equals(entity.getMusicCategoryId())){
            	if("-1".equals(entity.getMusicCategoryId())){
            		fragment.setConditionMapVal("oldType", "categoryAll");
            		fragment.setConditionMapVal("type", "categoryAll");
            	}else{
	            	fragment.setConditionMapVal("oldCategorySelected", fragment.getConditionMapVal("categorySelected"));
	                fragment.setConditionMapVal("oldType", fragment.getConditionMapVal("type"));
	                fragment.setConditionMapVal("type", "categorySelected");
            	}
                fragment.setConditionMapVal("categorySelected", v);
            }
        }

    }

    /**
     * The handler is bound to the thread that builds the adapter, so handleMessage runs there.
     * Message 1 carries the recommend count as a string, which is written into recommendNum;
     * getView sets that view before it starts the fetch.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            Bundle bundle = msg.getData();
            if (msg.what == 1)
            {
                String totalNum = bundle.getString("totalNum");
                recommendNum.setText("(" + totalNum + "首)");

            }
        }
    };

    private void getMsRecommendNum()
    {
        // The blocking post runs on a new thread, and its result reaches the view only through the
        // handler. Only the total parsed by JsonAPI.getTotalNum is used, and the request carries
        // this device's id.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String url = "http://store.example/api/goods/recommend";
                String param = "?positionType=2&dataType=2&startNo=0&endNo=1&deviceType=1&deviceId=" + DeviceUtils.getDeviceId(context);
                String response = NetworkUtility.post(url + param, null);

                int totalNum = JsonAPI.getTotalNum(response);

                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("totalNum", totalNum + "");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

        }).start();
    }

    private int getWidth()
    {
        int screenWidth = DeviceUtils.getScreenWH(context)[0];
        int widthInt = screenWidth / 4;

        int width = (int) Math.floor(widthInt);

        return width;
    }

    private void showTips(int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
