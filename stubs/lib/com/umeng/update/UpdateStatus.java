// Stands in for Umeng's update SDK (com.umeng.update.UpdateStatus), which no registry serves.
package com.umeng.update;

public class UpdateStatus {
    public static final int No = 1;
}
