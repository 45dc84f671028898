/*
 * Contract for looking up a group's details by its id, returning the imlib Group model.
 */
package io.rong.im.provider;

import io.rong.imlib.model.Group;

public interface GroupInfoProvider {
   Group getGroupInfo(String groupId);
}
