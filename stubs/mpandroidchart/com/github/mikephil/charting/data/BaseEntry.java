// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.BaseEntry), which no registry serves
// here: a y value with an optional object the app attaches and an optional icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public abstract class BaseEntry {
    private float y = 0f;
    private Object mData = null;
    private Drawable mIcon = null;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.mData = data;
    }

    public BaseEntry(float y, Drawable icon) {
        this.y = y;
        this.mIcon = icon;
    }

    /** Drawn at the entry's position when its data set draws icons. */
    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
