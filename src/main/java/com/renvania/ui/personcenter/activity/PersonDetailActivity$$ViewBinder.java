/*
 * Connects PersonDetailActivity's view fields to the views of its inflated layout through
 * ButterKnife's Finder, and clears them again. bind looks up each layout id in the source and
 * stores the cast view in the matching package-visible field of the target, so it can only succeed
 * after the activity's layout is set. unbind sets each of those same fields back to null. Both
 * methods walk the same field list, so adding or removing a bound view means editing both methods
 * and the annotated field in the activity.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

/**
 * ButterKnife finds this class from the activity's class name when ButterKnife.bind(this) runs.
 * The bound T lets a subclass of the activity reuse the same binding.
 */
public class PersonDetailActivity$$ViewBinder<T extends PersonDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; here it is the activity itself, as passed by
   * ButterKnife.bind(this). The single view local is reused for every lookup and only lives until
   * the cast that follows it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and its last
    // argument names the field in that error message. So every id below must exist in the layout,
    // or bind stops at the first missing one.
    view = finder.findRequiredView(source, R.id.detailBack, "field 'detailBack'");
    // castView converts the found View to the field's declared type, here ImageView. A layout view
    // of an incompatible type fails at this point, during binding, rather than later when the
    // field is used.
    target.detailBack = finder.castView(view, R.id.detailBack, "field 'detailBack'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.headRight, "field 'headRight'");
    target.headRight = finder.castView(view, R.id.headRight, "field 'headRight'");
    view = finder.findRequiredView(source, R.id.infoNickNameLayout, "field 'infoNickNameLayout'");
    target.infoNickNameLayout = finder.castView(view, R.id.infoNickNameLayout, "field 'infoNickNameLayout'");
    // Layout ids and field names are not always spelled alike: person_name feeds personName and
    // nickname_go feeds nicknameGo. The quoted description always follows the field name, and that
    // is the name a binding error will report.
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.nickname_go, "field 'nicknameGo'");
    target.nicknameGo = finder.castView(view, R.id.nickname_go, "field 'nicknameGo'");
    view = finder.findRequiredView(source, R.id.personGender, "field 'personGender'");
    target.personGender = finder.castView(view, R.id.personGender, "field 'personGender'");
    view = finder.findRequiredView(source, R.id.gender_go, "field 'genderGo'");
    target.genderGo = finder.castView(view, R.id.gender_go, "field 'genderGo'");
    view = finder.findRequiredView(source, R.id.infoBriefDescLayout, "field 'infoBriefDescLayout'");
    target.infoBriefDescLayout = finder.castView(view, R.id.infoBriefDescLayout, "field 'infoBriefDescLayout'");
    view = finder.findRequiredView(source, R.id.personBriefDesc, "field 'personBriefDesc'");
    target.personBriefDesc = finder.castView(view, R.id.personBriefDesc, "field 'personBriefDesc'");
    view = finder.findRequiredView(source, R.id.briefdesc_go, "field 'briefdescGo'");
    target.briefdescGo = finder.castView(view, R.id.briefdesc_go, "field 'briefdescGo'");
    view = finder.findRequiredView(source, R.id.infoSelfPhotoLayout, "field 'infoSelfPhotoLayout'");
    target.infoSelfPhotoLayout = finder.castView(view, R.id.infoSelfPhotoLayout, "field 'infoSelfPhotoLayout'");
    view = finder.findRequiredView(source, R.id.personSelfPhoto, "field 'personSelfPhoto'");
    target.personSelfPhoto = finder.castView(view, R.id.personSelfPhoto, "field 'personSelfPhoto'");
    view = finder.findRequiredView(source, R.id.selfPhoto_go, "field 'selfPhotoGo'");
    target.selfPhotoGo = finder.castView(view, R.id.selfPhoto_go, "field 'selfPhotoGo'");
    view = finder.findRequiredView(source, R.id.infoCityLayout, "field 'infoCityLayout'");
    target.infoCityLayout = finder.castView(view, R.id.infoCityLayout, "field 'infoCityLayout'");
    view = finder.findRequiredView(source, R.id.personCity, "field 'personCity'");
    target.personCity = finder.castView(view, R.id.personCity, "field 'personCity'");
    view = finder.findRequiredView(source, R.id.city_go, "field 'cityGo'");
    target.cityGo = finder.castView(view, R.id.city_go, "field 'cityGo'");
    view = finder.findRequiredView(source, R.id.infoPhoneLayout, "field 'infoPhoneLayout'");
    target.infoPhoneLayout = finder.castView(view, R.id.infoPhoneLayout, "field 'infoPhoneLayout'");
    view = finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
    view = finder.findRequiredView(source, R.id.phone_go, "field 'phoneGo'");
    target.phoneGo = finder.castView(view, R.id.phone_go, "field 'phoneGo'");
    view = finder.findRequiredView(source, R.id.infoUserPwdLayout, "field 'infoUserPwdLayout'");
    target.infoUserPwdLayout = finder.castView(view, R.id.infoUserPwdLayout, "field 'infoUserPwdLayout'");
    view = finder.findRequiredView(source, R.id.personPwd, "field 'personPwd'");
    target.personPwd = finder.castView(view, R.id.personPwd, "field 'personPwd'");
    view = finder.findRequiredView(source, R.id.pwd_go, "field 'pwdGo'");
    target.pwdGo = finder.castView(view, R.id.pwd_go, "field 'pwdGo'");
    view = finder.findRequiredView(source, R.id.wechatName, "field 'wechatName'");
    target.wechatName = finder.castView(view, R.id.wechatName, "field 'wechatName'");
    view = finder.findRequiredView(source, R.id.wechat_go, "field 'wechatGo'");
    target.wechatGo = finder.castView(view, R.id.wechat_go, "field 'wechatGo'");
    // camearLayout is the container the activity hides for tourist users. It is still a required
    // lookup, so it must exist in the layout whatever the user type.
    view = finder.findRequiredView(source, R.id.camearLayout, "field 'camearLayout'");
    target.camearLayout = finder.castView(view, R.id.camearLayout, "field 'camearLayout'");
    view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.realName_go, "field 'realNameGo'");
    target.realNameGo = finder.castView(view, R.id.realName_go, "field 'realNameGo'");
    view = finder.findRequiredView(source, R.id.infoRealNameLayout, "field 'infoRealNameLayout'");
    target.infoRealNameLayout = finder.castView(view, R.id.infoRealNameLayout, "field 'infoRealNameLayout'");
    view = finder.findRequiredView(source, R.id.privateID, "field 'privateID'");
    target.privateID = finder.castView(view, R.id.privateID, "field 'privateID'");
    view = finder.findRequiredView(source, R.id.privateId_go, "field 'privateIdGo'");
    target.privateIdGo = finder.castView(view, R.id.privateId_go, "field 'privateIdGo'");
    view = finder.findRequiredView(source, R.id.infoIDLayout, "field 'infoIDLayout'");
    target.infoIDLayout = finder.castView(view, R.id.infoIDLayout, "field 'infoIDLayout'");
    view = finder.findRequiredView(source, R.id.workNum, "field 'workNum'");
    target.workNum = finder.castView(view, R.id.workNum, "field 'workNum'");
    view = finder.findRequiredView(source, R.id.workImage, "field 'workImage'");
    target.workImage = finder.castView(view, R.id.workImage, "field 'workImage'");
    view = finder.findRequiredView(source, R.id.work_go, "field 'workGo'");
    target.workGo = finder.castView(view, R.id.work_go, "field 'workGo'");
    view = finder.findRequiredView(source, R.id.infoWorkLayout, "field 'infoWorkLayout'");
    target.infoWorkLayout = finder.castView(view, R.id.infoWorkLayout, "field 'infoWorkLayout'");
    // awardGo and infoAwardLayout close the list. The activity switches infoAwardLayout between
    // VISIBLE and GONE depending on whether the user has certificates.
    view = finder.findRequiredView(source, R.id.award_go, "field 'awardGo'");
    target.awardGo = finder.castView(view, R.id.award_go, "field 'awardGo'");
    view = finder.findRequiredView(source, R.id.infoAwardLayout, "field 'infoAwardLayout'");
    target.infoAwardLayout = finder.castView(view, R.id.infoAwardLayout, "field 'infoAwardLayout'");
  }

  /**
   * Clears each field that bind assigned so the activity stops referring to its views. Any code
   * that touches these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.detailBack = null;
    target.headImage = null;
    target.headRight = null;
    target.infoNickNameLayout = null;
    target.personName = null;
    target.nicknameGo = null;
    target.personGender = null;
    target.genderGo = null;
    target.infoBriefDescLayout = null;
    target.personBriefDesc = null;
    target.briefdescGo = null;
    target.infoSelfPhotoLayout = null;
    target.personSelfPhoto = null;
    target.selfPhotoGo = null;
    target.infoCityLayout = null;
    target.personCity = null;
    target.cityGo = null;
    target.infoPhoneLayout = null;
    target.personPhone = null;
    target.phoneGo = null;
    target.infoUserPwdLayout = null;
    target.personPwd = null;
    target.pwdGo = null;
    target.wechatName = null;
    target.wechatGo = null;
    target.camearLayout = null;
    target.realName = null;
    target.realNameGo = null;
    target.infoRealNameLayout = null;
    target.privateID = null;
    target.privateIdGo = null;
    target.infoIDLayout = null;
    target.workNum = null;
    target.workImage = null;
    target.workGo = null;
    target.infoWorkLayout = null;
    target.awardGo = null;
    target.infoAwardLayout = null;
  }
}
