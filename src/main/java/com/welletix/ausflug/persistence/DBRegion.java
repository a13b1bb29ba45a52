/*
 * Realm-persisted region record holding an id, a name, a timestamp and a list of DBLand children.
 * Its string constants equal the private field names, so code can name those fields as text.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class DBRegion extends RealmObject {
	/**
	 * Each constant must match its field's name exactly, so renaming a field without renaming its
	 * constant breaks every lookup by that string.
	 */
	public static final String ID = "mId";
	public static final String NAME = "mName";
	public static final String TIMESTAMP = "mTimestamp";
	public static final String LAND = "mLand";

	/**
	 * The boxed Long key can be null until setId is called.
	 */
	@PrimaryKey
	@Index
	private Long            mId;
	private String          mName;
	@Index
	private long mTimestamp;
	private RealmList<DBLand> mLand;

	public DBRegion() {
	}

	public Long getId() {
		return mId;
	}

	public void setId(Long id) {
		mId = id;
	}

	public String getName() {
		// A null name comes back as an empty string, so callers need no null check.
		return mName != null ? mName : "";
	}

	public void setName(String name) {
		mName = name;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public void setTimestamp(long timestamp) {
		mTimestamp = timestamp;
	}

	public RealmList<DBLand> getLand() {
		return mLand;
	}

	public void setLand(RealmList<DBLand> land) {
		mLand = land;
	}

	@Override
	public String toString() {
		// Only the id and name are printed; the timestamp and lands are left out.
		return "DBRegion{" +
				"mId=" + mId +
				", mName='" + mName + '\'' +
				'}';
	}
}
