/*
 * A removable filter chip (a label plus a delete button) used by StoreRightFragment's search bar.
 * Tapping the chip shows the delete frame unless the label is "全部". Tapping delete hides the chip
 * and asks the fragment to reload its data with one filter cleared. Which filter is cleared
 * depends on itemPosition. Removal only works when the chip was built with the fragment, because
 * the XML constructor leaves fragment null.
 */
package com.daldemex.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.view.index.StoreRightFragment;

@SuppressLint("ViewConstructor")
public class SearchViewItem extends RelativeLayout{
	
	private ImageView delete;
	private TextView text;
	private int itemPosition;
	private Context context;

	private StoreRightFragment fragment;
	
	/**
	 * Inflation path: itemPosition stays 0 and fragment stays null, so removeItself returns at
	 * once. Here the whole view, not just the label, reacts to taps.
	 */
	public SearchViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.searchview_item, this);
		delete = (ImageView) findViewById(R.id.delete);
		text = (TextView) findViewById(R.id.text);
		
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDelete();
			}
		});
		delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeItself();
			}
		});
	}
	
	/**
	 * Programmatic path used by the fragment. Only the label triggers showDelete here.
	 * itemPosition selects the branch taken in removeItself.
	 */
	public SearchViewItem(Context context, int itemPosition,StoreRightFragment fragment) {
		super(context);
		this.context = context;
		this.itemPosition = itemPosition;
		this.fragment = fragment;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.searchview_item, this);
		delete = (ImageView) findViewById(R.id.delete);
		text = (TextView) findViewById(R.id.text);
		
		text.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDelete();
			}
		});
		delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeItself();
			}
		});
	}
	
	public TextView getTextView(){
		return text;
	}
	
	/**
	 * The "全部" label never gets a delete button, so the "all" chip cannot be removed.
	 */
	public void showDelete(){
		if(!text.getText().toString().equals("全部")){
			// The button's frame holds its word too.
			((View) delete.getParent()).setVisibility(VISIBLE);
			text.setBackgroundResource(R.drawable.store_single_gridview_bg);
		}
		
		
	}
	
	/**
	 * setBackground exists only from API 16. Older devices fall back to the deprecated
	 * setBackgroundDrawable to clear the highlight that showDelete set.
	 */
	public void hideDelete(){
		((View) delete.getParent()).setVisibility(GONE);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			text.setBackground(null);
		}else{
			text.setBackgroundDrawable(null);
		}
	}
	
	public void setText(String text){
		this.text.setText(text);
	}
	
	/**
	 * Position 1 drops its own filter but keeps the composer filter if the fragment still has one.
	 * If not, it resets both the category and letter selections. Any other position clears the
	 * composer id and reloads with the current music category, or with none.
	 */
	public void removeItself(){
		if(fragment == null){
			return;
		}
		if(itemPosition == 1){
			if(!text.getText().toString().equals("全部")){
				
				hideDelete();
				this.setVisibility(View.GONE);
				String composerId = fragment.sendComposerId();
				if(composerId != null && !composerId.equals("")){
					fragment.initData(composerId,"",2,0);
					fragment.setCategoryAllSelected();
				}else{
					fragment.initData("","",2,0);
					fragment.setCategoryAllSelected();
					fragment.setLetterAllSelected();
				}
			}
			// This runs even when the label is "全部". So the chip also hides once both of the
			// fragment's items report GONE.
			if(fragment.isItem1Visible() == View.GONE && fragment.isItem2Visible() == View.GONE){
				
				this.setVisibility(View.GONE);
			}
		}else{
			
			// Unlike position 1, this branch has no "全部" guard, so any label is removed.
			this.setVisibility(View.GONE);
			hideDelete();
			
			fragment.setComposerId("");
			String categoryId = fragment.sendMusicCategoryId();
			if(categoryId != null && !categoryId.equals("")){
				fragment.initData("",fragment.sendMusicCategoryId(),2,0);
				fragment.setLetterAllSelected();
			}else{
				fragment.initData("","",2,0);
				fragment.setLetterAllSelected();
			}
		}
	}
	
	
}
