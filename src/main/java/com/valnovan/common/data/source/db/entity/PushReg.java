/*
 * Holds a push registration, made up of alias, platform, app, user id and creation and update
 * dates, and serializes it to a Parcel. Each Date is encoded as epoch milliseconds in a long slot,
 * and the constructor reads the fields back in the same order they are written.
 */
package com.valnovan.common.data.source.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PushReg implements Parcelable {
    public static final String TABLE_NAME = "pushes";

    public long id;
    public String alias;
    /**
     * These defaults apply only through the no-arg constructor; the Parcel constructor replaces
     * both with the stored values.
     */
    public int platform = -1;
    public int app = 0;
    public long userId;
    public Date createdAt;
    public Date updatedAt;

    protected PushReg(Parcel in) {
        alias = in.readString();
        platform = in.readInt();
        app = in.readInt();
        userId = in.readLong();
        // -1 stands for a missing date
        long createdL = in.readLong();
        createdAt = createdL == -1 ? null : new Date(createdL);
        long updatedL = in.readLong();
        updatedAt = updatedL == -1 ? null : new Date(updatedL);
    }

    public PushReg() {

    }

    public static final Creator<PushReg> CREATOR = new Creator<PushReg>() {
        @Override
        public PushReg createFromParcel(Parcel in) {
            return new PushReg(in);
        }

        @Override
        public PushReg[] newArray(int size) {
            return new PushReg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeInt(platform);
        dest.writeInt(app);
        dest.writeLong(userId);
        // A null date is written as -1L, so the long slot is always present. For example, a date
        // at 5,000 ms writes 5000 and reads back as that same instant.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1L);
    }
}
