/*
 * Holds a single static releaseVersion method whose body does nothing.
 */
package io.rong.common;

public class DebugCtl {
    public static void releaseVersion() {
    }

}
