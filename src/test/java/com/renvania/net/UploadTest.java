/*
 * Uploads a small file from the app cache through QTHttpUtil.upload three times: with no session,
 * to a path the server lacks, and as the logged-in seed user. Each answer comes back through Got,
 * and its path must echo the local file. The last upload is checked from both sides. The store
 * records the returned path as user 1's icon, and fetching that path from the server gives back
 * the exact bytes written.
 */
package com.renvania.net;

import com.renvania.AppRun;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.recognition.response.UploadRsp;
import com.zenmelin.service.exception.ServiceExceptionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** QTHttpUtil.upload: a multipart POST with the file in part pfile, under the stored user's session. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void uploadCarriesTheFileAndTheSession() throws Exception {
        AppRun run = new AppRun();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // The content is arbitrary; only byte-for-byte equality after the round trip is checked.
        byte[] bytes = "not really a jpeg, but bytes the server must keep".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);

        // Without a logged-in user the server refuses (20002); the upload path reports its own
        // failure code with the server's message and the local file.
        Got<UploadRsp> anon = upload(run, "api/v1/users/icon", file);
        // code is the upload layer's own failure code rather than the server's 20002, while msg
        // carries the server's text.
        assertEquals(Integer.valueOf(ServiceExceptionCode.fileUploadFailedCode.getCodeValue()), anon.code);
        assertEquals("请重新登录", anon.msg);
        assertEquals(file.getPath(), anon.path);

        // A path the server does not serve fails with the HTTP status.
        Got.login(run, AppRun.SEED_PASSWORD);
        assertEquals(Integer.valueOf(404), upload(run, "api/v1/users/nosuch/icon", file).code);

        // Logged in: the server takes part pfile as the icon of the session's user.
        String before = run.server.store().user("1").getString("icon");
        Got<UploadRsp> up = upload(run, "api/v1/users/icon", file);
        assertNull(up.code);
        assertEquals(file.getPath(), up.path);
        String path = up.value.getData().getPath();
        assertEquals(path, run.server.store().user("1").getString("icon"));
        assertNotEquals(before, path);
        // The returned path is appended to getConfigurator's base address to fetch the stored
        // file.
        try (InputStream in = new URL(QTHttpUtil.getConfigurator() + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        run.server.stop();
    }

    private static Got<UploadRsp> upload(AppRun run, String path, File file) {
        Got<UploadRsp> got = new Got<>();
        QTHttpUtil.upload(path, file, null, UploadRsp.class, got);
        run.waitUntil(() -> got.done);
        return got;
    }
}
