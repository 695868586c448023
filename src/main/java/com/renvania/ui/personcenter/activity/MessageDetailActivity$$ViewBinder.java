/*
 * Puts the message detail screen's seven views into the activity's fields. bind looks up each view
 * by resource id in the given source and casts it to that field's type. unbind sets the same seven
 * fields back to null. Every lookup is required, so a layout that lacks one of these ids makes
 * binding fail with the quoted field name.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class MessageDetailActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls reuses the local view: findRequiredView finds it, then castView converts
     * it to the declared field type. The quoted string only labels the error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message_detail_title_btn, "field 'messageDetailTitleBtn'");
        target.messageDetailTitleBtn = finder.castView(view, R.id.message_detail_title_btn, "field 'messageDetailTitleBtn'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.message_delete_img, "field 'messageDeleteImg'");
        target.messageDeleteImg = finder.castView(view, R.id.message_delete_img, "field 'messageDeleteImg'");
        view = finder.findRequiredView(source, R.id.message_title_txt, "field 'messageTitleTxt'");
        target.messageTitleTxt = finder.castView(view, R.id.message_title_txt, "field 'messageTitleTxt'");
        view = finder.findRequiredView(source, R.id.message_date_txt, "field 'messageDateTxt'");
        target.messageDateTxt = finder.castView(view, R.id.message_date_txt, "field 'messageDateTxt'");
        view = finder.findRequiredView(source, R.id.message_from_txt, "field 'messageFromTxt'");
        target.messageFromTxt = finder.castView(view, R.id.message_from_txt, "field 'messageFromTxt'");
        view = finder.findRequiredView(source, R.id.content_webview, "field 'contentWebview'");
        target.contentWebview = finder.castView(view, R.id.content_webview, "field 'contentWebview'");
    }

    /**
     * Clears each field that bind set, so the activity no longer holds references to its views
     * after teardown.
     */
    @Override public void unbind(T target) {
        target.messageDetailTitleBtn = null;
        target.headerText = null;
        target.messageDeleteImg = null;
        target.messageTitleTxt = null;
        target.messageDateTxt = null;
        target.messageFromTxt = null;
        target.contentWebview = null;
    }
}
