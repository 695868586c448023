/*
 * Catches the single answer of one HTTP call in tests. It implements the UI, JSON and upload
 * callback interfaces, so one object can be handed to managers, to QTHttpUtil.callInterface or to
 * upload. Callbacks arrive on worker threads while the test polls done, so every field is
 * volatile. Each callback writes value, code, msg and path before done, so a reader that sees done
 * true also sees them.
 */
package com.renvania.net;

import com.renvania.AppRun;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.login.LoginFactory;
import com.renvania.logic.login.requestmodel.LoginReq;
import com.renvania.logic.login.response.LoginRsp;
import com.renvania.logic.newbase.net.http.ISimpleJsonCallable;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;

import java.io.Serializable;

/** What one call of the app's HTTP layer answered, from whichever worker thread it came. */
class Got<M extends Serializable> implements IBaseUIListener<M>, ISimpleJsonCallable<M>, IHttpUploadCallable<M> {
    /**
     * Set last on both success and failure, and stays false when no callback comes.
     */
    volatile boolean done;
    volatile M value;
    volatile Integer code;
    /**
     * path is set only by the upload callbacks that carry the local file path.
     */
    volatile String msg, path;

    @Override
    public void onSuccess(M m) {
        value = m;
        done = true;
    }

    @Override
    public void onSucceed(M m) {
        onSuccess(m);
    }

    @Override
    public void onSuccess(M m, String path) {
        this.path = path;
        onSuccess(m);
    }

    @Override
    public void onFailed(int code, String msg) {
        this.code = code;
        this.msg = msg;
        done = true;
    }

    @Override
    public void onFailed(int code, String msg, String path) {
        this.path = path;
        onFailed(code, msg);
    }

    /** Logs the seed user in through the app's login manager, as LoginActivity does. */
    static Got<LoginRsp> login(AppRun run, String password) {
        LoginReq req = new LoginReq();
        req.setMobile(AppRun.SEED_MOBILE);
        req.setPassword(password);
        Got<LoginRsp> got = new Got<>();
        // got is the login listener, and login returns once either callback has set done.
        LoginFactory.getInstance().startLogin(req, got);
        run.waitUntil(() -> got.done);
        return got;
    }
}
