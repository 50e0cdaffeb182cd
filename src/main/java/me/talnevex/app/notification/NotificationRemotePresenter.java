/*
 * Base class for notification presenters. It holds the Context weakly, builds a collapsed and an
 * expanded RemoteViews from the given layouts, and passes both to the subclass through
 * onViewsCreated. Because that hook runs from this constructor, a subclass's field initializers
 * and constructor body have not yet run when it is called.
 */
package me.talnevex.app.notification;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.RemoteViews;

import java.lang.ref.WeakReference;

abstract class NotificationRemotePresenter {

    /**
     * Because the reference is weak, getContext can return null once the context has been garbage
     * collected.
     */
    private final WeakReference<Context> mContextRef;
    private final RemoteViews mCollapsedViews;
    private final RemoteViews mExpandedViews;

    NotificationRemotePresenter(Context context, @LayoutRes int collapsedLayoutRes,
                                @LayoutRes int expandedLayoutRes) {
        mContextRef = new WeakReference<>(context);

        mCollapsedViews = new RemoteViews(getPackageName(), collapsedLayoutRes);
        mExpandedViews = new RemoteViews(getPackageName(), expandedLayoutRes);

        onViewsCreated(mCollapsedViews, mExpandedViews);
    }

    protected RemoteViews getCollapsedViews() {
        return mCollapsedViews;
    }

    protected Context getContext() {
        return mContextRef.get();
    }

    protected RemoteViews getExpandedViews() {
        return mExpandedViews;
    }

    /**
     * It is static and returns a constant, so the constructor can call it before any instance
     * state exists.
     */
    static String getPackageName() {
        return "me.talnevex.app";
    }

    abstract void onViewsCreated(RemoteViews collapsedViews, RemoteViews expandedViews);

    abstract void onReadyForUpdate();
}
