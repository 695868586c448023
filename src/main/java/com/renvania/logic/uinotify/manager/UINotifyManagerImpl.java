/*
 * Keeps UI listeners in a static list and forwards photo-edit notifications to them.
 * addControlListener first removes any listener of exactly the same runtime class, then appends,
 * so the list holds at most one listener per class. removeListener and clear drop entries, and
 * entryPhotoEditNotify calls editMode on each entry that implements EntryPhotoEditListener. Every
 * method is synchronized on the instance, while the list is static and shared by all instances.
 */
package com.renvania.logic.uinotify.manager;

import com.renvania.logic.common.interfaces.BaseListener;
import com.renvania.logic.uinotify.interfaces.EntryPhotoEditListener;
import com.renvania.logic.uinotify.interfaces.IUINotifyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UINotifyManagerImpl implements IUINotifyManager{

    /**
     * Static, so the listeners registered through any instance are seen by every instance.
     */
    private static List<BaseListener> listenerList = Collections.synchronizedList(new ArrayList<BaseListener>());

    @Override
    public synchronized void addControlListener(BaseListener controlListener) {
        if (controlListener == null) {
            return;
        }
        if (listenerList == null) {
            listenerList = new ArrayList<BaseListener>();
        } else {
            // keep only one listener per class: drop older ones of the same class
            BaseListener temp;
            for (int i = 0; i < listenerList.size(); i++) {
                temp = listenerList.get(i);
                // Exact class comparison, not instanceof, so a subclass listener does not replace
                // one of its parent class.
                if (temp.getClass() == controlListener.getClass()) {
                    listenerList.remove(temp);
                    // Removal shifts later entries left by one; stepping i back stops the next
                    // entry from being skipped.
                    i--;
                }
            }
        }
        // Appended last, so the newest listener of a class is notified after the older listeners
        // of other classes.
        listenerList.add(controlListener);
    }

    @Override
    public synchronized void clear() {
        if (listenerList != null) {
            listenerList.clear();
        }
    }

    @Override
    public synchronized void removeListener(BaseListener controlListener) {
        if (controlListener != null && listenerList != null) {
            listenerList.remove(controlListener);
        }
    }

    @Override
    public synchronized void entryPhotoEditNotify(String from) {
        if (listenerList != null) {
            for (BaseListener baseListener : listenerList) {
                if (baseListener instanceof EntryPhotoEditListener){
                    ((EntryPhotoEditListener)baseListener).editMode(from);
                }
            }
        }
    }
}
