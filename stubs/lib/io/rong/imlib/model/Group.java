// Stand-in for the IM library's io.rong.imlib.model.Group: a group; the app names the type only.
package io.rong.imlib.model;

/**
 * Empty, unlike the library's Group, which has id, name and portrait.
 */
public class Group {
}
