/*
 * Registers and removes BaseListener objects, clears them, and broadcasts a source string to
 * photo-edit listeners.
 */
package com.renvania.logic.uinotify.interfaces;

import com.renvania.logic.common.interfaces.BaseListener;

public interface IUINotifyManager {

    public void addControlListener(BaseListener controlListener);

    public void clear();

    public void removeListener(BaseListener controlListener);

    public void entryPhotoEditNotify(String from);
}
