/*
 * Fills the eleven view fields of an album detail activity from its layout. bind looks up each
 * view by id as a required view and casts it to the field's declared type. unbind sets the same
 * eleven fields back to null, so each field bound here is cleared there.
 */
package com.renvania.ui.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class AlbumDetailActivity$$ViewBinder<T extends AlbumDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it holds the found view only until the cast assigns it
    // to a field.
    View view;
    // Because the lookup is required, a layout missing any of these ids fails during bind instead
    // of leaving a null field; the string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.albumDetailBack, "field 'albumDetailBack'");
    target.albumDetailBack = finder.castView(view, R.id.albumDetailBack, "field 'albumDetailBack'");
    view = finder.findRequiredView(source, R.id.albumAuthorHead, "field 'albumAuthorHead'");
    target.albumAuthorHead = finder.castView(view, R.id.albumAuthorHead, "field 'albumAuthorHead'");
    view = finder.findRequiredView(source, R.id.albumAuthorName, "field 'albumAuthorName'");
    target.albumAuthorName = finder.castView(view, R.id.albumAuthorName, "field 'albumAuthorName'");
    view = finder.findRequiredView(source, R.id.albumAuthorDesc, "field 'albumAuthorDesc'");
    target.albumAuthorDesc = finder.castView(view, R.id.albumAuthorDesc, "field 'albumAuthorDesc'");
    view = finder.findRequiredView(source, R.id.albumFocus, "field 'albumFocus'");
    target.albumFocus = finder.castView(view, R.id.albumFocus, "field 'albumFocus'");
    view = finder.findRequiredView(source, R.id.albumDetailName, "field 'albumDetailName'");
    target.albumDetailName = finder.castView(view, R.id.albumDetailName, "field 'albumDetailName'");
    view = finder.findRequiredView(source, R.id.albumDetailBanner, "field 'albumDetailBanner'");
    target.albumDetailBanner = finder.castView(view, R.id.albumDetailBanner, "field 'albumDetailBanner'");
    view = finder.findRequiredView(source, R.id.albumDetailLocation, "field 'albumDetailLocation'");
    target.albumDetailLocation = finder.castView(view, R.id.albumDetailLocation, "field 'albumDetailLocation'");
    view = finder.findRequiredView(source, R.id.albumDetailTime, "field 'albumDetailTime'");
    target.albumDetailTime = finder.castView(view, R.id.albumDetailTime, "field 'albumDetailTime'");
    // albumPhotoList is bound as a container, and the activity adds the photo images to it later.
    view = finder.findRequiredView(source, R.id.albumPhotoList, "field 'albumPhotoList'");
    target.albumPhotoList = finder.castView(view, R.id.albumPhotoList, "field 'albumPhotoList'");
    view = finder.findRequiredView(source, R.id.albumDetailContact, "field 'albumDetailContact'");
    target.albumDetailContact = finder.castView(view, R.id.albumDetailContact, "field 'albumDetailContact'");
  }

  @Override
  public void unbind(T target) {
    // Clearing in unbind releases the views so the target no longer holds them.
    target.albumDetailBack = null;
    target.albumAuthorHead = null;
    target.albumAuthorName = null;
    target.albumAuthorDesc = null;
    target.albumFocus = null;
    target.albumDetailName = null;
    target.albumDetailBanner = null;
    target.albumDetailLocation = null;
    target.albumDetailTime = null;
    target.albumPhotoList = null;
    target.albumDetailContact = null;
  }
}
