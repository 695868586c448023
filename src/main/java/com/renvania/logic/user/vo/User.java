/*
 * Carries one user across the app: login and identity fields, profile text, social counts, order
 * counts, authentication state, balance and two lists of photo details. Every field is a plain
 * property with a getter and setter, and only getSort adds any logic. MainActivity reads
 * auth_status from the current user to decide whether the camerist application screen opens as a
 * new application.
 */
package com.renvania.logic.user.vo;

import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 用户. Fields are stored in table ss_user where it has a column of that name (see UserDao).
 * sort is the client's camerist sort order (0 score ascending, 1 descending); unset reads as 0.
 * portfolio and certificate are the ids of the user's works and awards albums.
 */
public class User extends BaseEntity<User> {

    private String id;
    private String session_token;
    private String username;
    private String password;
    private String nickname;
    private String mobile;
    private String realname;
    private String gender;
    private String pid;
    private String wxid;
    private String wxnickname;
    private String utype;
    private String intro;
    private String city;
    private String icon;
    private String portfolio;
    private String certificate;
    private String selfie_status;
    private String followed_byme;
    /**
     * follows and follow are separate fields with separate accessors; setting one never changes
     * the other.
     */
    private Integer follows;
    private Integer follow;
    /**
     * A count here, while FansRspVo's field of the same name is a list of users.
     */
    private Integer fans;
    /**
     * Boxed, so an unset value is null; getSort hides that from callers.
     */
    private Integer sort;
    /**
     * The three order counters are boxed Integers that stay null until set, so unboxing them
     * directly throws NullPointerException.
     */
    private Integer orders_topay;
    private Integer orders_paid;
    private Integer orders_toscore;
    /**
     * MainActivity treats null and 0 alike, and either one opens ApplyCameristActivity with IS_NEW
     * "1". Any other value, for example 2, gives "0".
     */
    private Integer auth_status;
    /**
     * Boxed Double, null until set. It is binary floating point, so values such as 0.1 are not
     * held exactly.
     */
    private Double balance;
    /**
     * These lists of photo details are separate from the portfolio and certificate id strings;
     * filling one does not set the other.
     */
    private List<PhotoDetailVo> portfolios;
    private List<PhotoDetailVo> certificates;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getWxnickname() {
        return wxnickname;
    }

    public void setWxnickname(String wxnickname) {
        this.wxnickname = wxnickname;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSelfie_status() {
        return selfie_status;
    }

    public void setSelfie_status(String selfie_status) {
        this.selfie_status = selfie_status;
    }

    public String getFollowed_byme() {
        return followed_byme;
    }

    public void setFollowed_byme(String followed_byme) {
        this.followed_byme = followed_byme;
    }

    public Integer getFollows() {
        return follows;
    }

    public void setFollows(Integer follows) {
        this.follows = follows;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public Integer getFans() {
        return fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    /**
     * Unboxes with a null guard. Returning the field directly would throw NullPointerException on
     * auto-unboxing when sort was never set.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    /**
     * Takes an int, so null cannot be written back through this setter; once it has been called,
     * the stored value stays non-null.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public Integer getOrders_topay() {
        return orders_topay;
    }

    public void setOrders_topay(Integer orders_topay) {
        this.orders_topay = orders_topay;
    }

    public Integer getOrders_paid() {
        return orders_paid;
    }

    public void setOrders_paid(Integer orders_paid) {
        this.orders_paid = orders_paid;
    }

    public Integer getOrders_toscore() {
        return orders_toscore;
    }

    public void setOrders_toscore(Integer orders_toscore) {
        this.orders_toscore = orders_toscore;
    }

    public Integer getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(Integer auth_status) {
        this.auth_status = auth_status;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public List<PhotoDetailVo> getPortfolios() {
        return portfolios;
    }

    public void setPortfolios(List<PhotoDetailVo> portfolios) {
        this.portfolios = portfolios;
    }

    public List<PhotoDetailVo> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<PhotoDetailVo> certificates) {
        this.certificates = certificates;
    }
}
