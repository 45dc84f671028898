package rong.im.model;

import io.rong.imlib.model.Message;

/**
 * 消息数据。
 */
public interface MessageItem {

    /**
     * 获取消息。
     *
     * @return 消息。
     */
    public Message getMessage();

    /**
     * 此消息是否被选中。
     *
     * @return true 为选中，false 为未被选中。
     */
    public boolean isSelected();
}
