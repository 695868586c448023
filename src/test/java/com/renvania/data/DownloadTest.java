/*
 * Drives the download manager end to end against the server that AppRun starts. A listener,
 * registered before the first download, writes each callback into the events list, and the test
 * waits on that list rather than on threads. One file is fetched and compared byte for byte with
 * what the server serves, and its table record is checked. Then a duplicate record, a repeat
 * request, a remove-and-redownload, a 404 and a start-up folder failure are exercised in that
 * order, each relying on the record and file the step before left behind.
 */
package com.renvania.data;

import com.renvania.AppRun;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.MountedStorageApp;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.service.download.DownloadManagerFactory;
import com.renvania.service.download.callable.IDownloadCallable;
import com.renvania.service.download.callable.IRemoveDownloadCallable;
import com.renvania.service.download.dao.DownloadInfoDao;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.download.interfaces.IDownloadManager;
import com.renvania.service.init.FileInitEngine;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.zenmelin.service.download.entity.DownloadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Saving a photo as PhotoDetailActivity and BuyedFragment do: the original's url on the server,
 * saved under the download directory, through the app's download manager and its record table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MountedStorageApp.class)
public class DownloadTest {

    /** Every event a screen's listener hears, as "event:id[:detail]". */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void savePhoto() throws Exception {
        AppRun run = new AppRun();
        IDownloadManager downloads = DownloadManagerFactory.getDownloadManager();
        // The listener has to be added before download() is called; otherwise the success event of
        // a quick fetch could be missed and the wait below would never end.
        downloads.addDownloadCallable(listener);

        String url = QTHttpUtil.getConfigurator() + "media/photos/31.png";
        String path = InternalStorageFileDirectory.download.getValue() + "31.png";
        // The id returned here is carried by every callback for this job, so the waits match
        // strings built from it, such as "success:" followed by the id.
        int id = downloads.download(url, path);
        run.waitUntil(() -> events.contains("success:" + id));
        byte[] served;
        // Reads the same url directly so the saved file is compared with exactly what the server
        // sends, without fixing the bytes in the test.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(path).toPath()));
        // The record as stored in the table (this lookup skips the manager's memory).
        DownloadInfo record = downloads.findDownloadInfo(path).get(0);
        // A finished record must show total and current length both equal to the number of bytes
        // served, so a file of n bytes reads n of n.
        assertEquals(DownloadStatus.finished.getValue(), record.getStatus().intValue());
        assertEquals(served.length, record.getTotalLen().longValue());
        assertEquals(served.length, record.getCurrentLen().longValue());

        // Another url for the same file: the table refuses the record, and nothing is kept of it.
        DownloadInfoDao dao = OADaoManagerFactory.getServiceDaoManger().getDataHelper(DownloadInfoDao.class, DownloadInfo.class);
        // The -1 return and the null lookup that follows together show that the second url for the
        // same path left no row behind.
        assertEquals(-1, dao.addRecrod(url + "?again", path, "", "10", 0, null));
        assertNull(dao.findRecord(url + "?again", path));

        // Asked again for a finished file, the manager reports success without fetching it anew.
        events.clear();
        // Getting the same id back shows the manager matched the existing record by url and path
        // instead of creating a new one. The missing downloading status event shows that no fetch
        // ran.
        assertEquals(id, downloads.download(url, path));
        run.waitUntil(() -> events.contains("success:" + id));
        assertFalse(events.contains("status:" + id + ":" + DownloadStatus.downloading));

        // The screens remove the old record (and file) first, then download afresh.
        events.clear();
        // The new download starts inside onSuccess, so it begins only after the old record and
        // file are gone.
        downloads.removeDownload(id, new IRemoveDownloadCallable() {
            @Override
            public void onSuccess(int downloadId) {
                // Records two checks: whether the url and path lookup is null, and whether the
                // file still exists. The test expects "removed:true:false" as the first event.
                events.add("removed:" + (downloads.findDownloadInfo(url, path) == null) + ":" + new File(path).exists());
                downloads.download(url, path);
            }

            @Override
            public void onFailed(int downloadId) {
                events.add("removeFailed:" + downloadId);
            }
        });
        // Waits for any success event, because the re-download is not checked for its id.
        run.waitUntil(() -> events.stream().anyMatch(e -> e.startsWith("success:")));
        assertEquals("removed:true:false", events.get(0));
        assertArrayEquals(served, Files.readAllBytes(new File(path).toPath()));

        // A path the server does not have (HTTP 404) ends in an error and a failed record.
        String missingUrl = QTHttpUtil.getConfigurator() + "media/photos/none.dat";
        String missingPath = InternalStorageFileDirectory.download.getValue() + "none.dat";
        int missing = downloads.download(missingUrl, missingPath);
        // The error event carries the HTTP code, so a missing file arrives as "error:", the id,
        // then ":404".
        run.waitUntil(() -> events.contains("error:" + missing + ":404"));
        assertEquals(DownloadStatus.failed.getValue(),
                downloads.findDownloadInfo(missingPath).get(0).getStatus().intValue());
        assertFalse(events.contains("success:" + missing));
        // A failed fetch leaves no file, not even a partial one, at the target path.
        assertFalse(new File(missingPath).exists());

        // Start-up folders: one that can't be made (a file stands where its parent goes) fails
        // the whole set, though later ones are made.
        File imagedir = new File(InternalStorageFileDirectory.imagedir.getValue());
        // Deletes the empty image folder and its then-empty parent, and puts a plain file where
        // the parent was, so the image folder cannot be created. The && chain stops at the first
        // step that fails, and assertTrue reports that failure.
        assertTrue(imagedir.delete() && imagedir.getParentFile().delete() && imagedir.getParentFile().createNewFile());
        assertFalse(FileInitEngine.initSdcardDir());
        // The server is stopped only after every network step above, since the later checks need
        // it running.
        run.server.stop();
    }

    private final IDownloadCallable listener = new IDownloadCallable() {
        @Override
        public void onDownloadStatusChanged(int downloadId, DownloadStatus downloadStatus) {
            // Status events include the DownloadStatus name, which the repeat-request check uses
            // to prove that no downloading phase happened.
            events.add("status:" + downloadId + ":" + downloadStatus);
        }

        @Override
        public void onTotalLengthReceived(int downloadId, long totalLength) {}

        @Override
        public void onCurrentSizeChanged(int downloadId, double progress, long currentSize) {}

        @Override
        public void onDownloadSuccess(int downloadId) {
            events.add("success:" + downloadId);
        }

        @Override
        public void onDownloadError(int downloadId, int errorCode, String errorMessage) {
            events.add("error:" + downloadId + ":" + errorCode);
        }

        @Override
        public void onDownloadInfoAdd(int downloadId) {}

        @Override
        public void onDownloadInfoRemove(int downloadId) {}
    };
}
