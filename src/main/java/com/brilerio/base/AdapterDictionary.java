package com.brilerio.base;

import com.brilerio.R;
import com.brilerio.custom.Field;
import com.brilerio.custom.ImgField;
import com.brilerio.custom.TextField;

import java.util.ArrayList;
import java.util.List;

/**
 * What DataAdapter puts into a list row: each Field ties a view id of the row to a key of the
 * item's JSON. One nested dictionary a kind of list.
 */
public class AdapterDictionary {

	public List<Field> fields = new ArrayList<Field>();

	/** NCPA video lists (NcpaParser items). */
	public static class CommonDic extends AdapterDictionary {
		public CommonDic() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
			fields.add(new TextField(R.id.mian_list_time, "time"));
			fields.add(new ImgField(R.id.mian_list_img, "image_url"));
		}
	}

	/** Search results shown in the NCPA lists. */
	public static class NcpaSearch extends AdapterDictionary {
		public NcpaSearch() {
			fields.add(new TextField(R.id.mian_list_title, "DRETITLE"));
			fields.add(new TextField(R.id.mian_list_time, "PUBTIME"));
			fields.add(new ImgField(R.id.mian_list_img, "IMAGELINK"));
		}
	}

	/** Column lists with a time (classical albums, chat-room episodes). */
	public static class ColumnTimDic extends AdapterDictionary {
		public ColumnTimDic() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
			fields.add(new TextField(R.id.mian_list_time, "time"));
			fields.add(new ImgField(R.id.mian_list_img, "image_url"));
		}
	}

	/** Column lists without a time. */
	public static class ColumnSubDic extends AdapterDictionary {
		public ColumnSubDic() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
			fields.add(new ImgField(R.id.mian_list_img, "image_url"));
		}
	}

	/** Album results of the search. */
	public static class SeachDic extends AdapterDictionary {
		public SeachDic() {
			fields.add(new TextField(R.id.mian_list_title, "DRETITLE"));
			fields.add(new ImgField(R.id.mian_list_img, "IMAGELINK"));
		}
	}

	/** Single-track results of the search. */
	public static class SeachSingleDic extends AdapterDictionary {
		public SeachSingleDic() {
			fields.add(new TextField(R.id.mian_list_title, "DRETITLE"));
			fields.add(new TextField(R.id.mian_list_time, "PUBTIME"));
		}
	}

	/** News results of the search. */
	public static class SeachMessageDic extends AdapterDictionary {
		public SeachMessageDic() {
			fields.add(new TextField(R.id.mian_list_title, "TITLE"));
			fields.add(new TextField(R.id.mian_list_time, "PUBTIME"));
		}
	}

	/** Hot words of the search screen. */
	public static class HotWordDic extends AdapterDictionary {
		public HotWordDic() {
			fields.add(new TextField(R.id.mian_list_title, "TITLE"));
		}
	}

	/** Videos of an NCPA or rehearsal set. */
	public static class VideoListDic extends AdapterDictionary {
		public VideoListDic() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
			fields.add(new ImgField(R.id.mian_list_img, "image_url"));
		}
	}

	/** Tracks of a classical album. */
	public static class Commonwords extends AdapterDictionary {
		public Commonwords() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
		}
	}

	/** Tracks of an album page and of the play queue. */
	public static class DetailList extends AdapterDictionary {
		public DetailList() {
			fields.add(new TextField(R.id.class_list_title, "video_title"));
			fields.add(new TextField(R.id.class_list_time, "chapters"));
		}
	}

	/** Watch history: title, column, picture and the play/delete mark of the edit mode. */
	public static class FavoriteDic extends AdapterDictionary {
		public FavoriteDic() {
			fields.add(new TextField(R.id.mian_list_title, "title"));
			fields.add(new TextField(R.id.mian_list_time, "column"));
			fields.add(new ImgField(R.id.mian_list_img, "image_url"));
			fields.add(new ImgField(R.id.class_clear_delete, "1"));
		}
	}
}
