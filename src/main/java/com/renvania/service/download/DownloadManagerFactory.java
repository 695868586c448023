/*
 * Gives callers the download manager through the IDownloadManager interface, handing out
 * DownloadManagerImpl's shared instance.
 */
package com.renvania.service.download;

import com.renvania.service.download.interfaces.IDownloadManager;
import com.renvania.service.download.service.DownloadManagerImpl;

public class DownloadManagerFactory {

    public static IDownloadManager getDownloadManager() {
        return DownloadManagerImpl.getInstance();
    }

}
