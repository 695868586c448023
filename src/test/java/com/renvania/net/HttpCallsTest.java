/*
 * Exercises the app's HTTP layer against the test server in one run. An anonymous call must raise
 * the re-login dialog without reaching its listener. A wrong and then a right login check the POST
 * body and that the session maps to user 1. A paged query checks the GET parameters and the
 * session. A missing path and a closed port check that HTTP and I/O failures both reach onFailed
 * with their codes. The login must come before the paid query, and the base address is changed
 * last because it points every later call at a closed port.
 */
package com.renvania.net;

import android.app.Dialog;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.login.response.LoginRsp;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;
import com.renvania.logic.recognition.requestmodel.MyPhotoReq;
import com.renvania.logic.recognition.response.MyPhotoRsp;
import com.renvania.logic.user.UserFactory;
import com.renvania.service.config.ConfigInfo;
import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.service.exception.ServiceExceptionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules every manager call rests on: method and body, session cookie, and each failure's code. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallsTest {

    /**
     * Adds the photos listener interface to Got so myPhotos accepts it.
     */
    static class Photos extends Got<MyPhotoRsp> implements IMyPhotosListener {
    }

    @Test
    public void callsReachTheServerAndEveryFailureReachesOnFailed() throws Exception {
        AppRun run = new AppRun();
        run.launch();

        // No stored user, so no session cookie: the server answers 20002 and the caller hears
        // nothing; only the re-login dialog shows.
        Photos anon = new Photos();
        RecognitionFactory.getInstance().myPhotos(new MyPhotoReq(), anon);
        run.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("验证码已过期，请点击重新登录！", ((TextView) dialog.findViewById(R.id.commonDialogMessage)).getText().toString());
        // Checked once the dialog is up: neither onSuccess nor onFailed has run.
        assertFalse(anon.done);
        dialog.dismiss();

        // POST with a JSON body: the server reads mobile and password from it and answers its code.
        Got<LoginRsp> wrong = Got.login(run, "654321");
        assertEquals(Integer.valueOf(10001), wrong.code);
        assertEquals("账号或密码错误", wrong.msg);
        Got<LoginRsp> in = Got.login(run, AppRun.SEED_PASSWORD);
        // A null code means onFailed never ran, so the login succeeded.
        assertNull(in.code);
        String token = UserFactory.getInstance().getCurrentUser().getSession_token();
        // The app keeps the token from the login reply, and the server store maps it back to user
        // "1".
        assertEquals("1", run.server.store().sessionUser(token));

        // GET with the bean as query parameters, under the stored user's session: only the paid
        // ones of the user's six recognised photos; favorite_count comes only from the GET route.
        MyPhotoReq req = new MyPhotoReq();
        req.setPage(1);
        req.setPaied("t");
        Photos paid = new Photos();
        RecognitionFactory.getInstance().myPhotos(req, paid);
        run.waitUntil(() -> paid.done);
        assertNull(paid.code);
        // The count must match the three ids below; those ids are compared as sets because their
        // order is not asserted.
        assertEquals(Integer.valueOf(3), paid.value.getData().getCount());
        List<String> ids = paid.value.getData().getPhotos().stream().map(p -> p.getId()).collect(Collectors.toList());
        assertEquals(new HashSet<>(Arrays.asList("211", "213", "311")), new HashSet<>(ids));
        // Compared with the store's current cart size for user "1" rather than a fixed number.
        assertEquals(Integer.valueOf(run.server.store().cart("1").size()), paid.value.getData().getFavorite_count());

        // An HTTP error status reaches onFailed as that status, without a message.
        Got<BaseResponse> missing = call(run, "api/v1/nosuchpath");
        assertEquals(Integer.valueOf(404), missing.code);
        assertNull(missing.msg);

        // A refused connection reaches onFailed with the I/O error code.
        int closed;
        // Port 0 asks the system for a free port, and closing the socket in try-with-resources
        // leaves that port unbound, so connecting there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Changes the default base address for every call after this one.
        ConfigInfo.platformIP.setDefaultValue("http://127.0.0.1:" + closed + "/");
        Got<BaseResponse> refused = call(run, "api/v1/users/self");
        assertEquals(Integer.valueOf(ServiceExceptionCode.ioExceptionCode.getCodeValue()), refused.code);
        run.server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Got<BaseResponse> call(AppRun run, String path) {
        Got<BaseResponse> got = new Got<>();
        // The class token decides what type the reply is parsed into.
        QTHttpUtil.callInterface(path, BaseResponse.class, got);
        run.waitUntil(() -> got.done);
        return got;
    }
}
