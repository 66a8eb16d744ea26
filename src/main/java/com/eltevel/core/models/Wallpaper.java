/*
 * Wallpaper model identified by mId, which is also the whole of its Parcel form. The protected
 * constructor reads the single int that writeToParcel writes, so the two must keep the same fields
 * in the same order.
 */
package com.eltevel.core.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallpaper implements Parcelable {
    public int mId;

    public Wallpaper() {
    }

    protected Wallpaper(Parcel in) {
        mId = in.readInt();
    }

    public int getId() {
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
    }

    /**
     * The static CREATOR is what Android uses to rebuild a Wallpaper from a Parcel; newArray only
     * allocates.
     */
    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
