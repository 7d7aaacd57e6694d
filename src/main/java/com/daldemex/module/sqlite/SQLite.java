/*
 * Offers static helpers over one xUtils DbUtils handle for saving, updating, deleting and querying
 * entities, including the single stored user and composer lists. The handle is read from
 * SQLiteManager once, when this class is first loaded, so SQLiteManager.initInstance must run
 * before any method here is used. Every method catches DbException, logs it and returns nothing or
 * null, so callers cannot tell a failure from a missing row.
 */
package com.daldemex.module.sqlite;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.daldemex.module.entity.ComposerEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.utils.Logger;

import java.util.List;

/**
 * 本地数据库管理
 * 
 */
public class SQLite {
	private static final String TAG = "SQLite";
	private static DbUtils db = SQLiteManager.getDb();

	/**
	 * 删除指定实体的信息
	 */
	public static void delete(Object entity) {
		try {
			db.delete(entity);
		} catch (DbException e) {
			Logger.e(TAG, "删除指定实体的信息", e);
		}
	}

	/**
	 * 保存指定实体信息
	 */
	public static void save(Object entity) {
		try {
			db.save(entity);
		} catch (DbException e) {
			Logger.e(TAG, "保存指定实体信息", e);
		}
	}

	/**
	 * 更新指定实体信息
	 */
	public static void update(Object entity) {
		try {
			db.update(entity);
		} catch (DbException e) {
			Logger.e(TAG, "更新指定实体信息", e);
		}
	}

	/**
	 * 删除指定实体所有信息
	 */
	public static void deleteAll(Class<?> clazz) {
		try {
			db.deleteAll(clazz);
		} catch (DbException e) {
			Logger.e(TAG, "删除指定实体所有信息", e);
		}
	}

	/**
	 * 根据用户删除播放队列
	 */
	public static void deleteMusicPlayer(Class<?> clazz) {
		try {
			UserEntity user = queryUser();
			if (user != null) {
				WhereBuilder builder = WhereBuilder.b("userId", "=",
						user.getUserId());
				db.delete(clazz, builder);
			}

		} catch (DbException e) {
			Logger.e(TAG, "根据用户删除播放队列", e);
		}
	}

	/**
	 * 查询用户信息
	 */
	public static UserEntity queryUser() {
		UserEntity user = null;
		try {
			List<UserEntity> users = db.findAll(UserEntity.class);
			if (users != null && users.size() >= 1) {
				user = users.get(0);
			}
		} catch (DbException e) {
			Logger.e(TAG, "查询用户信息", e);
		}
		return user;
	}

	/**
	 * 根据ID查询作曲家
	 */
	public static ComposerEntity queryComposer(String composerId) {
		try {
			return db.findById(ComposerEntity.class, composerId);
		} catch (DbException e) {
			Logger.e(TAG, "根据ID查询作曲家", e);
		}
		return null;
	}

	/**
	 * 根据字母查询作曲家
	 */
	public static List<ComposerEntity> queryComposer(String initials,
			String orderBy) {
		try {
			List<ComposerEntity> composer = db.findAll(Selector.from(
					ComposerEntity.class).where("initials", "=",
					initials).orderBy(orderBy));
			if (composer != null && composer.size() >= 1) {
				return composer;
			}
		} catch (DbException e) {
			Logger.e(TAG, "根据字母查询作曲家", e);
		}
		return null;
	}

	/**
	 * 查询所有作曲家
	 */
	public static List<ComposerEntity> queryAllComposer(String orderBy) {

		try {
			List<ComposerEntity> composer = db.findAll(Selector.from(
					ComposerEntity.class).orderBy(orderBy));
			if (composer != null && composer.size() >= 1) {
				return composer;
			}
		} catch (DbException e) {
			Logger.e(TAG, "查询所有作曲家", e);
		}
		return null;
	}

}
