/*
 * editMode receives the same from string passed to entryPhotoEditNotify.
 */
package com.renvania.logic.uinotify.interfaces;

import com.renvania.logic.common.interfaces.BaseListener;

public interface EntryPhotoEditListener extends BaseListener{

    public void editMode(String from);
}
