// Stands in for NiftyNotification (com.gitonway.lee.niftynotification.lib.Effects), which no registry serves.
package com.gitonway.lee.niftynotification.lib;

/**
 * Only slideOnTop is defined here; the library offers several more effects.
 */
public enum Effects {
    /** Slides down from the top edge, and back up when the notification ends. */
    slideOnTop
}
