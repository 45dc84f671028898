/*
 * Holds a contact or channel id and name together with a growing list of notification messages for
 * it. NotificationMsg is a non-static inner class, so each message needs an enclosing PushContact
 * instance. getMessageList returns the contact's own list, so changes made through it affect the
 * contact.
 */
package io.rong.push;

import java.util.ArrayList;
import java.util.List;

public class PushContact {
    private String UserId;  //联系人/频道号
    private String UserName;    //联系人/频道名称
    private List<NotificationMsg> messageList;

    public PushContact(String id, String name) {
        messageList = new ArrayList<NotificationMsg>();
        this.UserId = id;
        this.UserName = name;
    }

    public class NotificationMsg {
        private String MsgTitle;        //消息标题
        private String MsgContent;      //消息内容
        private String MsgChannelId;
        private String MsgChannelType;
        private String MsgChannelName;

        public NotificationMsg(String title, String content, String channelId, String channelType, String channelName) {
            MsgTitle = title;
            MsgContent = content;
            MsgChannelId = channelId;
            MsgChannelType = channelType;
            MsgChannelName = channelName;
        }
    }

    public String getContactId() {
        return UserId;
    }

    public List<NotificationMsg> getMessageList() {
        return messageList;
    }

    /**
     * Appends in arrival order with no check for duplicates.
     */
    public void AddToMessageList(NotificationMsg message) {
        messageList.add(message);
    }

}
