/*
 * Owns the afinal FinalDb database afinal.db, opened at version 2 with updateListener for
 * upgrades, and maps entity classes to its tables: DownloadedDao and ChartDownloadedEntity for
 * chart items, DownloadingEntity and DownloadedEntity for music items. The four methods that
 * insert records first collect the keys already stored for the target class and refuse a record
 * whose key is present, so duplicates are caught in Java rather than by a database constraint.
 * Chart items are keyed by pid, music items by userAndOriId, which is the user id followed by the
 * original video id. Moving an item to the finished state copies selected fields into a new entity
 * of the finished class.
 */
package com.brilerio.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.tsz.afinal.FinalDb;

import java.util.ArrayList;
import java.util.List;

public class DownloadSQLiteManager {

	/**
	 * Created lazily by getInstance without any locking; mDb is static as well and is replaced
	 * whenever the constructor runs.
	 */
	private static DownloadSQLiteManager mInstance;
	private Context mContext;
	private static FinalDb mDb;

	public DownloadSQLiteManager(Context context) {
		mContext = context;
		// updateListener is a field initializer and so is already set when this body runs, even
		// though it is declared at the end of the class.
		mDb = FinalDb.create(mContext, "afinal.db", true, 2, updateListener);
		new FinalDb.DaoConfig();

	}

	/**
	 * Later calls ignore the context argument and return the first instance.
	 */
	public static final DownloadSQLiteManager getInstance(Context context) {
		if (mInstance == null)
			mInstance = new DownloadSQLiteManager(context);
		return mInstance;
	}

	public FinalDb getDb() {
		return mDb;
	}

	
	public List<DownloadedDao> getAllChartDownloading() {
		return mDb.findAll(DownloadedDao.class);
	}

	public List<ChartDownloadedEntity> getAllChartYiDownload() {
		return mDb.findAll(ChartDownloadedEntity.class);
	}
	
	public ChartDownloadedEntity getSingleChartYiDownload(String id) {
		return mDb.findById(id, ChartDownloadedEntity.class);
	}

	public void deleteAllChartDownloading() {
		mDb.delete(DownloadedDao.class);
	}

	public void deleteChartDownloading(String id) {
		mDb.deleteById(DownloadedDao.class, id);
	}

	public void deleteYiChartDownload(String id) {
		mDb.deleteById(ChartDownloadedEntity.class, id);
	}

	public List<String> getChartDownLoadFlags() {
		List<ChartDownloadedEntity> chartYiDown = new ArrayList<ChartDownloadedEntity>();
		List<DownloadedDao> chartDownLoad = new ArrayList<DownloadedDao>();
		List<String> allDown = new ArrayList<String>();
		chartDownLoad = getAllChartDownloading();
		chartYiDown = getAllChartYiDownload();
		// Downloading pids are all added, repeats included, while finished pids are added only if
		// not yet present: downloading [a, b] and finished [b, c] give [a, b, c].
		for (DownloadedDao temp : chartDownLoad) {
			String downLoadFlag = temp.getPid();
			allDown.add(downLoadFlag);
		}
		for (ChartDownloadedEntity tempYi : chartYiDown) {
			String yiFlag = tempYi.getPid();
			if (!allDown.contains(yiFlag)) {
				allDown.add(yiFlag);
			}
		}
		return allDown;
	}

	/**
	 * Same result as the first loop of getChartDownLoadFlags; saveChartDownloading uses it for its
	 * duplicate check.
	 */
	public List<String> getChartDownLoadingFlags() {
		List<DownloadedDao> chartDownLoad = new ArrayList<DownloadedDao>();
		List<String> allDown = new ArrayList<String>();
		chartDownLoad = getAllChartDownloading();
		for (DownloadedDao temp : chartDownLoad) {
			String downLoadFlag = temp.getPid();
			allDown.add(downLoadFlag);
		}
		return allDown;
	}

	/**
	 * Only pid, title and url are copied into a fresh object, so other fields set on the argument
	 * are not stored; duplicates are judged against in-progress chart items only.
	 */
	public boolean saveChartDownloading(DownloadedDao downloadedDao) {
		DownloadedDao downloadedDao2=new DownloadedDao();
		List<String> allDown = new ArrayList<String>();
		allDown = getChartDownLoadingFlags();
		if (allDown.contains(downloadedDao.getPid())) {
			return false;
		}else {
			downloadedDao2.setPid(downloadedDao.getPid());
			downloadedDao2.setTitle(downloadedDao.getTitle());
			downloadedDao2.setUrl(downloadedDao.getUrl());
			mDb.save(downloadedDao2);
		}
		return true;
	}

	public void updateChartDownloadId(DownloadedDao downloadedDao) {
		mDb.update(downloadedDao);
	}

	/**
	 * Checks the pid against finished chart items only, so an item can be present in both the
	 * in-progress and the finished chart tables.
	 */
	public boolean saveChartYiDownload(DownloadedDao downloadedDao) {
		ChartDownloadedEntity chartDownloadedEntity = new ChartDownloadedEntity();
		List<String> allDown = new ArrayList<String>();
		allDown = getChartYiDownFlag();
		if (allDown.contains(downloadedDao.getPid())) {
			return false;
		}else {
			chartDownloadedEntity.setPid(downloadedDao.getPid());
			chartDownloadedEntity.setTitle(downloadedDao.getTitle());
			chartDownloadedEntity.setUrl(downloadedDao.getUrl());
			mDb.save(chartDownloadedEntity);
		}
		return true;
	}

	public List<String> getChartYiDownFlag() {
		List<ChartDownloadedEntity> allList = new ArrayList<ChartDownloadedEntity>();
		allList = getAllChartYiDownload();
		List<String> allDown = new ArrayList<String>();
		for (ChartDownloadedEntity temp : allList) {
			String flag = temp.getPid();
			allDown.add(flag);
		}
		return allDown;
	}
	// 获取所有下载中的音乐

	public List<DownloadingEntity> getAllDownload() {
		return mDb.findAll(DownloadingEntity.class);
	}

	// 获取所有已经下载的音乐
	public List<DownloadedEntity> getAllYiDownload() {
		return mDb.findAll(DownloadedEntity.class);
	}

	// 根据 ID 获取对应的正在下载的音乐的文件
	public DownloadingEntity getSingleDownloading(String id) {
		return mDb.findById(id, DownloadingEntity.class);
	}

	// 根据 ID 获取对应的已下载的音乐的文件
	public DownloadedEntity getSingleYi(String id) {
		return mDb.findById(id, DownloadedEntity.class);
	}

	// 删除所有正在下载的音乐

	public void deleteAllDownload() {
		mDb.delete(DownloadingEntity.class);
	}

	// 删除所有已下载的音乐
	public void deleteYDownload() {
		mDb.delete(DownloadedEntity.class);
	}

	// 删除指定一条正在下载的音乐。
	public void deleteSinDown(String id) {
		mDb.deleteById(DownloadingEntity.class, id);
	}

	// 删除指定一条已下载的音乐。
	public void deleteSinYiDown(String id) {
		mDb.deleteById(DownloadedEntity.class, id);
	}

	/**
	 * 获取指定用户正在下载的音乐
	 * 
	 * @param condition
	 * @return
	 */
	public List<DownloadingEntity> getUserStoreDown(String condition) {
		// condition is used as raw SQL where text, so callers must quote and escape values
		// themselves, as DownloadSQLite does.
		return mDb.findAllByWhere(DownloadingEntity.class, condition);
	}

	/**
	 * 获取指定用户已经下载的音乐
	 * 
	 * @param condition
	 * @return
	 */
	public List<DownloadedEntity> getUserStoreYiDown(String condition) {
		// Finished items come back newest first by inputedTime, whereas getUserStoreDown applies
		// no ordering.
		return mDb.findAllByWhere(DownloadedEntity.class, condition,
				"inputedTime desc");
	}

	/**
	 * 获取所有正在下载的音乐的标识
	 */
	public List<String> getDownFlag() {
		List<DownloadingEntity> allList = new ArrayList<DownloadingEntity>();
		allList = getAllDownload();
		List<String> allDown = new ArrayList<String>();
		for (DownloadingEntity temp : allList) {
			// userAndOriId is the combined key that saveDownload stores.
			String flag = temp.getUserAndOriId();
			allDown.add(flag);
		}
		return allDown;
	}

	/**
	 * 获取所有已经下载的音乐的标识
	 */
	public List<String> getYDownFlag() {
		List<DownloadedEntity> allList = new ArrayList<DownloadedEntity>();
		allList = getAllYiDownload();
		List<String> allDown = new ArrayList<String>();
		for (DownloadedEntity temp : allList) {
			String flag = temp.getUserAndOriId();
			allDown.add(flag);
		}
		return allDown;
	}

	/**
	 * 根据 ID 获取对应的已下载的音乐的文件
	 * 
	 * @param id
	 *            i请求的ID。
	 */
	public DownloadedEntity getYiDownFlagId(String id) {
		return mDb.findById(id, DownloadedEntity.class);
	}

	/**
	 * 查询已下载的音乐，始终返回空字符串
	 * 
	 * @param id
	 * @return
	 */
	public String getDownload(String id) {
		getAllYiDownload();
		String url = "";
		return url;
	}

	/**
	 * 保存正在下载的歌曲信息
	 * 
	 * @param musicSingleEntity
	 * @param strUserId
	 * @return
	 */
	public boolean saveDownload(MusicSingleEntity musicSingleEntity,
			String strUserId) {
		List<String> allDown = new ArrayList<String>();
		allDown = getDownFlag();
		DownloadingEntity downloadingEntity = new DownloadingEntity();
		// The key is a plain concatenation with no separator: user u1 and video v9 give u1v9,
		// checked against in-progress items only.
		if (allDown.contains(strUserId + musicSingleEntity.getOrigialVideoId())) {
			return false;
		}
		downloadingEntity.setMusicId(musicSingleEntity.getMusicId());
		downloadingEntity.setMusicName(musicSingleEntity.getMusicName());
		downloadingEntity.setMusicEnglishName(musicSingleEntity
				.getMusicEnglishName());
		downloadingEntity.setMusicDesc(musicSingleEntity.getMusicDesc());
		downloadingEntity.setIsCollection(musicSingleEntity.getIsCollection());
		downloadingEntity.setDuration(musicSingleEntity.getDuration());
		downloadingEntity.setComposerName(musicSingleEntity.getComposerName());
		downloadingEntity.setOrigialVideoId(musicSingleEntity
				.getOrigialVideoId());
		downloadingEntity.setUserId(strUserId);
		// Stored so that getDownFlag and saveYDownload can later find this record by the same
		// combined key.
		downloadingEntity
				.setUserAndOriId(strUserId + musicSingleEntity.getOrigialVideoId());
		mDb.save(downloadingEntity);
		return true;
	}

	/**
	 * 更新单个下载中的歌曲信息
	 * 
	 * @param downloadingEntity
	 */
	public void saveDownloadFlag(DownloadingEntity downloadingEntity) {
		mDb.update(downloadingEntity);
	}

	// 保存一个已下载的音乐实体
	public boolean saveYDownload(DownloadingEntity downloadingEntity) {
		DownloadedEntity downloadedEntity = new DownloadedEntity();
		List<String> allDown = new ArrayList<String>();
		allDown = getYDownFlag();
		// Duplicates are judged by userAndOriId among finished items. Unlike saveDownload, this
		// copy also carries localUrl and downloadFlagId; saveDownload leaves these unset, so they
		// come from later updates of the in-progress record.
		if (allDown.contains(downloadingEntity.getUserAndOriId())) {
			return false;
		}
		downloadedEntity.setMusicId(downloadingEntity.getMusicId());
		downloadedEntity.setMusicName(downloadingEntity.getMusicName());
		downloadedEntity.setMusicEnglishName(downloadingEntity
				.getMusicEnglishName());
		downloadedEntity.setMusicDesc(downloadingEntity.getMusicDesc());
		downloadedEntity.setIsCollection(downloadingEntity.getIsCollection());
		downloadedEntity.setDuration(downloadingEntity.getDuration());
		downloadedEntity.setComposerName(downloadingEntity.getComposerName());
		downloadedEntity.setOrigialVideoId(downloadingEntity
				.getOrigialVideoId());
		downloadedEntity.setUserId(downloadingEntity.getUserId());
		downloadedEntity.setLocalUrl(downloadingEntity.getLocalUrl());
		downloadedEntity.setUserAndOriId(downloadingEntity.getUserAndOriId());
		downloadedEntity.setDownloadFlagId(downloadingEntity
				.getDownloadFlagId());
		mDb.save(downloadedEntity);
		return true;
	}

	// 数据库版本从1升级时为 download 表增加 status 列
	FinalDb.DbUpdateListener updateListener = new FinalDb.DbUpdateListener() {
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Only an upgrade from version 1 adds the column; other old versions pass through
			// unchanged, and the statement targets the table named download.
			if (oldVersion == 1) {
				db.execSQL("ALTER TABLE download ADD COLUMN status INTEGER");
			}
		}
	};

}
