/*
 * Callback for a batch removal: onSuccess, or onFailed with a list of ids.
 */
package com.renvania.service.download.callable;

import java.util.List;

public interface IBatchRemoveDownloadCallable {
    void onSuccess();

    void onFailed(List<Integer> ids);
}
