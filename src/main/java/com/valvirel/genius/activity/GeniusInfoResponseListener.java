/*
 * Fills the genius profile screen from an info reply. The text fields get nickname, city and
 * level, user name, flower count, first answer time and good rate. The avatar is either a fixed
 * image for the listed AI user types or loaded from the reply. The views and the user type are
 * captured when the request is made, so the reply writes into exactly those views.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.JsonGeniusInfo;
import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder;

final class GeniusInfoResponseListener
        implements com.android.volley.Response.Listener
{
    final GeniusInfoActivity activity;
    final ImageView avaterView;
    final TextView cityLevelView;
    final TextView firstAnswerView;
    final TextView goodRateView;
    final TextView introductionView;
    final TextView nicknameView;
    final TextView redFlowersView;
    /**
     * User type given at construction and compared with four string resources to choose the fixed
     * avatar.
     */
    final String userType;
    final TextView userNameView;

    GeniusInfoResponseListener(GeniusInfoActivity activity, TextView nicknameView, TextView cityLevelView, TextView userNameView, TextView redFlowersView, TextView firstAnswerView, TextView goodRateView, TextView introductionView, String userType, ImageView avaterView)
    {
        this.activity = activity;
        this.nicknameView = nicknameView;
        this.cityLevelView = cityLevelView;
        this.userNameView = userNameView;
        this.redFlowersView = redFlowersView;
        this.firstAnswerView = firstAnswerView;
        this.goodRateView = goodRateView;
        this.introductionView = introductionView;
        this.userType = userType;
        this.avaterView = avaterView;
    }

    @Override
    public final void onResponse(Object response)
    {
        JsonGeniusInfo geniusInfo = (JsonGeniusInfo)response;
        if (geniusInfo.getErrorCode() == 0)
        {
            this.nicknameView.setText(geniusInfo.getNickName());
            // City and level are joined by a comma and two spaces; for example, city A and level 3
            // give A,  3.
            this.cityLevelView.setText(geniusInfo.getCity() + ",  " + geniusInfo.getLevel());
            this.userNameView.setText("Genius  " + geniusInfo.getUserName());
            this.redFlowersView.setText(String.valueOf(geniusInfo.getRedFlowers()));
            // The first answer time goes through the activity's decimalFormat and gets two single
            // quotes appended, so a formatted 12 becomes 12''.
            this.firstAnswerView.setText(this.activity.decimalFormat.format(geniusInfo.getFirstAnsTime()) + "''");
            this.goodRateView.setText(geniusInfo.getGoodRate() + "%");
            this.introductionView.setText(geniusInfo.getIntroduction());
            // TextUtils.equals treats null against text as different, so a null userType never
            // matches these resource strings and falls through to the avatar download.
            if ((TextUtils.equals(this.userType, this.activity.getResources().getString(R.string.user_sh))) || (TextUtils.equals(this.userType, this.activity.getResources().getString(R.string.ai_hc))) || (TextUtils.equals(this.userType, this.activity.getResources().getString(R.string.ai_calm))) || (TextUtils.equals(this.userType, this.activity.getResources().getString(R.string.ai_event))))
            {
                this.avaterView.setImageResource(R.mipmap.default_ai);
                return;
            }
            BaseViewHolder.displayGeniusInfoCircleImage(geniusInfo.getAvatar(), this.avaterView);
            return;
        }
        // A non-zero error code leaves every text view unchanged and only sets the fixed avatar.
        this.avaterView.setImageResource(R.mipmap.default_ai);
    }
}
