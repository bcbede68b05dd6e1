/*
 * Wraps one row view for RecyclerAdapter. getView looks a child up by id once and keeps it in a
 * SparseArray, and every setter goes through getView and returns this, so calls chain in convert.
 * Image setters load pictures with Glide using the holder's context and keep the source data in
 * the disk cache; the avatar variant adds a circle transform. A holder is reused for many items,
 * so a setter that is not called for an item leaves the previous item's state on the view.
 */
package com.renbezo.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.view.GlideCircleTransform;

/**
 * Row holder of RecyclerAdapter: it caches the views found in the row and offers setters that
 * return the holder, so calls can be chained.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    /**
     * Cache from view id to child view, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /** The view with the given id in the row. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id yields null, and a stored null also reads as a cache miss, so later
            // calls search the row again.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Sets text and strikes it through, for old prices. */
    public RecyclerViewHolder setTextStrike(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        // The flag is ORed into this view's own paint and nothing here clears it, so a reused row
        // keeps the strike through later setText calls.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    /** Sets the text colour from the colour resource colorRes. */
    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes must be a colour resource id, not a colour value; ContextCompat resolves it on
        // every API level.
        view.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /** VISIBLE when visible, GONE otherwise. */
    public RecyclerViewHolder setVisibility(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the visibility to View.VISIBLE, INVISIBLE or GONE. */
    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** VISIBLE when visible, INVISIBLE otherwise, so the view keeps its space. */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RecyclerViewHolder setImageView(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        return setImageView(viewId, resId);
    }

    /** Loads the picture at url into the ImageView. */
    public RecyclerViewHolder setImageView(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        return this;
    }

    /** Loads the avatar at url into the ImageView, cut to a circle. */
    public RecyclerViewHolder setImageViewHead(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideCircleTransform(mContext)).into(view);
        return this;
    }

    /**
     * Loads the picture at url into the ImageView. source names where the goods come from; the
     * picture is loaded from url alone.
     */
    public RecyclerViewHolder setImageView(int viewId, String url, String source) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        return this;
    }

    /** Loads the picture at url into the ImageView, showing defaultRes until and unless it loads. */
    public RecyclerViewHolder setImageView(int viewId, String url, int defaultRes) {
        ImageView view = getView(viewId);
        // The same resource stands in while the picture loads and after a failed load, so the view
        // never stays blank.
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defaultRes).error(defaultRes).into(view);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Replaces any listener set on that view before, so a reused row never ends up with two
        // listeners.
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Gives the grid (or other list view) with the given id its adapter. */
    public RecyclerViewHolder setGridViewAdapter(int viewId, ListAdapter adapter) {
        // The view must be an AbsListView, such as a GridView or ListView; its adapter is replaced
        // on every bind.
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }
}
