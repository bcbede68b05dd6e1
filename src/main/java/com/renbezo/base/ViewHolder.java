/*
 * Row holder for ListView-style adapters. get either inflates the layout into a new row and stores
 * the holder in the row's tag, or pulls the holder back out of a recycled row's tag and updates
 * its position. Child views are found by id once and cached. Each setter returns this for
 * chaining, and the image setters load through Glide and keep the source data in the disk cache.
 */
package com.renbezo.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Row holder of CommonAdapter: it keeps the row view, caches the views found in it and offers
 * setters that return the holder, so calls can be chained.
 */
public class ViewHolder {
    private final Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    /**
     * Not final because get rewrites it each time the row is reused for another item.
     */
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mContext = context;
        mPosition = position;
        // attachToRoot is false, so the list attaches the row itself and parent only supplies the
        // layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again, so overwriting the row's tag elsewhere would
        // break the cast in get.
        mConvertView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, or inflates layoutId into a new row with its holder.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must be a row this class inflated, or the tag is not a ViewHolder and the
        // cast fails. layoutId is not checked here, so a list that mixes row layouts would get
        // back a holder for the wrong layout.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /** Position of the row's item in the list. */
    public int getPosition() {
        return mPosition;
    }

    /** The view with the given id in the row. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Cache hits avoid repeating the findViewById walk on every getView while the list
        // scrolls.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the text colour from the colour resource colorRes. */
    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /** VISIBLE when visible, GONE otherwise. */
    public ViewHolder setVisibility(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the visibility to View.VISIBLE, INVISIBLE or GONE. */
    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageView(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        return setImageView(viewId, resId);
    }

    /** Loads the picture at url into the ImageView. */
    public ViewHolder setImageView(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Gives the grid (or other list view) with the given id its adapter. */
    public ViewHolder setGridViewAdapter(int viewId, ListAdapter adapter) {
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        // Sets the tag on the child view, not on the row, so the holder stored on mConvertView is
        // left alone.
        getView(viewId).setTag(tag);
        return this;
    }
}
