// Stands in for Umeng's update SDK (com.umeng.update.UpdateResponse), which no registry serves.
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;

    public UpdateResponse(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
