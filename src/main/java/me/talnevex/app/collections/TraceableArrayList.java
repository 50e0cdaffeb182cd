package me.talnevex.app.collections;

import android.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Extension of ArrayList that notifies it's clients about changes of size
 * To be able to trace size changes, use addOnSizeChangeListener method then
 * and override there method onSizeChanged()
 * You can also check deleted items by overriding onRemoveItem()
 */

public class TraceableArrayList<T> extends ArrayList<T> {

    /**
     * Starts true for an empty list. Only the constructors, add(T) and remove(int) change it.
     */
    private ObservableBoolean listIsEmpty = new ObservableBoolean(true);

    private List<OnSizeChangeListener> mSizeListeners = new ArrayList<>();

    public TraceableArrayList() {
        super();
    }

    /**
     * The flag follows the copied collection's size, so copying a non-empty collection starts the
     * flag at false.
     */
    public TraceableArrayList(Collection<? extends T> collection) {
        super(collection);
        if (collection.size() > 0)
            listIsEmpty.set(false);
    }

    /**
     * Listeners run in the order they were added, until removed. Adding the same listener twice
     * means it is called twice.
     */
    public void addOnSizeChangeListener(OnSizeChangeListener listener) {
        this.mSizeListeners.add(listener);
    }

    public void removeOnSizeChangeListener(OnSizeChangeListener listener) {
        this.mSizeListeners.remove(listener);
    }

    private void notifySizeChangeListeners() {
        if (mSizeListeners.size() > 0)
            for (OnSizeChangeListener listener : mSizeListeners)
                listener.onSizeChanged();
    }

    private void notifyListenersRemove() {
        if (mSizeListeners.size() > 0)
            for (OnSizeChangeListener listener : mSizeListeners)
                listener.onRemoveItem();
    }

    private void notifyListenersAdd() {
        if (mSizeListeners.size() > 0)
            for (OnSizeChangeListener listener : mSizeListeners)
                listener.onAddItem();
    }


    /**
     * ArrayList.add always returns true, so every call clears the flag and fires onSizeChanged.
     * Other add overloads, addAll and set bypass the flag and the listeners.
     */
    @Override
    public boolean add(T object) {
        boolean result = super.add(object);
        listIsEmpty.set(false);
        notifySizeChangeListeners();
        notifyListenersAdd();

        return result;
    }

    /**
     * An out-of-range index throws before the flag or any listener is touched. remove(Object),
     * clear and removeAll bypass this method.
     */
    @Override
    public T remove(int index) {
        T object = super.remove(index);

        if (size() == 0)
            listIsEmpty.set(true);

        // onSizeChanged fires before onRemoveItem. Both run after the flag update, so listeners
        // see the new size.
        notifySizeChangeListeners();
        notifyListenersRemove();

        return object;
    }

    /**
     * Returns the same ObservableBoolean for the life of the list, so a binding can observe it
     * directly.
     */
    public ObservableBoolean getListIsEmpty() {
        return listIsEmpty;
    }

    /**
     * Callbacks run synchronously on the thread that changed the list.
     */
    public interface OnSizeChangeListener {
        void onSizeChanged();

        void onAddItem();

        void onRemoveItem();
    }

}
