/*
 * Picking actions for a taxi request: an origin or destination for a chat, an origin chosen on a
 * map around a given latitude and longitude, and a time, with each result delivered through
 * MessageInputFragment.PickListener.
 */
package io.rong.im.provider;

import com.valvirel.genius.fragment.MessageInputFragment;

public interface OKTaxiAction {
   void pickOrigin(String chat, boolean flag, MessageInputFragment.PickListener listener);

   void pickDestination(String chat, boolean flag, MessageInputFragment.PickListener listener);

   void pickOriginInMap(String chat, double latitude, double longitude, MessageInputFragment.PickListener listener);

   void pickTime(MessageInputFragment.PickListener listener);
}
