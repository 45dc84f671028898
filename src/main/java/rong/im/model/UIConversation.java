/*
 * A Parcelable conversation entity for the UI whose writeToParcel writes no fields and whose
 * describeContents reports zero.
 */
package rong.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UI 层使用的 Conversation 实体。
 */
public class UIConversation implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

  }
}
